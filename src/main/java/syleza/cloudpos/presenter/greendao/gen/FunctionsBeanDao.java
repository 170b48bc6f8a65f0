/*
 * Maps FunctionsBean to the FUNCTIONS_BEAN table for greenDAO: createTable builds the six-column
 * schema, the bindValues pair writes an entity into a statement, and the readEntity pair rebuilds
 * one from a cursor row. Property ordinals, CREATE TABLE column order, 1-based bind indexes and
 * 0-based cursor offsets all describe the same sequence and must change together.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.entity.FunctionsBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "FUNCTIONS_BEAN".
 */
public class FunctionsBeanDao extends org.greenrobot.greendao.AbstractDao<FunctionsBean, Long> {

    public static final String TABLENAME = "FUNCTIONS_BEAN";

    /**
     * Properties of entity FunctionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Maxvalue = new Property(1, String.class, "maxvalue", false, "MAXVALUE");
        public final static Property Minvalue = new Property(2, String.class, "minvalue", false, "MINVALUE");
        public final static Property Bm = new Property(3, String.class, "bm", false, "BM");
        public final static Property Mc = new Property(4, String.class, "mc", false, "MC");
        /**
         * Declared as int, matching the NOT NULL FLAG_TYPE column, so it is bound and read without
         * null checks.
         */
        public final static Property Flag_type = new Property(5, int.class, "flag_type", false, "FLAG_TYPE");
    }


    public FunctionsBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so repeating it on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTIONS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAXVALUE\" TEXT," + // 1: maxvalue
                "\"MINVALUE\" TEXT," + // 2: minvalue
                "\"BM\" TEXT," + // 3: bm
                "\"MC\" TEXT," + // 4: mc
                "\"FLAG_TYPE\" INTEGER NOT NULL);"); // 5: flag_type
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionsBean entity) {
        // Needed because null fields are skipped below: cleared slots go in as NULL instead of
        // keeping a previous entity's value.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the AUTOINCREMENT key assigns one on insert.
            stmt.bindLong(1, id);
        }

        String maxvalue = entity.getMaxvalue();
        if (maxvalue != null) {
            stmt.bindString(2, maxvalue);
        }

        String minvalue = entity.getMinvalue();
        if (minvalue != null) {
            stmt.bindString(3, minvalue);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(4, bm);
        }

        String mc = entity.getMc();
        if (mc != null) {
            stmt.bindString(5, mc);
        }
        stmt.bindLong(6, entity.getFlag_type());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionsBean entity) {
        // Same bindings for greenDAO's DatabaseStatement wrapper; keep both overloads in step.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String maxvalue = entity.getMaxvalue();
        if (maxvalue != null) {
            stmt.bindString(2, maxvalue);
        }

        String minvalue = entity.getMinvalue();
        if (minvalue != null) {
            stmt.bindString(3, minvalue);
        }

        String bm = entity.getBm();
        if (bm != null) {
            stmt.bindString(4, bm);
        }

        String mc = entity.getMc();
        if (mc != null) {
            stmt.bindString(5, mc);
        }
        stmt.bindLong(6, entity.getFlag_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FunctionsBean readEntity(Cursor cursor, int offset) {
        // With offset 0, mc comes from cursor column 4 and flag_type from column 5; nullable
        // columns are tested with isNull first.
        FunctionsBean entity = new FunctionsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // maxvalue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // minvalue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mc
            cursor.getInt(offset + 5) // flag_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FunctionsBean entity, int offset) {
        // Overwrites every field of an existing entity, so a NULL column clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setMaxvalue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMinvalue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag_type(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FunctionsBean entity, long rowId) {
        // The rowid is narrowed to int for the entity's id and returned whole as the Long key; for
        // example, rowid 7 gives id 7.
        entity.setId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(FunctionsBean entity) {
        // Widens the Integer id to the Long key; a null entity or a null id yields null.
        if (entity != null && entity.getId() != null) {
            return entity.getId().longValue();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FunctionsBean entity) {
        // An entity that was never inserted has a null id and reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this type may be updated.
        return true;
    }

}
