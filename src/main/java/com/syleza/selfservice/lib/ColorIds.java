/*
 * Re-exports this module's R.color ids as public static final ints, so other code can refer to
 * them through this class rather than R.
 */
package com.syleza.selfservice.lib;

/**
 * Constants that mirror this package's R.color ids.
 */
public final class ColorIds {
    public static final int colorGray = R.color.colorGray;
    public static final int colorText = R.color.colorText;
    public static final int colorTextDefault = R.color.colorTextDefault;
    public static final int colorToastBg = R.color.colorToastBg;
    public static final int list_item_interval_color = R.color.list_item_interval_color;
}
