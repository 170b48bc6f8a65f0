// Stand-in for WCDB's SQLiteDatabaseLockedException, thrown by the SQLiteDatabase stand-in when the file is locked.
package com.tencent.wcdb.database;

/**
 * This stub extends RuntimeException directly, while WCDB's version extends WCDB's
 * SQLiteException, so a catch of that type misses this one.
 */
public class SQLiteDatabaseLockedException extends RuntimeException {

    public SQLiteDatabaseLockedException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
