/*
 * Order screen for one coupon: initView reads cardId from the intent, initData asks the view model
 * for the coupon's details, and the observer in onAfterInit passes them to bindCouponInfo.
 * bindCouponInfo shows merchant, name and unit price, and updateSummary recomputes count and
 * subtotal whenever quantity or price changes. The payment rows toggle payType and its radio
 * icons. Submit shows a toast naming the chosen method and requests the coupon with cardId; the
 * reply is shown as a toast by showCouponResult.
 */
package com.tortetix.sgch.module.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponGetBean;
import com.tortetix.sgch.module.business.viewmodel.SubmitOrderViewModel;

import java.math.BigDecimal;
import java.util.Locale;

import app.util2.TextHelper;
import app.util2.ToastUtils;

public class SubmitOrderActivity extends BaseMVVMActivity<SubmitOrderViewModel> {

    public TextView titleText;
    public ImageView backIcon;
    public TextView countText;
    public ImageView increaseIcon;
    public ImageView decreaseIcon;
    public TextView merchantNameText;
    public TextView couponNameText;
    public TextView priceText;
    public TextView subtotalLabelText;
    public TextView subtotalText;
    public LinearLayout wechatLayout;
    public LinearLayout alipayLayout;
    public ImageView wechatCheckIcon;
    public ImageView alipayCheckIcon;
    public TextView submitButton;
    /**
     * Starts at 1; the decrease handler never takes it below 1.
     */
    public int quantity = 1;
    /**
     * Raw payPrice string from the coupon info; null until bindCouponInfo has run.
     */
    public String unitPrice;
    /**
     * Replaced in initView by the "cardId" intent extra, which is null when the intent lacks that
     * extra.
     */
    public String cardId = "";
    /**
     * 0 means WeChat Pay and 1 means Alipay, matching the two selection handlers and
     * onSubmitClick.
     */
    public int payType = 0;

    /**
     * Static so it can be passed as a method reference to the LiveData observer; the message goes
     * through TextHelper.trimOrDefault with a fallback text.
     */
    public static void showCouponResult(CouponGetBean bean) {
        ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(bean.getMsg(), "操作成功"));
    }

    private void onBackClick(View v) {
        closeActivity();
    }

    private void onIncreaseClick(View v) {
        quantity++;
        updateSummary();
    }

    /**
     * At quantity 1 the count stays, but the summary is still redrawn.
     */
    private void onDecreaseClick(View v) {
        if (quantity > 1) {
            quantity--;
        }
        updateSummary();
    }

    private void onWechatSelected(View v) {
        payType = 0;
        wechatCheckIcon.setImageResource(R.drawable.btn_radio_on);
        alipayCheckIcon.setImageResource(R.drawable.btn_radio_off);
    }

    private void onAlipaySelected(View v) {
        payType = 1;
        wechatCheckIcon.setImageResource(R.drawable.btn_radio_off);
        alipayCheckIcon.setImageResource(R.drawable.btn_radio_on);
    }

    /**
     * Only cardId goes to the request; the toast is the only use of payType here.
     */
    private void onSubmitClick(View v) {
        if (payType == 0) {
            ToastUtils.getInstance().showToast("微信支付");
        } else if (payType == 1) {
            ToastUtils.getInstance().showToast("支付宝支付");
        }
        viewModel.fetchCouponGet(cardId);
    }

    /**
     * Redraws count, label and subtotal from quantity and unitPrice, and sets the decrease
     * button's look.
     */
    public final void updateSummary() {
        countText.setText(String.valueOf(quantity));
        subtotalLabelText.setText(String.format(Locale.CHINA, "共%d件 小计：", quantity));
        try {
            // BigDecimal gives exact decimal products: unitPrice "19.90" parses to 19.9,
            // BigDecimal.valueOf makes 19.9, times 3 gives 59.7, shown as "¥59.7".
            double price = Double.parseDouble(unitPrice);
            subtotalText.setText(String.format(Locale.CHINA, "¥%s",
                    BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity)).toPlainString()));
        } catch (Exception e) {
            subtotalText.setText("--");
            ToastUtils.getInstance().showToast("价格异常，请联系管理员");
        }

        // The decrease button looks disabled at the minimum quantity
        if (quantity == 1) {
            decreaseIcon.setImageResource(R.drawable.shape_gray_gp2_3_r40);
        } else {
            decreaseIcon.setImageResource(R.drawable.shape_gray_gp1_5_r40);
        }
    }

    /**
     * Stores the price before calling updateSummary so the subtotal uses the new price with the
     * current quantity.
     */
    public final void bindCouponInfo(BusinessCouponInfoBean.DataDTO couponInfo) {
        merchantNameText.setText(TextHelper.trimOrEmpty(couponInfo.getMerchantStoreName()));
        couponNameText.setText(TextHelper.trimOrEmpty(couponInfo.getName()));
        unitPrice = couponInfo.getPayPrice();
        // The unit price shows the raw string, while the subtotal shows the BigDecimal result, so
        // trailing zeros can differ.
        priceText.setText(String.format(Locale.CHINA, "¥%s", unitPrice));
        updateSummary();
    }

    @Override
    public void initData() {
        // Requests with whatever cardId holds at the time of the call; initView is what sets it
        // from the intent.
        viewModel.fetchCouponInfo(cardId);
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(context, R.layout.activity_submit_order, null);
        return contentView;
    }

    @Override
    public void initView() {
        titleText = (TextView) findViewById(R.id.titleText);
        backIcon = (ImageView) findViewById(R.id.backIcon);
        countText = (TextView) findViewById(R.id.countText);
        increaseIcon = (ImageView) findViewById(R.id.increaseIcon);
        decreaseIcon = (ImageView) findViewById(R.id.decreaseIcon);
        merchantNameText = (TextView) findViewById(R.id.merchantNameText);
        couponNameText = (TextView) findViewById(R.id.couponNameText);
        priceText = (TextView) findViewById(R.id.priceText);
        subtotalLabelText = (TextView) findViewById(R.id.subtotalLabelText);
        subtotalText = (TextView) findViewById(R.id.subtotalText);
        wechatLayout = (LinearLayout) findViewById(R.id.wechatLayout);
        alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);
        wechatCheckIcon = (ImageView) findViewById(R.id.wechatCheckIcon);
        alipayCheckIcon = (ImageView) findViewById(R.id.alipayCheckIcon);
        submitButton = (TextView) findViewById(R.id.submitButton);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        titleText.setText("提交订单");

        if (getIntent() != null) {
            cardId = getIntent().getStringExtra("cardId");
        }
    }

    @Override
    public void onAfterInit() {
        // The two observers are tied to this activity's lifecycle and forward each LiveData value
        // to bindCouponInfo or showCouponResult.
        viewModel.getCouponInfo().observe(this, this::bindCouponInfo);
        viewModel.getCouponGet().observe(this, SubmitOrderActivity::showCouponResult);
    }

    @Override
    public void initEvents() {
        backIcon.setOnClickListener(v -> onBackClick(v));
        increaseIcon.setOnClickListener(v -> onIncreaseClick(v));
        decreaseIcon.setOnClickListener(v -> onDecreaseClick(v));
        wechatLayout.setOnClickListener(v -> onWechatSelected(v));
        alipayLayout.setOnClickListener(v -> onAlipaySelected(v));
        submitButton.setOnClickListener(v -> onSubmitClick(v));

    }

}
