/*
 * Stores ShiftReprintBean records in a greenDAO-managed SQLite table with eleven columns, keyed by
 * a text id that the caller supplies. createTable fixes the column order. Properties, both
 * bindValues overloads and both readEntity methods follow that order, binding by 1-based parameter
 * index and reading by cursor offset plus 0-based position. The two count columns are primitive
 * ints declared NOT NULL, so they are always bound and are read without a null check. Every other
 * non-key column is nullable and round-trips a null field as SQL NULL. Money and time values are
 * kept as text.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.entity.shift.ShiftReprintBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SHIFT_REPRINT_BEAN".
 */
public class ShiftReprintBeanDao extends org.greenrobot.greendao.AbstractDao<ShiftReprintBean, String> {

    /**
     * Table name; it is the same name used in createTable's statement.
     */
    public static final String TABLENAME = "SHIFT_REPRINT_BEAN";

    /**
     * Properties of entity ShiftReprintBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the primary key; greenDAO uses the boolean to tell which property is the
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OnDutyTime = new Property(1, String.class, "onDutyTime", false, "ON_DUTY_TIME");
        public final static Property ShiftTime = new Property(2, String.class, "shiftTime", false, "SHIFT_TIME");
        /**
         * Money amounts are String properties stored in TEXT columns, so the database keeps them
         * exactly as the entity holds them, with no numeric conversion.
         */
        public final static Property TotalMoney = new Property(3, String.class, "totalMoney", false, "TOTAL_MONEY");
        public final static Property SalesMoney = new Property(4, String.class, "salesMoney", false, "SALES_MONEY");
        public final static Property ReturnMoney = new Property(5, String.class, "returnMoney", false, "RETURN_MONEY");
        /**
         * These use int.class rather than Integer, so they can never be null; createTable matches
         * this with NOT NULL.
         */
        public final static Property SalesCount = new Property(6, int.class, "salesCount", false, "SALES_COUNT");
        public final static Property ReturnCount = new Property(7, int.class, "returnCount", false, "RETURN_COUNT");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property IdShop = new Property(9, String.class, "idShop", false, "ID_SHOP");
        /**
         * The last position, 10; binding index 11 and cursor offset plus 10 must stay in step with
         * it.
         */
        public final static Property TimeStamp = new Property(10, Long.class, "timeStamp", false, "TIME_STAMP");
    }


    public ShiftReprintBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set, in which case an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here defines the row layout; adding or moving a column means changing
        // every index and offset below.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIFT_REPRINT_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ON_DUTY_TIME\" TEXT," + // 1: onDutyTime
                "\"SHIFT_TIME\" TEXT," + // 2: shiftTime
                "\"TOTAL_MONEY\" TEXT," + // 3: totalMoney
                "\"SALES_MONEY\" TEXT," + // 4: salesMoney
                "\"RETURN_MONEY\" TEXT," + // 5: returnMoney
                "\"SALES_COUNT\" INTEGER NOT NULL," + // 6: salesCount
                "\"RETURN_COUNT\" INTEGER NOT NULL," + // 7: returnCount
                "\"USER_ID\" TEXT," + // 8: userId
                "\"ID_SHOP\" TEXT," + // 9: idShop
                "\"TIME_STAMP\" INTEGER);"); // 10: timeStamp
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShiftReprintBean entity) {
        // Resets every parameter to NULL, so nulls skipped by the checks below do not inherit
        // values from an earlier entity bound on this reused statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String onDutyTime = entity.getOnDutyTime();
        if (onDutyTime != null) {
            stmt.bindString(2, onDutyTime);
        }

        String shiftTime = entity.getShiftTime();
        if (shiftTime != null) {
            stmt.bindString(3, shiftTime);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(4, totalMoney);
        }

        String salesMoney = entity.getSalesMoney();
        if (salesMoney != null) {
            stmt.bindString(5, salesMoney);
        }

        String returnMoney = entity.getReturnMoney();
        if (returnMoney != null) {
            stmt.bindString(6, returnMoney);
        }
        // The counts are bound without a check because, as primitives, they always have a value;
        // for example, a shift with no returns binds 0 at index 8.
        stmt.bindLong(7, entity.getSalesCount());
        stmt.bindLong(8, entity.getReturnCount());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String idShop = entity.getIdShop();
        if (idShop != null) {
            stmt.bindString(10, idShop);
        }

        // Index 11 is the eleventh column, TIME_STAMP; a null Long leaves it NULL.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(11, timeStamp);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShiftReprintBean entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's statement wrapper; both
        // overloads must bind the same indexes.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String onDutyTime = entity.getOnDutyTime();
        if (onDutyTime != null) {
            stmt.bindString(2, onDutyTime);
        }

        String shiftTime = entity.getShiftTime();
        if (shiftTime != null) {
            stmt.bindString(3, shiftTime);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(4, totalMoney);
        }

        String salesMoney = entity.getSalesMoney();
        if (salesMoney != null) {
            stmt.bindString(5, salesMoney);
        }

        String returnMoney = entity.getReturnMoney();
        if (returnMoney != null) {
            stmt.bindString(6, returnMoney);
        }
        stmt.bindLong(7, entity.getSalesCount());
        stmt.bindLong(8, entity.getReturnCount());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String idShop = entity.getIdShop();
        if (idShop != null) {
            stmt.bindString(10, idShop);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(11, timeStamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the text id at offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ShiftReprintBean readEntity(Cursor cursor, int offset) {
        // Reads positions offset through offset plus 10 as constructor arguments, so this list
        // must follow the entity constructor's parameter order as well as the table's column
        // order.
        ShiftReprintBean entity = new ShiftReprintBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // onDutyTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shiftTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // totalMoney
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // salesMoney
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // returnMoney
            cursor.getInt(offset + 6), // salesCount
            cursor.getInt(offset + 7), // returnCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // idShop
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // timeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShiftReprintBean entity, int offset) {
        // Updates an existing entity field by field, using the same layout as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOnDutyTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShiftTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSalesMoney(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReturnMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No null check is made, since both count columns are NOT NULL in this table.
        entity.setSalesCount(cursor.getInt(offset + 6));
        entity.setReturnCount(cursor.getInt(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdShop(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(ShiftReprintBean entity, long rowId) {
        // An insert does not change the key: it is the entity's own id, and the SQLite rowId is
        // not used.
        return entity.getId();
    }

    @Override
    public String getKey(ShiftReprintBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShiftReprintBean entity) {
        // The entity must not be null here; a null id means it has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed through their setters.
        return true;
    }

}
