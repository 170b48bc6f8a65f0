package syleza.cloudpos.presenter.dao;

import android.content.Context;
import android.text.TextUtils;

import com.syleza.xutils.db.sqlite.e_2;
import com.syleza.xutils.db.sqlite.h;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.dataExbean.RegisterClient;
import syleza.cloudpos.presenter.bean.db.Ts_lszdBean;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;

public class LsZdDao extends BaseDao {

    public LsZdDao() {
        this(AppContextHolder.getAppContext());
    }

    public LsZdDao(Context context) {
        super(context);
    }

    public void save(Ts_lszdBean lsZd) throws DbException {
        db.H(lsZd);
    }

    /**
     * Always filters by mac. It also filters by id when the session has a non-empty ValidCode, so
     * the same mac can give no result under another registration.
     */
    public Ts_lszdBean findByMac(String mac) throws DbException {
        e_2 select = e_2.d(Ts_lszdBean.class);
        select.m(h.c());
        select.b("mac", "=", mac);

        RegisterClient registerClient = SessionStore.getRegisterClient();
        if (null != registerClient && !TextUtils.isEmpty(registerClient.ValidCode)) {
            select.b("id", "=", registerClient.ValidCode);
        }

        return db.y(select);
    }

    public Ts_lszdBean findLatest() throws DbException {
        return db.z(Ts_lszdBean.class);
    }

}
