/*
 * Ties ten DAO classes into one schema at version 17. The open helper runs createAllTables when
 * Android first creates the database file, and that method issues each DAO's CREATE TABLE. The
 * constructors register each DAO class so that newSession can hand the shared config map to a
 * DaoSession. A DAO added to the schema must be listed both in createAllTables and in the
 * constructor, or its table or its session DAO will be missing.
 */
package syleza.cloudpos.presenter.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class SchemaMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed to the open helper and the base master; Android compares it with the version stored
     * in the database file and takes the upgrade path when this value is higher.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database tables using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false each CREATE TABLE fails if its table already exists; true makes a
        // repeat call skip tables that are already there.
        FunctionsBeanDao.createTable(db, ifNotExists);
        OnlineOrderIdBeanDao.createTable(db, ifNotExists);
        WholeSaleSaveBeanDao.createTable(db, ifNotExists);
        ShiftPrintTemplateDataBeanDao.createTable(db, ifNotExists);
        ShiftReprintBeanDao.createTable(db, ifNotExists);
        Tb_sp_hot_keyBeanDao.createTable(db, ifNotExists);
        Td_pos_1_G_BeanDao.createTable(db, ifNotExists);
        Td_pos_2_G_BeanDao.createTable(db, ifNotExists);
        Td_pos_sk_G_BeanDao.createTable(db, ifNotExists);
        Ts_exception_G_BeanDao.createTable(db, ifNotExists);
    }
    
    public static abstract class SchemaOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Reached only for a fresh database, so passing false surfaces any already existing
            // table as an error instead of silently keeping it.
            createAllTables(db, false);
        }
    }

    public SchemaMaster(SQLiteDatabase db) {
        // Wraps the raw Android database so both constructors end in the same registration path.
        this(new StandardDatabase(db));
    }

    public SchemaMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config for that DAO to daoConfigMap, which newSession passes to
        // every DaoSession it creates.
        registerDaoClass(FunctionsBeanDao.class);
        registerDaoClass(OnlineOrderIdBeanDao.class);
        registerDaoClass(WholeSaleSaveBeanDao.class);
        registerDaoClass(ShiftPrintTemplateDataBeanDao.class);
        registerDaoClass(ShiftReprintBeanDao.class);
        registerDaoClass(Tb_sp_hot_keyBeanDao.class);
        registerDaoClass(Td_pos_1_G_BeanDao.class);
        registerDaoClass(Td_pos_2_G_BeanDao.class);
        registerDaoClass(Td_pos_sk_G_BeanDao.class);
        registerDaoClass(Ts_exception_G_BeanDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key for the life of the session, so two loads of
        // the same key return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
