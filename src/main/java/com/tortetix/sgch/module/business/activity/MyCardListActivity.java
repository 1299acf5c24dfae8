/*
 * Shows the user's coupons in three tabbed pages with one CardListFragment each. The pages get the
 * status strings "1", "2" and "3", titled 未使用, 已使用 and 已过期. initView calls initTabs, which builds
 * the fragment and title lists, attaches them to the pager through ViewPagerAdapter and binds the
 * tab strip. The tab listener and a page-change listener both write currentPosition, so it follows
 * the visible page whether the user taps a tab or swipes.
 */
package com.tortetix.sgch.module.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util2.CommonUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.business.fragment.CardListFragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class MyCardListActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ViewPager viewPager;
    public ImageView backButton;
    public TextView titleText;
    public SlidingTabLayout tabLayout;
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the visible page, from 0 to 2, written by both the tab listener and the page-change
     * listener.
     */
    public int currentPosition = 0;

    public final List fragments = new ArrayList();
    public final List tabTitles = new ArrayList();

    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.activity_my_card_list, null);
        return view;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.view_pager);
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);
        tabLayout = findViewById(R.id.tab_layout);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleText.setText("优惠券");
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
        // Clearing first keeps both lists at three entries if initTabs runs more than once.
        fragments.clear();
        tabTitles.clear();

        Fragment unusedFragment = new CardListFragment();
        Bundle unusedBundle = new Bundle();
        unusedBundle.putString("status", "1");
        unusedFragment.setArguments(unusedBundle);
        fragments.add(unusedFragment);
        tabTitles.add("未使用");

        Fragment usedFragment = new CardListFragment();
        Bundle usedBundle = new Bundle();
        usedBundle.putString("status", "2");
        usedFragment.setArguments(usedBundle);
        fragments.add(usedFragment);
        tabTitles.add("已使用");

        Fragment expiredFragment = new CardListFragment();
        Bundle expiredBundle = new Bundle();
        expiredBundle.putString("status", "3");
        expiredFragment.setArguments(expiredBundle);
        fragments.add(expiredFragment);
        tabTitles.add("已过期");

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager);
        // The first tab title starts in fake bold, and no listener here moves the bold to another
        // tab.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // Each pass paints tab i in the normal color and then repaints tab 0 in the selected
        // color, so after the loop only the first title has the selected color.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTitleView(i).setTextColor(CommonUtils.getColorCompat(context, R.color.tab_text_normal));
            tabLayout.getTitleView(0).setTextColor(CommonUtils.getColorCompat(context, R.color.tab_text_selected));
        }
        // Tapping or re-tapping a tab moves the pager and the strip to the same index and records
        // that index in currentPosition.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                tabLayout.setCurrentTab(position);
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position);
                currentPosition = position;
            }
        });

        // Records the page index whenever the pager reports a newly selected page, which covers
        // swipes as well as setCurrentItem calls that change the page.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        // Invoked directly so that currentPosition is set to 0 even when the pager reports no
        // change for a setCurrentItem(0) call while it is already on page 0.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }
}
