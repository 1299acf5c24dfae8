/*
 * Binds activity list records to rows. Each row loads the record's cover into iv_activity through
 * the caller's RequestManager with a cover placeholder, shows the trimmed title, and turns the
 * numeric release status into a labelled, coloured badge. The item list and RequestManager come
 * from the constructor. convert runs for every row the RecyclerView binds, so each call sets again
 * every view it touches.
 */
package com.tortetix.sgch.module.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.main.bean.ActivityListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class CultureTourismActivityAdapter extends BaseQuickAdapter<ActivityListBean.DataDTO.RecordsDTO, BaseViewHolder> {
    /**
     * Glide request manager passed in by the caller and reused for every cover load made in
     * convert.
     */
    public RequestManager requestManager;
    public CultureTourismActivityAdapter(int layoutResId, @Nullable List<ActivityListBean.DataDTO.RecordsDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ActivityListBean.DataDTO.RecordsDTO record) {
        CornerAllImageView image = helper.getView(R.id.iv_activity);
        TextView status =  helper.getView(R.id.status);
        // The cover URL passes through TextHelper.trimOrEmpty first. The placeholder drawable is
        // passed with every load.
        ImageLoader.loadUrlWithPlaceholder(requestManager,TextHelper.trimOrEmpty(record.getActivityCover()),image, R.drawable.ic_activity_cover_placeholder,true);
        helper.setText(R.id.tv_activity_title,TextHelper.trimOrEmpty(record.getTitle()));

        // Status 6 shows "未开始" (not started), 5 shows "已结束" (ended) and 4 shows "进行中" (in
        // progress). Each branch sets text, text colour and background together, so a recycled
        // badge carries nothing over from its previous row. Any other value leaves the badge's old
        // text untouched, and the visibility line below hides it in that case.
        if(record.getReleaseStatus() == 6){
            status.setText("未开始");
            status.setTextColor(ContextCompat.getColor(getContext(),R.color.status_reviewing_text));
            status.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.bg_activity_status_not_started));
        }else if(record.getReleaseStatus() == 5){
            status.setText("已结束");
            status.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            status.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.bg_activity_status_ended));
        }else if(record.getReleaseStatus() == 4){
            status.setText("进行中");
            status.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            status.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.bg_activity_status_ongoing));
        }
        // The badge is shown only for release statuses 4 to 6 and hidden for any other value.
        status.setVisibility(record.getReleaseStatus() >= 4 && record.getReleaseStatus() <= 6 ? View.VISIBLE : View.GONE);
    }
}
