/*
 * Closes a WCDB cursor if it is non-null, and discards any Throwable that close raises.
 */
package app.log;

import com.tencent.wcdb.Cursor;

public class CloseUtils {

    public static void close(Cursor closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {

        }
    }
}
