/*
 * Binds one phone row inside a hotline group. The row shows a flag image only for id 100, the
 * content and phone number joined by a full-width colon with the number coloured green, and an
 * optional description. Its divider is hidden on the first row. HotLineTelAdapter creates one of
 * these per group card and passes in its own Glide RequestManager.
 */
package com.tortetix.sgch.module.hotline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.hotline.bean.HighSpeedRoadBean;

import java.util.List;

import app.util2.TextHelper;

public class HighSpeedRoadItemAdapter extends BaseQuickAdapter<HighSpeedRoadBean.HighSpeedRoadItemBean, BaseViewHolder> {

    public RequestManager requestManager;

    public HighSpeedRoadItemAdapter(int layoutResId, @Nullable List<HighSpeedRoadBean.HighSpeedRoadItemBean> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HighSpeedRoadBean.HighSpeedRoadItemBean item) {

        TextView textView = (TextView) helper.getView(R.id.tv_content);
        ImageView ivRoadRoad = helper.getView(R.id.iv_road_flag);
        // HotLineTelAdapter hides its card logo when any row has id 100, so the logo shows here
        // instead.
        if (item.getId() == 100) {
            ivRoadRoad.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(requestManager, item.getLogo(), ivRoadRoad, true);
        } else {
            // Both branches set visibility because row views are recycled and would otherwise keep
            // the last row's state.
            ivRoadRoad.setVisibility(View.GONE);
        }

        String str = TextHelper.trimOrEmpty(item.getContent()) + "：" + TextHelper.trimOrEmpty(item.getTel());
        helper.setText(R.id.tv_content, str);
        // The span runs from just after the joining full-width colon to the end. For "A：123", start
        // is 2 and end is 5, colouring "123". A colon inside the content does not move the start,
        // and an empty tel gives start equal to end.
        int start = TextHelper.trimOrEmpty(item.getContent()).length() + 1;
        int end = str.length();
        TextHelper.colorSpan(getContext(), textView, R.color.green_0dc4a8, start, end);
        // Same recycling reason: a row with a description must undo an earlier setGone.
        if (TextHelper.isBlank(item.getDesc())) {
            helper.setGone(R.id.tv_desc, true);
        } else {
            helper.setVisible(R.id.tv_desc, true);
            helper.setText(R.id.tv_desc, item.getDesc());
        }

        // Only the first row loses its divider; every later row shows it.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setGone(R.id.v_divide, true);
        } else {
            helper.setVisible(R.id.v_divide, true);
        }

    }
}
