/*
 * Binds each syndrome channel into a grid cell with its name, its cover image and a selection
 * state. The cover is loaded through the caller's Glide RequestManager, with defult_icon as the
 * placeholder. The item's check flag chooses the cell background and whether the iv_verify badge
 * is shown, so selecting a channel means changing that flag and refreshing the adapter.
 */
package com.tortetix.sgch.core.view.popupwindow.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.syndrome.bean.SyndromeChannelBean;

import java.util.List;

import app.util2.TextHelper;

public class SyndromeBroadcastPopupAdapter extends BaseQuickAdapter<SyndromeChannelBean.DataDTO, BaseViewHolder> {


    /**
     * This is the caller's Glide RequestManager, so image requests follow the lifecycle of
     * whatever it was obtained from.
     */
    public RequestManager requestManager;

    public SyndromeBroadcastPopupAdapter(int layoutResId, List<SyndromeChannelBean.DataDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(BaseViewHolder holder, SyndromeChannelBean.DataDTO item) {
        holder.setText(R.id.tv_broad_name, TextHelper.trimOrEmpty(item.getRadioName()));
        ImageView imageView = holder.getView(R.id.iv_cover);
        // The cover URL goes through TextHelper.trimOrEmpty before loading, and defult_icon stands
        // in while the image is loading.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getCoverUrlLarge()), imageView, R.drawable.defult_icon, true);
        RelativeLayout linLayout = holder.getView(R.id.lin);
        // Rows are recycled, so both branches must set both the background and the badge.
        // Otherwise a row reused from a checked item would keep its highlight.
        if (item.isCheck()) {
            linLayout.setBackgroundResource(R.drawable.broad_verify);
            holder.setVisible(R.id.iv_verify, true);
        } else {
            linLayout.setBackgroundResource(R.drawable.broad_unverify);
            // GONE rather than INVISIBLE, so an unchecked cell leaves no empty space where the
            // badge would be.
            holder.setGone(R.id.iv_verify, true);
        }
    }
}
