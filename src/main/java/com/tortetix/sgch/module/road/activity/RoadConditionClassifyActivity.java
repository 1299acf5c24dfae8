/*
 * Shows ongoing road events in eight tabs: all, control, accident, congestion, wrecker,
 * construction, road speed limit and abnormal weather. Each tab is a RoadConditionClassifyFragment
 * that receives its ConditionTypeEnum and the caller's "from" string. initView reads "from" and
 * calls loadMainData, which copies lists from the main activity held by ActivityStackManager and
 * then builds the tabs. If that data is not ready yet, a later ROAD_DATA_LOAD_FINISH event on
 * EventBus retries the copy. A WeChat login event on the same bus opens the pass code page once
 * the login succeeds.
 */
package com.tortetix.sgch.module.road.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.road.fragment.RoadConditionClassifyFragment;

import app.util2.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginManager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class RoadConditionClassifyActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ViewPager viewPager;
    public MainNewActivity mainActivity;
    public SlidingTabLayout tabLayout;
    public TextView titleView;
    public ImageView backView;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    // 从主页复制的各类路况数据
    public List controlEvents = new ArrayList<>();
    public List accidentEvents = new ArrayList<>();
    public List congestionEvents = new ArrayList<>();
    public List wreckerEvents = new ArrayList<>();
    public List constructionEvents = new ArrayList<>();
    public List speedLimitEvents = new ArrayList<>();
    public List weatherEvents = new ArrayList<>();

    public List controlMarkers = new ArrayList<>();
    public List accidentMarkers = new ArrayList<>();
    public List congestionMarkers = new ArrayList<>();
    public List wreckerMarkers = new ArrayList<>();
    public List constructionMarkers = new ArrayList<>();
    public List speedLimitMarkers = new ArrayList<>();
    public List weatherMarkers = new ArrayList<>();
    /**
     * Copied from AppConfig when the activity is constructed, so later changes to AppConfig are
     * not seen here.
     */
    public double latitude = AppConfig.latitude;
    public double longitude = AppConfig.longitude;
    public String fromSource = "";


    /**
     * Not assigned anywhere else in this class; it is passed to openPassCodePage after a WeChat
     * login succeeds.
     */
    public int selectedIndex = -1;

    //获取主页数据
    public List roadInfoList = new ArrayList<>();
    public List eventInfoList = new ArrayList<>();
    public List controlInfoList = new ArrayList<>();
    public List queueInfoList = new ArrayList<>();
    public List weatherInfoList = new ArrayList<>();
    /**
     * Set only when the copy from the main activity runs. It keeps ROAD_DATA_LOAD_FINISH from
     * appending the lists and adding the eight tabs a second time.
     */
    public boolean dataLoaded = false;

    @Override
    public View createContentView() {
        // Inflated with a null root; the base activity places the returned view.
        return View.inflate(this.context, R.layout.activity_road_condition_classify, null);
    }

    @Override
    public void initView() {

        // 获取控件实例并赋值
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        titleView = (TextView) findViewById(R.id.title);
        backView = (ImageView) findViewById(R.id.back);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Matched by unregister in onDestroy; the subscriber below receives events only between
        // the two calls.
        EventBus.getDefault().register(this);

        titleView.setText("进行中事件"); // 设置标题文字内容

        // Must be read before loadMainData, because initTabs copies fromSource into every
        // fragment's bundle. If the extra is absent, fromSource becomes null.
        fromSource = getIntent().getStringExtra("from");
        loadMainData();
    }

    @Override
    public void initData() {

    }

    private void onBackClick(View v) {
        closeActivity();
    }

    /**
     * If the main activity is not in the stack yet or has not loaded its road data, nothing is
     * copied and dataLoaded stays false, so the screen waits for ROAD_DATA_LOAD_FINISH to try again.
     */
    private void loadMainData() {
        mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainActivity != null && mainActivity.roadDataFetched) {
            dataLoaded = true;
            // queueInfoList and congestionEvents are both copied from congestionConditions, and
            // weatherInfoList and weatherEvents both from otherConditions.
            roadInfoList.addAll(mainActivity.highwayConditions);
            eventInfoList.addAll(mainActivity.roadInfos);
            controlInfoList.addAll(mainActivity.hubListB);
            queueInfoList.addAll(mainActivity.congestionConditions);
            weatherInfoList.addAll(mainActivity.otherConditions);

            copyMainLists();
        }

    }

    /**
     * Copies each category as an event/marker pair: control from accidentConditions/hubListE,
     * accident from serviceConditions/hubListC, congestion from congestionConditions/hubListD,
     * wrecker from weatherConditions/hubListG, construction from constructionConditions/hubListF,
     * speed limit from trafficControlConditions/hubListH, weather from otherConditions/hubListI.
     * The tabs are built only after every list is filled.
     */
    private void copyMainLists() {
        controlEvents.addAll(mainActivity.accidentConditions);
        controlMarkers.addAll(mainActivity.hubListE);
        accidentEvents.addAll(mainActivity.serviceConditions);
        accidentMarkers.addAll(mainActivity.hubListC);
        congestionEvents.addAll(mainActivity.congestionConditions);
        congestionMarkers.addAll(mainActivity.hubListD);
        wreckerEvents.addAll(mainActivity.weatherConditions);
        wreckerMarkers.addAll(mainActivity.hubListG);
        constructionEvents.addAll(mainActivity.constructionConditions);
        constructionMarkers.addAll(mainActivity.hubListF);
        speedLimitEvents.addAll(mainActivity.trafficControlConditions);
        speedLimitMarkers.addAll(mainActivity.hubListH);
        weatherEvents.addAll(mainActivity.otherConditions);
        weatherMarkers.addAll(mainActivity.hubListI);
        initTabs();
    }

    /**
     * Each block adds one title and one fragment, so tabTitles and fragments stay the same length.
     * The adapter pairs them by index, which makes tab 0 the "全部" page. Calling this twice would
     * append eight more tabs.
     */
    public final void initTabs() {

        //全部
        Fragment allFragment = new RoadConditionClassifyFragment();
        Bundle allBundle = new Bundle();
        allBundle.putSerializable("type", ConditionTypeEnum.ALL);
        allBundle.putString("from", fromSource);

        allFragment.setArguments(allBundle);
        tabTitles.add("全部");
        fragments.add(allFragment);

        //管制
        Fragment controlFragment = new RoadConditionClassifyFragment();
        Bundle controlBundle = new Bundle();
        controlBundle.putSerializable("type", ConditionTypeEnum.CONTROL);
        controlBundle.putString("from", fromSource);

        controlFragment.setArguments(controlBundle);
        fragments.add(controlFragment);
        tabTitles.add("管制");

        //事故
        Fragment accidentFragment = new RoadConditionClassifyFragment();
        Bundle bundle6 = new Bundle();
        bundle6.putSerializable("type", ConditionTypeEnum.ACCIDENT);
        bundle6.putString("from", fromSource);

        accidentFragment.setArguments(bundle6);
        tabTitles.add("事故");
        fragments.add(accidentFragment);

        //拥堵
        Fragment degreeFragment = new RoadConditionClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", ConditionTypeEnum.CONGESTION);
        bundle.putString("from", fromSource);

        degreeFragment.setArguments(bundle);
        tabTitles.add("拥堵");
        fragments.add(degreeFragment);

        //清障
        Fragment cleanUpFragment = new RoadConditionClassifyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("type", ConditionTypeEnum.WRECKER);
        bundle2.putString("from", fromSource);

        cleanUpFragment.setArguments(bundle2);
        tabTitles.add("清障");
        fragments.add(cleanUpFragment);

        //施工
        Fragment constructionFragment = new RoadConditionClassifyFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("type", ConditionTypeEnum.CONSTRUCTION);
        bundle3.putString("from", fromSource);

        constructionFragment.setArguments(bundle3);
        tabTitles.add("施工");
        fragments.add(constructionFragment);

        //道路限速
        Fragment speedLimitFragment = new RoadConditionClassifyFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("type", ConditionTypeEnum.ROAD_SPEED_LIMIT);
        bundle4.putString("from", fromSource);

        speedLimitFragment.setArguments(bundle4);
        tabTitles.add("道路限速");
        fragments.add(speedLimitFragment);

        //异常气象
        Fragment weatherFragment = new RoadConditionClassifyFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("type", ConditionTypeEnum.WEATHER);
        bundle5.putString("from", fromSource);

        weatherFragment.setArguments(bundle5);
        tabTitles.add("异常气象");
        fragments.add(weatherFragment);

        // The tab strip takes its pages from the pager's adapter, so the adapter is set before
        // setViewPager.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager);
        // Both callbacks move the pager and the tab strip to the same position, keeping them in
        // step whether a tab is newly selected or tapped again.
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
        // Starts on the "全部" tab.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Other message codes fall through the switch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        switch (message.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                // The login code arrives as the "code" extra of the message's data intent. Of the
                // callbacks, only onSuccess acts.
                String code = message.getData().getStringExtra("code");
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(UserBean user) {
                        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, selectedIndex);

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
                break;
            case ROAD_DATA_LOAD_FINISH:
                // 只处理一次
                if (!dataLoaded) {
                    loadMainData();
                }
                break;
        }
    }

    @Override
    public void initEvents() {
        // The back icon closes the screen through the base class's closeActivity.
        backView.setOnClickListener(v -> onBackClick(v));
    }
}
