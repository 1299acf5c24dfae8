/*
 * Shows one merchant's store page. initView reads the "merchantId" extra and sets up a horizontal
 * photo list and a vertical goods list, whose adapters wrap the photoUrls and goodsList fields.
 * initData asks the view model to load the merchant. bindStoreInfo, subscribed in onAfterInit,
 * refills those two lists in place and saves the phone number and a "lat,lng" pair as view tags.
 * The click handlers read back that shared state: photo taps open a full-screen viewer over
 * photoUrls, goods taps open GoodsDetailsActivity or toggle a row's card list, and the phone and
 * navigate icons act on their tags.
 */
package com.tortetix.sgch.module.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.business.adapter.BusinessGoodsAdapter;
import com.tortetix.sgch.module.business.adapter.BusinessPicAdapter;
import com.tortetix.sgch.module.business.bean.BusinessInfoBean;
import com.tortetix.sgch.module.business.viewmodel.BusinessInfoViewModel;
import com.tortetix.sgch.module.image.activity.ShowFullImageActivity;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.CommonUtils;
import app.util2.TextHelper;

/**
 * 商铺信息详情
 */
public class BusinessInfoActivity extends BaseMVVMActivity<BusinessInfoViewModel> {

    public ImageView backIcon, logoImage, phoneIcon, navigateIcon;
    public TextView titleText, storeNameText, storeTypeText, statusText, hoursText, addressText, introText;
    public LinearLayout goodsLayout;

    public RatingBar ratingBar;
    public RecyclerView photoRecycler, goodsRecycler;

    public RequestManager requestManager;
    /**
     * Starts empty, but initView overwrites it with the extra, which is null if the launching
     * Intent did not set it.
     */
    public String merchantId = "";

    /**
     * Set by bindStoreInfo and read by onNavigateClicked as the destination name; null until the
     * first bind.
     */
    public String storeName;
    public BusinessPicAdapter picAdapter;
    /**
     * The photo adapter holds this same list instance, so bindStoreInfo clears and refills it
     * instead of reassigning it; a new list would leave the adapter showing the old one.
     */
    public List<String> photoUrls = new ArrayList<>();

    public BusinessGoodsAdapter goodsAdapter;
    /**
     * Shared with goodsAdapter in the same way, so adapter positions index straight into this list
     * in the click handlers.
     */
    public List<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO> goodsList = new ArrayList<>();

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_business_info,null);
    }

    @Override
    public void initView() {
        backIcon = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        logoImage = findViewById(R.id.iv_logo);
        storeNameText = findViewById(R.id.tv_merchant_name);
        ratingBar = findViewById(R.id.rb_rating);
        storeTypeText = findViewById(R.id.tv_merchant_type);
        photoRecycler = findViewById(R.id.rv_photos);
        statusText = findViewById(R.id.tv_status);
        hoursText = findViewById(R.id.tv_hours);
        phoneIcon = findViewById(R.id.iv_phone);
        addressText = findViewById(R.id.tv_address);
        navigateIcon = findViewById(R.id.iv_navigate);
        goodsLayout = findViewById(R.id.ll_goods);
        goodsRecycler = findViewById(R.id.rv_goods);
        introText = findViewById(R.id.tv_intro);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleText.setText("店铺详情");
        merchantId = getIntent().getStringExtra("merchantId");
        requestManager = Glide.with(this);
//         图片列表
        photoRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is kept in a field because initEvents attaches its click listener after this
        // method returns.
        photoRecycler.setAdapter((picAdapter = new BusinessPicAdapter(R.layout.item_business_pic, photoUrls, requestManager)));
//        商品列表
        goodsRecycler.setLayoutManager(new LinearLayoutManager(context));
        goodsRecycler.setAdapter((goodsAdapter = new BusinessGoodsAdapter(R.layout.item_business_goods, goodsList, requestManager)));

    }

    @Override
    public void initData() {
        this.viewModel.loadInfo(merchantId);//商铺信息
    }

    @Override
    public void initEvents() {

        backIcon.setOnClickListener(this::onBackClicked);
        phoneIcon.setOnClickListener(this::onPhoneClicked);
        navigateIcon.setOnClickListener(this::onNavigateClicked);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because photoUrls is always the ArrayList created at declaration.
                // The viewer receives the whole list plus the tapped index.
                Intent intent = new Intent(getContext(), ShowFullImageActivity.class)
                        .putExtra("imgList", (Serializable) photoUrls)
                        .putExtra("position", position);
                startActivity(intent);
            }
        });
        // 设置子View的点击事件
        goodsAdapter.addChildClickViewIds(R.id.ll_controller);
        // Only ll_controller is registered for child clicks. Flipping showCardList on the goods
        // object and refreshing the adapter redraws that row with its card list shown or hidden.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_controller) {
                    BusinessInfoBean.DataDTO.AppMerchantGoodsDTO goods = goodsList.get(position);
                    goods.setShowCardList(!goods.isShowCardList());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessInfoBean.DataDTO.AppMerchantGoodsDTO goods = goodsList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goods.getId());
                startActivityWithBundle(GoodsDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public void onAfterInit() {
        this.viewModel.getInfo().observe(this, this::bindStoreInfo);
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    private void onPhoneClicked(View view) {
        // The tag is the trimmed phone number from bindStoreInfo; before the first bind it is null
        // and is passed on as is.
        String phone = (String) view.getTag();
        CommonUtils.callPhone(context, phone);
    }

    private void onNavigateClicked(View view) {
        String tag = (String) view.getTag();
        if (tag == null) return;
        // The limit of -1 keeps trailing empty fields, e.g. "30.25,120.17" parses to lat 30.25 and
        // lng 120.17. With "30.25," the empty second field throws. A tag with no comma throws on
        // split[1]. Either failure leaves lat and lng at 0.
        String[] split = tag.split(",", -1);
        double lat = 0, lng = 0;
        try {
            lat = Double.parseDouble(split[0]);
            lng = Double.parseDouble(split[1]);
        } catch (Exception e) {
            // fall back to the origin when the coordinates can't be parsed
            lat = 0;
        }
        // The Tip carries the store name and the parsed position to TravelNavigationActivity as a
        // parcelable extra.
        Tip tip = new Tip();
        tip.setName(storeName);
        tip.setPostion(new LatLonPoint(lat, lng));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void bindStoreInfo(BusinessInfoBean.DataDTO bean) {
        if (bean == null) return;

        String shopLogo = TextHelper.trimOrEmpty(bean.getMerchantLogo());
        // Only a non-blank logo URL is loaded; otherwise the same drawable used as the placeholder
        // is set as the background.
        if (!TextHelper.isBlank(shopLogo)) {
            ImageLoader.loadUrlWithPlaceholder(requestManager, shopLogo, logoImage, R.drawable.bg_82c7dd_left_top_bg_bottom, true);
        } else {
            logoImage.setBackgroundResource(R.drawable.bg_82c7dd_left_top_bg_bottom);
        }

        List<String> photoList = bean.getPhotoList();
        // The list is cleared before the check, so a null or empty photo list leaves no stale
        // photos. In that branch the recycler is hidden without notifying the adapter.
        photoUrls.clear();
        if (photoList != null && !photoList.isEmpty()) {
            photoRecycler.setVisibility(View.VISIBLE);
            photoUrls.addAll(photoList);
            picAdapter.notifyDataSetChanged();
        } else {
            photoRecycler.setVisibility(View.GONE);
        }

        storeName = TextHelper.trimOrEmpty(bean.getMerchantStoreName());
        storeNameText.setText(TextHelper.trimOrDefault(storeName, "——"));
        storeTypeText.setText(TextHelper.trimOrDefault(bean.getMerchantTypeName(), "——"));

        // Float.parseFloat throws on null or non-numeric text, so either case gives a rating of 0,
        // while "4.5" shows four and a half stars.
        String star = bean.getStars();
        try {
            float v = Float.parseFloat(star);
            ratingBar.setRating(v);
        } catch (Exception e) {
            ratingBar.setRating(0);
        }

        statusText.setText(TextHelper.trimOrDefault(bean.getMerchantStatusName(), "暂无营业信息"));
        hoursText.setText(TextHelper.trimOrDefault(bean.getBusinessHours(), ""));

        phoneIcon.setTag(TextHelper.trimOrEmpty(bean.getMerchantContactPhone()));
        addressText.setText(TextHelper.trimOrDefault(bean.getMerchantContactAddr(), "——"));
        // Stored as "lat,lng" so that onNavigateClicked can split it on the comma.
        navigateIcon.setTag(bean.getLat() + "," + bean.getLng());
        introText.setText(TextHelper.trimOrDefault(bean.getMerchantIntroduction(), "暂无信息"));

        List<BusinessInfoBean.DataDTO.AppMerchantGoodsDTO> appMerchantGoods = bean.getAppMerchantGoods();
        goodsList.clear();
        // Only a null goods list hides the section; a non-null empty list keeps it visible with no
        // rows.
        if (appMerchantGoods != null) {
            goodsLayout.setVisibility(View.VISIBLE);
            goodsList.addAll(appMerchantGoods);
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsLayout.setVisibility(View.GONE);
        }
    }


}
