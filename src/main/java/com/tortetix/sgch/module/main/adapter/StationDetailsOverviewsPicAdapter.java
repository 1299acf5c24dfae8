/*
 * Displays a station's overview photos in rounded image views. Each bind loads the entry's trimmed
 * URL through the Glide request manager given at construction, showing a default icon until the
 * image arrives.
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
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.List;

import app.util2.TextHelper;

public class StationDetailsOverviewsPicAdapter extends BaseQuickAdapter<StationBean.DataBean.ImgListDTO, BaseViewHolder> {
    /**
     * Request manager shared by all binds and supplied by the caller at construction.
     */
    public RequestManager requestManager;

    public StationDetailsOverviewsPicAdapter(int layoutResId, @Nullable List<StationBean.DataBean.ImgListDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean.ImgListDTO item) {
        CornerAllImageView cornerAllImageView = helper.getView(R.id.imageView);
        // Unlike the square picture adapter, this load runs without a blank check, so an empty URL
        // is passed on to the loader as it is.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getUrl()), cornerAllImageView, R.drawable.icon_default_image, true);
    }
}
