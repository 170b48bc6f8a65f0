/*
 * Reads payment types from Tb_payBean ordered by sort_id, either all of them or only those with
 * flag_stop 0, and both queries hand back a list that is never null.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypeDao extends BaseDao {

    public PaymentTypeDao(Context context) {
        super(context);
    }

    /**
     * Returns every payment type in sort_id order; on a DbException the stack trace is printed and
     * an empty list comes back.
     */
    public List<Tb_payBean> findAllSorted() {
        List<Tb_payBean> list = new ArrayList<>();
        try {
            Selector selector = Selector.from(Tb_payBean.class);
            selector.orderBy("sort_id");
            list = db.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A null from findAll is also replaced by a fresh empty list, so callers can iterate
        // without null checks.
        return list == null ? new ArrayList<Tb_payBean>() : list;
    }

    /**
     * Same as findAllSorted but keeps only rows whose flag_stop is 0, with the same empty-list
     * result on error or null.
     */
    public List<Tb_payBean> findActive() {
        List<Tb_payBean> list = new ArrayList<>();
        try {
            Selector selector = Selector.from(Tb_payBean.class);
            selector.where("flag_stop", "=", 0);
            selector.orderBy("sort_id");
            list = db.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list == null ? new ArrayList<Tb_payBean>() : list;
    }

    public PaymentTypeDao() {
        super(AppContextHolder.getAppContext());
    }
}
