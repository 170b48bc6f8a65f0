/*
 * Checked exception thrown by Database and SqlBuilder, carrying either a message or the underlying
 * cause.
 */
package com.syleza.xutils.exception;

/**
 * A failed database operation.
 */
public class DbException extends Exception {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
