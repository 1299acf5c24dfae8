/*
 * Binds the user's coupon records into cards showing title, merchant, face price, validity, type
 * label and applicable goods. All cards share the one usageStatus given at construction. Every
 * card of an adapter is therefore drawn either greyed with a used or expired label, or in theme
 * colours with the use button. Each branch sets every colour and the button background, so
 * recycled cards never mix the two looks.
 */
package com.tortetix.sgch.module.business.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.CardListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.util2.TextHelper;

public class CardListAdapter extends BaseQuickAdapter<CardListBean.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Compared as a string against "2" and "3". Any other value, including null, gives the active
     * look.
     */
    public String usageStatus;
    public List couponList;

    public CardListAdapter(int layoutResId, @Nullable List<CardListBean.DataDTO.RecordsDTO> data, String usageStatus) {
        super(layoutResId, data);
        this.couponList = data;
        this.usageStatus = usageStatus;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CardListBean.DataDTO.RecordsDTO item) {
        //标题
        holder.setText(R.id.tv_coupon_name, TextHelper.trimOrEmpty(item.getCouponTitle()));
        //所属商户
        holder.setText(R.id.tv_business, TextHelper.trimOrEmpty(item.getMerchantStoreName()));
        //金额
        holder.setText(R.id.tv_coupon_price, TextHelper.trimOrEmpty(item.getFacePrice()));
        //有效期
        if (item.getEndTime() == null) {
            // Only a null end time reads as long-term validity. An empty or blank string still
            // goes through the formatted branch.
            holder.setText(R.id.tv_validity_subtitle, "长期有效");
        } else {
            holder.setText(R.id.tv_validity_subtitle, String.format("有效期至%s", TextHelper.trimOrEmpty(item.getEndTime())));
        }
        //卡券类型
        switch (item.getCouponType()) {
            //1：抵扣券 2：立减券 3：折扣券 4:满减券 5:实物券
            case 1:
                holder.setText(R.id.tv_coupon_type, "抵扣券");
                break;
            case 2:
                holder.setText(R.id.tv_coupon_type, "立减券");
                break;
            case 3:
                holder.setText(R.id.tv_coupon_type, "折扣券");
                break;
            case 4:
                holder.setText(R.id.tv_coupon_type, "满减券");
                break;
            case 5:
                holder.setText(R.id.tv_coupon_type, "实物券");
                break;
            default:
                // A type outside 1 to 5 leaves tv_coupon_type unchanged.
                break;
        }
        //仅适用于
        holder.setText(R.id.tv_applicable_products, String.format("仅适用%s", TextHelper.trimOrEmpty(item.getCouponName())));
        //按钮状态文字显示
        //2：已使用 3：已过期
        if ("2".equals(usageStatus) || "3".equals(usageStatus)) {
            // In the greyed palette all seven text views take the same tint, including the
            // currency sign beside the price.
            holder.setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.rmb_flag, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.tv_coupon_type, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.tv_validity_subtitle, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.tv_business, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            holder.setTextColor(R.id.tv_applicable_products, ContextCompat.getColor(getContext(), R.color.tint_color_3));
            // The plain tail background is used for both used and expired cards. Only the button
            // text below tells them apart.
            holder.setBackgroundResource(R.id.btn_model_select, R.drawable.ic_card_tail);
            if ("2".equals(usageStatus)) {
                holder.setText(R.id.btn_model_select, "已使用");
            } else if ("3".equals(usageStatus)) {
                holder.setText(R.id.btn_model_select, "已过期");
            }

        } else {
            // The active palette mixes colours. Price, currency sign and type use the theme
            // colour, the title is white, merchant and validity share one secondary text colour,
            // and the applicable-goods line uses another.
            holder.setTextColor(R.id.tv_coupon_price, ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.setTextColor(R.id.rmb_flag, ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.setTextColor(R.id.tv_coupon_type, ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.setTextColor(R.id.tv_coupon_name, ContextCompat.getColor(getContext(), R.color.white_color));
            holder.setTextColor(R.id.tv_validity_subtitle, ContextCompat.getColor(getContext(), R.color.text_base_b3));
            holder.setTextColor(R.id.tv_business, ContextCompat.getColor(getContext(), R.color.text_base_b3));
            holder.setTextColor(R.id.tv_applicable_products, ContextCompat.getColor(getContext(), R.color.text_base_b1));
            // The pressed-tail background and the use text mark the card as usable.
            holder.setBackgroundResource(R.id.btn_model_select, R.drawable.ic_card_tail_press);
            holder.setText(R.id.btn_model_select, "去使用");
        }
    }

}
