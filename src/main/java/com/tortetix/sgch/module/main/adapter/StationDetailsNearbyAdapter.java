/*
 * Fills nearby-place cards with a cover image taken from the first cover URL or a default
 * drawable, and a trimmed title. The description, route and call sections show only when their
 * text is non-blank. The route section and its divider show only when the place has coordinates.
 * Images load through the request manager given at construction.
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
import com.tortetix.sgch.module.main.bean.NearbyDataShowListInViewBean;

import java.util.List;

import app.util2.TextHelper;

public class StationDetailsNearbyAdapter extends BaseQuickAdapter<NearbyDataShowListInViewBean, BaseViewHolder> {
    /**
     * Request manager that each cover load goes through, whether it loads a URL or the default
     * resource.
     */
    public RequestManager requestManager;
    public double longitude, latitude;

    public StationDetailsNearbyAdapter(int layoutResId, @Nullable List<NearbyDataShowListInViewBean> data, RequestManager requestManager, double longitude, double latitude) {
        super(layoutResId, data);
        this.requestManager = requestManager;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NearbyDataShowListInViewBean item) {
        CornerAllImageView cornerAllImageView = helper.getView(R.id.imageView);
        // A null or empty cover list falls back to the default icon. Otherwise only index 0 is
        // shown, trimmed, with the same icon as its placeholder.
        if (item.getCoverImage() == null || item.getCoverImage().isEmpty()) {
            ImageLoader.loadResource(requestManager, R.drawable.icon_default_image, cornerAllImageView);
        } else {
            String url = TextHelper.trimOrEmpty(item.getCoverImage().get(0));
            ImageLoader.loadUrlWithPlaceholder(requestManager, url, cornerAllImageView, R.drawable.icon_default_image, true);
        }
        helper.setText(R.id.textView_title, TextHelper.trimOrEmpty(item.getName()));
        // Each optional row is made visible again in its non-blank branch, because a recycled view
        // may still be gone from an earlier item.
        if (!TextHelper.isBlank(item.getBrief())) {
            helper.setVisible(R.id.textView_description, true);
            helper.setText(R.id.textView_description, TextHelper.trimOrEmpty(item.getBrief()));
        } else
            helper.setGone(R.id.textView_description, true);
        if (!TextHelper.isBlank(item.getRoute())) {
            helper.setVisible(R.id.textView_time, true);
            helper.setText(R.id.textView_time, TextHelper.trimOrEmpty(item.getRoute()));
        } else
            helper.setGone(R.id.textView_time, true);
        // The call section keys only on the phone number: a blank number removes it, and any other
        // value shows it.
        if (TextHelper.isBlank(item.getTel())) {
            helper.setGone(R.id.linearLayout_call, true);
        } else
            helper.setVisible(R.id.linearLayout_call, true);
        // A point at exactly 0,0 counts as no location. Lat 0 with lon 0 hides the route and the
        // divider, while lat 0 with lon 113 still shows them, because both values must be zero to
        // hide.
        if (item.getLat() == 0 && item.getLon() == 0) {
            helper.setGone(R.id.linearLayout_route_roll, true);
            helper.setGone(R.id.view_nearby_line, true);
        } else {
            helper.setVisible(R.id.linearLayout_route_roll, true);
            helper.setVisible(R.id.view_nearby_line, true);
        }
    }
}
