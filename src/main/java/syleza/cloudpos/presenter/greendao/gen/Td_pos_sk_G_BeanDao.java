/*
 * Maps rows of the SQLite table td_pos_sk to Td_pos_sk_G_Bean objects for greenDAO, keyed by the
 * text column ID. createTable defines fifteen columns, and the Properties ordinals, the bind
 * indexes in both bindValues methods and the cursor offsets in both readEntity methods all follow
 * that same order, with bind index = ordinal + 1. On writes the base DAO calls bindValues to fill
 * a statement from the bean; on reads it calls readEntity or readKey on a cursor positioned at a
 * row. Every column except ID is nullable, and null bean fields and SQL NULLs map to each other in
 * both directions.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_sk_G_Bean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "td_pos_sk".
*/
public class Td_pos_sk_G_BeanDao extends org.greenrobot.greendao.AbstractDao<Td_pos_sk_G_Bean, String> {

    public static final String TABLENAME = "td_pos_sk";

    /**
     * Properties of entity Td_pos_sk_G_Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, bean property name, primary-key flag and column name;
         * Id is the only one flagged as key, matching ID TEXT PRIMARY KEY in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Id_shop = new Property(1, String.class, "id_shop", false, "ID_SHOP");
        public final static Property Id_bill = new Property(2, String.class, "id_bill", false, "ID_BILL");
        /**
         * Xh is an Integer stored in an INTEGER column and read back with getInt; the two Double
         * properties, Je and Je_ye, use REAL columns.
         */
        public final static Property Xh = new Property(3, Integer.class, "xh", false, "XH");
        public final static Property Id_pay = new Property(4, String.class, "id_pay", false, "ID_PAY");
        public final static Property Je = new Property(5, Double.class, "je", false, "JE");
        public final static Property Flag_sk = new Property(6, String.class, "flag_sk", false, "FLAG_SK");
        public final static Property Dh_pay = new Property(7, String.class, "dh_pay", false, "DH_PAY");
        public final static Property Id_hy = new Property(8, String.class, "id_hy", false, "ID_HY");
        public final static Property Membercard = new Property(9, String.class, "membercard", false, "MEMBERCARD");
        public final static Property Je_ye = new Property(10, Double.class, "je_ye", false, "JE_YE");
        public final static Property Rq_create = new Property(11, String.class, "rq_create", false, "RQ_CREATE");
        public final static Property Id_yhq = new Property(12, String.class, "id_yhq", false, "ID_YHQ");
        public final static Property Bm_yhq = new Property(13, String.class, "bm_yhq", false, "BM_YHQ");
        public final static Property Bz = new Property(14, String.class, "bz", false, "BZ");
    }


    public Td_pos_sk_G_BeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "td_pos_sk" (...),
        // so a repeat call does nothing; with false it errors when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The column order here fixes the cursor indexes used by readEntity and readKey; moving or
        // inserting a column without changing those offsets would load values into the wrong
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"td_pos_sk\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ID_SHOP\" TEXT," + // 1: id_shop
                "\"ID_BILL\" TEXT," + // 2: id_bill
                "\"XH\" INTEGER," + // 3: xh
                "\"ID_PAY\" TEXT," + // 4: id_pay
                "\"JE\" REAL," + // 5: je
                "\"FLAG_SK\" TEXT," + // 6: flag_sk
                "\"DH_PAY\" TEXT," + // 7: dh_pay
                "\"ID_HY\" TEXT," + // 8: id_hy
                "\"MEMBERCARD\" TEXT," + // 9: membercard
                "\"JE_YE\" REAL," + // 10: je_ye
                "\"RQ_CREATE\" TEXT," + // 11: rq_create
                "\"ID_YHQ\" TEXT," + // 12: id_yhq
                "\"BM_YHQ\" TEXT," + // 13: bm_yhq
                "\"BZ\" TEXT);"); // 14: bz
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Td_pos_sk_G_Bean entity) {
        // Clearing first makes every parameter NULL, so a field skipped below because it is null
        // stays NULL instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects when the
        // statement runs.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(2, id_shop);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(3, id_bill);
        }
 
        Integer xh = entity.getXh();
        if (xh != null) {
            // The Integer is unboxed and widened to long; for example xh 3 is bound as 3L at
            // parameter 4, one past its ordinal.
            stmt.bindLong(4, xh);
        }
 
        String id_pay = entity.getId_pay();
        if (id_pay != null) {
            stmt.bindString(5, id_pay);
        }
 
        Double je = entity.getJe();
        if (je != null) {
            stmt.bindDouble(6, je);
        }
 
        String flag_sk = entity.getFlag_sk();
        if (flag_sk != null) {
            stmt.bindString(7, flag_sk);
        }
 
        String dh_pay = entity.getDh_pay();
        if (dh_pay != null) {
            stmt.bindString(8, dh_pay);
        }
 
        String id_hy = entity.getId_hy();
        if (id_hy != null) {
            stmt.bindString(9, id_hy);
        }
 
        String membercard = entity.getMembercard();
        if (membercard != null) {
            stmt.bindString(10, membercard);
        }
 
        Double je_ye = entity.getJe_ye();
        if (je_ye != null) {
            stmt.bindDouble(11, je_ye);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(12, rq_create);
        }
 
        String id_yhq = entity.getId_yhq();
        if (id_yhq != null) {
            stmt.bindString(13, id_yhq);
        }
 
        String bm_yhq = entity.getBm_yhq();
        if (bm_yhq != null) {
            stmt.bindString(14, bm_yhq);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            // Parameter 15 is the last column, bz, whose ordinal is 14.
            stmt.bindString(15, bz);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Td_pos_sk_G_Bean entity) {
        // Same binding as the SQLiteStatement overload but through greenDAO's DatabaseStatement
        // wrapper; the two must be changed together so both statement kinds write identical rows.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(2, id_shop);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(3, id_bill);
        }
 
        Integer xh = entity.getXh();
        if (xh != null) {
            stmt.bindLong(4, xh);
        }
 
        String id_pay = entity.getId_pay();
        if (id_pay != null) {
            stmt.bindString(5, id_pay);
        }
 
        Double je = entity.getJe();
        if (je != null) {
            stmt.bindDouble(6, je);
        }
 
        String flag_sk = entity.getFlag_sk();
        if (flag_sk != null) {
            stmt.bindString(7, flag_sk);
        }
 
        String dh_pay = entity.getDh_pay();
        if (dh_pay != null) {
            stmt.bindString(8, dh_pay);
        }
 
        String id_hy = entity.getId_hy();
        if (id_hy != null) {
            stmt.bindString(9, id_hy);
        }
 
        String membercard = entity.getMembercard();
        if (membercard != null) {
            stmt.bindString(10, membercard);
        }
 
        Double je_ye = entity.getJe_ye();
        if (je_ye != null) {
            stmt.bindDouble(11, je_ye);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(12, rq_create);
        }
 
        String id_yhq = entity.getId_yhq();
        if (id_yhq != null) {
            stmt.bindString(13, id_yhq);
        }
 
        String bm_yhq = entity.getBm_yhq();
        if (bm_yhq != null) {
            stmt.bindString(14, bm_yhq);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(15, bz);
        }
    }

    @Override
    public String getKey(Td_pos_sk_G_Bean entity) {
        // Returns null both for a null entity and for a bean whose id is not set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Td_pos_sk_G_Bean entity) {
        // Unlike getKey this does not check for a null entity, so callers must pass a non-null
        // bean; a bean whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    public Td_pos_sk_G_Bean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the ID column, so with offset 0 the row is read from
        // indexes 0 to 14, and a larger offset lets these columns follow others in a wider result
        // row. Each column is tested with isNull first so SQL NULL stays null in the bean rather
        // than passing through getInt, getDouble or getString.
        Td_pos_sk_G_Bean entity = new Td_pos_sk_G_Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id_shop
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id_bill
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // xh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id_pay
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // je
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // flag_sk
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dh_pay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // id_hy
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // membercard
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // je_ye
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rq_create
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // id_yhq
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bm_yhq
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // bz
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Td_pos_sk_G_Bean entity, int offset) {
        // Refills an existing bean in place from the same column positions, overwriting every
        // field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId_shop(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId_bill(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXh(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setId_pay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJe(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setFlag_sk(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDh_pay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId_hy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMembercard(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJe_ye(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setRq_create(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setId_yhq(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBm_yhq(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBz(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }
     
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building a bean.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    

    @Override
    protected final String updateKeyAfterInsert(Td_pos_sk_G_Bean entity, long rowId) {
        // The key is the bean's own text id, so the SQLite rowId from the insert is ignored and
        // the bean is left unchanged.
        return entity.getId();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
