/*
 * Shows a list of picture URLs. Each string is loaded into a rounded image view through the shared
 * Glide request manager, with the default picture as placeholder.
 */
package com.tortetix.sgch.module.business.adapter;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class BusinessPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RequestManager requestManager;
    public BusinessPicAdapter(int layoutResId, @Nullable List<String> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        CornerAllImageView iv_cover = holder.getView(R.id.iv_cover);
        // The item string is passed to the loader as-is, with none of the trimming the other
        // adapters apply.
        ImageLoader.loadUrlWithPlaceholder(requestManager,item, iv_cover, R.drawable.ic_default_pic,true);
    }
}
