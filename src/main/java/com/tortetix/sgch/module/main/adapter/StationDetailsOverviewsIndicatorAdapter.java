/*
 * Lists exit-sign images, one per rounded image view. Each trimmed URL is loaded through the Glide
 * request manager handed to the constructor, with a default icon as placeholder. The adapter keeps
 * nothing else between binds.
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

public class StationDetailsOverviewsIndicatorAdapter extends BaseQuickAdapter<StationBean.DataBean.ExitSignImgListDTO, BaseViewHolder> {
    /**
     * Request manager used by every load in convert and set once by the constructor.
     */
    public RequestManager requestManager;

    public StationDetailsOverviewsIndicatorAdapter(int layoutResId, @Nullable List<StationBean.DataBean.ExitSignImgListDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, StationBean.DataBean.ExitSignImgListDTO item) {
        CornerAllImageView cornerAllImageView = helper.getView(R.id.imageView);
        // The URL goes to the loader even when it is empty, because no blank check is made before
        // loading here.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getUrl()), cornerAllImageView, R.drawable.icon_default_image, true);
    }
}
