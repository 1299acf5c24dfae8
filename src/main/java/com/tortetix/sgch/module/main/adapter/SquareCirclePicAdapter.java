/*
 * Shows one image per URL string in rounded image views, loading through the Glide request manager
 * passed in at construction. A blank URL skips loading and empties the view instead.
 */
package com.tortetix.sgch.module.main.adapter;

import app.image.ImageLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;

import java.util.List;

import app.util2.TextHelper;

public class SquareCirclePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Request manager that every bind uses, in both branches of convert, so it has to be set.
     */
    public RequestManager requestManager;

    public SquareCirclePicAdapter(int layoutResId, @Nullable List<String> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        CornerAllImageView cornerAllImageView = helper.getView(R.id.imageView);
        // A blank URL skips the load call, and the view is cleared.
        if (!TextHelper.isBlank(item)) {
            ImageLoader.loadUrlWithOptions(requestManager, item, cornerAllImageView, R.drawable.placeholder_main, R.drawable.error_default_main, true);
        } else {
            // Clearing cancels any pending load started for the recycled row's earlier URL, so a
            // late result cannot land on this blank item.
            requestManager.clear(cornerAllImageView);
            cornerAllImageView.setImageDrawable(null);
        }
    }
}
