/*
 * Binds plain picture URL strings to image cells. Each string is trimmed and loaded with the
 * picture placeholder through the RequestManager passed at construction.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class NearbyShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RequestManager requestManager;
    public NearbyShowPictureAdapter(int layoutResId, @Nullable List<String> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }
    @Override
    public void convert(@NotNull BaseViewHolder helper, String pictureUrl) {
        CornerAllImageView image = helper.getView(R.id.image);
        // The item itself is the URL. It is trimmed before loading, and the placeholder is passed
        // with every load.
        ImageLoader.loadUrlWithPlaceholder(requestManager,TextHelper.trimOrEmpty(pictureUrl),image, R.drawable.ic_picture_placeholder,true);
    }
}
