package com.syleza.selfservice.lib;

/**
 * Constants that mirror this package's R.drawable ids.
 */
public final class DrawableIds {
    /**
     * Each value is the R.drawable id of the same name.
     */
    public static final int image_pay_ali = R.drawable.image_pay_ali;
    public static final int pay_loading = R.drawable.pay_loading;
    public static final int shape_white_gray_stroke = R.drawable.shape_white_gray_stroke;
}
