/*
 * Binds each nearby scenery entry to one list row: the entry's image goes into the rounded image
 * view, its trimmed title goes into the title text, and a distance string goes into the distance
 * text. The distance string is built from a stored user position and the entry's coordinates. The
 * position given to the constructor can later be replaced with setUserLocation.
 */
package com.tortetix.sgch.module.nearby.adapter;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.nearby.bean.NearbySceneryBean;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class NearbySceneryAdapter extends BaseQuickAdapter<NearbySceneryBean.DataBean, BaseViewHolder> {

    public RequestManager requestManager;

    /**
     * Part of the reference point for every row's distance. It is read on each convert call, so
     * changing it only affects rows bound afterwards.
     */
    public double userLatitude;

    public double userLongitude;

    public NearbySceneryAdapter(int layoutResId,
                                List data,
                                RequestManager requestManager,
                                double userLatitude,
                                double userLongitude) {
        super(layoutResId, data);
        this.requestManager = requestManager;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder,
                        NearbySceneryBean.DataBean data) {

        CornerAllImageView cornerAllImageView = (CornerAllImageView) baseViewHolder.getView(R.id.iv_pic);
        // The trimmed URL is passed to ImageLoader together with the shared Glide RequestManager.
        ImageLoader.loadUrl(requestManager, TextHelper.trimOrEmpty(data.getJpgurl()), cornerAllImageView);
        baseViewHolder.setText(R.id.tv_title, TextHelper.trimOrEmpty(data.getTitle()));
        // Coordinate order matters: the user's latitude and longitude come first, then the
        // entry's. The formatted result is trimmed before it is shown.
        String distanceText = TextHelper.trimOrEmpty(
                CommonUtils.formatDistanceKm(
                        userLatitude,
                        userLongitude,
                        data.getLatitude(),
                        data.getLongitude()
                )
        );

        baseViewHolder.setText(R.id.tv_distance, distanceText);
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old distance until they
     * are bound again.
     */
    public void setUserLocation(double userLatitude, double userLongitude) {
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }
}
