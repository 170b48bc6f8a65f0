/*
 * Stores Td_ls_skcBean records in a database that the caller passes in.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.db.sqlite.SqlBuilder;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean;

public class LsSkcDao extends BaseDao{

	public LsSkcDao(Context context) {
		super(context);
	}

	/**
	 * Uses the db parameter, not the inherited field. The table is created if it does not exist,
	 * and then a plain insert runs.
	 */
	public void save(Database db, Td_ls_skcBean lsSkc) throws DbException{
		db.createTableIfNotExist(lsSkc.getClass());
		db.execNonQuery(SqlBuilder.buildInsert(db, lsSkc));
	}
}
