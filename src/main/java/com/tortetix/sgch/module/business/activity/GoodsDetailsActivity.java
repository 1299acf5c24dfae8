/*
 * Shows one goods item's details. initView reads the goods id from the launching intent and
 * creates a Glide request manager, initData asks the view model to load that id, and onAfterInit
 * subscribes showGoodsDetails to the view model's live data so that each delivered bean fills the
 * views. The id and the request manager set in initView must exist before the load and the first
 * render use them. Each string field taken from the bean passes through TextHelper.trimOrEmpty
 * before it is shown.
 */
package com.tortetix.sgch.module.business.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import app.util2.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.bean.GoodsDetailsBean;
import com.tortetix.sgch.module.business.viewmodel.GoodsDetailsViewModel;

import java.util.Locale;

public class GoodsDetailsActivity extends BaseMVVMActivity<GoodsDetailsViewModel> {

    public TextView titleText;
    public ImageView backButton;
    public ImageView goodsImage;
    public TextView nameText;
    public TextView verifyText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView inventoryText;
    public TextView limitBuyText;
    public TextView validityText;
    public LinearLayout validityLayout;
    public TextView refundText;
    public TextView shopNameText;
    public TextView validityTimeText;
    public TextView validityLabel;
    public TextView consumeTimeText;
    public TextView limitBuyDetailText;

    public TextView timeSlotText;
    public TextView instructionText;

    /**
     * Created in initView from Glide.with(this), so image loads started through ImageLoader follow
     * this activity's lifecycle.
     */
    public RequestManager requestManager;
    /**
     * Null when the intent has no "goodsId" extra; it is passed to the view model unchanged.
     */
    public String goodsId;

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.activity_goods_details, null);
        return view;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.back_button);
        goodsImage = findViewById(R.id.goods_image);
        nameText = findViewById(R.id.name_text);
        verifyText = findViewById(R.id.verify_text);
        priceText = findViewById(R.id.price_text);
        originalPriceText = findViewById(R.id.original_price_text);
        inventoryText = findViewById(R.id.inventory_text);
        limitBuyText = findViewById(R.id.limit_buy_text);
        validityText = findViewById(R.id.validity_text);
        validityLayout = findViewById(R.id.validity_layout);
        refundText = findViewById(R.id.refund_text);
        shopNameText = findViewById(R.id.shop_name_text);
        validityTimeText = findViewById(R.id.validity_time_text);
        validityLabel = findViewById(R.id.validity_label);
        consumeTimeText = findViewById(R.id.consume_time_text);
        limitBuyDetailText = findViewById(R.id.buy_count_text);
        timeSlotText = findViewById(R.id.time_slot_text);
        instructionText = findViewById(R.id.instruction_text);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("详情");
        if (getIntent() != null) {
            goodsId = getIntent().getStringExtra("goodsId");
        }
        requestManager = Glide.with(this);
    }

    @Override
    public void initData() {
        // Relies on goodsId having been read in initView; the loaded result comes back through the
        // live data observed in onAfterInit, not from this call.
        viewModel.loadGoodsDetails(goodsId);
    }

    @Override
    public void onAfterInit() {
        // Passing this as the lifecycle owner ties the observer to the activity, so LiveData
        // removes it when the activity is destroyed.
        viewModel.getGoodsDetails().observe(this, this::showGoodsDetails);
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    public final void showGoodsDetails(GoodsDetailsBean.DataDTO data) {
        // A null payload returns early and leaves every view as the layout inflated it.
        if (data == null) {
            return;
        }
        // ic_placeholder_image is shown while the picture at the trimmed URL loads into
        // goodsImage.
        ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(data.getPic()), goodsImage, R.drawable.ic_placeholder_image, true);
        nameText.setText(TextHelper.trimOrEmpty(data.getName()));
        verifyText.setText("现场人工核验");
        priceText.setText(String.format("¥%s", TextHelper.trimOrEmpty(data.getAgreementPrice())));
        originalPriceText.setText(String.format("¥%s", TextHelper.trimOrEmpty(data.getOriginalPrice())));
        // setFlags replaces the paint's whole flag set, so the old price is drawn struck through
        // and anti-aliased, and any earlier paint flags are dropped.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Falls back to the unit "张" when the bean's unit is blank, and this one unit is reused by
        // the inventory and both purchase-limit texts; for example, an inventory of 5 with no unit
        // shows "仅剩5张".
        String unit = TextHelper.isBlank(data.getUnit()) ? "张" : TextHelper.trimOrEmpty(data.getUnit());
        inventoryText.setText(String.format(Locale.CHINA, "仅剩%d%s", data.getInventoryCount(), unit));

        // Both limit views get the same text: with limiting on, a receive number of 2 and unit 张,
        // they read "限购2张"; with limiting off they read "不限张数".
        if (data.isLimitBuyEnable()) {
            limitBuyText.setText(String.format(Locale.CHINA, "限购%d%s", data.getReceiveNum(), unit));
            limitBuyDetailText.setText(String.format(Locale.CHINA, "限购%d%s", data.getReceiveNum(), unit));
        } else {
            limitBuyText.setText(String.format(Locale.CHINA, "不限%s数", unit));
            limitBuyDetailText.setText(String.format(Locale.CHINA, "不限%s数", unit));
        }

        refundText.setText("随时退 过期自动退");
        shopNameText.setText(TextHelper.trimOrEmpty(data.getShopName()));
        // Both branches make the label, the time text and the validity layout visible. Only the
        // text differs: "有效期至" followed by the trimmed end time, or "长期有效".
        if (data.isLimitTimeEnable()) {
            validityLabel.setVisibility(View.VISIBLE);
            validityTimeText.setVisibility(View.VISIBLE);
            validityTimeText.setText(String.format(Locale.CHINA, "有效期至%s", TextHelper.trimOrEmpty(data.getEndTime())));
            validityLayout.setVisibility(View.VISIBLE);
            validityText.setText(String.format(Locale.CHINA, "有效期至%s", TextHelper.trimOrEmpty(data.getEndTime())));
        } else {
            validityLabel.setVisibility(View.VISIBLE);
            validityTimeText.setVisibility(View.VISIBLE);
            validityTimeText.setText("长期有效");
            validityLayout.setVisibility(View.VISIBLE);
            validityText.setText("长期有效");
        }

        consumeTimeText.setText(TextHelper.trimOrEmpty(data.getConsumeTimeDesc()));
        timeSlotText.setText(TextHelper.trimOrEmpty(data.getDailyTimeSlot()));
        instructionText.setText(TextHelper.trimOrEmpty(data.getInstruction()));
    }
}
