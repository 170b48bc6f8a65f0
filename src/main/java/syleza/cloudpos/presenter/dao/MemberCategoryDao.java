/*
 * Looks up Tb_hyflBean rows by id, and every query starts from a selector that keeps only rows
 * whose flag_delete equals the text "0".
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_hyflBean;

public class MemberCategoryDao extends BaseDao {
    public MemberCategoryDao(Context context) {
        super(context);
    }

    private Selector createSelector() {
        // Equality with "0" means a row whose flag_delete is null does not match under SQL rules,
        // unlike the ifnull test used for members.
        return Selector.from(Tb_hyflBean.class).where("flag_delete", "=", "0");
    }

    /**
     * Returns the first live row whose id matches.
     */
    public Tb_hyflBean findCategory(String id) throws DbException {
        return (Tb_hyflBean) db.findFirst(createSelector().and("id", "=", id));
    }
}
