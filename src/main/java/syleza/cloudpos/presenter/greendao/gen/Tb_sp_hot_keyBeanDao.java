/*
 * Maps Tb_sp_hot_keyBean objects to rows of the three-column tb_sp_hot_key table for greenDAO,
 * keyed by the text id_sp column. The AbstractDao base calls bindValues to copy an entity into a
 * prepared statement. It calls readEntity or readKey to turn a cursor row back into an entity or a
 * key. Properties, createTable, the bind indexes and the cursor offsets all share one column
 * order: id_sp, barcode, hot_key.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.greendaobean.Tb_sp_hot_keyBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "tb_sp_hot_key".
*/
public class Tb_sp_hot_keyBeanDao extends org.greenrobot.greendao.AbstractDao<Tb_sp_hot_keyBean, String> {

    public static final String TABLENAME = "tb_sp_hot_key";

    /**
     * Properties of entity Tb_sp_hot_keyBean.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column position, so the bind index is ordinal plus one and the cursor
         * column is offset plus ordinal.
         */
        public final static Property Id_sp = new Property(0, String.class, "id_sp", true, "ID_SP");
        public final static Property Barcode = new Property(1, String.class, "barcode", false, "BARCODE");
        public final static Property Hot_key = new Property(2, Integer.class, "hot_key", false, "HOT_KEY");
    }


    public Tb_sp_hot_keyBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID_SP is a TEXT primary key, not the SQLite rowid, and NOT NULL makes an insert with a
        // null id_sp fail.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_sp_hot_key\" (" +
                "\"ID_SP\" TEXT PRIMARY KEY NOT NULL ," + // 0: id_sp
                "\"BARCODE\" TEXT," + // 1: barcode
                "\"HOT_KEY\" INTEGER);"); // 2: hot_key
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tb_sp_hot_keyBean entity) {
        // Clearing resets every parameter to NULL, so a null field skipped below is stored as NULL
        // instead of keeping an earlier entity's value on a reused statement.
        stmt.clearBindings();
 
        String id_sp = entity.getId_sp();
        if (id_sp != null) {
            stmt.bindString(1, id_sp);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(2, barcode);
        }
 
        Integer hot_key = entity.getHot_key();
        if (hot_key != null) {
            stmt.bindLong(3, hot_key);
        }
    }

    /**
     * Same bindings for greenDAO's DatabaseStatement wrapper; indexes and null handling must stay
     * identical in both overloads.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Tb_sp_hot_keyBean entity) {
        stmt.clearBindings();
 
        String id_sp = entity.getId_sp();
        if (id_sp != null) {
            stmt.bindString(1, id_sp);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(2, barcode);
        }
 
        Integer hot_key = entity.getHot_key();
        if (hot_key != null) {
            stmt.bindLong(3, hot_key);
        }
    }

    @Override
    public String getKey(Tb_sp_hot_keyBean entity) {
        if(entity != null) {
            return entity.getId_sp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tb_sp_hot_keyBean entity) {
        return entity.getId_sp() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Tb_sp_hot_keyBean readEntity(Cursor cursor, int offset) {
        // With offset 3, id_sp comes from column 3 and hot_key from column 5. The isNull checks
        // keep SQL NULL as null rather than whatever getInt returns.
        Tb_sp_hot_keyBean entity = new Tb_sp_hot_keyBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id_sp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // barcode
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // hot_key
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tb_sp_hot_keyBean entity, int offset) {
        entity.setId_sp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBarcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHot_key(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }
     
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    @Override
    protected final String updateKeyAfterInsert(Tb_sp_hot_keyBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied id_sp, which the insert leaves
        // unchanged.
        return entity.getId_sp();
    }
    
}
