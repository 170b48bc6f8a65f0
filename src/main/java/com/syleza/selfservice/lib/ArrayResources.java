/*
 * Six int constants named for arrays, forming one consecutive run from 2130903040; baudRateArray
 * alone is assigned in the static block rather than inline.
 */
package com.syleza.selfservice.lib;

public final class ArrayResources {
    public static final int baudRateArray;
    public static final int connectTypeArray = 2130903041;
    public static final int paper_size_item = 2130903042;
    public static final int pluCode = 2130903043;
    public static final int settingOrientation = 2130903044;
    public static final int yesOrNo = 2130903045;

    static {
        baudRateArray = 2130903040;
    }
}
