package com.syleza.commonui;

/**
 * Constants that mirror this package's R.color ids.
 */
public final class CommonResources {
    /**
     * Same value as R.color.transparent. Renaming that resource breaks compilation here.
     */
    public static final int transparent = R.color.transparent;
}
