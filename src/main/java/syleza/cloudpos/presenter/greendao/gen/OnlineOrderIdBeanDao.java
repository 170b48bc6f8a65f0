/*
 * Maps OnlineOrderIdBean, an order record with header id, bill number, address, contact, amount
 * and remark, to the ONLINE_ORDER_ID_BEAN table through greenDAO. createTable defines eleven
 * columns; both bindValues overloads copy an entity into a statement, and both readEntity
 * overloads copy a cursor row back. The order of those eleven columns is the contract: Property
 * ordinals 0 to 10, bind indexes 1 to 11 and cursor offsets offset+0 to offset+10 each name the
 * same column, so adding a field means shifting all four. Every non-key column is nullable.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.entity.OnlineOrderIdBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ONLINE_ORDER_ID_BEAN".
 */
public class OnlineOrderIdBeanDao extends org.greenrobot.greendao.AbstractDao<OnlineOrderIdBean, Long> {

    public static final String TABLENAME = "ONLINE_ORDER_ID_BEAN";

    /**
     * Properties of entity OnlineOrderIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared Long for QueryBuilder use although the entity keeps the id as an Integer; the
         * DAO converts between them in getKey and updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HeadId = new Property(1, String.class, "headId", false, "HEAD_ID");
        public final static Property Dh = new Property(2, String.class, "dh", false, "DH");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        /**
         * Money is the only non-text data column, a nullable Double stored as REAL.
         */
        public final static Property Money = new Property(7, Double.class, "money", false, "MONEY");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property OnlineOrderId = new Property(9, String.class, "onlineOrderId", false, "ONLINE_ORDER_ID");
        public final static Property Fs_wl_mc = new Property(10, String.class, "fs_wl_mc", false, "FS_WL_MC");
    }


    public OnlineOrderIdBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Passing ifNotExists true prefixes IF NOT EXISTS, so the call does nothing on a database
        // that already has the table; with false, an existing table makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_ORDER_ID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HEAD_ID\" TEXT," + // 1: headId
                "\"DH\" TEXT," + // 2: dh
                "\"DATE\" TEXT," + // 3: date
                "\"ADDRESS\" TEXT," + // 4: address
                "\"NAME\" TEXT," + // 5: name
                "\"PHONE\" TEXT," + // 6: phone
                "\"MONEY\" REAL," + // 7: money
                "\"REMARK\" TEXT," + // 8: remark
                "\"ONLINE_ORDER_ID\" TEXT," + // 9: onlineOrderId
                "\"FS_WL_MC\" TEXT);"); // 10: fs_wl_mc
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineOrderIdBean entity) {
        // Clearing is needed because null fields are skipped below; without it a reused statement
        // would carry the previous order's value into a column meant to be NULL.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // Leaving id unbound on a new entity lets the AUTOINCREMENT key pick the value.
            stmt.bindLong(1, id);
        }

        String headId = entity.getHeadId();
        if (headId != null) {
            stmt.bindString(2, headId);
        }

        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(3, dh);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        Double money = entity.getMoney();
        if (money != null) {
            // A null amount stays NULL in the row rather than becoming 0.
            stmt.bindDouble(8, money);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String onlineOrderId = entity.getOnlineOrderId();
        if (onlineOrderId != null) {
            stmt.bindString(10, onlineOrderId);
        }

        String fs_wl_mc = entity.getFs_wl_mc();
        if (fs_wl_mc != null) {
            stmt.bindString(11, fs_wl_mc);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineOrderIdBean entity) {
        // Mirror of the SQLiteStatement overload for greenDAO's DatabaseStatement wrapper; any
        // column change must be made in both.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String headId = entity.getHeadId();
        if (headId != null) {
            stmt.bindString(2, headId);
        }

        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(3, dh);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        Double money = entity.getMoney();
        if (money != null) {
            stmt.bindDouble(8, money);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String onlineOrderId = entity.getOnlineOrderId();
        if (onlineOrderId != null) {
            stmt.bindString(10, onlineOrderId);
        }

        String fs_wl_mc = entity.getFs_wl_mc();
        if (fs_wl_mc != null) {
            stmt.bindString(11, fs_wl_mc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset lets those columns sit
        // after others in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlineOrderIdBean readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull before reading, so a NULL column becomes null instead of 0
        // or 0.0; with offset 2, for example, the remark comes from cursor column 10.
        OnlineOrderIdBean entity = new OnlineOrderIdBean( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dh
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // money
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // onlineOrderId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // fs_wl_mc
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineOrderIdBean entity, int offset) {
        // In-place variant: every setter runs, so a column that is NULL in the row clears that
        // field on the existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setHeadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDh(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMoney(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOnlineOrderId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFs_wl_mc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineOrderIdBean entity, long rowId) {
        // After insert, the new rowid becomes the entity's id, narrowed to int; the full long is
        // what greenDAO gets back as the key.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineOrderIdBean entity) {
        if (entity != null && entity.getId() != null) {
            // Returns null both for a null entity and for one not yet inserted, so callers can
            // tell unsaved orders apart.
            return entity.getId().longValue();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineOrderIdBean entity) {
        // Only the id decides; an order with every other field set but no id still reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to greenDAO that rows of this type may be updated after insert.
        return true;
    }

}
