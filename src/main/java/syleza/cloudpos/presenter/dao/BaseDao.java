package syleza.cloudpos.presenter.dao;

import android.content.Context;

import c.c.b.a;

/**
 * Every DAO shares the single database instance from DbHolder, taken once at construction.
 */
public abstract class BaseDao {

    public final Context context;
    public final a db;

    public BaseDao(Context context) {
        this.context = context;
        db = DbHolder.getDb();
    }
}
