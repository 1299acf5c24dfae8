/*
 * Shows the detail page for one coupon. initView looks up every widget and reads the coupon id
 * from the launching Intent's "id" extra. initData asks the view model to load that coupon, and
 * onAfterInit subscribes bindCouponInfo and a toast helper to the view model's LiveData.
 * bindCouponInfo fills the coupon, limit, validity, condition and linked-goods widgets from the
 * loaded bean. The buy button asks the view model to receive the same coupon, and tapping the
 * goods block opens GoodsDetailsActivity with the goods id saved by the last bind. The widget
 * fields are null until initView has run, so the click wiring and the binding both depend on it
 * running first.
 */
package com.tortetix.sgch.module.business.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.viewmodel.BusinessCardInfoViewModel;

import java.util.List;
import java.util.Locale;

import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 优惠卷信息详情
 */
public class BusinessCardInfoActivity extends BaseMVVMActivity<BusinessCardInfoViewModel> {

    public ImageView backIcon;
    public TextView titleText, merchantNameText, couponNameText, payPriceText, facePriceText, inventoryText, limitBuyText, validityText,
            refundText, storeNameText, validityDateText, consumeTimeLabel, consumeTimeText, limitBuyValueText,
            conditionLabel, conditionText, instructionText,
            goodsNameText, goodsDescText, currentPriceText, originalPriceText, timeSlotText,
            limitHintText, validityLabel, buyButton;
    public LinearLayout validityLayout, goodsLayout;

    /**
     * Glide request manager created from this activity in initView and passed to ImageLoader when
     * the goods picture is loaded.
     */
    public RequestManager requestManager;
    /**
     * Read once in initView from the "id" extra and reused for both the initial load and the
     * receive call, so both act on the same coupon.
     */
    public String couponId;
    /**
     * Null until bindCouponInfo runs, after which it holds the trimmed goods id that
     * onGoodsClicked forwards; a goods tap before the first bind sends null.
     */
    public String goodsId;
    public ImageView goodsImage;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_business_card_info,null);
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        limitHintText = findViewById(R.id.tv_limit_hint);
        merchantNameText = findViewById(R.id.tv_merchant_name);
        couponNameText = findViewById(R.id.tv_coupon_name);
        payPriceText = findViewById(R.id.tv_pay_price);
        facePriceText = findViewById(R.id.tv_face_price);
        inventoryText = findViewById(R.id.tv_inventory);
        limitBuyText = findViewById(R.id.tv_limit_buy);
        validityLayout = findViewById(R.id.ll_validity);
        validityText = findViewById(R.id.tv_validity);
        refundText = findViewById(R.id.tv_refund);
        storeNameText = findViewById(R.id.tv_store_name);
        validityLabel = findViewById(R.id.tv_expire_label);
        validityDateText = findViewById(R.id.tv_expire_date);
        consumeTimeLabel = findViewById(R.id.tv_consume_time_label);
        consumeTimeText = findViewById(R.id.tv_consume_time);
        limitBuyValueText = findViewById(R.id.tv_limit_count);
        conditionLabel = findViewById(R.id.tv_condition);
        conditionText = findViewById(R.id.tv_condition_label);
        instructionText = findViewById(R.id.tv_instruction);
        goodsImage = findViewById(R.id.iv_goods_image);
        goodsNameText = findViewById(R.id.tv_goods_name);
        goodsDescText = findViewById(R.id.tv_goods_desc);
        currentPriceText = findViewById(R.id.tv_current_price);
        originalPriceText = findViewById(R.id.tv_original_price);
        timeSlotText = findViewById(R.id.tv_time_slot);
        buyButton = findViewById(R.id.tv_buy);
        goodsLayout = findViewById(R.id.ll_goods_info);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleText.setText("优惠券详情");
        couponId = getIntent().getStringExtra("id");
        requestManager = Glide.with(this);
    }

    @Override
    public void initData() {
        this.viewModel.loadCouponInfo(couponId);//优惠券信息
    }

    @Override
    public void initEvents() {
        backIcon.setOnClickListener(this::onBackClicked);
        buyButton.setOnClickListener(this::onBuyClicked);
        goodsLayout.setOnClickListener(this::onGoodsClicked);
    }

    @Override
    public void onAfterInit() {
        // Each bean the view model posts runs bindCouponInfo again, which overwrites every bound
        // widget rather than adding to it.
        this.viewModel.getCouponInfo().observe(this, this::bindCouponInfo);
        this.viewModel.getMessage().observe(this, BusinessCardInfoActivity::showToast2);
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * Static so it can serve as the message observer's method reference; null messages are dropped
     * instead of shown.
     */
    public static void showToast2(String msg) {
        if (msg != null) {
            ToastUtils.getInstance().showToast(msg);
        }
    }

    private void onBuyClicked(View view) {
        // Uses the id from the Intent, not one from the bound bean, so the call does not depend on
        // bindCouponInfo having run.
        this.viewModel.receiveCoupon(couponId);
    }

    private void onGoodsClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        startActivityWithBundle(GoodsDetailsActivity.class, bundle);
    }

    /**
     * Returns early on a null bean, so the widgets keep their previous content. Most string fields
     * pass through TextHelper.trimOrEmpty before display, and the merchant store name fills two
     * widgets.
     */
    public final void bindCouponInfo(BusinessCouponInfoBean.DataDTO bean) {
        if (bean == null) return;
        goodsId = TextHelper.trimOrEmpty(bean.getGoodsId());
        merchantNameText.setText(TextHelper.trimOrEmpty(bean.getMerchantStoreName()));
        storeNameText.setText(TextHelper.trimOrEmpty(bean.getMerchantStoreName()));
        couponNameText.setText(TextHelper.trimOrEmpty(bean.getName()));
        limitHintText.setText(String.format(Locale.CHINA, "仅限 %s", TextHelper.trimOrEmpty(bean.getGoodsName())));
        String payPrice = TextHelper.trimOrEmpty(bean.getPayPrice());
        payPriceText.setText(String.format(Locale.CHINA, "%s元", payPrice));
        facePriceText.setText(String.format(Locale.CHINA, "¥%s", TextHelper.trimOrEmpty(bean.getFacePrice())));
        // Paint.setFlags replaces the whole flag set, so anti-aliasing is passed together with
        // strike-through to keep it on.
        facePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        inventoryText.setText(String.format(Locale.CHINA, "仅剩%s张", bean.getCouponInventoryCount()));
        instructionText.setText(TextHelper.trimOrEmpty(bean.getInstruction()));
        // The header and the detail row get the same limit text, e.g. a receive number of 2 shows
        // "限购2张" in both.
        if (bean.isLimitBuyEnable()) {
            limitBuyText.setText(String.format(Locale.CHINA, "限购%d张", bean.getReceiveNum()));
            limitBuyValueText.setText(String.format(Locale.CHINA, "限购%d张", bean.getReceiveNum()));
        } else {
            limitBuyText.setText("不限张数");
            limitBuyValueText.setText("不限张数");
        }
        // Validity is shown only when the time limit is enabled; in the else branch the label,
        // date and layout are hidden, and validityText keeps whatever it held before.
        if (bean.isLimitTimeEnable()) {
            String validity = String.format("有效期至%s", TextHelper.trimOrEmpty(bean.getEndTime()));
            validityDateText.setText(validity);
            validityDateText.setVisibility(View.VISIBLE);
            validityLabel.setVisibility(View.VISIBLE);
            validityText.setText(validity);
            validityLayout.setVisibility(View.VISIBLE);
        } else {
            validityDateText.setVisibility(View.GONE);
            validityLabel.setVisibility(View.GONE);
            validityLayout.setVisibility(View.GONE);
        }
        refundText.setText("随时退 过期自动退");
        consumeTimeText.setText(TextHelper.trimOrEmpty(bean.getConsumeTimeDesc()));
        timeSlotText.setText(TextHelper.trimOrEmpty(bean.getDailyTimeSlot()));
        // Conditions are merged into one multi-line string. An entry adds a line only when its
        // dictionary item id equals one of the two constants below; any other entry is skipped.
        List<BusinessCouponInfoBean.DataDTO.LimitConditionDTO> conditionList = bean.getLimitCondition();
        if (conditionList != null && !conditionList.isEmpty()) {
            String conditionStr = "";
            for (BusinessCouponInfoBean.DataDTO.LimitConditionDTO conditionDTO : conditionList) {
                if ("1551586810776674301".equals(conditionDTO.getSysDictItemId())) {
                    conditionStr = conditionStr + "通行过" + conditionDTO.getLimitStationName() + ";\n";
                } else if ("1551586810776674305".equals(conditionDTO.getSysDictItemId())) {
                    conditionStr = conditionStr + "行驶里程" + conditionDTO.getLimitMileage() + "km;\n";
                }
            }
            // If the list has entries but none match, the string stays empty and the condition
            // label and text are still made visible.
            if (!TextHelper.isBlank(conditionStr)) {
                // Every appended line ends in ";\n", so dropping the last character removes only
                // the final newline; e.g. a station A entry plus a 50 km entry gives
                // "通行过A;\n行驶里程50km;".
                conditionStr = conditionStr.substring(0, conditionStr.length() - 1);
            }
            conditionText.setText(conditionStr);
            conditionLabel.setVisibility(View.VISIBLE);
            conditionText.setVisibility(View.VISIBLE);
        } else {
            conditionLabel.setVisibility(View.GONE);
            conditionText.setVisibility(View.GONE);
        }
        goodsNameText.setText(TextHelper.trimOrEmpty(bean.getGoodsName()));
        originalPriceText.setText(String.format(Locale.CHINA, "¥%s", TextHelper.trimOrEmpty(bean.getOriginalPrice())));
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        currentPriceText.setText(String.format(Locale.CHINA, "¥%s", TextHelper.trimOrEmpty(bean.getCurrentPrice())));
        // 附加说明: 现场人工核验 | 限购1张 | 圣诞节不可用
        String extra = "";
        extra = extra + "现场人工核验 | ";
        // The goods limit part uses the goods-level flag and receive number, which are separate
        // from the coupon limit bound above; a receive number of 1 gives "限购1张 | ".
        if (bean.isGoodsLimitBuyEnable()) {
            extra = extra + "限购" + bean.getGoodsReceiveNum() + "张 | ";
        } else {
            extra = extra + "不限张数 | ";
        }
        // Every earlier part ends with " | ", so this last part closes the string with no trailing
        // separator.
        extra = extra + String.format("%s不可用", TextHelper.trimOrEmpty(bean.getConsumeTimeDesc()));
        goodsDescText.setText(extra);

        String goodsPic = TextHelper.trimOrEmpty(bean.getGoodsPic());
        // The same grey drawable is passed as the placeholder, so an empty picture URL still
        // leaves the goods image with a visible background.
        ImageLoader.loadUrlWithPlaceholder(requestManager, goodsPic, goodsImage, R.drawable.bg_eeeeee_bg, true);

        // Integer.parseInt accepts only whole numbers. "0" shows "0元购". Any other integer shows
        // "立即购买". Values like "0.00", "9.9" or an empty string throw and also fall back to "立即购买".
        try {
            int payPriceNum = Integer.parseInt(payPrice);
            if (payPriceNum == 0) {
                buyButton.setText("0元购");
            } else {
                buyButton.setText("立即购买");
            }
        } catch (Exception e) {
            buyButton.setText("立即购买");
        }

    }

}
