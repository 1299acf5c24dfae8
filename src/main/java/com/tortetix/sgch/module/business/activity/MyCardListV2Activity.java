/*
 * Shows the user's cards in three tabs, each a CardListV2Fragment built with a "status" argument
 * of "1", "2" or "3" and titled unused, used and expired. setupTabs fills the parallel fragments
 * and titles lists, hands them to the ViewPager adapter and binds the tab strip to the pager.
 * selectedIndex is kept in step by a tab listener for taps and a page listener for swipes.
 * setupTabs reads the views looked up in initView, so it runs only after they are found.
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
import com.tortetix.sgch.module.business.fragment.CardListV2Fragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.CommonUtils;

public class MyCardListV2Activity extends BaseMVVMActivity<NoOpViewModel> {

    public ViewPager viewPager;
    public ImageView backIcon;
    public TextView titleText;
    public SlidingTabLayout tabLayout;

    /**
     * Position of the current tab, written by both tab callbacks and by onPageSelected.
     */
    public int selectedIndex = 0;
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Parallel lists: titles.get(i) labels fragments.get(i), so both must be added in the same
     * order.
     */
    public final List fragments = new ArrayList();
    public final List titles = new ArrayList();

    private void onBackClick(View v) {
        closeActivity();
    }

    @Override
    public void initData() {

    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(context, R.layout.activity_mycardlist_v2, null);
        return contentView;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        backIcon = (ImageView) findViewById(R.id.backIcon);
        titleText = (TextView) findViewById(R.id.titleText);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        titleText.setText("我的卡券");
        setupTabs();

    }

    /**
     * 配置 Tab 和 ViewPager
     */
    private void setupTabs() {
        // Clearing first means a repeat call rebuilds three tabs instead of appending a second
        // set.
        fragments.clear();
        titles.clear();

        Fragment fragment0 = new CardListV2Fragment();
        Bundle bundle0 = new Bundle();
        // Every tab uses the same fragment class and differs only by this "status" value ("1"
        // here, "2" and "3" below).
        bundle0.putString("status", "1");
        fragment0.setArguments(bundle0);

        fragments.add(fragment0);
        titles.add("未使用");

        Fragment fragment1 = new CardListV2Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "2");
        fragment1.setArguments(bundle1);

        fragments.add(fragment1);
        titles.add("已使用");

        Fragment fragment2 = new CardListV2Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "3");
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        titles.add("已过期");

        // The pager adapter must be set before tabLayout.setViewPager, which takes its tab titles
        // from the pager's adapter.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);

        // Tab 0 starts bold and black, the rest gray; these styles are applied once here and the
        // listeners below do not restyle tabs.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each pass paints tab i gray and then repaints tab 0 black, so after the loop tab 0
            // is black and every other tab gray.
            tabLayout.getTitleView(i).setTextColor(CommonUtils.getColorCompat(context, R.color.gray_gp2));
            tabLayout.getTitleView(0).setTextColor(CommonUtils.getColorCompat(context, R.color.black));
        }

        // A tap moves the pager and marks the tab itself; reselecting the current tab runs the
        // same three steps.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                tabLayout.setCurrentTab(position);
                selectedIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
                selectedIndex = position;
            }
        });

        // Swipes reach selectedIndex only through this listener, since they bypass the tab
        // callbacks.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Calling onPageSelected(0) directly sets selectedIndex even when the pager is already on
        // page 0 and setCurrentItem fires no selection event.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }

    @Override
    public void initEvents() {
        backIcon.setOnClickListener(v -> onBackClick(v));

    }

}
