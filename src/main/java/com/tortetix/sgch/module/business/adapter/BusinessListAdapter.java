/*
 * Binds each merchant record into a list row: logo, store name, optional type tag, optional
 * recommended content, address, star rating and a status label. Optional parts are hidden when
 * their text is blank. The status label's look is picked from merchantStatusCode. Each branch sets
 * visibility as well as content, so recycled rows do not keep a previous item's state.
 */
package com.tortetix.sgch.module.business.adapter;

import android.widget.RatingBar;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.business.bean.BusinessListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.util2.TextHelper;

/**
 * 固定商户列表adapter
 */
public class BusinessListAdapter extends BaseQuickAdapter<BusinessListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Glide request manager used for the logo loads.
     */
    public RequestManager requestManager;

    public BusinessListAdapter(int layoutResId, @Nullable List<BusinessListBean.DataDTO.RecordsDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BusinessListBean.DataDTO.RecordsDTO item) {
        //logo
        CornerAllImageView iv_logo = holder.getView(R.id.iv_logo);
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getMerchantLogo()), iv_logo, R.drawable.ic_default_pic, true);

        //商户名称
        holder.setText(R.id.tv_business, TextHelper.trimOrEmpty(item.getMerchantStoreName()));
        //商户分类
        if (!TextHelper.isBlank(item.getMerchantTypeName())) {
            holder.setVisible(R.id.tv_tag, true);
            holder.setText(R.id.tv_tag, TextHelper.trimOrDefault(item.getMerchantTypeName(), "分类"));
        } else {
            // GONE removes the tag's space, whereas the recommendation block below is only made
            // invisible and keeps its space.
            holder.setGone(R.id.tv_tag, true);
        }
        //商户内容
        if (!TextHelper.isBlank(item.getConsumeNameStr())) {
            holder.setVisible(R.id.tv_recommend, true);
            holder.setText(R.id.tv_recommend_content, TextHelper.trimOrEmpty(item.getConsumeNameStr()));
        } else {
            // setVisible(false) makes the view invisible, not gone, so the row keeps its height
            // when there is no recommended content.
            holder.setVisible(R.id.tv_recommend, false);
        }

        //商户位置
        holder.setText(R.id.tv_address, TextHelper.trimOrEmpty(item.getMerchantContactAddr()));

        //分数
        String score = item.getStars();
        RatingBar rb = holder.getView(R.id.rb_base5_score);
        try {
            // Stars arrive as a string, so "4.5" becomes 4.5f. A null or non-numeric value throws
            // and falls back to zero stars.
            rb.setRating(Float.parseFloat(score));
        } catch (Exception e) {
            rb.setRating(0);
        }
        // Codes are compared as strings. "2" shows the label with a red background and "4" with a
        // gray one. "1", null and any other code hide it.
        if ("1".equals(item.getMerchantStatusCode())) {
            //无状态标签
            holder.setGone(R.id.tv_status, true);
        } else if ("2".equals(item.getMerchantStatusCode())) {
            holder.setVisible(R.id.tv_status, true);
            // The background drawable is set on each bind, so a recycled label never keeps the
            // other status colour.
            holder.setText(R.id.tv_status, TextHelper.trimOrDefault(item.getMerchantStatusStr(), ""));
            holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_bg_lable_red);
        } else if ("4".equals(item.getMerchantStatusCode())) {
            holder.setVisible(R.id.tv_status, true);
            holder.setText(R.id.tv_status, TextHelper.trimOrDefault(item.getMerchantStatusStr(), ""));
            holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_bg_lable_gray);
        } else {
            holder.setGone(R.id.tv_status, true);
        }
    }
}
