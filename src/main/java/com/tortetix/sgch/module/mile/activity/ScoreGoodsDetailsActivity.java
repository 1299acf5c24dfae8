/*
 * Product detail screen for a points-shop item. initView fills the banner, name, validity, points,
 * exchange flow and description with fixed values, and initEvents wires the back and exchange
 * clicks. setupBanner configures a rounded, auto-playing image carousel. onExchangeClick builds a
 * confirmation dialog and keeps it in exchangeDialog. Both dialog callbacks dismiss that dialog
 * and set the field to null, which lets the next tap on the exchange button build a new one.
 */
package com.tortetix.sgch.module.mile.activity;

import android.content.DialogInterface;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.glide.GlideImageLoader;
import com.tortetix.sgch.core.view.MyBanner;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.mile.viewmodel.ScoreGoodsDetailsViewModel;
import com.youth.banner.Transformer;

import app.dialog.ConfirmDialog4;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;

public class ScoreGoodsDetailsActivity extends BaseMVVMActivity<ScoreGoodsDetailsViewModel> {

    public ImageView backButton;
    public TextView titleText;
    public ImageView iconImage;
    public MyBanner banner;
    public TextView goodsNameText;
    public TextView validityText;
    public TextView pointsText;
    public TextView descriptionText;
    public TextView flowText;
    public TextView exchangeButton;

    /**
     * Holds the open confirmation dialog; while it is non-null, further taps on the exchange
     * button do nothing.
     */
    public ConfirmDialog4 exchangeDialog;

    public ScoreGoodsDetailsActivity() {
    }

    @Override
    public void initData() {
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_score_goods_details, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.back_home_bt);
        titleText = findViewById(R.id.title_text);
        iconImage = findViewById(R.id.icon_image);
        banner = findViewById(R.id.banner);
        goodsNameText = findViewById(R.id.goods_title_text);
        validityText = findViewById(R.id.time_text);
        pointsText = findViewById(R.id.points_text);
        descriptionText = findViewById(R.id.goods_description_text);
        flowText = findViewById(R.id.exchange_flow_text);
        exchangeButton = findViewById(R.id.exchange_button);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("商品详情");

        // Five copies of the same image URL give the carousel five pages.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
                images.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp4.itc.cn%2Fq_70%2Fimages03%2F20200920%2F052742f362964cc494435e3eb4b40212.jpeg&refer=http%3A%2F%2Fp4.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1673072372&t=8ac0558e05b85da797e804ea2d614518");
            }
            setupBanner(images);
        goodsNameText.setText("洗车兑换券");
        validityText.setText("2022年12月1日-2022年12月31日");
        pointsText.setText("30");
        flowText.setText("兑换流程如下\n1.前往对应收费站\n2.收费员扫码核销");
        descriptionText.setText("济南收费站发放的洗车优惠券，随时可用");

    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        exchangeButton.setOnClickListener(this::onExchangeClick);
    }

    /**
     * Makes the banner visible and sets it up from the given URLs; with five URLs and autoplay on,
     * it advances one page every 3000 ms, so a full cycle takes 15 seconds.
     */
    private void setupBanner(List<String> images) {
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(1);// 设置指示器样式
        banner.setImageLoader(new GlideImageLoader());// 设置图片加载器
        banner.setImages(images);// 设置图片源
        // 设置圆角样式
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current width and height each time it is
                // requested, with a corner radius of 16 pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F); // 圆角半径16
            }
        });
        // Without clipping to the outline, the rounded shape would only shape shadows and the
        // images would still draw with square corners.
        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);// 设置轮播动画
        banner.isAutoPlay(true); // 设置是否自动轮播
        banner.setDelayTime(3000); // 设置轮播时间
        banner.setIndicatorGravity(6);// 设置指示器位置
        banner.start(); // banner 设置方法全部调用完毕时最后调用
        // 设置滚动监听器(设置ViewPager的滚动监听器)
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }

    private void onBackClick(View v) {
        closeActivity();
    }

    private void onExchangeClick(View v) {
        // The dialog is built and shown only when none is held, so repeated taps while it is open
        // do not stack dialogs.
        if (exchangeDialog == null) {
            ConfirmDialog4.Builder builder = new ConfirmDialog4.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("兑换需要消耗30积分，\n确认是否兑换");
            // The negative slot carries the exchange label and calls confirmExchange; the positive
            // slot carries the cancel label and calls cancelExchange, both using the same color
            // resource.
            builder.setNegativeButton("兑换", R.color.color0BB2FF, this::confirmExchange);
            builder.setPositiveButton("取消", R.color.color0BB2FF, this::cancelExchange);
            exchangeDialog = builder.create(R.style.DialogConfirmOnly);
            exchangeDialog.show();
        }
    }

    /**
     * Dismisses the dialog and clears the reference so a later tap rebuilds it, then shows a
     * success toast.
     */
    public final void confirmExchange(DialogInterface dialog, int which) {
        exchangeDialog.dismiss();
        exchangeDialog = null;

        ToastUtils.getInstance().showToast("兑换成功");
    }

    /**
     * Dismisses and clears the dialog without a toast, so the next tap on the exchange button
     * builds a fresh one.
     */
    public final void cancelExchange(DialogInterface dialog, int which) {
        exchangeDialog.dismiss();
        exchangeDialog = null;

    }
}
