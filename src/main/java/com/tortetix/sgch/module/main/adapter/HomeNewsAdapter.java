/*
 * Binds news records to rows with a title, an optional cover image and a release-time string. A
 * row whose cover URL is blank drops the image view. The other rows load the cover through the
 * caller's RequestManager with the ticket placeholder.
 */
package com.tortetix.sgch.module.main.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.main.bean.NewsListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class HomeNewsAdapter extends BaseQuickAdapter<NewsListBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public RequestManager requestManager;
    public HomeNewsAdapter(int layoutResId, @Nullable List<NewsListBean.DataDTO.RecordsDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsListBean.DataDTO.RecordsDTO record) {

        helper.setText(R.id.title,TextHelper.trimOrEmpty(record.getTitle()));

        CornerAllImageView image = helper.getView(R.id.image);
        // Both branches set visibility because rows are recycled. Without the VISIBLE branch, a
        // row reused after a coverless record would stay hidden.
        if(TextHelper.isBlank(record.getCoverUrl())){
            image.setVisibility(View.GONE);
        }else{
            image.setVisibility(View.VISIBLE);
            // The cover URL is passed as the record returns it, without the trimming applied to
            // the text fields.
            ImageLoader.loadUrlWithPlaceholder(requestManager, record.getCoverUrl(),image, R.drawable.ic_ticket_placeholder,true);
        }

        helper.setText(R.id.tv_date, TextHelper.trimOrEmpty(record.getReleaseTimeStr()));
    }
}
