/*
 * Shows one coupon's details. initView reads the coupon id from the "id" intent extra, initData
 * asks the view model to load it, and onAfterInit routes each loaded bean to showCouponDetail.
 * showCouponDetail fills the views and also stores goodsId and the merchant phone, which the
 * goods-row and call click handlers read later. Until a bean has arrived, those handlers use the
 * fields' initial values. Tapping the goods row opens GoodsDetailsActivity with the stored goods
 * id.
 */
package com.tortetix.sgch.module.business.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.QrCodeUtils;
import app.util2.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.bean.MyCardInfoBean;
import com.tortetix.sgch.module.business.viewmodel.MyCardInfoViewModel;

import java.io.ByteArrayOutputStream;

public class MyCardInfoActivity extends BaseMVVMActivity<MyCardInfoViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public TextView couponNameText;
    public TextView statusText;
    public ImageView qrCodeImage;
    public TextView receiveCodeText;
    public TextView validityText;
    public TextView facePriceText;
    public TextView payPriceText;
    public TextView buyCountText;
    public TextView couponIdText;
    public TextView payTimeText;
    public TextView couponTypeText;
    public TextView storeNameText;
    public TextView addressText;
    public TextView limitText;
    public TextView instructionText;
    public TextView callText;
    public LinearLayout goodsLayout;
    public ImageView goodsImage;
    public TextView titleLabel;
    public TextView titleValue;
    public TextView subtitleLabel;
    public TextView subtitleValue;

    public RequestManager requestManager;
    /**
     * Null when the intent has no "id" extra; it is passed unchanged to loadCardInfo.
     */
    public String couponId;
    /**
     * Null until showCouponDetail runs; after that it holds the trimmed merchant contact phone
     * that onCallClick dials.
     */
    public String phone;
    /**
     * Empty until data arrives; it is sent under "goodsId", the extra key that
     * GoodsDetailsActivity reads.
     */
    public String goodsId = "";

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.activity_my_card_info, null);
        return view;
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);
        couponNameText = findViewById(R.id.coupon_name_text);
        statusText = findViewById(R.id.status_text);
        qrCodeImage = findViewById(R.id.qr_code_image);
        receiveCodeText = findViewById(R.id.receive_code_text);
        // Field names differ from the view ids here: validityText binds end_time_text,
        // storeNameText binds shop_name_text, and titleLabel binds name_text.
        validityText = findViewById(R.id.end_time_text);
        facePriceText = findViewById(R.id.face_price_text);
        payPriceText = findViewById(R.id.pay_price_text);
        buyCountText = findViewById(R.id.buy_count_text);
        couponIdText = findViewById(R.id.coupon_id_text);
        payTimeText = findViewById(R.id.pay_time_text);
        couponTypeText = findViewById(R.id.coupon_type_text);
        storeNameText = findViewById(R.id.shop_name_text);
        addressText = findViewById(R.id.address_text);
        limitText = findViewById(R.id.limit_text);
        instructionText = findViewById(R.id.use_instruction_text);
        callText = findViewById(R.id.call_text);
        goodsLayout = findViewById(R.id.goods_layout);
        goodsImage = findViewById(R.id.goods_image);
        titleLabel = findViewById(R.id.name_text);
        titleValue = findViewById(R.id.title_value);
        subtitleLabel = findViewById(R.id.subtitle_label);
        subtitleValue = findViewById(R.id.subtitle_value);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("优惠券详情");
        if (getIntent() != null) {
            couponId = getIntent().getStringExtra("id");
        }
        requestManager = Glide.with(this);
    }

    @Override
    public void initData() {
        viewModel.loadCardInfo(couponId);
    }

    @Override
    public void onAfterInit() {
        viewModel.getCardInfo().observe(this, this::showCouponDetail);
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        callText.setOnClickListener(this::onCallClick);
        goodsLayout.setOnClickListener(this::onGoodsClick);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void onCallClick(View view) {
        CommonUtils.callPhone(context, phone);
    }

    private void onGoodsClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        // A tap before the coupon data has loaded sends an empty goods id.
        startActivityWithBundle(GoodsDetailsActivity.class, bundle);
    }

    public final void showCouponDetail(MyCardInfoBean.DataDTO data) {
        if (data == null) {
            return;
        }
        couponNameText.setText(TextHelper.trimOrEmpty(data.getCouponName()));
        goodsId = TextHelper.trimOrEmpty(data.getGoodsId());

        // The QR image encodes the bean's QR data as a square of 138 dp per side, converted to
        // pixels for the current screen density.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(
                TextHelper.trimOrEmpty(data.getQrCodeData()),
                DensityUtils.dp2px(context, 138.0F),
                DensityUtils.dp2px(context, 138.0F));
        // The bitmap is written out as PNG bytes, where the quality value has no effect because
        // PNG is lossless, and Glide then loads the image from that byte array.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imageBytes = stream.toByteArray();
        requestManager.load(imageBytes).into(qrCodeImage);

        receiveCodeText.setText(TextHelper.trimOrEmpty(data.getReceiveCode()));
        // trimOrEmpty wraps the formatted text rather than the end time itself, so the "有效期："
        // prefix is kept whatever getEndTime returns.
        validityText.setText(TextHelper.trimOrEmpty(String.format("有效期：%s", data.getEndTime())));
        facePriceText.setText(String.format("%s元", TextHelper.trimOrEmpty(data.getFacePrice())));
        payPriceText.setText(String.format("%s元", TextHelper.trimOrEmpty(data.getPayPrice())));
        buyCountText.setText(TextHelper.trimOrEmpty(data.getBuyCount()));
        couponIdText.setText(TextHelper.trimOrEmpty(data.getCouponId()));
        payTimeText.setText(TextHelper.trimOrEmpty(data.getPayTime()));

        // Status codes 1 to 7 map in order to 未支付, 已支付, 已核销, 已取消, 退款中, 已退款 and 已过期; any other code
        // leaves the status text as it was.
        if (data.getStatus() == 1) {
            statusText.setText("未支付");
        } else if (data.getStatus() == 2) {
            statusText.setText("已支付");
        } else if (data.getStatus() == 3) {
            statusText.setText("已核销");
        } else if (data.getStatus() == 4) {
            statusText.setText("已取消");
        } else if (data.getStatus() == 5) {
            statusText.setText("退款中");
        } else if (data.getStatus() == 6) {
            statusText.setText("已退款");
        } else if (data.getStatus() == 7) {
            statusText.setText("已过期");
        }

        // Coupon types 1 to 5 map in order to 抵扣券, 立减券, 折扣券, 满减券 and 实物券; other values leave the
        // previous type text in place.
        if (data.getCouponType() == 1) {
            couponTypeText.setText("抵扣券");
        } else if (data.getCouponType() == 2) {
            couponTypeText.setText("立减券");
        } else if (data.getCouponType() == 3) {
            couponTypeText.setText("折扣券");
        } else if (data.getCouponType() == 4) {
            couponTypeText.setText("满减券");
        } else if (data.getCouponType() == 5) {
            couponTypeText.setText("实物券");
        }

        storeNameText.setText(TextHelper.trimOrEmpty(data.getMerchantStoreName()));
        addressText.setText(TextHelper.trimOrEmpty(data.getMerchantContactAddr()));

        // Dictionary item ids of the station limit and the mileage limit.
        String limitValue = "";
        // Each matching condition appends one line ending in ";\n", and conditions with any other
        // dictionary item id are skipped.
        for (MyCardInfoBean.DataDTO.LimitConditionDTO item : data.getLimitCondition()) {
            if ("1551586810776674301".equals(item.getSysDictItemId())) {
                limitValue = limitValue + "通行过" + item.getLimitStationName() + ";\n";
            } else if ("1551586810776674305".equals(item.getSysDictItemId())) {
                limitValue = limitValue + "行驶里程" + item.getLimitMileage() + "km;\n";
            }
        }
        // Drops only the trailing newline and keeps the final semicolon: a station named A plus a
        // 50 km limit gives "通行过A;\n行驶里程50km;".
        if (!TextHelper.isBlank(limitValue)) {
            limitValue = limitValue.substring(0, limitValue.length() - 1);
        }
        // When no condition matches, the limit text is set to an empty string.
        limitText.setText(limitValue);

        instructionText.setText(TextHelper.trimOrEmpty(data.getInstruction()));
        phone = TextHelper.trimOrEmpty(data.getMerchantContactPhone());
    }
}
