/*
 * Shows a merchant's coupons in five tabs, each a CouponManageItemFragment for type codes 1
 * through 5, in a ViewPager linked to a SlidingTabLayout. initView reads merchantId and
 * showCreateButton from the launching intent, sets the create button's visibility, and then builds
 * the tabs, so every fragment receives the same merchant id and flag. The create button opens
 * CreateCouponActivity with that merchant id.
 */
package com.tortetix.sgch.module.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.business.fragment.CouponManageItemFragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponManageActivity extends BaseMVVMActivity<NoOpViewModel> {

    /**
     * Parallel raw lists: the title at index i labels the fragment at index i, and initTabs
     * appends to both in step before handing them to ViewPagerAdapter.
     */
    public List fragmentList = new ArrayList();
    public List titleList = new ArrayList();
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleText;
    public ImageView backButton;
    public TextView createButton;

    /**
     * Replaced in initView by the intent extra; getStringExtra yields null when the extra is
     * absent, and that null is then passed on to the fragments and CreateCouponActivity.
     */
    public String merchantId = "";
    /**
     * 0 hides the create button and 1 shows it; any other value leaves the layout's own
     * visibility.
     */
    public int showCreateButton = 0;

    private void onBackClick(View v) {
        closeActivity();
    }

    private void onCreateClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId",merchantId);
        startActivityWithBundle(CreateCouponActivity.class,bundle);
    }

    /**
     * Each tab pairs a type code with a title (1 上架中, 2 审核中, 3 未通过, 4 待上架, 5 已下架), and its
     * fragment arguments also carry merchantId and showCreateButton as they stand at this moment.
     */
    public final void initTabs() {
        Fragment couponManageItemFragment1 = new CouponManageItemFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt(CouponManageItemFragment.typeKey, 1);
        bundle1.putString(CouponManageItemFragment.merchantIdKey, merchantId);
        bundle1.putInt(CouponManageItemFragment.operateButtonKey, showCreateButton);
        couponManageItemFragment1.setArguments(bundle1);
        titleList.add("上架中");
        fragmentList.add(couponManageItemFragment1);

        Fragment couponManageItemFragment2 = new CouponManageItemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(CouponManageItemFragment.typeKey, 2);
        bundle2.putString(CouponManageItemFragment.merchantIdKey, merchantId);
        bundle2.putInt(CouponManageItemFragment.operateButtonKey, showCreateButton);
        couponManageItemFragment2.setArguments(bundle2);
        titleList.add("审核中");
        fragmentList.add(couponManageItemFragment2);

        Fragment couponManageItemFragment3 = new CouponManageItemFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt(CouponManageItemFragment.typeKey, 3);
        bundle3.putString(CouponManageItemFragment.merchantIdKey, merchantId);
        bundle3.putInt(CouponManageItemFragment.operateButtonKey, showCreateButton);
        couponManageItemFragment3.setArguments(bundle3);
        titleList.add("未通过");
        fragmentList.add(couponManageItemFragment3);

        Fragment couponManageItemFragment4 = new CouponManageItemFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt(CouponManageItemFragment.typeKey, 4);
        bundle4.putString(CouponManageItemFragment.merchantIdKey, merchantId);
        bundle4.putInt(CouponManageItemFragment.operateButtonKey, showCreateButton);
        couponManageItemFragment4.setArguments(bundle4);
        titleList.add("待上架");
        fragmentList.add(couponManageItemFragment4);

        Fragment couponManageItemFragment5 = new CouponManageItemFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt(CouponManageItemFragment.typeKey, 5);
        bundle5.putString(CouponManageItemFragment.merchantIdKey, merchantId);
        bundle5.putInt(CouponManageItemFragment.operateButtonKey, showCreateButton);
        couponManageItemFragment5.setArguments(bundle5);
        titleList.add("已下架");
        fragmentList.add(couponManageItemFragment5);

        // setViewPager has to come after setAdapter, because SlidingTabLayout builds its tab
        // titles from the pager's adapter.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout.setViewPager(viewPager);
        // Both callbacks move the pager and the tab strip to the same position, so a tap keeps the
        // two in sync.
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
            }
        };
        // Called once by hand, before registration, to put both views on the first tab.
        onTabSelectListener.onTabReselect(0);
        tabLayout.setOnTabSelectListener(onTabSelectListener);
        // getTitleView(0) exists only because setViewPager has already created the tabs; the first
        // title is drawn in fake bold.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_coupon_manage, null);
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        titleText = findViewById(R.id.title_text);
        backButton = findViewById(R.id.back_button);
        createButton = findViewById(R.id.create_button);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleText.setText("优惠券管理");
        // The extras are read before initTabs so that the fragments get the merchant id and flag
        // passed by the caller.
        if (getIntent() != null) {
            merchantId = getIntent().getStringExtra("merchantId");
            showCreateButton = getIntent().getIntExtra("showCreateButton", 0);
        }
        if(showCreateButton == 0){
            createButton.setVisibility(View.GONE);
        }
        else if (showCreateButton == 1) {
            createButton.setVisibility(View.VISIBLE);
        }
        // Must run after the views are bound and the extras are read, since it uses viewPager,
        // tabLayout, merchantId and showCreateButton.
        initTabs();
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        // The listener is attached even when the button is GONE; a hidden button receives no taps.
        createButton.setOnClickListener(this::onCreateClick);
    }
}
