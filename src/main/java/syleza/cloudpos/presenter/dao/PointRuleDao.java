/*
 * Returns Tb_hy_jfruleBean rows that are not deleted and whose day_b to day_e span contains the
 * current date-time text.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_hy_jfruleBean;
import syleza.cloudpos.presenter.utils.DateUtils;

import java.util.List;

public class PointRuleDao extends BaseDao {
    public PointRuleDao(Context context) {
        super(context);
    }

    public List<Tb_hy_jfruleBean> findValidPointRules(String memberLevel, String shopId) throws DbException {
        // The bounds are compared against this text inside the query, so stored day_b and day_e
        // values must sort in the same text order as this format.
        String now = DateUtils.currentDateTimeText();
        Selector selector = Selector.from( Tb_hy_jfruleBean.class )
                .where( "day_b", "<=", now ).and("day_e", ">=", now )
                .and("flag_delete", "=", "0");
        return db.findAll( selector );
    }
}
