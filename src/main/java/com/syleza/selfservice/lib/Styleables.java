/*
 * Exposes the SelfServiceCustomerKeyboard1 styleable so that its custom attributes can be read.
 */
package com.syleza.selfservice.lib;

/**
 * Constants that mirror this package's R.styleable entries.
 */
public final class Styleables {
    /**
     * The array goes to obtainStyledAttributes, and each int below is an index into the resulting
     * TypedArray, not a resource id.
     */
    public static final int[] SelfServiceCustomerKeyboard1 = R.styleable.SelfServiceCustomerKeyboard1;
    public static final int SelfServiceCustomerKeyboard1_deletePadding = R.styleable.SelfServiceCustomerKeyboard1_deletePadding;
    public static final int SelfServiceCustomerKeyboard1_itemHeight = R.styleable.SelfServiceCustomerKeyboard1_itemHeight;
    public static final int SelfServiceCustomerKeyboard1_itemTextSize = R.styleable.SelfServiceCustomerKeyboard1_itemTextSize;
    public static final int SelfServiceCustomerKeyboard1_showBorder = R.styleable.SelfServiceCustomerKeyboard1_showBorder;
}
