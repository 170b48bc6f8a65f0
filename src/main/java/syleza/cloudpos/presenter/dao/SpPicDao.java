/*
 * Fetches the picture row for a product id from the shared database.
 */
package syleza.cloudpos.presenter.dao;

import android.text.TextUtils;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_sp_picBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

import java.util.List;

public class SpPicDao extends BaseDao {

    public SpPicDao() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * Returns null without querying for a null or empty spId, and null when nothing matches.
     * Otherwise it loads every row with that id_sp, without a flag_delete filter, and returns the
     * first one.
     */
    public Tb_sp_picBean findPicBySpId(String spId) throws DbException {
        if (TextUtils.isEmpty(spId)) {
            return null;
        }
        Selector select = Selector.from(Tb_sp_picBean.class).where("id_sp", "=", spId);
        List<Tb_sp_picBean> list = db.findAll(select);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
