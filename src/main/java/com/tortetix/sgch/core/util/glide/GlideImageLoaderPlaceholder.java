package com.tortetix.sgch.core.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows a placeholder picture while a page's image loads, and keeps it
 * when the image cannot be loaded.
 */
public class GlideImageLoaderPlaceholder extends ImageLoader {

    private final int placeholderResId;

    public GlideImageLoaderPlaceholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }
}
