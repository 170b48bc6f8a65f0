/*
 * Maps Td_pos_1_G_Bean objects to rows of the 29-column td_pos_1 table for greenDAO, keyed by the
 * text id column. The AbstractDao base calls bindValues to load an entity's fields into a prepared
 * insert or update statement. It calls readEntity or readKey to build an entity, refill one, or
 * pull just the key from a cursor row. All of these depend on one shared column order. The
 * Property ordinals, the column list in createTable, the 1-based bind indexes and the cursor
 * offsets must stay aligned, or values are stored in and read from the wrong columns.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "td_pos_1".
*/
public class Td_pos_1_G_BeanDao extends org.greenrobot.greendao.AbstractDao<Td_pos_1_G_Bean, String> {

    /**
     * Table name as written into the SQL of createTable.
     */
    public static final String TABLENAME = "td_pos_1";

    /**
     * Properties of entity Td_pos_1_G_Bean.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. Id is the only one flagged as primary key. Each ordinal equals the column's
         * position, so bindValues uses ordinal plus one and readEntity uses offset plus ordinal.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Double properties map to REAL columns, are bound with bindDouble and are read with
         * getDouble. Changing a property's type means changing createTable, both bindValues
         * overloads and both readEntity methods to match.
         */
        public final static Property Je_cl = new Property(1, Double.class, "je_cl", false, "JE_CL");
        public final static Property Id_jbr = new Property(2, String.class, "id_jbr", false, "ID_JBR");
        public final static Property Id_shop = new Property(3, String.class, "id_shop", false, "ID_SHOP");
        public final static Property Dh = new Property(4, String.class, "dh", false, "DH");
        public final static Property Rq = new Property(5, String.class, "rq", false, "RQ");
        public final static Property Id_bill_origin = new Property(6, String.class, "id_bill_origin", false, "ID_BILL_ORIGIN");
        public final static Property Id_lszd = new Property(7, String.class, "id_lszd", false, "ID_LSZD");
        public final static Property Id_lsjb = new Property(8, String.class, "id_lsjb", false, "ID_LSJB");
        public final static Property Id_hy = new Property(9, String.class, "id_hy", false, "ID_HY");
        public final static Property Zk = new Property(10, Double.class, "zk", false, "ZK");
        public final static Property Je_yhzd = new Property(11, Double.class, "je_yhzd", false, "JE_YHZD");
        public final static Property Je_yh_mxtotal = new Property(12, Double.class, "je_yh_mxtotal", false, "JE_YH_MXTOTAL");
        public final static Property Je_yh_total = new Property(13, Double.class, "je_yh_total", false, "JE_YH_TOTAL");
        public final static Property Je_ys_mxtotal = new Property(14, Double.class, "je_ys_mxtotal", false, "JE_YS_MXTOTAL");
        public final static Property Je_mxtotal = new Property(15, Double.class, "je_mxtotal", false, "JE_MXTOTAL");
        public final static Property Je_ys = new Property(16, Double.class, "je_ys", false, "JE_YS");
        public final static Property Je_ss = new Property(17, Double.class, "je_ss", false, "JE_SS");
        public final static Property Je_zh = new Property(18, Double.class, "je_zh", false, "JE_ZH");
        public final static Property Jf_sp_mxtotal = new Property(19, Double.class, "jf_sp_mxtotal", false, "JF_SP_MXTOTAL");
        public final static Property Jf_yd_mxtotal = new Property(20, Double.class, "jf_yd_mxtotal", false, "JF_YD_MXTOTAL");
        public final static Property Id_user = new Property(21, String.class, "id_user", false, "ID_USER");
        public final static Property Bz = new Property(22, String.class, "bz", false, "BZ");
        public final static Property Bm_djlx = new Property(23, String.class, "bm_djlx", false, "BM_DJLX");
        public final static Property Bm_djlx_origin = new Property(24, String.class, "bm_djlx_origin", false, "BM_DJLX_ORIGIN");
        public final static Property Rq_create = new Property(25, String.class, "rq_create", false, "RQ_CREATE");
        /**
         * Flag_type is the only Integer property: stored in an INTEGER column, bound with bindLong
         * and read with getInt.
         */
        public final static Property Flag_type = new Property(26, Integer.class, "flag_type", false, "FLAG_TYPE");
        public final static Property Paihao = new Property(27, String.class, "paihao", false, "PAIHAO");
        /**
         * Softversion, ordinal 28, is the last of 29 properties; another property would take
         * ordinal 29, bind index 30 and cursor column offset + 29.
         */
        public final static Property Softversion = new Property(28, String.class, "softversion", false, "SOFTVERSION");
    }


    /**
     * Both arguments go straight to AbstractDao; this class supplies the table-specific mapping
     * methods below.
     */
    public Td_pos_1_G_BeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when td_pos_1 already exists. With false it fails if the table is there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals used everywhere else. ID is a TEXT primary key, not
        // an alias for the SQLite rowid, and its NOT NULL makes an insert whose id is null fail;
        // every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"td_pos_1\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"JE_CL\" REAL," + // 1: je_cl
                "\"ID_JBR\" TEXT," + // 2: id_jbr
                "\"ID_SHOP\" TEXT," + // 3: id_shop
                "\"DH\" TEXT," + // 4: dh
                "\"RQ\" TEXT," + // 5: rq
                "\"ID_BILL_ORIGIN\" TEXT," + // 6: id_bill_origin
                "\"ID_LSZD\" TEXT," + // 7: id_lszd
                "\"ID_LSJB\" TEXT," + // 8: id_lsjb
                "\"ID_HY\" TEXT," + // 9: id_hy
                "\"ZK\" REAL," + // 10: zk
                "\"JE_YHZD\" REAL," + // 11: je_yhzd
                "\"JE_YH_MXTOTAL\" REAL," + // 12: je_yh_mxtotal
                "\"JE_YH_TOTAL\" REAL," + // 13: je_yh_total
                "\"JE_YS_MXTOTAL\" REAL," + // 14: je_ys_mxtotal
                "\"JE_MXTOTAL\" REAL," + // 15: je_mxtotal
                "\"JE_YS\" REAL," + // 16: je_ys
                "\"JE_SS\" REAL," + // 17: je_ss
                "\"JE_ZH\" REAL," + // 18: je_zh
                "\"JF_SP_MXTOTAL\" REAL," + // 19: jf_sp_mxtotal
                "\"JF_YD_MXTOTAL\" REAL," + // 20: jf_yd_mxtotal
                "\"ID_USER\" TEXT," + // 21: id_user
                "\"BZ\" TEXT," + // 22: bz
                "\"BM_DJLX\" TEXT," + // 23: bm_djlx
                "\"BM_DJLX_ORIGIN\" TEXT," + // 24: bm_djlx_origin
                "\"RQ_CREATE\" TEXT," + // 25: rq_create
                "\"FLAG_TYPE\" INTEGER," + // 26: flag_type
                "\"PAIHAO\" TEXT," + // 27: paihao
                "\"SOFTVERSION\" TEXT);"); // 28: softversion
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Td_pos_1_G_Bean entity) {
        // Clearing resets all 29 parameters to NULL first. Each null field below is then skipped
        // and stored as NULL, instead of keeping a value bound for an earlier entity when the
        // statement is reused.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // The Double is unboxed for bindDouble only when non-null, so an unset value is stored as
        // NULL, not 0.0.
        Double je_cl = entity.getJe_cl();
        if (je_cl != null) {
            stmt.bindDouble(2, je_cl);
        }
 
        // Text fields use bindString; a null one is skipped, so its column stays NULL after the
        // clear above.
        String id_jbr = entity.getId_jbr();
        if (id_jbr != null) {
            stmt.bindString(3, id_jbr);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(4, id_shop);
        }
 
        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(5, dh);
        }
 
        // Each bind index is the Property ordinal plus one: rq has ordinal 5 and is bound at index
        // 6.
        String rq = entity.getRq();
        if (rq != null) {
            stmt.bindString(6, rq);
        }
 
        String id_bill_origin = entity.getId_bill_origin();
        if (id_bill_origin != null) {
            stmt.bindString(7, id_bill_origin);
        }
 
        String id_lszd = entity.getId_lszd();
        if (id_lszd != null) {
            stmt.bindString(8, id_lszd);
        }
 
        String id_lsjb = entity.getId_lsjb();
        if (id_lsjb != null) {
            stmt.bindString(9, id_lsjb);
        }
 
        String id_hy = entity.getId_hy();
        if (id_hy != null) {
            stmt.bindString(10, id_hy);
        }
 
        // zk, ordinal 10, is the first of eleven consecutive Double fields, bound at indexes 11
        // through 21.
        Double zk = entity.getZk();
        if (zk != null) {
            stmt.bindDouble(11, zk);
        }
 
        Double je_yhzd = entity.getJe_yhzd();
        if (je_yhzd != null) {
            stmt.bindDouble(12, je_yhzd);
        }
 
        Double je_yh_mxtotal = entity.getJe_yh_mxtotal();
        if (je_yh_mxtotal != null) {
            stmt.bindDouble(13, je_yh_mxtotal);
        }
 
        Double je_yh_total = entity.getJe_yh_total();
        if (je_yh_total != null) {
            stmt.bindDouble(14, je_yh_total);
        }
 
        Double je_ys_mxtotal = entity.getJe_ys_mxtotal();
        if (je_ys_mxtotal != null) {
            stmt.bindDouble(15, je_ys_mxtotal);
        }
 
        Double je_mxtotal = entity.getJe_mxtotal();
        if (je_mxtotal != null) {
            stmt.bindDouble(16, je_mxtotal);
        }
 
        Double je_ys = entity.getJe_ys();
        if (je_ys != null) {
            stmt.bindDouble(17, je_ys);
        }
 
        Double je_ss = entity.getJe_ss();
        if (je_ss != null) {
            stmt.bindDouble(18, je_ss);
        }
 
        Double je_zh = entity.getJe_zh();
        if (je_zh != null) {
            stmt.bindDouble(19, je_zh);
        }
 
        Double jf_sp_mxtotal = entity.getJf_sp_mxtotal();
        if (jf_sp_mxtotal != null) {
            stmt.bindDouble(20, jf_sp_mxtotal);
        }
 
        // jf_yd_mxtotal, ordinal 20, is the last Double field, at index 21.
        Double jf_yd_mxtotal = entity.getJf_yd_mxtotal();
        if (jf_yd_mxtotal != null) {
            stmt.bindDouble(21, jf_yd_mxtotal);
        }
 
        String id_user = entity.getId_user();
        if (id_user != null) {
            stmt.bindString(22, id_user);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(23, bz);
        }
 
        // bm_djlx and bm_djlx_origin are separate columns at indexes 24 and 25. Swapping them here
        // without also swapping them in readEntity would exchange the two values on a round trip.
        String bm_djlx = entity.getBm_djlx();
        if (bm_djlx != null) {
            stmt.bindString(24, bm_djlx);
        }
 
        String bm_djlx_origin = entity.getBm_djlx_origin();
        if (bm_djlx_origin != null) {
            stmt.bindString(25, bm_djlx_origin);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(26, rq_create);
        }
 
        // The Integer is unboxed and widened to long for bindLong; index 27 is ordinal 26 plus
        // one.
        Integer flag_type = entity.getFlag_type();
        if (flag_type != null) {
            stmt.bindLong(27, flag_type);
        }
 
        String paihao = entity.getPaihao();
        if (paihao != null) {
            stmt.bindString(28, paihao);
        }
 
        // Index 29 is the last parameter and equals the column count in createTable.
        String softversion = entity.getSoftversion();
        if (softversion != null) {
            stmt.bindString(29, softversion);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Td_pos_1_G_Bean entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // indexes and null handling must be changed in both together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Double je_cl = entity.getJe_cl();
        if (je_cl != null) {
            stmt.bindDouble(2, je_cl);
        }
 
        String id_jbr = entity.getId_jbr();
        if (id_jbr != null) {
            stmt.bindString(3, id_jbr);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(4, id_shop);
        }
 
        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(5, dh);
        }
 
        String rq = entity.getRq();
        if (rq != null) {
            stmt.bindString(6, rq);
        }
 
        String id_bill_origin = entity.getId_bill_origin();
        if (id_bill_origin != null) {
            stmt.bindString(7, id_bill_origin);
        }
 
        String id_lszd = entity.getId_lszd();
        if (id_lszd != null) {
            stmt.bindString(8, id_lszd);
        }
 
        String id_lsjb = entity.getId_lsjb();
        if (id_lsjb != null) {
            stmt.bindString(9, id_lsjb);
        }
 
        String id_hy = entity.getId_hy();
        if (id_hy != null) {
            stmt.bindString(10, id_hy);
        }
 
        // The wrapper takes the unboxed double as well; zk through jf_yd_mxtotal occupy indexes 11
        // to 21, just as in the other overload.
        Double zk = entity.getZk();
        if (zk != null) {
            stmt.bindDouble(11, zk);
        }
 
        Double je_yhzd = entity.getJe_yhzd();
        if (je_yhzd != null) {
            stmt.bindDouble(12, je_yhzd);
        }
 
        Double je_yh_mxtotal = entity.getJe_yh_mxtotal();
        if (je_yh_mxtotal != null) {
            stmt.bindDouble(13, je_yh_mxtotal);
        }
 
        Double je_yh_total = entity.getJe_yh_total();
        if (je_yh_total != null) {
            stmt.bindDouble(14, je_yh_total);
        }
 
        Double je_ys_mxtotal = entity.getJe_ys_mxtotal();
        if (je_ys_mxtotal != null) {
            stmt.bindDouble(15, je_ys_mxtotal);
        }
 
        Double je_mxtotal = entity.getJe_mxtotal();
        if (je_mxtotal != null) {
            stmt.bindDouble(16, je_mxtotal);
        }
 
        Double je_ys = entity.getJe_ys();
        if (je_ys != null) {
            stmt.bindDouble(17, je_ys);
        }
 
        Double je_ss = entity.getJe_ss();
        if (je_ss != null) {
            stmt.bindDouble(18, je_ss);
        }
 
        Double je_zh = entity.getJe_zh();
        if (je_zh != null) {
            stmt.bindDouble(19, je_zh);
        }
 
        Double jf_sp_mxtotal = entity.getJf_sp_mxtotal();
        if (jf_sp_mxtotal != null) {
            stmt.bindDouble(20, jf_sp_mxtotal);
        }
 
        Double jf_yd_mxtotal = entity.getJf_yd_mxtotal();
        if (jf_yd_mxtotal != null) {
            stmt.bindDouble(21, jf_yd_mxtotal);
        }
 
        String id_user = entity.getId_user();
        if (id_user != null) {
            stmt.bindString(22, id_user);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(23, bz);
        }
 
        String bm_djlx = entity.getBm_djlx();
        if (bm_djlx != null) {
            stmt.bindString(24, bm_djlx);
        }
 
        String bm_djlx_origin = entity.getBm_djlx_origin();
        if (bm_djlx_origin != null) {
            stmt.bindString(25, bm_djlx_origin);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(26, rq_create);
        }
 
        // flag_type is widened to long here as in the other overload.
        Integer flag_type = entity.getFlag_type();
        if (flag_type != null) {
            stmt.bindLong(27, flag_type);
        }
 
        String paihao = entity.getPaihao();
        if (paihao != null) {
            stmt.bindString(28, paihao);
        }
 
        // softversion ends the bindings at index 29; a new column must be bound after it in both
        // overloads.
        String softversion = entity.getSoftversion();
        if (softversion != null) {
            stmt.bindString(29, softversion);
        }
    }

    @Override
    public String getKey(Td_pos_1_G_Bean entity) {
        // Returns null for a null entity rather than throwing; otherwise it returns the id as
        // stored on the entity, which may itself be null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Td_pos_1_G_Bean entity) {
        // True only when id is set. Unlike getKey it reads the entity directly, so the entity
        // passed must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities have setters, so the base DAO may refill an existing instance
        // through the three-argument readEntity.
        return true;
    }
    
    @Override
    public Td_pos_1_G_Bean readEntity(Cursor cursor, int offset) {
    	// Column offset + n holds property ordinal n, so the row may start past column 0. With
    	// offset 2, id is read from column 2 and softversion from column 30. Each isNull test
    	// comes first because a getter's result on a NULL column is not a Java null; the test
    	// makes NULL read back as null.
    	Td_pos_1_G_Bean entity = new Td_pos_1_G_Bean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // je_cl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id_jbr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id_shop
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rq
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id_bill_origin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // id_lszd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // id_lsjb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // id_hy
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // zk
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // je_yhzd
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // je_yh_mxtotal
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // je_yh_total
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // je_ys_mxtotal
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // je_mxtotal
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // je_ys
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // je_ss
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // je_zh
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // jf_sp_mxtotal
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // jf_yd_mxtotal
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // id_user
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bz
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bm_djlx
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bm_djlx_origin
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // rq_create
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // flag_type
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // paihao
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // softversion
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Td_pos_1_G_Bean entity, int offset) {
        // Every field is overwritten, including id; a NULL column sets the field to null rather
        // than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJe_cl(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setId_jbr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId_shop(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRq(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId_bill_origin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId_lszd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId_lsjb(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setId_hy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZk(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setJe_yhzd(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setJe_yh_mxtotal(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setJe_yh_total(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setJe_ys_mxtotal(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setJe_mxtotal(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setJe_ys(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setJe_ss(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setJe_zh(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setJf_sp_mxtotal(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        // Doubles at offsets 10 through 20 use getDouble behind the same isNull guard as the
        // constructor-based readEntity.
        entity.setJf_yd_mxtotal(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setId_user(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBz(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBm_djlx(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBm_djlx_origin(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRq_create(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // flag_type is read with getInt and boxed to Integer; a NULL column gives null, not 0.
        entity.setFlag_type(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setPaihao(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // softversion at offset + 28 is the last column, so the entity spans 29 cursor columns
        // starting at offset.
        entity.setSoftversion(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }
     
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column at the row's offset, so the key is available without building
        // an entity; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    @Override
    protected final String updateKeyAfterInsert(Td_pos_1_G_Bean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied id text, which the insert leaves
        // unchanged; returning it keeps the entity's key as it was.
        return entity.getId();
    }
}
