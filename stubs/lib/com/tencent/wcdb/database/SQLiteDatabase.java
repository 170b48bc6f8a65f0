// Stand-in for WCDB's SQLiteDatabase (its native library can't load on the JVM): hands on to android.database.sqlite.SQLiteDatabase.
package com.tencent.wcdb.database;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.CursorWrapper;

import java.io.Closeable;

/**
 * Failures other than a locked file surface as Android's own SQLiteException types, unlike WCDB,
 * which throws its own exceptions from com.tencent.wcdb packages.
 */
public class SQLiteDatabase implements Closeable {
    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
        try {
            return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, factory));
        } catch (android.database.sqlite.SQLiteDatabaseLockedException e) {
            throw new SQLiteDatabaseLockedException(e);
        }
    }

    /**
     * Binds each argument with its own type (long, double, text, blob or null), as WCDB does.
     */
    public Cursor rawQuery(String sql, Object[] bindArgs) {
        try {
            return new CursorWrapper(db.rawQueryWithFactory((database, driver, editTable, query) -> {
                for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
                    DatabaseUtils.bindObjectToProgram(query, i + 1, bindArgs[i]);
                }
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null));
        } catch (android.database.sqlite.SQLiteDatabaseLockedException e) {
            throw new SQLiteDatabaseLockedException(e);
        }
    }

    public void execSQL(String sql) {
        execSQL(sql, new Object[0]);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (android.database.sqlite.SQLiteDatabaseLockedException e) {
            throw new SQLiteDatabaseLockedException(e);
        }
    }

    public void beginTransaction() {
        try {
            db.beginTransaction();
        } catch (android.database.sqlite.SQLiteDatabaseLockedException e) {
            throw new SQLiteDatabaseLockedException(e);
        }
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void disableWriteAheadLogging() {
        db.disableWriteAheadLogging();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public void close() {
        db.close();
    }
}
