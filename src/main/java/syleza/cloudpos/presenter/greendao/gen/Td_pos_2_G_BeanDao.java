/*
 * Maps rows of the SQLite table td_pos_2 to Td_pos_2_G_Bean objects and back through greenDAO's
 * AbstractDao, keyed by a string ID column. The Properties list, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods share one column order: property ordinal n is
 * cursor column offset+n and statement parameter n+1. createTable has to run before AbstractDao
 * issues statements against the table. After that, writes pass through bindValues and reads
 * through readKey and readEntity. Every column except the key and JE_PAYYH_FP accepts NULL and
 * travels as a boxed value, with SQL NULL and Java null standing for each other; JE_PAYYH_FP is a
 * primitive double in a NOT NULL column.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_2_G_Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "td_pos_2".
*/
public class Td_pos_2_G_BeanDao extends AbstractDao<Td_pos_2_G_Bean, String> {

    /**
     * Table name exposed to other code. The CREATE TABLE statement writes the same name out
     * literally instead of building it from this constant, so a rename has to change both places.
     */
    public static final String TABLENAME = "td_pos_2";

    /**
     * Properties of entity Td_pos_2_G_Bean.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, primary-key flag and column
         * name. The ordinal is the cursor column relative to the read offset and one less than the
         * bind index, so Id is ordinal 0, read at offset+0 and bound at parameter 1. Only Id is
         * flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Dj_tj = new Property(1, Double.class, "dj_tj", false, "DJ_TJ");
        public final static Property Id_shop = new Property(2, String.class, "id_shop", false, "ID_SHOP");
        public final static Property Id_bill = new Property(3, String.class, "id_bill", false, "ID_BILL");
        /**
         * Xh is the only Integer column. It is written with bindLong after unboxing and widening,
         * and read back with getInt.
         */
        public final static Property Xh = new Property(4, Integer.class, "xh", false, "XH");
        public final static Property Id_shopsp = new Property(5, String.class, "id_shopsp", false, "ID_SHOPSP");
        public final static Property Id_sp = new Property(6, String.class, "id_sp", false, "ID_SP");
        public final static Property Dw = new Property(7, String.class, "dw", false, "DW");
        public final static Property Sl = new Property(8, Double.class, "sl", false, "SL");
        public final static Property Dj = new Property(9, Double.class, "dj", false, "DJ");
        public final static Property Dj_hy = new Property(10, Double.class, "dj_hy", false, "DJ_HY");
        public final static Property Dj_ls = new Property(11, Double.class, "dj_ls", false, "DJ_LS");
        public final static Property Je = new Property(12, Double.class, "je", false, "JE");
        public final static Property Zk = new Property(13, Double.class, "zk", false, "ZK");
        public final static Property Je_zk = new Property(14, Double.class, "je_zk", false, "JE_ZK");
        public final static Property Je_yh = new Property(15, Double.class, "je_yh", false, "JE_YH");
        public final static Property Je_yh_total = new Property(16, Double.class, "je_yh_total", false, "JE_YH_TOTAL");
        public final static Property Je_yh_fp = new Property(17, Double.class, "je_yh_fp", false, "JE_YH_FP");
        public final static Property Je_ys = new Property(18, Double.class, "je_ys", false, "JE_YS");
        public final static Property Sl_cx = new Property(19, Double.class, "sl_cx", false, "SL_CX");
        public final static Property Id_billcx = new Property(20, String.class, "id_billcx", false, "ID_BILLCX");
        public final static Property Rulename_cx = new Property(21, String.class, "rulename_cx", false, "RULENAME_CX");
        public final static Property Je_yh_cx = new Property(22, Double.class, "je_yh_cx", false, "JE_YH_CX");
        public final static Property Sl_cx_zsz = new Property(23, Double.class, "sl_cx_zsz", false, "SL_CX_ZSZ");
        public final static Property Id_billcx_zsz = new Property(24, String.class, "id_billcx_zsz", false, "ID_BILLCX_ZSZ");
        public final static Property Je_yh_cx_zsz = new Property(25, Double.class, "je_yh_cx_zsz", false, "JE_YH_CX_ZSZ");
        public final static Property Rulename_cx_zsz = new Property(26, String.class, "rulename_cx_zsz", false, "RULENAME_CX_ZSZ");
        public final static Property Jf_sp = new Property(27, Double.class, "jf_sp", false, "JF_SP");
        public final static Property Jf_yd = new Property(28, Double.class, "jf_yd", false, "JF_YD");
        public final static Property Rq_create = new Property(29, String.class, "rq_create", false, "RQ_CREATE");
        public final static Property Bz = new Property(30, String.class, "bz", false, "BZ");
        public final static Property Id_timecard = new Property(31, String.class, "id_timecard", false, "ID_TIMECARD");
        /**
         * Declared with primitive double.class, unlike the boxed Double columns. This pairs with
         * the NOT NULL column, the unconditional bindDouble at parameter 33 and the unchecked
         * getDouble at ordinal 32.
         */
        public final static Property Je_payyh_fp = new Property(32, double.class, "je_payyh_fp", false, "JE_PAYYH_FP");
    }


    /**
     * Both arguments go straight to AbstractDao; this class keeps no state of its own.
     */
    public Td_pos_2_G_BeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "td_pos_2" and does
        // nothing when the table already exists. With false, an existing table makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that the bind and read methods rely on. ID is TEXT
        // PRIMARY KEY NOT NULL and JE_PAYYH_FP is REAL NOT NULL; every other column accepts NULL.
        // A new column must be added at the same position here, in Properties, in both bindValues
        // methods, in both readEntity methods and in the entity constructor.
        db.execSQL("CREATE TABLE " + constraint + "\"td_pos_2\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DJ_TJ\" REAL," + // 1: dj_tj
                "\"ID_SHOP\" TEXT," + // 2: id_shop
                "\"ID_BILL\" TEXT," + // 3: id_bill
                "\"XH\" INTEGER," + // 4: xh
                "\"ID_SHOPSP\" TEXT," + // 5: id_shopsp
                "\"ID_SP\" TEXT," + // 6: id_sp
                "\"DW\" TEXT," + // 7: dw
                "\"SL\" REAL," + // 8: sl
                "\"DJ\" REAL," + // 9: dj
                "\"DJ_HY\" REAL," + // 10: dj_hy
                "\"DJ_LS\" REAL," + // 11: dj_ls
                "\"JE\" REAL," + // 12: je
                "\"ZK\" REAL," + // 13: zk
                "\"JE_ZK\" REAL," + // 14: je_zk
                "\"JE_YH\" REAL," + // 15: je_yh
                "\"JE_YH_TOTAL\" REAL," + // 16: je_yh_total
                "\"JE_YH_FP\" REAL," + // 17: je_yh_fp
                "\"JE_YS\" REAL," + // 18: je_ys
                "\"SL_CX\" REAL," + // 19: sl_cx
                "\"ID_BILLCX\" TEXT," + // 20: id_billcx
                "\"RULENAME_CX\" TEXT," + // 21: rulename_cx
                "\"JE_YH_CX\" REAL," + // 22: je_yh_cx
                "\"SL_CX_ZSZ\" REAL," + // 23: sl_cx_zsz
                "\"ID_BILLCX_ZSZ\" TEXT," + // 24: id_billcx_zsz
                "\"JE_YH_CX_ZSZ\" REAL," + // 25: je_yh_cx_zsz
                "\"RULENAME_CX_ZSZ\" TEXT," + // 26: rulename_cx_zsz
                "\"JF_SP\" REAL," + // 27: jf_sp
                "\"JF_YD\" REAL," + // 28: jf_yd
                "\"RQ_CREATE\" TEXT," + // 29: rq_create
                "\"BZ\" TEXT," + // 30: bz
                "\"ID_TIMECARD\" TEXT," + // 31: id_timecard
                "\"JE_PAYYH_FP\" REAL NOT NULL );"); // 32: je_payyh_fp
    }

    /**
     * Binds one entity's fields to a reused insert or update statement on the Android
     * SQLiteStatement path. Parameter n+1 receives the field whose Property ordinal is n.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Td_pos_2_G_Bean entity) {
        // Clearing first is required because null fields are skipped rather than bound. After
        // clearBindings an unbound parameter is NULL; without it a reused statement would keep the
        // previous entity's value at that index. For example, if one entity had bz set and the
        // next has bz null, parameter 31 would still hold the first entity's text.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, so an insert breaks the NOT
        // NULL constraint on ID.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Every nullable field follows the same pattern. A null value is not bound and stays NULL
        // after clearBindings. A non-null value is bound with the setter matching its column type:
        // bindString for TEXT, bindDouble for REAL and bindLong for the INTEGER column.
        Double dj_tj = entity.getDj_tj();
        if (dj_tj != null) {
            stmt.bindDouble(2, dj_tj);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(3, id_shop);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(4, id_bill);
        }
 
        Integer xh = entity.getXh();
        if (xh != null) {
            stmt.bindLong(5, xh);
        }
 
        String id_shopsp = entity.getId_shopsp();
        if (id_shopsp != null) {
            stmt.bindString(6, id_shopsp);
        }
 
        String id_sp = entity.getId_sp();
        if (id_sp != null) {
            stmt.bindString(7, id_sp);
        }
 
        String dw = entity.getDw();
        if (dw != null) {
            stmt.bindString(8, dw);
        }
 
        Double sl = entity.getSl();
        if (sl != null) {
            stmt.bindDouble(9, sl);
        }
 
        Double dj = entity.getDj();
        if (dj != null) {
            stmt.bindDouble(10, dj);
        }
 
        Double dj_hy = entity.getDj_hy();
        if (dj_hy != null) {
            stmt.bindDouble(11, dj_hy);
        }
 
        Double dj_ls = entity.getDj_ls();
        if (dj_ls != null) {
            stmt.bindDouble(12, dj_ls);
        }
 
        Double je = entity.getJe();
        if (je != null) {
            stmt.bindDouble(13, je);
        }
 
        Double zk = entity.getZk();
        if (zk != null) {
            stmt.bindDouble(14, zk);
        }
 
        Double je_zk = entity.getJe_zk();
        if (je_zk != null) {
            stmt.bindDouble(15, je_zk);
        }
 
        Double je_yh = entity.getJe_yh();
        if (je_yh != null) {
            stmt.bindDouble(16, je_yh);
        }
 
        Double je_yh_total = entity.getJe_yh_total();
        if (je_yh_total != null) {
            stmt.bindDouble(17, je_yh_total);
        }
 
        Double je_yh_fp = entity.getJe_yh_fp();
        if (je_yh_fp != null) {
            stmt.bindDouble(18, je_yh_fp);
        }
 
        Double je_ys = entity.getJe_ys();
        if (je_ys != null) {
            stmt.bindDouble(19, je_ys);
        }
 
        Double sl_cx = entity.getSl_cx();
        if (sl_cx != null) {
            stmt.bindDouble(20, sl_cx);
        }
 
        String id_billcx = entity.getId_billcx();
        if (id_billcx != null) {
            stmt.bindString(21, id_billcx);
        }
 
        String rulename_cx = entity.getRulename_cx();
        if (rulename_cx != null) {
            stmt.bindString(22, rulename_cx);
        }
 
        Double je_yh_cx = entity.getJe_yh_cx();
        if (je_yh_cx != null) {
            stmt.bindDouble(23, je_yh_cx);
        }
 
        Double sl_cx_zsz = entity.getSl_cx_zsz();
        if (sl_cx_zsz != null) {
            stmt.bindDouble(24, sl_cx_zsz);
        }
 
        String id_billcx_zsz = entity.getId_billcx_zsz();
        if (id_billcx_zsz != null) {
            stmt.bindString(25, id_billcx_zsz);
        }
 
        Double je_yh_cx_zsz = entity.getJe_yh_cx_zsz();
        if (je_yh_cx_zsz != null) {
            stmt.bindDouble(26, je_yh_cx_zsz);
        }
 
        String rulename_cx_zsz = entity.getRulename_cx_zsz();
        if (rulename_cx_zsz != null) {
            stmt.bindString(27, rulename_cx_zsz);
        }
 
        Double jf_sp = entity.getJf_sp();
        if (jf_sp != null) {
            stmt.bindDouble(28, jf_sp);
        }
 
        Double jf_yd = entity.getJf_yd();
        if (jf_yd != null) {
            stmt.bindDouble(29, jf_yd);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(30, rq_create);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(31, bz);
        }
 
        String id_timecard = entity.getId_timecard();
        if (id_timecard != null) {
            stmt.bindString(32, id_timecard);
        }
        // There is no null check because Properties declares this field as a primitive double. The
        // value is bound on every call, as the NOT NULL column needs.
        stmt.bindDouble(33, entity.getJe_payyh_fp());
    }

    /**
     * Same binding as the SQLiteStatement overload, but against greenDAO's DatabaseStatement
     * wrapper. The two bodies must stay identical parameter for parameter, or the two write paths
     * would store fields in different columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Td_pos_2_G_Bean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        Double dj_tj = entity.getDj_tj();
        if (dj_tj != null) {
            stmt.bindDouble(2, dj_tj);
        }
 
        String id_shop = entity.getId_shop();
        if (id_shop != null) {
            stmt.bindString(3, id_shop);
        }
 
        String id_bill = entity.getId_bill();
        if (id_bill != null) {
            stmt.bindString(4, id_bill);
        }
 
        Integer xh = entity.getXh();
        if (xh != null) {
            stmt.bindLong(5, xh);
        }
 
        String id_shopsp = entity.getId_shopsp();
        if (id_shopsp != null) {
            stmt.bindString(6, id_shopsp);
        }
 
        String id_sp = entity.getId_sp();
        if (id_sp != null) {
            stmt.bindString(7, id_sp);
        }
 
        String dw = entity.getDw();
        if (dw != null) {
            stmt.bindString(8, dw);
        }
 
        Double sl = entity.getSl();
        if (sl != null) {
            stmt.bindDouble(9, sl);
        }
 
        Double dj = entity.getDj();
        if (dj != null) {
            stmt.bindDouble(10, dj);
        }
 
        Double dj_hy = entity.getDj_hy();
        if (dj_hy != null) {
            stmt.bindDouble(11, dj_hy);
        }
 
        Double dj_ls = entity.getDj_ls();
        if (dj_ls != null) {
            stmt.bindDouble(12, dj_ls);
        }
 
        Double je = entity.getJe();
        if (je != null) {
            stmt.bindDouble(13, je);
        }
 
        Double zk = entity.getZk();
        if (zk != null) {
            stmt.bindDouble(14, zk);
        }
 
        Double je_zk = entity.getJe_zk();
        if (je_zk != null) {
            stmt.bindDouble(15, je_zk);
        }
 
        Double je_yh = entity.getJe_yh();
        if (je_yh != null) {
            stmt.bindDouble(16, je_yh);
        }
 
        Double je_yh_total = entity.getJe_yh_total();
        if (je_yh_total != null) {
            stmt.bindDouble(17, je_yh_total);
        }
 
        Double je_yh_fp = entity.getJe_yh_fp();
        if (je_yh_fp != null) {
            stmt.bindDouble(18, je_yh_fp);
        }
 
        Double je_ys = entity.getJe_ys();
        if (je_ys != null) {
            stmt.bindDouble(19, je_ys);
        }
 
        Double sl_cx = entity.getSl_cx();
        if (sl_cx != null) {
            stmt.bindDouble(20, sl_cx);
        }
 
        String id_billcx = entity.getId_billcx();
        if (id_billcx != null) {
            stmt.bindString(21, id_billcx);
        }
 
        String rulename_cx = entity.getRulename_cx();
        if (rulename_cx != null) {
            stmt.bindString(22, rulename_cx);
        }
 
        Double je_yh_cx = entity.getJe_yh_cx();
        if (je_yh_cx != null) {
            stmt.bindDouble(23, je_yh_cx);
        }
 
        Double sl_cx_zsz = entity.getSl_cx_zsz();
        if (sl_cx_zsz != null) {
            stmt.bindDouble(24, sl_cx_zsz);
        }
 
        String id_billcx_zsz = entity.getId_billcx_zsz();
        if (id_billcx_zsz != null) {
            stmt.bindString(25, id_billcx_zsz);
        }
 
        Double je_yh_cx_zsz = entity.getJe_yh_cx_zsz();
        if (je_yh_cx_zsz != null) {
            stmt.bindDouble(26, je_yh_cx_zsz);
        }
 
        String rulename_cx_zsz = entity.getRulename_cx_zsz();
        if (rulename_cx_zsz != null) {
            stmt.bindString(27, rulename_cx_zsz);
        }
 
        Double jf_sp = entity.getJf_sp();
        if (jf_sp != null) {
            stmt.bindDouble(28, jf_sp);
        }
 
        Double jf_yd = entity.getJf_yd();
        if (jf_yd != null) {
            stmt.bindDouble(29, jf_yd);
        }
 
        String rq_create = entity.getRq_create();
        if (rq_create != null) {
            stmt.bindString(30, rq_create);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(31, bz);
        }
 
        String id_timecard = entity.getId_timecard();
        if (id_timecard != null) {
            stmt.bindString(32, id_timecard);
        }
        // Parameter 33 is the last index, one for each column created by createTable. A new column
        // would take index 34 here and in the SQLiteStatement overload.
        stmt.bindDouble(33, entity.getJe_payyh_fp());
    }

    /**
     * Reads only the primary key from the first column of this entity's block in the cursor row.
     * offset is where that block starts, so with offset 0 the key comes from column 0. A NULL ID
     * yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity by passing all 33 column values to the constructor in ordinal order, so
     * the argument order must match the constructor's parameter order exactly. Each nullable
     * column is checked with isNull first, because getDouble, getInt and the other primitive
     * getters cannot return null. Example: with offset 5, sl comes from cursor column 13 and
     * je_payyh_fp from column 37.
     */
    @Override
    public Td_pos_2_G_Bean readEntity(Cursor cursor, int offset) {
        Td_pos_2_G_Bean entity = new Td_pos_2_G_Bean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // dj_tj
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id_shop
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id_bill
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // xh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // id_shopsp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id_sp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dw
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // sl
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // dj
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // dj_hy
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // dj_ls
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // je
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // zk
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // je_zk
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // je_yh
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // je_yh_total
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // je_yh_fp
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // je_ys
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // sl_cx
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // id_billcx
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // rulename_cx
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // je_yh_cx
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // sl_cx_zsz
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // id_billcx_zsz
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // je_yh_cx_zsz
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // rulename_cx_zsz
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // jf_sp
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // jf_yd
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rq_create
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // bz
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // id_timecard
            cursor.getDouble(offset + 32) // je_payyh_fp
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor in place instead of creating a
     * new one. It uses the same ordinals and null handling as the constructor-based readEntity, so
     * the two must be edited together.
     */
    @Override
    public void readEntity(Cursor cursor, Td_pos_2_G_Bean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDj_tj(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setId_shop(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId_bill(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setXh(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setId_shopsp(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId_sp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDw(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSl(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setDj(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setDj_hy(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setDj_ls(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setJe(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setZk(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setJe_zk(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setJe_yh(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setJe_yh_total(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setJe_yh_fp(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setJe_ys(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setSl_cx(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setId_billcx(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRulename_cx(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setJe_yh_cx(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setSl_cx_zsz(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setId_billcx_zsz(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJe_yh_cx_zsz(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setRulename_cx_zsz(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setJf_sp(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setJf_yd(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setRq_create(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBz(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setId_timecard(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // No isNull check is needed: the column is NOT NULL and the property is primitive, so
        // there is no null case to map.
        entity.setJe_payyh_fp(cursor.getDouble(offset + 32));
    }
    
    /**
     * The key is the string ID carried by the entity, not SQLite's rowid. So rowId is ignored and
     * the entity's existing id is returned as its key after insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Td_pos_2_G_Bean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns the id as the key. A null entity yields null instead of an exception.
     */
    @Override
    public String getKey(Td_pos_2_G_Bean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports a key exactly when id is non-null. Unlike getKey it does not guard against a null
     * entity, so callers must pass one.
     */
    @Override
    public boolean hasKey(Td_pos_2_G_Bean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this table may be updated through this
     * DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
