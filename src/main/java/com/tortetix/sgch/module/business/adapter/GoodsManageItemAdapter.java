/*
 * Fills one row per goods record of a goods management list, where every row of one adapter shares
 * the single status passed at construction. convert writes the cover, title, current price,
 * struck-through original price, and the sold and stock counts. It then picks the status label,
 * its background and its text color from type. Covers load through the supplied Glide
 * RequestManager, so image requests follow that manager's lifecycle.
 */
package com.tortetix.sgch.module.business.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

import app.image.ImageLoader;
import app.util2.TextHelper;

/**
 * Goods management rows for one status tab: cover, title, price with the struck-through original
 * price, sold and stock counts, and the tab's status label. type is the tab's status, 1 to 5 as
 * in the coupon list (上架中, 审核中, 未通过, 待上架, 已下架); another value shows no label.
 */
public class GoodsManageItemAdapter extends BaseQuickAdapter<GoodsManageBean.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Read anew in each convert call, so changing it affects only rows bound afterwards. Rows
     * already on screen keep their old label until they are bound again.
     */
    public int type;
    public RequestManager requestManager;

    public GoodsManageItemAdapter(int layoutResId, @Nullable List<GoodsManageBean.DataDTO.RecordsDTO> data, int type, RequestManager requestManager) {
        super(layoutResId, data);
        this.type = type;
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GoodsManageBean.DataDTO.RecordsDTO item) {
        ImageView cover = holder.getView(R.id.iv_cover);
        // Each shown text first goes through TextHelper.trimOrEmpty. ic_default_pic is passed as
        // the placeholder for the cover load.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getPic()), cover, R.drawable.ic_default_pic, true);
        holder.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getTitle()));
        holder.setText(R.id.tv_price, String.format("¥%s", TextHelper.trimOrEmpty(item.getAgreementPrice())));
        TextView originalPrice = holder.getView(R.id.tv_original_price);
        originalPrice.setText(String.format("¥%s", TextHelper.trimOrEmpty(item.getOriginalPrice())));
        // setFlags replaces the paint's flags instead of adding to them, so anti-alias is listed
        // again next to strike-through. It runs on every bind because row views are recycled.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Locale.CHINA fixes how the number is formatted; a sale count of 8 gives 已售：8, and a
        // stock of 120 gives 库存：120.
        holder.setText(R.id.tv_sold, String.format(Locale.CHINA, "已售：%d", item.getSaleCount()));
        holder.setText(R.id.tv_inventory, String.format(Locale.CHINA, "库存：%d", item.getInventoryCount()));

        TextView tag = holder.getView(R.id.tv_tag);
        // Text color defaults to theme_color_dark, and only type 5 changes it. Types 2 and 4 share
        // one background but keep different labels.
        int textColor = R.color.theme_color_dark;
        int background;
        String label;
        switch (type) {
            case 1:
                label = "上架中";
                background = R.drawable.shape_bg_capsule_pink;
                break;
            case 2:
                label = "审核中";
                background = R.drawable.shape_bg_capsule_to_be_listed;
                break;
            case 3:
                label = "未通过";
                background = R.drawable.shape_bg_capsule_not_adopt;
                break;
            case 4:
                label = "待上架";
                background = R.drawable.shape_bg_capsule_to_be_listed;
                break;
            case 5:
                label = "已下架";
                background = R.drawable.shape_bg_capsule_store;
                textColor = R.color.text_base_b2;
                break;
            default:
                // Returning here leaves the tag hidden and skips the label, color and background
                // setup below.
                holder.setGone(R.id.tv_tag, true);
                return;
        }
        // Shown again explicitly because a recycled row may have been hidden by an earlier bind
        // made with an unknown type.
        holder.setGone(R.id.tv_tag, false);
        tag.setText(label);
        tag.setTextColor(ContextCompat.getColor(getContext(), textColor));
        tag.setBackground(ContextCompat.getDrawable(getContext(), background));
    }
}
