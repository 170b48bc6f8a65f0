package com.syleza.commonui;

/**
 * Constants that mirror this package's R.drawable ids.
 */
public final class DrawableIds {
    /**
     * Each value equals its R.drawable id. A renamed drawable breaks compilation here.
     */
    public static final int image_loading = R.drawable.image_loading;
    public static final int item_def = R.drawable.item_def;
}
