/*
 * Binds score-shop goods rows. Each row shows the same name and score text, and by row position it
 * either loads a cover image through Glide or shows the placeholder view.
 */
package com.tortetix.sgch.module.mile.adapter;

import android.widget.ImageView;

import app.image.ImageLoader;
import app.util2.TextHelper;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;

import java.util.List;

public class ScoreShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Glide request manager supplied by the caller and used for every cover load, so image
     * requests follow the lifecycle it was created for.
     */
    public RequestManager requestManager;

    public ScoreShopAdapter(int layoutResId, List<String> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.name, TextHelper.trimOrEmpty("洗车兑换券"));
        holder.setText(R.id.goodsScore, TextHelper.trimOrEmpty("30"));

        // Even positions hide the placeholder and load the cover, and odd positions hide the
        // cover. Both branches set both views because a recycled holder may still carry the other
        // branch's visibility.
        if (holder.getAbsoluteAdapterPosition() % 2 == 0) {
            holder.setGone(R.id.placeholder, true);
            holder.setVisible(R.id.cover, true);
            ImageView cover = holder.getView(R.id.cover);
            ImageLoader.loadUrlWithPlaceholder(requestManager, "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp4.itc.cn%2Fq_70%2Fimages03%2F20200920%2F052742f362964cc494435e3eb4b40212.jpeg&refer=http%3A%2F%2Fp4.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673072372&t=8ac0558e05b85da797e804ea2d614518", cover, R.drawable.bg_load_rect, true);
        } else {
            holder.setGone(R.id.cover, true);
            holder.setVisible(R.id.placeholder, true);
        }

    }

}
