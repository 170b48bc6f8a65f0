// Stand-in for WCDB's CursorWrapper: hands every call on to an android.database.Cursor.
package com.tencent.wcdb;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
