/*
 * Shows one exchange record's details with fixed content and no view model work, since it runs on
 * NoOpViewModel and initData is empty. initView finds the views, sets dark status-bar icons and
 * fills the text fields. It also loads the product image through Glide, and it draws a QR code
 * into a bitmap that the same Glide manager then displays. initEvents makes the back button close
 * the activity, so it needs initView to have assigned that button first.
 */
package com.tortetix.sgch.module.mile.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;

import java.io.ByteArrayOutputStream;

import app.image.ImageLoader;
import app.util2.DensityUtils;
import app.util2.QrCodeUtils;

public class ExchangeRecordDetailsActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public CornerAllImageView productImage;
    public TextView goodsNameText;
    public TextView pointsText;
    public ImageView qrCodeImage;
    public TextView exchangeCodeText;
    public TextView exchangeTimeText;
    public TextView usedTimeText;
    public TextView statusText;

    /**
     * Glide manager bound to this activity, so its loads follow the activity's lifecycle; it is
     * created in initView and used for both the product image and the QR code.
     */
    public RequestManager requestManager;

    public ExchangeRecordDetailsActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_exchange_record_details, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        productImage = findViewById(R.id.product_image);
        goodsNameText = findViewById(R.id.goods_name_text);
        pointsText = findViewById(R.id.points_text);
        qrCodeImage = findViewById(R.id.qr_code_image);
        exchangeCodeText = findViewById(R.id.exchange_code_text);
        exchangeTimeText = findViewById(R.id.time_text);
        usedTimeText = findViewById(R.id.used_time_text);
        statusText = findViewById(R.id.status_text);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        requestManager = Glide.with(this);

        titleText.setText("兑换详情");
        ImageLoader.loadUrlDefault(requestManager, "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp4.itc.cn%2Fq_70%2Fimages03%2F20200920%2F052742f362964cc494435e3eb4b40212.jpeg&refer=http%3A%2F%2Fp4.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673072372&t=8ac0558e05b85da797e804ea2d614518", productImage, true);
        goodsNameText.setText("洗车兑换券");
        pointsText.setText("30");

        // Width and height both come from the same 160 value passed through DensityUtils.dp2px, so
        // the QR bitmap is square.
        Bitmap qrBitmap = QrCodeUtils.createQrBitmap("你还真扫啊",
                DensityUtils.dp2px(context, 160.0F),
                DensityUtils.dp2px(context, 160.0F));

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the bitmap becomes a byte
        // array so the same Glide manager can load it.
        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        // Glide decodes the PNG bytes and sets the result on qrCodeImage under this activity's
        // lifecycle.
        requestManager.load(bytes).into(qrCodeImage);

        exchangeCodeText.setText("1823764184612012");
        exchangeTimeText.setText("2022年12月8日 15:16");
        usedTimeText.setText("暂无");
        statusText.setText("待使用");
    }

    @Override
    public void initEvents() {
        // backButton is assigned in initView; if this ran before that, setOnClickListener would be
        // called on null.
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        closeActivity();
    }
}
