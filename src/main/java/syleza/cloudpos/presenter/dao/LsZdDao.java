/*
 * Reads and writes Ts_lszdBean rows in the shared database, and can narrow lookups by the
 * registration code held in SessionStore.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;
import android.text.TextUtils;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.WhereBuilder;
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
        // saveOrUpdate inserts the bean, or updates the existing row when one is already stored
        // for it.
        db.saveOrUpdate(lsZd);
    }

    /**
     * Always matches on mac. When the session holds a RegisterClient with a non-empty ValidCode,
     * the row's id must also equal that code; otherwise mac alone decides.
     */
    public Ts_lszdBean findByMac(String mac) throws DbException {
        Selector select = Selector.from(Ts_lszdBean.class);
        select.where(WhereBuilder.b());
        select.and("mac", "=", mac);

        RegisterClient registerClient = SessionStore.getRegisterClient();
        if (null != registerClient && !TextUtils.isEmpty(registerClient.ValidCode)) {
            select.and("id", "=", registerClient.ValidCode);
        }

        return db.findFirst(select);
    }

    /**
     * Applies no filter or ordering and returns the first row that the table query yields.
     */
    public Ts_lszdBean findLatest() throws DbException {
        return db.findFirst(Ts_lszdBean.class);
    }

}
