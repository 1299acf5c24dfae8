/*
 * Hosts the merchant goods management screen as five tabbed pages, one GoodsManageItemFragment per
 * status type 1 to 5, each given the same merchant id. initView resolves the merchant id from the
 * intent before it calls initTabs, so the arguments of each fragment carry that id. initTabs fills
 * the parallel fragments and tabTitles lists and hands them to a ViewPagerAdapter. It then binds
 * the SlidingTabLayout to the pager and keeps tab and page selection in step through a tab
 * listener.
 */
package com.tortetix.sgch.module.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.business.fragment.GoodsManageItemFragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class GoodsManageActivity extends BaseMVVMActivity<NoOpViewModel> {

    public TextView titleText;
    public ImageView backButton;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Raw lists kept index-aligned: fragments.get(i) is the page shown under the title
     * tabTitles.get(i).
     */
    public List fragments = new ArrayList();
    public List tabTitles = new ArrayList();
    /**
     * Stays the empty string only when getIntent returns null; otherwise it holds the intent extra
     * or the fixed fallback set below.
     */
    public String merchantId = "";

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.activity_goods_manage, null);
        return view;
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.view_pager);
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.back_button);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("商品管理");
        if (getIntent() != null) {
            // The merchant id is taken from the intent extra; without one, the fixed merchant id is used.
            merchantId = getIntent().getStringExtra("merchantId");
            if (merchantId == null) merchantId = "1676270889500463106";
        }
        // Must run after the merchant id lookup, because each fragment copies merchantId into its
        // arguments at creation.
        initTabs();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void initTabs() {
        Fragment tabFragment1 = new GoodsManageItemFragment();
        Bundle tabBundle1 = new Bundle();
        // Type codes pair with titles by position: 1 上架中, 2 审核中, 3 未通过, 4 待上架, 5 已下架.
        tabBundle1.putInt(GoodsManageItemFragment.typeKey, 1);
        tabBundle1.putString(GoodsManageItemFragment.merchantIdKey, merchantId);
        tabFragment1.setArguments(tabBundle1);
        tabTitles.add("上架中");
        fragments.add(tabFragment1);

        Fragment tabFragment2 = new GoodsManageItemFragment();
        Bundle tabBundle2 = new Bundle();
        tabBundle2.putInt(GoodsManageItemFragment.typeKey, 2);
        tabBundle2.putString(GoodsManageItemFragment.merchantIdKey, merchantId);
        tabFragment2.setArguments(tabBundle2);
        tabTitles.add("审核中");
        fragments.add(tabFragment2);

        Fragment tabFragment3 = new GoodsManageItemFragment();
        Bundle tabBundle3 = new Bundle();
        tabBundle3.putInt(GoodsManageItemFragment.typeKey, 3);
        tabBundle3.putString(GoodsManageItemFragment.merchantIdKey, merchantId);
        tabFragment3.setArguments(tabBundle3);
        tabTitles.add("未通过");
        fragments.add(tabFragment3);

        Fragment tabFragment4 = new GoodsManageItemFragment();
        Bundle tabBundle4 = new Bundle();
        tabBundle4.putInt(GoodsManageItemFragment.typeKey, 4);
        tabBundle4.putString(GoodsManageItemFragment.merchantIdKey, merchantId);
        tabFragment4.setArguments(tabBundle4);
        tabTitles.add("待上架");
        fragments.add(tabFragment4);

        Fragment tabFragment5 = new GoodsManageItemFragment();
        Bundle tabBundle5 = new Bundle();
        tabBundle5.putInt(GoodsManageItemFragment.typeKey, 5);
        tabBundle5.putString(GoodsManageItemFragment.merchantIdKey, merchantId);
        tabFragment5.setArguments(tabBundle5);
        tabTitles.add("已下架");
        fragments.add(tabFragment5);

        // The adapter takes both lists, so each page's tab title comes from tabTitles in the same
        // order in which the fragments were added.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager);
        // Selecting or reselecting a tab moves both the pager and the tab strip to that index, so
        // the two widgets stay on the same page.
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onTabReselect(int i) {
                tabLayout.setCurrentTab(i);
                viewPager.setCurrentItem(i);
            }
        };
        // Called directly, before the listener is attached, to put both widgets on the first tab;
        // the pager and the tab strip are set to 0 again below.
        tabSelectListener.onTabReselect(0);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        // Only the first tab title is drawn in fake bold; selecting another tab does not move the
        // bold.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }
}
