/*
 * Base for the DAOs: each subclass gets the Context passed in and the shared Database from
 * DbHolder.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import common.orm.base.Database;

public abstract class BaseDao {

    public final Context context;
    public final Database db;

    public BaseDao(Context context) {
        this.context = context;
        db = DbHolder.getDb();
    }
}
