// Stand-in for WCDB's Cursor (WCDB's native library can't load on the JVM): android.database.Cursor under WCDB's name.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
