/*
 * Wraps one SQLite connection per database file, kept in a static map keyed by the file's path,
 * and maps annotated beans to tables through Table and SqlBuilder. The save methods create a
 * missing table first. Update and delete return without effect when the table is missing, and find
 * and count give null or 0. Each multi-step write runs between beginTransaction and
 * endTransaction. These use either a real SQLite transaction or only a lock that serialises
 * writers, depending on configAllowTransaction.
 */
package common.orm.base;

import android.content.Context;
import android.text.TextUtils;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.SqlArgs;
import com.syleza.xutils.db.sqlite.SqlBuilder;
import com.syleza.xutils.db.sqlite.SqliteUtils;
import com.syleza.xutils.exception.DbException;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import app.log.CloseUtils;
import common.orm.base.db.table.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The app's ORM: one instance per database file, beans mapped by their annotations
 * (com.core.base.db.annotation). Writes create their table when it is missing.
 */
public class Database {
    /**
     * Keyed by the database file's path, so configs that point at the same file share one
     * instance. All access holds the Database.class monitor, in create (static synchronized) and
     * in close.
     */
    private static final HashMap<String, Database> daoMap = new HashMap<String, Database>();

    private final SQLiteDatabase database;
    private final DaoConfig daoConfig;
    /**
     * Set per instance, so it applies to every caller sharing this file.
     */
    private boolean allowTransaction = false;
    /**
     * Serialises writers when transactions are not allowed.
     */
    private final ReentrantLock writeLock = new ReentrantLock();

    private Database(DaoConfig config) {
        this.daoConfig = config;
        // The null argument is the cursor factory, so the default cursor is used.
        this.database = SQLiteDatabase.openOrCreateDatabase(config.getDbFile().getPath(), null);
    }

    /**
     * The open instance for the config's file, opened on the first call.
     */
    public static synchronized Database create(DaoConfig daoConfig) {
        // close uses the same path key to remove the entry. For a file that is already open, the
        // config passed to a later create is ignored and the first one is kept.
        String key = daoConfig.getDbFile().getPath();
        Database dao = daoMap.get(key);
        if (dao == null) {
            dao = new Database(daoConfig);
            daoMap.put(key, dao);
        }
        return dao;
    }

    /**
     * With true, transactions are SQLite transactions; with false (the default) they only keep
     * other writers out.
     */
    public Database configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DaoConfig getDaoConfig() {
        return daoConfig;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    //*********************************************** operations ********************************************************

    /**
     * An auto-increment key is set on the bean from the new row.
     */
    public void save(Object entity) throws DbException {
        // If the insert throws, setTransactionSuccessful is skipped, so with transactions on
        // endTransaction rolls the insert back. With transactions off, the lock is still released
        // in finally.
        try {
            beginTransaction();
            saveWithoutTransaction(entity);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        // A null or empty list returns before any lock or transaction is taken.
        if (entities == null || entities.isEmpty()) return;
        try {
            // One transaction covers the whole list, so with transactions on, a failing bean also
            // undoes the beans written before it.
            beginTransaction();
            for (Object entity : entities) {
                saveWithoutTransaction(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * A bean whose key is its own is written with REPLACE; one with an auto-increment key is
     * updated when the key is set, else inserted.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        try {
            beginTransaction();
            saveOrUpdateWithoutTransaction(entity);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        try {
            beginTransaction();
            for (Object entity : entities) {
                saveOrUpdateWithoutTransaction(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Records a failed upload in the exception table, which is created when missing.
     */
    public void saveException(Object bean) throws DbException {
        save(bean);
    }

    /**
     * Sets the given columns, or all, on the row with the bean's key.
     */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        // A missing table makes the update a silent no-op, and no table is created.
        if (!tableIsExist(entity.getClass())) return;
        execNonQuery(SqlBuilder.buildUpdate(this, entity, updateColumnNames));
    }

    public void delete(Object entity) throws DbException {
        if (!tableIsExist(entity.getClass())) return;
        execNonQuery(SqlBuilder.buildDelete(this, entity));
    }

    public void delete(List<?> entities) throws DbException {
        // Only the first bean's class is checked for its table. Each bean is still deleted by its
        // own class and key.
        if (entities == null || entities.isEmpty() || !tableIsExist(entities.get(0).getClass())) return;
        try {
            beginTransaction();
            for (Object entity : entities) {
                execNonQuery(SqlBuilder.buildDelete(this, entity));
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) return;
        execNonQuery(SqlBuilder.buildDeleteById(this, entityType, idValue));
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return;
        // Removes every row whatever its key, and the table itself stays.
        execNonQuery("DELETE FROM \"" + Table.getTableName(entityType) + "\"");
    }

    /**
     * Null when the table does not exist.
     */
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) return null;
        // Reads the key column's name from Table and delegates to findFirst, which caps the query
        // at one row.
        return findFirst(Selector.from(entityType).where(Table.get(this, entityType).id.getColumnName(), "=", idValue));
    }

    /**
     * Null when nothing matches or the table does not exist. Sets the selector's limit to 1.
     */
    public <T> T findFirst(Selector selector) throws DbException {
        // limit(1) changes the caller's Selector, so reusing that Selector afterwards keeps the
        // limit. A null from findAll is handled here.
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    /**
     * Null when the table does not exist, else the matching rows, possibly none.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        // Returning null rather than an empty list tells a missing table apart from one with no
        // matching rows.
        if (!tableIsExist(selector.getEntityType())) return null;
        // Taken once before the query and handed to every cursorToEntity call of this query.
        long seq = SqliteUtils.CallCounter.getCallCount();
        List<T> result = new ArrayList<T>();
        // Opened outside the try, so a failing query is reported by execQuery itself. Any failure
        // while mapping rows is wrapped in DbException, and the cursor is closed either way.
        Cursor cursor = execQuery(selector.toSqlArgs());
        try {
            while (cursor.moveToNext()) {
                result.add((T) SqliteUtils.cursorToEntity(this, cursor, selector.getEntityType(), seq));
            }
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            CloseUtils.close(cursor);
        }
        return result;
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /**
     * 0 when the table does not exist.
     */
    public long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) return 0;
        Cursor cursor = execQuery(selector.toCountSqlArgs());
        try {
            // COUNT(*) yields one row; the 0 covers a cursor with none.
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            CloseUtils.close(cursor);
        }
    }

    public long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    //******************************************** tables ***************************************************

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) {
            execNonQuery(SqlBuilder.buildCreateTable(this, entityType));
            // After creating the table, it is marked as checked so that the next tableIsExist
            // skips the sqlite_master query.
            Table.get(this, entityType).setCheckedDatabase(true);
        }
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Table table = Table.get(this, entityType);
        // A cached positive answer skips the query.
        if (table.isCheckedDatabase()) {
            return true;
        }
        // COLLATE NOCASE matches the name whatever its letter case, so a table created as "Goods"
        // is found for "goods".
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", new Object[]{table.tableName});
        try {
            // A negative answer is stored too, but being false it does not short-cut the next
            // call, so a table created later is still found.
            table.setCheckedDatabase(cursor.moveToNext() && cursor.getInt(0) > 0);
        } catch (Throwable e) {
            throw new DbException(e);
        } finally {
            CloseUtils.close(cursor);
        }
        return table.isCheckedDatabase();
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + Table.getTableName(entityType) + "\"");
        // Reached only after the DROP succeeded, since execNonQuery throws on failure.
        Table.remove(this, entityType);
    }

    /**
     * Forgets the tables read so far, so that they are looked up again in the file.
     */
    public void clear() {
        Table.remove(this);
    }

    /**
     * Closes the file; the next create for it opens it again.
     */
    public void close() {
        synchronized (Database.class) {
            // Holds the same monitor as the static synchronized create, so a close and a create
            // for this path do not interleave on the map.
            daoMap.remove(daoConfig.getDbFile().getPath());
        }
        Table.remove(this);
        // The map entry is gone before the file closes, so a later create opens a new instance
        // rather than returning this one.
        database.close();
    }

    //******************************************** private ***************************************************

    private void saveWithoutTransaction(Object entity) throws DbException {
        // Creating first lets the insert run on a fresh database.
        createTableIfNotExist(entity.getClass());
        Table table = Table.get(this, entity.getClass());
        execNonQuery(SqlBuilder.buildInsert(this, entity));
        // Only a bean that had no key gets one back. A bean that carried its own key keeps it,
        // since the insert wrote that key.
        if (table.autoIncrement && table.getIdValue(entity) == null) {
            // Read right after the insert, on the same connection that last_insert_rowid reports
            // on.
            Cursor cursor = execQuery("SELECT last_insert_rowid()");
            try {
                if (cursor.moveToNext()) {
                    table.setAutoIncrementId(entity, cursor.getLong(0));
                }
            } finally {
                CloseUtils.close(cursor);
            }
        }
    }

    private void saveOrUpdateWithoutTransaction(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        Table table = Table.get(this, entity.getClass());
        // Example: a bean with its own key "A1" becomes REPLACE, creating or overwriting row A1.
        // An auto-increment bean with key 7 updates every column of row 7, and one with no key is
        // inserted and receives its new key.
        if (!table.autoIncrement) {
            execNonQuery(SqlBuilder.buildReplace(this, entity));
        } else if (table.getIdValue(entity) != null) {
            // The UPDATE matches by key, so it writes nothing when no row has that key.
            execNonQuery(SqlBuilder.buildUpdate(this, entity));
        } else {
            saveWithoutTransaction(entity);
        }
    }

    //******************************************** transactions and SQL ***************************************************

    public void beginTransaction() {
        // With transactions off, writers are serialised by the lock alone.
        if (allowTransaction) {
            database.beginTransaction();
        } else {
            writeLock.lock();
        }
    }

    public void setTransactionSuccessful() {
        // A no-op without transactions, since the lock has no commit step.
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        if (allowTransaction) {
            database.endTransaction();
        } else if (writeLock.isHeldByCurrentThread()) {
            writeLock.unlock();
        }
    }

    public void execNonQuery(SqlArgs sqlArgs) throws DbException {
        try {
            // Statements that carry no argument list go through the plain execSQL overload.
            if (sqlArgs.getArgs() != null) {
                database.execSQL(sqlArgs.getSql(), sqlArgs.toArray());
            } else {
                database.execSQL(sqlArgs.getSql());
            }
        } catch (Throwable e) {
            // Any failure, runtime exceptions included, reaches callers as the checked
            // DbException.
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        execNonQuery(new SqlArgs(sql));
    }

    public Cursor execQuery(SqlArgs sqlArgs) throws DbException {
        try {
            return database.rawQuery(sqlArgs.getSql(), sqlArgs.toArray());
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        return execQuery(new SqlArgs(sql));
    }

    /**
     * Where the database file lies: dbDir/dbName, or the app's database directory when no
     * directory is set.
     */
    public static class DaoConfig {
        private final Context context;
        /**
         * Used when setDbName is never called, or is called with an empty name.
         */
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private String dbDir;

        public DaoConfig(Context context) {
            // Keeping the application context, when there is one, avoids holding an Activity for
            // as long as the cached Database lives.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            // A null or empty name is ignored, and the previous name stays.
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public String getDbDir() {
            return dbDir;
        }

        public void setDbDir(String dbDir) {
            this.dbDir = dbDir;
        }

        File getDbFile() {
            // Example: dbDir "/data/pos" and dbName "a.db" give /data/pos/a.db. With dbDir empty,
            // Context.getDatabasePath("a.db") decides the place.
            File file = TextUtils.isEmpty(dbDir) ? context.getDatabasePath(dbName) : new File(dbDir, dbName);
            // The parent directories are made on every call, so openOrCreateDatabase finds the
            // folder.
            file.getParentFile().mkdirs();
            return file;
        }
    }
}
