/*
 * Constants that mirror this package's R.string ids, giving each string resource a plain static
 * field under the same name.
 */
package com.syleza.commonui;

public final class StringIds {
    public static final int databaseDealWithSpeed = R.string.databaseDealWithSpeed;
    public static final int databaseDealWithTitle = R.string.databaseDealWithTitle;
    public static final int databaseDealWithTotal = R.string.databaseDealWithTotal;
    public static final int downloadSpeed = R.string.downloadSpeed;
    public static final int downloadTotal = R.string.downloadTotal;
}
