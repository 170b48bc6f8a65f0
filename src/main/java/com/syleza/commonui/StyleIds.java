package com.syleza.commonui;

/**
 * Constants that mirror this package's R.style ids.
 */
public final class StyleIds {
    /**
     * Equals R.style.DefaultDialogStyle and can be passed as a dialog themeResId.
     */
    public static final int DefaultDialogStyle = R.style.DefaultDialogStyle;
}
