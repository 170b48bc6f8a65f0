/*
 * Maps ShiftPrintTemplateDataBean objects to rows of one SQLite table for greenDAO, keyed by a
 * text id. createTable fixes seven columns in one order, and Properties, both bindValues overloads
 * and both readEntity methods use that same order. bindValues writes an entity into a statement by
 * 1-based parameter index, and readEntity reads it back by cursor offset plus 0-based position.
 * Every column but the key is nullable, so a null field is stored as SQL NULL and read back as
 * null. The key comes from the entity itself, never from SQLite's row id.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.entity.shift.ShiftPrintTemplateDataBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHIFT_PRINT_TEMPLATE_DATA_BEAN".
 */
public class ShiftPrintTemplateDataBeanDao extends org.greenrobot.greendao.AbstractDao<ShiftPrintTemplateDataBean, String> {

    /**
     * Table name; it must match the name written into the CREATE statement in createTable.
     */
    public static final String TABLENAME = "SHIFT_PRINT_TEMPLATE_DATA_BEAN";

    /**
     * Properties of entity ShiftPrintTemplateDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The int is the column's 0-based position and the boolean marks the primary key;
         * positions 0 to 6 must match the column order in createTable and the offsets used in
         * readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PaymentItemBeanList = new Property(1, String.class, "paymentItemBeanList", false, "PAYMENT_ITEM_BEAN_LIST");
        public final static Property RechargeItemBeanList = new Property(2, String.class, "rechargeItemBeanList", false, "RECHARGE_ITEM_BEAN_LIST");
        public final static Property TimeCardItemBeanList = new Property(3, String.class, "timeCardItemBeanList", false, "TIME_CARD_ITEM_BEAN_LIST");
        public final static Property TopList = new Property(4, String.class, "topList", false, "TOP_LIST");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        /**
         * A boxed Long, so a missing time stamp can be stored as NULL; it is bound with bindLong
         * and read with getLong.
         */
        public final static Property TimeStamp = new Property(6, Long.class, "timeStamp", false, "TIME_STAMP");
    }


    public ShiftPrintTemplateDataBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHIFT_PRINT_TEMPLATE_DATA_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PAYMENT_ITEM_BEAN_LIST\" TEXT," + // 1: paymentItemBeanList
                "\"RECHARGE_ITEM_BEAN_LIST\" TEXT," + // 2: rechargeItemBeanList
                "\"TIME_CARD_ITEM_BEAN_LIST\" TEXT," + // 3: timeCardItemBeanList
                "\"TOP_LIST\" TEXT," + // 4: topList
                "\"USER_ID\" TEXT," + // 5: userId
                "\"TIME_STAMP\" INTEGER);"); // 6: timeStamp
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShiftPrintTemplateDataBean entity) {
        // The statement is reused, so clearing comes first: a field skipped below as null would
        // otherwise keep the value bound for the previous entity instead of going in as NULL.
        stmt.clearBindings();

        // SQL parameter indexes start at 1, so each index is the Property position plus one; for
        // example, id at position 0 binds at index 1.
        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound and so goes in as NULL, which the NOT NULL primary key
            // rejects on insert.
            stmt.bindString(1, id);
        }

        String paymentItemBeanList = entity.getPaymentItemBeanList();
        if (paymentItemBeanList != null) {
            stmt.bindString(2, paymentItemBeanList);
        }

        String rechargeItemBeanList = entity.getRechargeItemBeanList();
        if (rechargeItemBeanList != null) {
            stmt.bindString(3, rechargeItemBeanList);
        }

        String timeCardItemBeanList = entity.getTimeCardItemBeanList();
        if (timeCardItemBeanList != null) {
            stmt.bindString(4, timeCardItemBeanList);
        }

        String topList = entity.getTopList();
        if (topList != null) {
            stmt.bindString(5, topList);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(7, timeStamp);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShiftPrintTemplateDataBean entity) {
        // Same column-to-index mapping as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper; any column change must be made in both overloads.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String paymentItemBeanList = entity.getPaymentItemBeanList();
        if (paymentItemBeanList != null) {
            stmt.bindString(2, paymentItemBeanList);
        }

        String rechargeItemBeanList = entity.getRechargeItemBeanList();
        if (rechargeItemBeanList != null) {
            stmt.bindString(3, rechargeItemBeanList);
        }

        String timeCardItemBeanList = entity.getTimeCardItemBeanList();
        if (timeCardItemBeanList != null) {
            stmt.bindString(4, timeCardItemBeanList);
        }

        String topList = entity.getTopList();
        if (topList != null) {
            stmt.bindString(5, topList);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(7, timeStamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the base class can get an entity's key without
        // reading the other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ShiftPrintTemplateDataBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so it can be read
        // from a row that has other columns in front. Each column is checked for NULL first, so a
        // NULL time stamp comes back as a null Long.
        ShiftPrintTemplateDataBean entity = new ShiftPrintTemplateDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paymentItemBeanList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rechargeItemBeanList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeCardItemBeanList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // timeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShiftPrintTemplateDataBean entity, int offset) {
        // Refills an existing instance through its setters, using the same column layout as the
        // constructor form above; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPaymentItemBeanList(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRechargeItemBeanList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeCardItemBeanList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(ShiftPrintTemplateDataBean entity, long rowId) {
        // The key is the text id already set on the entity; the SQLite rowId is ignored because it
        // is not this table's key.
        return entity.getId();
    }

    @Override
    public String getKey(ShiftPrintTemplateDataBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShiftPrintTemplateDataBean entity) {
        // Unlike getKey, this does not accept a null entity; an entity whose id is null counts as
        // having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
