/*
 * Shows the details of one nearby place passed in the launching Intent under the key "data". The
 * page holds a cover-image banner or a placeholder, the name, and either a picture list (type "0")
 * or an HTML text-link block. The navigate and call buttons appear only when coordinates or a
 * phone number exist. Their handlers build a destination for TravelNavigationActivity or dial the
 * number. A scroll listener switches the title bar, status bar and back icon between two looks
 * once the page has scrolled past a fixed height.
 */
package com.tortetix.sgch.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.glide.GlideImageLoader;
import com.tortetix.sgch.core.view.MyBanner;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.adapter.NearbyShowPictureAdapter;
import com.tortetix.sgch.module.main.bean.NearbyDataShowListInViewBean;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.youth.banner.Transformer;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.TextHelper;

/**
 * 附近详情页
 */
public class StationDetailsNearbyDetailsActivity extends BaseMVVMActivity<NoOpViewModel> {
    /**
     * Reference to this activity, used by the scroll listener when it reapplies ImmersionBar.
     */
    public Activity selfActivity = StationDetailsNearbyDetailsActivity.this;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView pictureList;
    public TextView linkText;
    public TextView linkTitle;
    public LinearLayout linkContainer;
    public TextView pictureTitle;
    public MyBanner banner;
    public ImageView placeholderImage;
    public TextView bannerCounter;
    public NestedScrollView scrollView;
    public RelativeLayout titleBar;
    public TextView navigateView;
    public TextView callView;
    public View callContainer;
    /**
     * Glide requests bound to this activity's lifecycle. They are shared with the picture adapter
     * so its image loads follow the activity.
     */
    public RequestManager glideRequests;
    /**
     * Read once in initView. When the Intent carries no "data" extra it stays null, no content is
     * filled in, and the scroll listener is still installed.
     */
    public NearbyDataShowListInViewBean nearbyData;

    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.station_details_nearby_details_layout, null);
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.title_back);
        titleView = (TextView) findViewById(R.id.station_nearby_details_layout_title);
        pictureList = (RecyclerView) findViewById(R.id.nearby_details_picture_list);
        linkText = (TextView) findViewById(R.id.nearby_details_link);
        linkTitle = (TextView) findViewById(R.id.nearby_details_link_title);
        linkContainer = (LinearLayout) findViewById(R.id.nearby_details_link_layout);
        pictureTitle = (TextView) findViewById(R.id.nearby_details_picture_title);
        banner = (MyBanner) findViewById(R.id.station_details_nearby_details_banner);
        placeholderImage = (ImageView) findViewById(R.id.nearby_details_layout_image);
        bannerCounter = (TextView) findViewById(R.id.station_details_nearby_details_banner_counter);
        scrollView = (NestedScrollView) findViewById(R.id.station_details_nearby_scroll);
        titleBar = (RelativeLayout) findViewById(R.id.station_details_nearby_title_bar);
        navigateView = (TextView) findViewById(R.id.station_details_nearby_navigation);
        callView = (TextView) findViewById(R.id.station_details_nearby_call);
        callContainer = findViewById(R.id.station_details_nearby_call_layout);

        ImmersionBar.with(this)
                .statusBarColor(R.color.window_background)
                .statusBarDarkFont(true)
                .init();

        glideRequests = Glide.with(StationDetailsNearbyDetailsActivity.this);

        // getSerializableExtra returns null when the extra is missing. The cast throws if a
        // different Serializable type was stored.
        nearbyData = (NearbyDataShowListInViewBean) getIntent().getSerializableExtra("data");
        if (nearbyData != null) {
            List<String> imagesURLList = nearbyData.getCoverImage();
            // With no cover images, the placeholder replaces the banner and its counter. With 3
            // images, the counter starts at 1/3 and showBanner keeps it in step with the current
            // page.
            if (imagesURLList == null || imagesURLList.isEmpty()) {
                placeholderImage.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                bannerCounter.setVisibility(View.GONE);
            } else {
                placeholderImage.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                bannerCounter.setVisibility(View.VISIBLE);
                bannerCounter.setText("1/" + imagesURLList.size());
                showBanner(imagesURLList);
            }
            titleView.setText(TextHelper.trimOrEmpty(nearbyData.getName()));
            // Type "0" shows the picture list; tapping any picture opens the place's link in
            // WebLinkActivity with an empty title, provided the link is not blank. Any other type,
            // including null, shows the text-link block instead.
            if ("0".equals(nearbyData.getType())) {
                linkTitle.setVisibility(View.GONE);
                linkContainer.setVisibility(View.GONE);
                pictureTitle.setVisibility(View.VISIBLE);
                pictureList.setVisibility(View.VISIBLE);
                pictureList.setLayoutManager(new LinearLayoutManager(context));
                BaseQuickAdapter<String, BaseViewHolder> pictureAdapter = new NearbyShowPictureAdapter(R.layout.station_details_nearby_details_picture_item, nearbyData.getImageList(), glideRequests);
                pictureList.setAdapter(pictureAdapter);
                pictureAdapter.setOnItemClickListener((BaseQuickAdapter, view, position) -> {
                    if (!TextHelper.isBlank(nearbyData.getLink())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
                        bundle.putString(WebLinkActivity.EXTRA_URL, nearbyData.getLink());
                        startActivityWithBundle(WebLinkActivity.class, bundle);
                    }
                });
            } else {
                linkTitle.setVisibility(View.VISIBLE);
                linkContainer.setVisibility(View.VISIBLE);
                pictureTitle.setVisibility(View.GONE);
                pictureList.setVisibility(View.GONE);
                String textLink;
                // A blank text link falls back to a fixed no-info message, so the block is never
                // empty.
                if (TextHelper.isBlank(nearbyData.getTextLink())) {
                    textLink = "暂无信息";
                } else {
                    textLink = nearbyData.getTextLink();
                }
                // If turning the HTML into link spans throws, the raw text is shown without
                // clickable links.
                try {
                    linkText.setText(TextHelper.parseHtmlLinks(getContext(), textLink));
                } catch (Exception e) {
                    linkText.setText(textLink);
                }
                //去除点击部分连接背景色
                linkText.setHighlightColor(ContextCompat.getColor(getContext(), R.color.color_white));
                //链接点击设置
                linkText.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Only when both coordinates are exactly 0 is the place treated as having no location,
            // which hides the navigate button. A place with just one zero coordinate still shows
            // it.
            if (nearbyData.getLat() == 0d && nearbyData.getLon() == 0d) {
                navigateView.setVisibility(View.GONE);
            } else {
                navigateView.setVisibility(View.VISIBLE);
            }

            // A blank phone number hides both the call row and its button, so callPhone is
            // reachable only when a number exists.
            if (TextHelper.isBlank(nearbyData.getTel())) {
                callContainer.setVisibility(View.GONE);
                callView.setVisibility(View.GONE);
            } else {
                callContainer.setVisibility(View.VISIBLE);
                callView.setVisibility(View.VISIBLE);
            }

        }
        // The test uses the previous offset, oldScrollY, against 206dp in pixels. If that comes to
        // 618px, a scroll from 620 to 600 still applies the white look for that event. The next
        // event, with old value 600, restores the window-background look.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (oldScrollY >= DensityUtils.dp2px(getContext(), 206.0F)) {
                titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
                // ImmersionBar is reinitialised on every scroll event in either branch, not only
                // when the threshold is crossed.
                ImmersionBar.with(selfActivity)
                        .statusBarColor(R.color.color_white)
                        .statusBarDarkFont(true)
                        .init();
                backButton.setImageResource(R.drawable.ic_back_dark);
            } else {
                titleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.window_background));
                ImmersionBar.with(selfActivity)
                        .statusBarColor(R.color.window_background)
                        .statusBarDarkFont(true)
                        .init();
                backButton.setImageResource(R.drawable.ic_back_round);
            }
        });
    }

    @Override
    public void initEvents() {
        // Both the navigate and call handlers read nearbyData, so they depend on it having been
        // set in initView.
        navigateView.setOnClickListener(this::navigateToPlace);
        callView.setOnClickListener(this::callPhone);
        backButton.setOnClickListener(this::goBack);
    }

    /**
     * 返回
     */
    private void goBack(View view) {
        closeActivity();
    }

    /**
     * 设置轮播图图片自动滚动
     */
    public final void showBanner(List<String> images) {
        // Makes the banner visible itself, so the method does not depend on the visibility set up
        // in initView.
        banner.setVisibility(View.VISIBLE);
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // Clips the banner to a rectangle with 16px rounded corners, sized from the view's width
        // and height each time the outline is requested.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F);

            }
        });

        banner.setClipToOutline(true);
        banner.setBannerAnimation(Transformer.Default);
        // Autoplay starts with a delay of 3000 between pages. start() runs before the page
        // listener is attached, so the counter relies on initView having set it to 1/N.
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);                  //设置轮播时间
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the second page of a 4-image list shows 2/4.
                bannerCounter.setText(String.format("%d/%d", position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 拨打电话
     */
    private void callPhone(View view) {
        // Dials the trimmed phone number through CommonUtils.callPhone.
        CommonUtils.callPhone(context, TextHelper.trimOrEmpty(nearbyData.getTel()));
    }

    /**
     * 导航到点
     */
    private void navigateToPlace(View view) {
        // Wraps the place's name and coordinates in an AMap Tip. The Tip goes into the Intent as a
        // Parcelable under TravelNavigationActivity.EXTRA_TIP.
        Tip tip = new Tip();
        tip.setName(nearbyData.getName());
        LatLonPoint point = new LatLonPoint(nearbyData.getLat(), nearbyData.getLon());
        tip.setPostion(point);
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
