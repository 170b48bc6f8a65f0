/*
 * Loads every Ts_parm_posBean row, with no filter or ordering, through the inherited db handle on
 * the application context.
 */
package syleza.cloudpos.presenter.dao;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Ts_parm_posBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import java.util.List;

public class PosParamDao extends BaseDao {
    public PosParamDao() {
        super(AppContextHolder.getAppContext());
    }

    public List<Ts_parm_posBean> findAllPosParams() throws DbException {
        // DbException is passed on to the caller rather than handled here.
        return db.findAll(Selector.from(Ts_parm_posBean.class));
    }
}
