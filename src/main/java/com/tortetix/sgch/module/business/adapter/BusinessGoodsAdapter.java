/*
 * Renders merchant goods rows. Each row has a cover image, title, verification and limit text, a
 * current price, a struck-through original price, and a nested coupon list built with
 * BusinessCardAdapter. Whether the nested list shows is read from the item's showCardList flag, so
 * the expand state lives in the data, not the view. The arrow icon follows the same flag and is
 * hidden when there are no coupons. Tapping a nested coupon calls openCardInfo, which opens the
 * coupon detail screen with that coupon's id in a bundle.
 */
package com.tortetix.sgch.module.business.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.business.activity.BusinessCardInfoActivity;
import com.tortetix.sgch.module.business.bean.BusinessInfoBean;

import navigation.ActivityNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.util2.TextHelper;

public class BusinessGoodsAdapter extends BaseQuickAdapter<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO, BaseViewHolder> {

    /**
     * Glide request manager shared by every cover load in this adapter.
     */
    public RequestManager requestManager;

    public BusinessGoodsAdapter(int layoutResId, @Nullable List<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO> data, RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BusinessInfoBean.DataDTO.AppMerchantGoodsDTO item) {
        //封面图

        CornerAllImageView iv_cover = holder.getView(R.id.iv_cover);
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(item.getPicUrl()), iv_cover, R.drawable.ic_default_pic, true);
        //商品标题
        holder.setText(R.id.tv_title, TextHelper.trimOrEmpty(item.getName()));
        //核销方式、有效期
        holder.setText(R.id.tv_goods_desc, "现场人工核验" + " | " + item.getConsumeTimeDesc() + " | " + (item.isLimitCountEnable() ? "限购" + item.getReceiveNum() + "张" : "不限张数"));
        //价格
        holder.setText(R.id.tv_price, String.format("¥%s", TextHelper.trimOrEmpty(item.getAgreementPrice())));
        //原价
        holder.setText(R.id.tv_original_price, String.format("¥%s", TextHelper.trimOrEmpty(item.getOriginalPrice())));
        // setFlags replaces all paint flags, so anti-aliasing is set again together with
        // strike-through. It is applied on every bind, so recycled views stay consistent.
        TextView tv_original_price = holder.getView(R.id.tv_original_price);
        //添加删除线
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //卡券列表
        List list = item.getConsumeCouponList();
        RecyclerView rv_card_list = holder.getView(R.id.rv_card_list);
        // A fresh nested adapter is built on every bind, so the coupon rows always come from this
        // item's list. It receives the same list instance for its last-row divider check.
        BusinessCardAdapter adapter = new BusinessCardAdapter(R.layout.item_rv_business_info_cards, list);
        rv_card_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_card_list.setAdapter(adapter);
        // With a null or empty list only the arrow is hidden. The nested list then has no rows to
        // show.
        if (list != null && !list.isEmpty()) {
            holder.setVisible(R.id.iv_arrow, true);

            //记录卡券列表显示/隐藏状态
            if (item.isShowCardList()) {
                // The flag is read only during bind, so a change to showCardList appears once this
                // row is rebound.
                rv_card_list.setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_home_arrow_up);
            } else {
                rv_card_list.setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_arrow, R.drawable.ic_home_arrow_down);
            }
        } else {
            holder.setVisible(R.id.iv_arrow, false);
        }

        //点击卡券
        adapter.setOnItemClickListener((adapter1, view, position) -> openCardInfo(list, adapter1, view, position));
    }

    //（卡券）跳转信息界面(卡列表)
    public final void openCardInfo(List list, BaseQuickAdapter adapter, View view, int position) {
        // position comes from the nested adapter's click, so it indexes the same coupon list
        // captured by the lambda. A null or empty list does nothing.
        if (list != null && !list.isEmpty()) {
            String id = ((BusinessInfoBean.DataDTO.AppMerchantGoodsDTO.ConsumeCouponListDTO) list.get(position)).getId();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The detail screen receives only the coupon id, stored under the key "id".
            ActivityNavigator.getInstance().startActivityWithBundle(BusinessCardInfoActivity.class, bundle, getContext());
        }
    }
}
