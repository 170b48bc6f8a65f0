/*
 * Writes one Td_ls_1cBean row through a Database the caller passes in, creating the table first if
 * it is missing.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.db.sqlite.SqlBuilder;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;

public class HistoryDetail1Dao extends BaseDao {
    public HistoryDetail1Dao(Context context) {
        super(context);
    }

    public void save(Database worker, Td_ls_1cBean bean) throws DbException {
        // The table must exist before the insert runs, because the insert statement is built and
        // run directly, not through a save call that could create it.
        worker.createTableIfNotExist(bean.getClass());
        worker.execNonQuery( SqlBuilder.buildInsert( worker, bean ) );
    }
}
