/*
 * Maps rows of the SQLite table ts_exception to Ts_exception_G_Bean objects, keyed by the text
 * column ID. As in the other DAOs, createTable's column order sets the Properties ordinals, the
 * 1-based bind indexes in both bindValues methods and the 0-based cursor offsets in both
 * readEntity methods, so all four must change together. The base DAO calls bindValues when writing
 * a bean and readEntity or readKey when reading a row. Pay_state is a primitive int in the bean
 * and an INTEGER NOT NULL column, so it is bound and read without the null checks the other eleven
 * columns get.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.greendaobean.Ts_exception_G_Bean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ts_exception".
*/
public class Ts_exception_G_BeanDao extends org.greenrobot.greendao.AbstractDao<Ts_exception_G_Bean, String> {

    public static final String TABLENAME = "ts_exception";

    /**
     * Properties of entity Ts_exception_G_Bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Rq_create = new Property(1, String.class, "rq_create", false, "RQ_CREATE");
        public final static Property Id_bill = new Property(2, String.class, "id_bill", false, "ID_BILL");
        public final static Property Id_bill_origin = new Property(3, String.class, "id_bill_origin", false, "ID_BILL_ORIGIN");
        public final static Property Dh = new Property(4, String.class, "dh", false, "DH");
        public final static Property Flag_type = new Property(5, String.class, "flag_type", false, "FLAG_TYPE");
        public final static Property Bz = new Property(6, String.class, "bz", false, "BZ");
        /**
         * The only property typed int.class rather than a wrapper; it pairs with the NOT NULL
         * PAY_STATE column.
         */
        public final static Property Pay_state = new Property(7, int.class, "pay_state", false, "PAY_STATE");
        /**
         * Je_sp_ft_yh, Jf_sp_mxtotal and Jf_yd_mxtotal are declared as String and stored in TEXT
         * columns, so no numeric conversion happens in this DAO.
         */
        public final static Property Je_sp_ft_yh = new Property(8, String.class, "je_sp_ft_yh", false, "JE_SP_FT_YH");
        public final static Property Jf_sp_mxtotal = new Property(9, String.class, "jf_sp_mxtotal", false, "JF_SP_MXTOTAL");
        public final static Property Jf_yd_mxtotal = new Property(10, String.class, "jf_yd_mxtotal", false, "JF_YD_MXTOTAL");
        public final static Property MemberPassword = new Property(11, String.class, "memberPassword", false, "MEMBER_PASSWORD");
    }


    public Ts_exception_G_BeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // false gives a plain CREATE TABLE that fails on an existing table; true adds IF NOT
        // EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ts_exception\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"RQ_CREATE\" TEXT," + // 1: rq_create
                "\"ID_BILL\" TEXT," + // 2: id_bill
                "\"ID_BILL_ORIGIN\" TEXT," + // 3: id_bill_origin
                "\"DH\" TEXT," + // 4: dh
                "\"FLAG_TYPE\" TEXT," + // 5: flag_type
                "\"BZ\" TEXT," + // 6: bz
                "\"PAY_STATE\" INTEGER NOT NULL ," + // 7: pay_state
                "\"JE_SP_FT_YH\" TEXT," + // 8: je_sp_ft_yh
                "\"JF_SP_MXTOTAL\" TEXT," + // 9: jf_sp_mxtotal
                "\"JF_YD_MXTOTAL\" TEXT," + // 10: jf_yd_mxtotal
                "\"MEMBER_PASSWORD\" TEXT);"); // 11: memberPassword
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ts_exception_G_Bean entity) {
        // Resets all twelve parameters to NULL so fields skipped below stay NULL rather than
        // keeping values from a previous bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves the NOT NULL primary key unbound, so the write fails.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(2, rq_create);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(3, id_bill);
        }
 
        String id_bill_origin = entity.getId_bill_origin();
        if (id_bill_origin != null) {
            stmt.bindString(4, id_bill_origin);
        }
 
        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(5, dh);
        }
 
        String flag_type = entity.getFlag_type();
        if (flag_type != null) {
            stmt.bindString(6, flag_type);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(7, bz);
        }
        // Bound unconditionally at parameter 8 because getPay_state returns a primitive int; it
        // fills the NOT NULL column on every write.
        stmt.bindLong(8, entity.getPay_state());
 
        String je_sp_ft_yh = entity.getJe_sp_ft_yh();
        if (je_sp_ft_yh != null) {
            stmt.bindString(9, je_sp_ft_yh);
        }
 
        String jf_sp_mxtotal = entity.getJf_sp_mxtotal();
        if (jf_sp_mxtotal != null) {
            stmt.bindString(10, jf_sp_mxtotal);
        }
 
        String jf_yd_mxtotal = entity.getJf_yd_mxtotal();
        if (jf_yd_mxtotal != null) {
            stmt.bindString(11, jf_yd_mxtotal);
        }
 
        String memberPassword = entity.getMemberPassword();
        if (memberPassword != null) {
            // Parameter 12 is the last column, whose ordinal is 11.
            stmt.bindString(12, memberPassword);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ts_exception_G_Bean entity) {
        // Mirror of the SQLiteStatement overload for greenDAO's DatabaseStatement; keep the two in
        // step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(2, rq_create);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(3, id_bill);
        }
 
        String id_bill_origin = entity.getId_bill_origin();
        if (id_bill_origin != null) {
            stmt.bindString(4, id_bill_origin);
        }
 
        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(5, dh);
        }
 
        String flag_type = entity.getFlag_type();
        if (flag_type != null) {
            stmt.bindString(6, flag_type);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(7, bz);
        }
        stmt.bindLong(8, entity.getPay_state());
 
        String je_sp_ft_yh = entity.getJe_sp_ft_yh();
        if (je_sp_ft_yh != null) {
            stmt.bindString(9, je_sp_ft_yh);
        }
 
        String jf_sp_mxtotal = entity.getJf_sp_mxtotal();
        if (jf_sp_mxtotal != null) {
            stmt.bindString(10, jf_sp_mxtotal);
        }
 
        String jf_yd_mxtotal = entity.getJf_yd_mxtotal();
        if (jf_yd_mxtotal != null) {
            stmt.bindString(11, jf_yd_mxtotal);
        }
 
        String memberPassword = entity.getMemberPassword();
        if (memberPassword != null) {
            stmt.bindString(12, memberPassword);
        }
    }

    @Override
    public String getKey(Ts_exception_G_Bean entity) {
        // A null entity and a bean with no id both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Ts_exception_G_Bean entity) {
        // Dereferences entity directly, so a null bean throws NullPointerException; a non-null
        // bean has a key once its id is set.
        return entity.getId() != null;
    }

    @Override
    public Ts_exception_G_Bean readEntity(Cursor cursor, int offset) {
        // Reads twelve columns starting at offset; for example, with offset 2 the id comes from
        // index 2 and pay_state from index 9. pay_state is read with getInt and no isNull test,
        // since the column is NOT NULL.
        Ts_exception_G_Bean entity = new Ts_exception_G_Bean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rq_create
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id_bill
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id_bill_origin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // flag_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bz
            cursor.getInt(offset + 7), // pay_state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // je_sp_ft_yh
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jf_sp_mxtotal
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // jf_yd_mxtotal
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // memberPassword
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Ts_exception_G_Bean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRq_create(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId_bill(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId_bill_origin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBz(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull test here either, matching the primitive setter and the NOT NULL column.
        entity.setPay_state(cursor.getInt(offset + 7));
        entity.setJe_sp_ft_yh(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJf_sp_mxtotal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJf_yd_mxtotal(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMemberPassword(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }
     
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    

    @Override
    protected final String updateKeyAfterInsert(Ts_exception_G_Bean entity, long rowId) {
        // Keeps the bean's text id as the key; the rowId SQLite returns from the insert is not
        // used.
        return entity.getId();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
