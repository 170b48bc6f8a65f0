/*
 * Loads all Ts_parmBean rows whose parmcode is not the empty string, using the inherited db handle
 * on the application context.
 */
package syleza.cloudpos.presenter.dao;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Ts_parmBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import java.util.List;

public class ParamDao extends BaseDao {
    public ParamDao() {
        super(AppContextHolder.getAppContext());
    }

    public List<Ts_parmBean> findAllParams() throws DbException {
        // DbException is passed on to the caller rather than handled here.
        return db.findAll(Selector.from(Ts_parmBean.class).where("parmcode", "!=", ""));
    }
}
