/*
 * Maps rows of the table td_local_pf to WholeSaleSaveBean objects, keyed by an auto-incremented
 * long in column _id. createTable, Properties, both bindValues methods and both readEntity methods
 * share one three-column order: _id, GOODS_INFO, GOODS_ID. Unlike the text-keyed DAOs, an insert
 * may leave the id null and let SQLite choose it; updateKeyAfterInsert then copies the new rowId
 * back into the bean.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.entity.WholeSaleSaveBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "td_local_pf".
 */
public class WholeSaleSaveBeanDao extends org.greenrobot.greendao.AbstractDao<WholeSaleSaveBean, Long> {

    public static final String TABLENAME = "td_local_pf";

    /**
     * Properties of entity WholeSaleSaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, and Id is the only property flagged as key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Goods_info = new Property(1, String.class, "goods_info", false, "GOODS_INFO");
        public final static Property Goods_id = new Property(2, String.class, "goods_id", false, "GOODS_ID");
    }


    public WholeSaleSaveBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid, and AUTOINCREMENT keeps
        // SQLite from handing out ids of rows that were deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"td_local_pf\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_INFO\" TEXT," + // 1: goods_info
                "\"GOODS_ID\" TEXT);"); // 2: goods_id
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WholeSaleSaveBean entity) {
        // Resets the parameters so a null field below stays NULL rather than keeping an earlier
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which for an INTEGER PRIMARY KEY column lets SQLite
        // assign the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goods_info = entity.getGoods_info();
        if (goods_info != null) {
            stmt.bindString(2, goods_info);
        }

        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WholeSaleSaveBean entity) {
        // Same three bindings for greenDAO's DatabaseStatement wrapper; keep it in step with the
        // overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goods_info = entity.getGoods_info();
        if (goods_info != null) {
            stmt.bindString(2, goods_info);
        }

        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
    }

    @Override
    public Long getKey(WholeSaleSaveBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WholeSaleSaveBean entity) {
        // Throws on a null bean; a bean not yet inserted, with a null id, reports no key.
        return entity.getId() != null;
    }

    @Override
    public WholeSaleSaveBean readEntity(Cursor cursor, int offset) {
        WholeSaleSaveBean entity = new WholeSaleSaveBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goods_info
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // goods_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WholeSaleSaveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoods_info(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoods_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key as a Long, or null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(WholeSaleSaveBean entity, long rowId) {
        // Writes the new rowid into the bean; for example, if SQLite assigns rowId 7, the bean's
        // id becomes 7 and 7L is returned as the key, so later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
