/*
 * Shows the expressway hotline screen. initData asks the view model to load, and the LiveData
 * observer passes each result to fillLists, which appends the four category lists and builds five
 * tabs over a ViewPager. A fixed button dials a hotline number. On destroy, a pending popup is
 * shown if its delay has run out, its cached config entry is dropped and the session popup fields
 * are reset. Every destroy also posts a BURYING_POINT event.
 */
package com.tortetix.sgch.module.hotline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;
import com.tortetix.sgch.module.hotline.fragment.HotLineModuleFragment;
import com.tortetix.sgch.module.hotline.fragment.HotLineTelFragment;
import com.tortetix.sgch.module.hotline.viewmodel.HotLineViewModel;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.TextHelper;

public class HotLineActivity extends BaseMVVMActivity<HotLineViewModel> {

    public TextView titleText;
    public ImageView backButton;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public LinearLayout callLayout;

    /**
     * Category lists filled only by fillLists through addAll. Nothing here clears them, so each
     * LiveData emission appends to the earlier contents.
     */
    public List orgList = new ArrayList<>();
    public List outList = new ArrayList<>();
    public List etcList = new ArrayList<>();
    public List roadList = new ArrayList<>();

    /**
     * Parallel lists: tabTitles at index i is the title of fragments at index i. initTabs adds to
     * both in the same order, and both go to one ViewPagerAdapter.
     */
    public final List fragments = new ArrayList<>();
    public final List tabTitles = new ArrayList<>();


    public TextView titleLeftText;
    public TextView titleRightText;
    public ImageView titleRightIcon;
    public RecyclerView hotlineList;
    public TextView emptyHintText;
    public View emptyView;
    public TextView rightActionText;
    public View bottomBarView;

    @Override
    public View createContentView() {
        // Inflated with a null parent, so the layout's root attributes are applied by whatever
        // attaches the returned view.
        return View.inflate(context, R.layout.ui_hot_line_activity, null);
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.ivBack);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.slide_tab_layout);
        callLayout = findViewById(R.id.llCallPhone);
        titleLeftText = findViewById(R.id.tvTitleLeft);
        titleRightText = findViewById(R.id.tvTitleRight);
        titleRightIcon = findViewById(R.id.ivTitleRight);
        hotlineList = findViewById(R.id.hotlineList);
        emptyHintText = findViewById(R.id.tvEmptyHint);
        emptyView = findViewById(R.id.empty_hot_line_view);
        rightActionText = findViewById(R.id.tvRightAction);
        bottomBarView = findViewById(R.id.llBottomBar);

        // Sets dark status bar icons so they stay readable on a light title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleText.setText("高速热线");


    }

    @Override
    public void initData() {
        viewModel.loadData();
    }

    @Override
    public void onAfterInit() {
        // The observer is bound to this activity's lifecycle. Every emitted value, including null,
        // goes to fillLists, which ignores null.
        viewModel.getDataLiveData().observe(this, dataDTO -> {
            fillLists(dataDTO);
        });
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        callLayout.setOnClickListener(this::onHotlineCallClick);
    }

    @Override
    public void onDestroy() {
        // handleDialogConfig runs after super.onDestroy, and the tracking event is posted last,
        // whatever the session state.
        super.onDestroy();
        handleDialogConfig();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }

    // Shows the pending popup once its delay has passed and drops its cached config entry.
    private void handleDialogConfig() {
        if (AppConfig.SessionInfo.loggedIn) {
            // Current time in whole seconds, to match expireTime and the popup delay in seconds.
            long sysUnitINo = System.currentTimeMillis() / 1000;
            // The session token field holds popup config JSON, parsed here only to read the delay
            // in seconds.
            MainDialogConfigBean.DataDTO dialogConfigBean = new Gson().fromJson(AppConfig.SessionInfo.token, MainDialogConfigBean.DataDTO.class);
            // expireTime 0 means no pending popup. Example: expireTime 1000, now 1031, delay 30
            // gives 31 > 30, so the popup is shown. At now 1030 it gives 30, which is not greater,
            // so nothing is shown.
            if (AppConfig.SessionInfo.expireTime != 0 && (sysUnitINo - AppConfig.SessionInfo.expireTime) > dialogConfigBean.getModulePopupSecond()) {
                Intent intent = new Intent();
                // The raw token JSON is forwarded as the data extra, so the receiver parses the
                // same config again.
                intent.putExtra("data", AppConfig.SessionInfo.token);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.SHOW_MAIN_AD_DIALOG, "传递的弹窗信息", intent));
                String json = UserInfoStore.getDialogConfigJson(context);
                if (!TextHelper.isBlank(json)) {
                    Type type = new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {
                    }.getType();
                    ArrayList<MainDialogConfigBean.DataDTO> tList = new Gson().fromJson(json, type);
                    // Removes the first cached config whose module code equals the user id. The
                    // break is needed because going on with a for-each loop after remove would
                    // throw ConcurrentModificationException.
                    for (MainDialogConfigBean.DataDTO config : tList) {
                        String count = config.getModuleCode();
                        if (AppConfig.SessionInfo.userId.equals(count)) {
                            tList.remove(config);
                            break;
                        }
                    }
                    json = new Gson().toJson(tList);
                    UserInfoStore.setDialogConfigJson(context, json);
                }
                // Clearing these fields makes the check above fail on the next destroy, so the
                // popup is shown at most once per stored session state.
                AppConfig.SessionInfo.expireTime = 0L;
                AppConfig.SessionInfo.loggedIn = false;
                AppConfig.SessionInfo.token = "";
            }
        }
    }

    private void onHotlineCallClick(View view) {
        // Dials a fixed number through CommonUtils, whatever the loaded data holds.
        CommonUtils.callPhone(context, "12122");
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * A null DTO changes nothing and builds no tabs. Null sub-lists are skipped. Tabs are built
     * even when all four sub-lists are null.
     */
    public final void fillLists(HotLineBean.DataDTO dataDTO) {
        if (dataDTO != null){
            if (dataDTO.getOrgList() != null){
                orgList.addAll(dataDTO.getOrgList());
            }
            if (dataDTO.getRoadList() != null){
                roadList.addAll(dataDTO.getRoadList());
            }
            if (dataDTO.getEtcList() != null){
                etcList.addAll(dataDTO.getEtcList());
            }
            if (dataDTO.getOutList() != null){
                outList.addAll(dataDTO.getOutList());
            }
            initTabs();
        }
    }

    /**
     * Builds five tabs in a fixed order. Four use HotLineTelFragment with hot-line types 1, 0, 3
     * and 4 passed as boxed Integers through ARG_HOT_LINE_TYPE. The third tab is
     * HotLineModuleFragment with no arguments. Each call appends five more fragments and titles to
     * the shared lists.
     */
    public final void initTabs() {
        Fragment fragment1 = new HotLineTelFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable(HotLineTelFragment.ARG_HOT_LINE_TYPE, 1);
        fragment1.setArguments(bundle1);
        tabTitles.add("按高速");
        fragments.add(fragment1);

        Fragment fragment2 = new HotLineTelFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable(HotLineTelFragment.ARG_HOT_LINE_TYPE, 0);
        fragment2.setArguments(bundle2);
        tabTitles.add("按单位");
        fragments.add(fragment2);

        Fragment fragment3 = new HotLineModuleFragment();
        tabTitles.add("按地点");
        fragments.add(fragment3);

        Fragment fragment4 = new HotLineTelFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable(HotLineTelFragment.ARG_HOT_LINE_TYPE, 3);
        fragment4.setArguments(bundle4);
        tabTitles.add("ETC");
        fragments.add(fragment4);

        Fragment fragment5 = new HotLineTelFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable(HotLineTelFragment.ARG_HOT_LINE_TYPE, 4);
        fragment5.setArguments(bundle5);
        tabTitles.add("周边省份");
        fragments.add(fragment5);

        // The adapter gets the same fragments and tabTitles lists, so its page count and titles
        // follow whatever those lists hold.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Links the tab strip to the pager, so swiping the pager moves the tab indicator.
        tabLayout.setViewPager(viewPager);
        // Both callbacks set the pager and the tab to the same position, keeping them in step on
        // first selection and on reselection alike.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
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
        });
        //默认打开第一个
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }

}
