/*
 * Static helpers that hand an image source to Glide for an ImageView, with and without loading and
 * error drawables.
 */
package com.syleza.commonui.imageloading;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syleza.commonui.DrawableIds;

public class ImageLoader {
    /**
     *
     * 使用Glide，加载链接
     */
    public static void loadImage(Context context, Object source, ImageView imageView) {
        // A null source returns without a request, so the ImageView keeps whatever it showed
        // before.
        if (source == null) return;
        Glide.with(context)
                .load(source)
                .into(imageView);
    }

    /**
     * 使用Glide加载链接，带加载中与出错时的占位图
     */
    public static void loadImageWithPlaceholder(Context context,
                                                String source,
                                                ImageView imageView) {
        // Unlike loadImage, null becomes an empty string, so a request is still made with these
        // options rather than returning early.
        String img = source == null ? "" : source;

        // Shows the error image on failure and the loading image while pending; ALL keeps both the
        // source data and the decoded result in Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .error(DrawableIds.item_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(DrawableIds.image_loading);

        Glide.with(context)
                .load(img)
                .apply(options)
                .into(imageView);
    }
}
