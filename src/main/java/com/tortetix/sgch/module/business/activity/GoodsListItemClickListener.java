/*
 * Applies a goods choice from the list dialog to the coupon form. onItemClick looks up the clicked
 * item in the list the activity built and copies its name, price, code, stock, pay-price bounds
 * and end date into the activity.
 */
package com.tortetix.sgch.module.business.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.dialog.CreateCouponGoodsListDialog;

import java.util.List;

import app.util2.TextHelper;

public class GoodsListItemClickListener implements CreateCouponGoodsListDialog.ActionListener {
    private final CreateCouponActivity activity;
    /**
     * This is the same list handed to the dialog, so a click position indexes the matching item;
     * it is a raw type, and each item is cast when read.
     */
    private final List items;

    public GoodsListItemClickListener(CreateCouponActivity activity, List data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onItemClick(CreateCouponGoodsListDialog dialog, BaseQuickAdapter adapter, View view, int position) {
        CreateCouponGoodsListDialog.ListDialogItemBean itemBean = (CreateCouponGoodsListDialog.ListDialogItemBean) this.items.get(position);
        CreateCouponActivity.getGoodsNameView(this.activity).setText(itemBean.getText());
        CreateCouponActivity.getGoodsNameView(this.activity).setTextColor(ContextCompat.getColor(CreateCouponActivity.getPriceContext(this.activity), R.color.textColor_39));
        CreateCouponActivity.getFacePriceView(this.activity).setText(TextHelper.trimOrEmpty(itemBean.getPrice()));
        CreateCouponActivity.getFacePriceView(this.activity).setTextColor(ContextCompat.getColor(CreateCouponActivity.getGoodsContext(this.activity), R.color.textColor_39));
        // The goodsId set here is what onSubmitClick checks and sends.
        CreateCouponActivity.setGoodsId(this.activity, itemBean.getCode());
        CreateCouponActivity.getInventoryView(this.activity).setText(String.format("库存%s", TextHelper.trimOrEmpty(itemBean.getInventoryCount())));
        // These bounds replace any that came from an edited coupon and drive the pay-price range
        // check in onSubmitClick.
        CreateCouponActivity.setMinPayPrice(this.activity, itemBean.getMinPayPrice());
        CreateCouponActivity.setMaxPayPrice(this.activity, itemBean.getMaxPayPrice());
        CreateCouponActivity.getRangeView(this.activity).setVisibility(View.VISIBLE);
        CreateCouponActivity.getRangeView(this.activity).setText(String.format("实际支付金额控制在%s-%s元不等", CreateCouponActivity.getMinPayPrice(this.activity), CreateCouponActivity.getMaxPayPrice(this.activity)));
        // The goods end-date row is shown only once a goods item has been picked.
        CreateCouponActivity.getGoodsEndTimeView(this.activity).setVisibility(View.VISIBLE);
        CreateCouponActivity.getGoodsEndTimeView(this.activity).setText(String.format("商品截止日期%s", TextHelper.trimOrEmpty(itemBean.getEndTime())));
    }
}
