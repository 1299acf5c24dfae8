/*
 * Binds each coupon of a merchant goods entry into one row: its name, expiry with purchase limit,
 * remaining stock, pay price, and a buy label chosen from that price. The constructor also keeps
 * its list in couponList, so convert can find the last row and hide its bottom divider.
 */
package com.tortetix.sgch.module.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.business.bean.BusinessInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

import app.util2.TextHelper;

public class BusinessCardAdapter extends BaseQuickAdapter<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO.ConsumeCouponListDTO, BaseViewHolder> {
    /**
     * Holds the same list reference that is given to the base adapter. convert reads only its
     * size.
     */
    public List couponList;

    public BusinessCardAdapter(int layoutResId, @Nullable List<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO.ConsumeCouponListDTO> data) {
        super(layoutResId, data);
        this.couponList = data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BusinessInfoBean.DataDTO.AppMerchantGoodsDTO.ConsumeCouponListDTO item) {

        //卡券标题
        holder.setText(R.id.tv_coupon_name, TextHelper.trimOrDefault(item.getName(), "——"));
        //有效期
        holder.setText(R.id.tv_coupon_desc, "有效期至" + item.getEndTime() + " | " + (item.isLimitBuyEnable() ? "限购" + item.getReceiveNum() + "张" : "不限张数"));
        //剩余数量
        holder.setText(R.id.tv_overage, String.format(Locale.CHINA, "仅剩%s张", TextHelper.trimOrDefault(item.getInventoryCount(), "0")));
        //价格
        String tempPrice = item.getPayPrice();
        holder.setText(R.id.tv_pay_price, TextHelper.trimOrEmpty(item.getPayPrice()));
        // A price that parses to zero, such as "0.00", gets the zero-price label. A null or
        // non-numeric price throws and falls into the catch, which gives the ordinary buy label.
        try {
            if (Double.parseDouble(tempPrice) == 0) {
                holder.setText(R.id.tv_buy, "0元购");
            } else {
                holder.setText(R.id.tv_buy, "购买");
            }
        } catch (Exception exception) {
            holder.setText(R.id.tv_buy, "购买");
        }

        //最后一条分割线隐藏
        if (holder.getAbsoluteAdapterPosition() == couponList.size() - 1) {
            // With three coupons, only position 2 equals size() - 1, so only that row loses its
            // divider. GONE also frees the space the line took.
            holder.setGone(R.id.line_bottom, true);
        } else {
            // The divider is set visible again because a recycled holder may still be hidden from
            // an earlier last-row bind.
            holder.setVisible(R.id.line_bottom, true);
        }
    }
}
