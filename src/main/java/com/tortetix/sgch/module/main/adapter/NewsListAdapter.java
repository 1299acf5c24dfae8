/*
 * Binds news records to rows with the title as content text, the source as a business label and an
 * optional cover picture. The cover loads through the public requestManager field, which is set
 * after construction and before binding.
 */
package com.tortetix.sgch.module.main.adapter;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.main.bean.NewsListBean;

import org.jetbrains.annotations.NotNull;

import app.util2.TextHelper;

public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public RequestManager requestManager;

    /**
     * Passes layout id 0 to the base; callable only from this package or a subclass.
     */
    protected NewsListAdapter(){
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, NewsListBean.DataDTO.RecordsDTO item) {
        helper.setText(R.id.tv_content,TextHelper.trimOrEmpty(item.getTitle()));
        helper.setText(R.id.tv_business,TextHelper.trimOrEmpty(item.getSource()));
        // findView returns null when the bound layout has no R.id.image, so one adapter can serve
        // layouts with or without a picture. The cover load runs only when the view exists.
        CornerAllImageView image =  helper.findView(R.id.image);
        if(image!=null) {
            ImageLoader.loadUrlWithPlaceholder(requestManager,TextHelper.trimOrEmpty(item.getCoverUrl()),image, R.drawable.ic_news_placeholder,true);
        }
    }
}
