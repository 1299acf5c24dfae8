/*
 * Shows one subscribed service station as a detail page inside a parent list fragment, taking the
 * station from either SquareFragment or AttentionStationFragment by the "position" argument.
 * loadData finds the station and calls bindStation, which fills the header views, stores
 * navigation data as view tags, builds the direction-status rows and rebuilds a ViewPager of road,
 * optional circle, optional nearby, overview and contact pages. Button clicks either read those
 * tags or the station and open other screens, or call the view model. The view model's LiveData
 * results come back through the observers set in observeViewModel. hasCircle and hasNearby, set
 * during binding, decide which pager index each tab maps to. applyDialog keeps at most one apply
 * dialog open at a time.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;
import com.tortetix.sgch.module.main.viewmodel.SquareSubscribeViewModel;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearStationActivity;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.dialog.StationInfoDialog;
import app.dialog.StatusDialog;
import app.net.H5PageUrls;
import app.pelvalin.RoadMarkerUtils;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import app.util2.WeChatShare;

import login.LoginManager;

import navigation.ActivityNavigator;

import share.ShareReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 详情页
 */

public class SquareSubscribeFragment extends BaseMVVMFragment<SquareSubscribeViewModel> {

    public ImageView roadIcon;//路ICON
    public TextView stationNameText;//服务区名称
    public TextView roadNameText;//路name
    public TextView weatherText;//天气
    public TextView pileText;//桩号
    public TextView distanceText;//直线距离
    public TextView managementUnitText;// 所属单位
    public LinearLayout infoLayout;
    public LinearLayout extraLayout;
    /**
     * Five page tabs. The pager index each one selects depends on hasCircle and hasNearby, because
     * the circle and nearby pages are only added when those flags are true.
     */
    public TextView roadTab, circleTab, nearbyTab, overviewTab, telTab;// fragment 切换 tab
    public ViewPager viewPager;
    public LinearLayout passCodeLayout;//通行码栏布局
    public LinearLayout navigateLayout;// 立即导航栏布局
    public LinearLayout subscribeLayout;// 关注栏布局
    public ImageView subscribeIcon;//关注icon
    public TextView subscribeText;// 关注文字
    public LinearLayout postLayout;// 发帖/申请发帖栏布局
    public TextView postText;// 发帖/申请发帖文字
    public ImageView postIcon;//发帖/申请发帖icon
    public LinearLayout phoneLayout;//电话栏布局
    public LinearLayout featureLayout;// 功能栏布局
    public LinearLayout shareLayout;// 分享栏布局
    public LinearLayout nearbyLayout;// 周边栏布局
    public LinearLayout costLayout;// 路费栏布局
    public AppBarLayout appBarLayout;
    //进入详情的目标位置
    public int position;
    //是否关注状态
    public boolean subscribed;
    public final List cachedFragments = new ArrayList<>();
    public final List cachedTitles = new ArrayList<>();
    /**
     * fragmentList and titleList are cleared and refilled together on every bindStation call and
     * handed to the pager adapter as a pair, so index i of one matches index i of the other.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    /**
     * Set only in loadData from the parent's list. Most click handlers and view-model result
     * handlers dereference it, so they depend on loadData having found a station.
     */
    public StationBean.DataBean station;//服务区信息

    /**
     * True when hasServiceInfo reports the station. When true, the nearby page follows road and
     * circle, shifting the overview and contact pages up by one index.
     */
    public boolean hasNearby;
    /**
     * True when isThirdPartySource reports the station. When true, the circle page sits at index 1
     * and every later page moves up by one.
     */
    public boolean hasCircle;
    /**
     * Glide manager bound to this fragment in initView and passed to the share dialog.
     */
    public RequestManager requestManager;
    /**
     * Copied from the station in bindStation and appended as the orgId query value of the
     * publishing page address in handleApplyStatus.
     */
    public int orgId;//服务区id
    /**
     * Non-null while an apply or refusal dialog is open. Both dialog builders require it to be
     * null, and each dialog's onDismiss sets it back to null, so repeated taps or status updates
     * cannot stack dialogs.
     */
    public StatusDialog applyDialog;//申请弹出框
    /**
     * Kept in a field so the share callbacks can capture the dialog's road layout and dismiss it
     * afterwards.
     */
    public StationInfoDialog shareDialog;//分享弹出框
    /**
     * Holds StationDirectionTypeBean entries, at most one "上高速" and one "下高速". It is cleared and
     * rebuilt by showToThereItem or bindStation before being put into the road page's arguments.
     */
    public List directionList = new ArrayList();//方向性列表
    /**
     * Exits of the station. When non-empty, the first exit's coordinates, id and statuses replace
     * the station's own for navigation, cost, nearby and direction rows.
     */
    public List<StationBean.DataBean.ToThereListDTO> toThereList;//到达此处出口
    /**
     * Coordinates of the navigation target: those of the first exit when toThereList has entries,
     * otherwise the station's.
     */
    public double latitude;// 服务区纬度
    public double longitude;// 服务区经度
    // 道路fragment
    public StationDetailsRoadFragment roadFragment;
    /**
     * Both road-page fields are assigned the same instance in bindStation.
     */
    public StationDetailsRoadFragment currentRoadFragment;


    /**
     * Reads "position" and "subscribeState" from the arguments and looks the station up by
     * position in whichever parent list holds it. Without arguments, or under a parent of another
     * type, nothing happens. bindStation writes to view fields, so initView must already have
     * bound them.
     */
    @Override
    public void loadData() {
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            subscribed = getArguments().getBoolean("subscribeState");
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                if (parentFragment instanceof SquareFragment) {
                    SquareFragment fragment = (SquareFragment) getParentFragment();
                    try {
                        // The parent's list is raw, so the element is cast. A position past the
                        // end or an element of another type throws here, and the catch below
                        // leaves the page unbound.
                        station = (StationBean.DataBean) fragment.subscribedStationBeans.get(position);
                        bindStation(null);
                    } catch (Exception ignored) {
                    }
                } else if (parentFragment instanceof AttentionStationFragment) {
                    AttentionStationFragment fragment2 = (AttentionStationFragment) getParentFragment();
                    try {
                        station = (StationBean.DataBean) fragment2.mSubData.get(position);
                        bindStation(null);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // initView later finds every widget through getView(), so this layout must contain each id
        // looked up there.
        View view = inflater.inflate(R.layout.view_square_subscribe, parent, false);
        return view;
    }


    @Override
    public void initView() {
        // Without a root view every view field stays null, so bindStation and initListeners must
        // not run in that case.
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        roadIcon = (ImageView) rootView.findViewById(R.id.road_icon);
        stationNameText = (TextView) rootView.findViewById(R.id.station_name_txt);
        roadNameText = (TextView) rootView.findViewById(R.id.road_name_txt);
        pileText = (TextView) rootView.findViewById(R.id.pile_txt);
        weatherText = (TextView) rootView.findViewById(R.id.weather_txt);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.info_layout);
        managementUnitText = (TextView) rootView.findViewById(R.id.management_unit_txt);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.phone_layout);
        extraLayout = (LinearLayout) rootView.findViewById(R.id.extra_layout);
        roadTab = (TextView) rootView.findViewById(R.id.road_txt);
        circleTab = (TextView) rootView.findViewById(R.id.circle_txt);
        nearbyTab = (TextView) rootView.findViewById(R.id.nearby_txt);
        overviewTab = (TextView) rootView.findViewById(R.id.overviews_txt);
        telTab = (TextView) rootView.findViewById(R.id.channel_txt);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        passCodeLayout = (LinearLayout) rootView.findViewById(R.id.pass_code_layout);
        navigateLayout = (LinearLayout) rootView.findViewById(R.id.navigation_layout);
        distanceText = (TextView) rootView.findViewById(R.id.distance_txt);
        subscribeLayout = (LinearLayout) rootView.findViewById(R.id.subscribe_station_layout);
        subscribeIcon = (ImageView) rootView.findViewById(R.id.subscribe_icon);
        subscribeText = (TextView) rootView.findViewById(R.id.subscribe_txt);
        postLayout = (LinearLayout) rootView.findViewById(R.id.post_layout);
        postText = (TextView) rootView.findViewById(R.id.post_txt);
        postIcon = (ImageView) rootView.findViewById(R.id.post_icon);
        featureLayout = (LinearLayout) rootView.findViewById(R.id.feature_layout);
        shareLayout = (LinearLayout) rootView.findViewById(R.id.share_layout);
        nearbyLayout = (LinearLayout) rootView.findViewById(R.id.nearby_layout);
        costLayout = (LinearLayout) rootView.findViewById(R.id.cost_layout);
        // Glide request manager tied to this fragment's lifecycle.
        requestManager = Glide.with(this);
        // Registered last because the listener is attached to appBarLayout, which is only assigned
        // above.
        bindAppBarListener();
    }

    /**
     * Each LiveData is observed with the view lifecycle owner, so no result is delivered after the
     * view is destroyed. Subscribe success flips the state in onSubscribeResult. Apply-status
     * results restyle the post button. A successful post application switches that button to the
     * reviewing state, and its error is only toasted.
     */
    @Override
    public void observeViewModel() {
        // 订阅成功数据
        viewModel.getSubscribeData().observe(getViewLifecycleOwner(), subscribeStationBean -> onSubscribeResult(subscribeStationBean));
        // 订阅失败
        viewModel.getSubscribeErrorData().observe(getViewLifecycleOwner(), message -> showSubscribeResult(message));
        //天气数据
        viewModel.getWeatherData().observe(getViewLifecycleOwner(), dataDTO -> showWeather(dataDTO));
        //申请数据
        viewModel.getApplyStationData().observe(getViewLifecycleOwner(), dataDTO -> updateApplyStatus(dataDTO));
        //申请数据
        viewModel.getApplyErrorData().observe(getViewLifecycleOwner(), message -> hideApplyButton(message));
        //发布信息数据
        viewModel.getPostApplyData().observe(getViewLifecycleOwner(), postStationCircleBean -> {
            showReviewingStatus(postStationCircleBean);
        });
        //发布信息数据
        viewModel.getPostErrorData().observe(getViewLifecycleOwner(), message -> {
            showMessage(message);
        });

    }


    /**
     * Tab clicks only change the pager index; the highlight is repainted by the page-change
     * listener created in bindStation. The phone, navigate, nearby and cost handlers read view
     * tags, and they do nothing until bindStation has stored those tags.
     */
    @Override
    public void initListeners() {
        roadTab.setOnClickListener(v -> onRoadTabClick(v));
        circleTab.setOnClickListener(v -> onCircleTabClick(v));
        nearbyTab.setOnClickListener(v -> onNearbyTabClick(v));
        overviewTab.setOnClickListener(v -> onOverviewTabClick(v));
        telTab.setOnClickListener(v -> onTelTabClick(v));
        phoneLayout.setOnClickListener(v -> onPhoneClick(v));
        navigateLayout.setOnClickListener(v -> onNavigateClick(v));
        passCodeLayout.setOnClickListener(v -> onPassCodeClick(v));
        subscribeLayout.setOnClickListener(v -> onSubscribeClick(v));
        postLayout.setOnClickListener(v -> onPostClick(v));
        shareLayout.setOnClickListener(v -> onShareClick(v));
        featureLayout.setOnClickListener(v -> onUnderDevelopmentClick(v));
        nearbyLayout.setOnClickListener(v -> onNearbyClick(v));
        costLayout.setOnClickListener(v -> onCostClick(v));
    }

    /**
     * This must run after appBarLayout is bound in initView.
     */
    public final void bindAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    /**
     * Lets the parent's pull-to-refresh work only while the app bar is fully expanded, which
     * AppBarLayout reports as a vertical offset of 0. Once the header scrolls up (offset -1 or
     * lower) refresh is switched off, so dragging back down scrolls the header instead of
     * refreshing. The two parent types expose their refresh layout under different field names,
     * hence the two branches.
     */
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof SquareFragment) {
                ((SquareFragment) getParentFragment()).refreshLayout.setEnableRefresh(verticalOffset == 0);
            } else if (parentFragment instanceof AttentionStationFragment) {
                ((AttentionStationFragment) getParentFragment()).swipeRefreshLayout.setEnableRefresh(verticalOffset == 0);
            }
        }
    }


    /**
     * This rebuilds the whole page from station. It returns early when station is null, and it
     * touches the view fields, so the views must already be bound by initView.
     */
    public void bindStation(List list) {
        // A null station leaves everything untouched, including pages from an earlier binding.
        if (station == null) return;
        orgId = station.getId();
        // Logged-out users never see the post button. Logged-in inviters (flag "1") have it
        // decided later by updateApplyStatus once fetchApplyStation replies, and everyone else has
        // it hidden. INVISIBLE keeps the button's space in the action row.
        if (!UserInfoStore.getLoginState(context)) {
            postLayout.setVisibility(View.INVISIBLE);
        } else {
            //是否是入驻信息人员
            String isInviter = UserInfoStore.getIsInviter(context);
            if ("1".equals(isInviter)) {
                viewModel.fetchApplyStation(station.getId());
            } else {
                postLayout.setVisibility(View.INVISIBLE);
            }
        }
        //是否关注
        if (!subscribed) {
            // The button shows the action a click will take: "关注" while not subscribed, "取消关注"
            // while subscribed.
            subscribeLayout.setBackgroundResource(R.drawable.subscribe_unselected_background_shape);
            subscribeIcon.setVisibility(View.VISIBLE);
            subscribeText.setText("关注");
            subscribeText.setTextColor(ContextCompat.getColor(context, R.color.subscribe_blue_color));
        } else {
            subscribeLayout.setBackgroundResource(R.drawable.subscribe_background_shape);
            subscribeIcon.setVisibility(View.GONE);
            subscribeText.setText("取消关注");
            subscribeText.setTextColor(ContextCompat.getColor(context, R.color.dddddd_color));
        }

        // The road icon is a drawable named after the lowercased road code; for example, code
        // "G15" looks for a drawable named "g15". A blank code, or a lookup result of 0, hides the
        // icon.
        String roadCode = station.getRoadCode();
        if (TextHelper.isBlank(roadCode) || ResourceUtils.getDrawableId(context, roadCode.toLowerCase()) == 0) {
            roadIcon.setVisibility(View.GONE);
        } else {
            roadIcon.setVisibility(View.VISIBLE);
            roadIcon.setImageResource(ResourceUtils.getDrawableId(context, roadCode.toLowerCase()));
        }
        // 服务区名称
        stationNameText.setText(TextHelper.trimOrEmpty(station.getStationName()));
        roadNameText.setText(TextHelper.trimOrEmpty(station.getRoadCodeName()));
        //天气
        viewModel.fetchWeather(station.getAdCode());
        //桩号
        pileText.setText(String.format("%s", TextHelper.trimOrEmpty(station.getPileString())));
        infoLayout.setVisibility(View.VISIBLE);
        //到达此处出口
        toThereList = station.getToThereList();
        //所属单位
        managementUnitText.setText(TextHelper.trimOrEmpty(station.getManagementUnit()));
        //电话
        phoneLayout.setTag(TextHelper.trimOrEmpty(station.getManagementPhone()));
        //直线距离
        distanceText.setText(String.format("直线距离%s", CommonUtils.formatDistanceKm(station.getLat(), station.getLng(), AppConfig.latitude, AppConfig.longitude)));
        //到达此处出口
        if (toThereList != null && !toThereList.isEmpty()) {
            // With exits present, the first exit drives the navigation tags and direction rows;
            // showToThereItem clears directionList itself.
            showToThereItem(0);
        } else {
            // Without exits, one Bundle with the station's own coordinates, name and id is shared
            // by the navigate, cost and nearby buttons. The direction rows come from the station's
            // in and out status lists. directionList is cleared first because it is a field that
            // would otherwise keep rows from an earlier binding.
            double lat = station.getLat();
            double lon = station.getLng();
            String stationName = station.getStationName();
            int stationId = station.getId();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lon);
            bundle.putString("stationName", stationName);
            bundle.putInt("stationId", stationId);
            navigateLayout.setTag(bundle);
            costLayout.setTag(bundle);
            nearbyLayout.setTag(bundle);
            latitude = station.getLat();
            longitude = station.getLng();
            directionList.clear();
            buildStationDirections(station);
        }
        //通行码
        if (station.isOpenPassCode()) {
            passCodeLayout.setVisibility(View.VISIBLE);
        } else {
            passCodeLayout.setVisibility(View.GONE);
        }
        //切换道路,circle,周边,概况,电话
        roadTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
        // The road tab starts highlighted to match the pager's first page; onPageSelected repaints
        // it afterwards.
        roadTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
        circleTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        circleTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        nearbyTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        nearbyTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        overviewTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        overviewTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        telTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        telTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        // Clearing both lists before adding keeps them in step, since the adapter pairs them by
        // index.
        fragmentList.clear();
        titleList.clear();
        // 加载道路fragment
        currentRoadFragment = roadFragment = new StationDetailsRoadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) directionList);
        bundle.putDouble("lat", AppConfig.latitude); //纬度
        bundle.putDouble("lon", AppConfig.longitude); //经度
        bundle.putInt("showType", 2);
        bundle.putInt("position", position);
        // The exit label is added only when there is a first exit to take it from.
        if (toThereList != null && !toThereList.isEmpty()) { //出口标签
            bundle.putString("stationAreaName", toThereList.get(0).getStationAreaName());
        }
        bundle.putBoolean("useForMain", false);
        roadFragment.setArguments(bundle);
        fragmentList.add(roadFragment);
        titleList.add("路况");
        // 设置路况信息回调
        roadFragment.setOnRoadInfoListener((lat, lng) ->
                updateStraightDistance(lat, lng));
        // Page order is road, circle (if any), nearby (if any), overview, contact. The tab-click
        // handlers and onPageSelected rely on exactly this order. Example: circle without nearby
        // gives road 0, circle 1, overview 2, contact 3.
        hasCircle = new RoadMarkerUtils().isThirdPartySource(station);
        if (hasCircle) {
            circleTab.setVisibility(View.VISIBLE);
            //社群
            StationDetailsCircleFragment circleFragment = new StationDetailsCircleFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("stationId", station.getId());
            circleFragment.setArguments(bundle1);
            fragmentList.add(circleFragment);
            titleList.add("社群");
        } else {
            circleTab.setVisibility(View.GONE);
        }
        // Example of the other single-flag case: nearby without circle gives road 0, nearby 1,
        // overview 2, contact 3.
        hasNearby = new RoadMarkerUtils().hasServiceInfo(station);
        if (hasNearby) {
            nearbyTab.setVisibility(View.VISIBLE);
            //周边
            StationDetailsNearbyFragment nearbyFragment = new StationDetailsNearbyFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("showType", 2);
            bundle2.putInt("position", position);
            nearbyFragment.setArguments(bundle2);
            fragmentList.add(nearbyFragment);
            titleList.add("周边");
        } else {
            nearbyTab.setVisibility(View.GONE);
        }
        //概况
        StationDetailsOverviewsFragment overviewsFragment = new StationDetailsOverviewsFragment();
        // The overview and contact pages are always added, so the pager holds between three and
        // five pages.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("showType", 2);
        bundle2.putInt("position", position);
        overviewsFragment.setArguments(bundle2);
        fragmentList.add(overviewsFragment);
        titleList.add("概况");
        StationDetailsTelFragment telFragment = new StationDetailsTelFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("showType", 2);
        bundle3.putInt("position", position);
        telFragment.setArguments(bundle3);
        fragmentList.add(telFragment);
        titleList.add("联系渠道");
        //设置缓存页面
        viewPager.setOffscreenPageLimit(2);
        //绑定ViewPager和Adapter关联
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        //设置ViewPager的改变的页面监听
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets all five tabs, then highlights the tab for the selected index. Cases 1 to 3
            // resolve the index against hasCircle and hasNearby using the page order built above,
            // and index 4 only exists when both pages are present. Example: with neither flag,
            // index 1 is the overview page and index 2 the contact page.
            @Override
            public void onPageSelected(int position) {
                resetTabColors();
                switch (position) {
                    case 0:
                        roadTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                        roadTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        break;
                    case 1:
                        // With both flags index 1 is the circle page; with only one flag set,
                        // index 1 is that flag's page; with neither it is the overview page.
                        if (hasNearby && hasCircle) {
                            circleTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            circleTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasNearby) {
                            nearbyTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            nearbyTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasCircle) {
                            circleTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            circleTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else {
                            overviewTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            overviewTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        }

                        break;
                    case 2:
                        if (hasNearby && hasCircle) {
                            nearbyTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            nearbyTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasNearby) {
                            overviewTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            overviewTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasCircle) {
                            overviewTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            overviewTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else {
                            telTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            telTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        }
                        break;
                    case 3:
                        if (hasNearby && hasCircle) {
                            overviewTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            overviewTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasNearby) {
                            telTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            telTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else if (hasCircle) {
                            telTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            telTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        } else {
                            telTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                            telTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        }
                        break;
                    case 4:
                        telTab.setTextColor(ContextCompat.getColor(context, R.color.white_ffffff));
                        telTab.setBackgroundResource(R.drawable.menu_tab_bar_selected);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Adding a listener does not report the page already shown, so onPageSelected(0) is called
        // by hand below to paint the initial highlight.
        viewPager.addOnPageChangeListener(pageChangeListener);
        //第一次调用
        pageChangeListener.onPageSelected(0);

        // With a circle page the pager opens on it at index 1. That change fires the listener and
        // moves the highlight off the road tab.
        if (hasCircle) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        // The share button is hidden when logged out. When the share flag is "0", only inviters
        // (flag "1") see it, and any other share flag value shows it.
        if (!UserInfoStore.getLoginState(context)) {
            shareLayout.setVisibility(View.GONE);
        } else {
            String canShareStation = UserInfoStore.getCanShareStation(context);
            if ("0".equals(canShareStation)) {
                //是否是入驻信息人员
                String isInviter = UserInfoStore.getIsInviter(context);
                if ("1".equals(isInviter)) {
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            } else {
                shareLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * fragment 切换 tab 监听
     */
    private void onRoadTabClick(View v) {
        // The road page is always at index 0.
        viewPager.setCurrentItem(0);
    }

    /**
     * The circle page, when present, is always at index 1.
     */
    private void onCircleTabClick(View v) {
        //判断fragment 集合位置
        if (hasCircle) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Nearby follows road and circle, so its index is 2 with a circle page and 1 without.
     */
    private void onNearbyTabClick(View v) {
        //判断fragment 集合位置
        if (hasCircle) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The overview index is 1 plus one for each optional page present: 3 with both, 2 with either
     * one, 1 with neither.
     */
    private void onOverviewTabClick(View v) {
        //判断fragment 集合位置
        if (hasNearby && hasCircle) {
            viewPager.setCurrentItem(3);
        } else if (hasNearby) {
            viewPager.setCurrentItem(2);
        } else if (hasCircle) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(1);
        }

    }

    /**
     * The contact page is always last, one after the overview: index 4, 3 or 2.
     */
    private void onTelTabClick(View v) {
        //判断fragment 集合位置
        if (hasNearby && hasCircle) {
            viewPager.setCurrentItem(4);
        } else if (hasNearby) {
            viewPager.setCurrentItem(3);
        } else if (hasCircle) {
            viewPager.setCurrentItem(3);
        } else {
            viewPager.setCurrentItem(2);
        }
    }

    // 拨打电话
    private void onPhoneClick(View v) {
        // The tag is the trimmed management phone stored by bindStation. Before binding there is
        // no tag and the click does nothing; an empty phone string is still passed to callPhone.
        if (v.getTag() != null) {
            String tagPhone = (String) v.getTag();
            CommonUtils.callPhone(context, TextHelper.trimOrEmpty(tagPhone));
        }
    }

    // 开始导航
    private void onNavigateClick(View v) {
        // The tag Bundle is written by bindStation or showToThereItem, so the target is the first
        // exit when the station has exits and the station itself otherwise. Name and coordinates
        // travel to TravelNavigationActivity as an AMap Tip parcelable under EXTRA_TIP.
        if (v.getTag() != null) {
            Bundle tag = (Bundle) v.getTag();
            double lat = tag.getDouble("lat");
            double lng = tag.getDouble("lng");
            String stationName = tag.getString("stationName");
            Tip tip = new Tip();
            tip.setName(stationName);
            tip.setPostion(new LatLonPoint(lat, lng));
            Intent intent = new Intent(context, TravelNavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 跳转通行码页面
    private void onPassCodeClick(View v) {
        // Uses the app-wide address and district from AppConfig, not this station's data.
        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, 0);
    }

    // 关注或取消关注
    private void onSubscribeClick(View v) {
        // Logged-out users are sent to the login chooser and no request is made. Otherwise the
        // second argument is 1 while subscribed (cancel) and 0 otherwise. The local subscribed
        // flag only changes when onSubscribeResult receives a successful response.
        if (!UserInfoStore.getLoginState(context)) {
            //未登录跳转到登录页
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else {
            if (subscribed) {
                //取消关注
                viewModel.fetchSubscribe(station.getId(), 1);
            } else {
                //点击关注提交服务区ID给后台
                viewModel.fetchSubscribe(station.getId(), 0);
            }
        }
    }

    //申请操作栏
    private void onPostClick(View v) {
        // The tag is the apply status written by updateApplyStatus or showReviewingStatus; without
        // an Integer tag it defaults to 0. The copy into finalI is needed because the anonymous
        // callback can only capture effectively final locals.
        int i = 0;
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            i = (int) v.getTag();
        }
        int finalI = i;
        if (!UserInfoStore.getLoginState(context)) {
            //未登录跳转到登录页
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else {
            // handleApplyStatus runs only from onSuccess. The start, finish, user-info and error
            // callbacks are empty, so a failed user-info request leaves the click without a
            // visible effect.
            LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    handleApplyStatus(finalI);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onUserInfo(UserBean userBean) {

                }

                @Override
                public void onError(String errmsg) {

                }
            });
        }
    }

    //分享操作栏
    private void onShareClick(View v) {
        // Nothing happens before a station is bound. Each share button captures the dialog's road
        // layout as a bitmap and shares it through WeChatShare, with third argument 1 for the
        // detail button and 0 for the navigate button. The boolean result becomes 1 or 0. The
        // station id and name are written into shared AppConfig fields and reported through
        // ShareReporter, with 1 from the detail button and 2 from the navigate button, and then
        // the dialog closes.
        if (station != null) {
            shareDialog = StationInfoDialog.show(context, true, true, station, requestManager,
                    new StationInfoDialog.StationInfoListener() {
                        @Override
                        public void onDetailClick() {
                            Bitmap bitmap = CommonUtils.captureViewWithCache(shareDialog.getRoadLayout());
                            int shareResult = WeChatShare.shareImage(context, bitmap, 1) ? 1 : 0;
                            AppConfig.netType = 1;
                            AppConfig.loginStatus = 1;
                            AppConfig.email = String.valueOf(station.getId());
                            AppConfig.appKey = station.getStationName();
                            ShareReporter.getInstance().report(AppConfig.email, 1, shareResult, AppConfig.appKey);
                            shareDialog.dismiss();
                        }

                        @Override
                        public void onNavigateClick() {
                            Bitmap bitmap = CommonUtils.captureViewWithCache(shareDialog.getRoadLayout());
                            int shareResult = WeChatShare.shareImage(context, bitmap, 0) ? 1 : 0;
                            AppConfig.netType = 1;
                            AppConfig.loginStatus = 0;
                            AppConfig.email = String.valueOf(station.getId());
                            AppConfig.appKey = station.getStationName();
                            ShareReporter.getInstance().report(AppConfig.email, 2, shareResult, AppConfig.appKey);
                            shareDialog.dismiss();
                        }
                    });
        }
    }

    //特色栏操作栏
    private static void onUnderDevelopmentClick(View view) {
        // Static because it uses no fragment state; the feature button only shows a toast.
        ToastUtils.getInstance().showToast("功能正在研发中");
    }

    //路费栏操作栏
    private void onCostClick(View view) {
        // The cost page receives the tag's name and id as the entry station. With exits, these are
        // the first exit's id and the station name joined with that exit's area name. A missing
        // tag makes the click a no-op.
        Bundle tag = (Bundle) view.getTag();
        if (tag == null) return;
        String stationName = tag.getString("stationName");
        int stationId = tag.getInt("stationId");
        Bundle bundle = new Bundle();
        bundle.putString("inStationName", stationName);
        bundle.putInt("inStationId", stationId);
        ActivityNavigator.getInstance().startActivityWithBundle(CostCalculationActivity.class, bundle, context);
    }

    //周边栏操作栏
    private void onNearbyClick(View v) {
        // Opens the nearby search around the tag's coordinates, which are the first exit's when
        // present. "sources" carries this class's simple name, "SquareSubscribeFragment".
        Bundle tag = (Bundle) v.getTag();
        if (tag == null) return;
        double lat = tag.getDouble("lat");
        double lon = tag.getDouble("lng");
        Intent intent = new Intent(context, NearStationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("sources", this.getClass().getSimpleName());
        startActivity(intent);
    }

    // 更新道路直线距离
    public final void updateStraightDistance(double lat, double lng) {
        // Called from the road page's listener; recomputes the straight-line distance from the
        // reported point to the current location held in AppConfig.
        distanceText.setText(String.format("直线距离%s",
                CommonUtils.formatDistanceKm(lat, lng,
                        AppConfig.latitude, AppConfig.longitude)));
    }

    /**
     * Puts all five tabs in the unselected style. onPageSelected calls it before highlighting one
     * tab, so only one tab looks selected at a time.
     */
    public final void resetTabColors() {
        roadTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        roadTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        circleTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        circleTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        nearbyTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        nearbyTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        overviewTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        overviewTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
        telTab.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
        telTab.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ffffff));
    }


    /**
     * 显示提示消息
     *
     * @param message 消息内容
     */
    private void showMessage(String message) {
        // Toasts the trimmed error text from a failed post application.
        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(message));
    }

    /**
     * 显示审核中状态（申请提交成功后）
     *
     * @param data 申请响应数据
     */
    private void showReviewingStatus(PostApplyStationCircleBean data) {
        // Also sets the tag to 2, the value updateApplyStatus stores for "审核中". The next post
        // click therefore opens the dialog through handleApplyStatus's status-2 branch. The
        // response data is not read.
        postIcon.setImageResource(R.drawable.square_post_audit_22dp);
        postText.setText("审核中");
        postText.setTextColor(ContextCompat.getColor(context, R.color.color_818494));
        postLayout.setTag(2);
    }

    /**
     * 显示订阅结果
     *
     * @param message 提示消息
     */
    private void showSubscribeResult(String message) {
        // A blank error message is replaced by "关注失败" so the toast is never empty.
        if (TextHelper.isBlank(message)) {
            message = "关注失败";
        }
        ToastUtils.getInstance().showToast(message);
    }

    /**
     * 处理订阅请求成功的响应
     *
     * @param data 订阅响应数据
     */
    private void onSubscribeResult(SubscribeStationBean data) {
        // 更新关注状态
        subscribed = !subscribed;
        // The flag is flipped rather than read from the response, so each success is taken to
        // invert the current state. The new value is also written into the station bean, which is
        // the same object held in the parent's list.
        station.setSubscribeState(subscribed);
        // 通知父 Fragment 刷新列表
        Fragment parentFragment = getParentFragment();
        // The parent's refresh layout is triggered so its list reloads, and two EventBus events
        // notify other screens that the subscription changed.
        if (parentFragment != null) {
            if (parentFragment instanceof SquareFragment) {
                SmartRefreshLayout refreshLayout = ((SquareFragment) getParentFragment()).refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            } else if (parentFragment instanceof AttentionStationFragment) {
                SmartRefreshLayout refreshLayout = ((AttentionStationFragment) getParentFragment()).swipeRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
    }

    //天气数据展示---------------------------------------
    private void showWeather(WeatherBean.DataDTO data) {
        // A null result hides the weather text. Example: weather "Sunny" and temperature "25"
        // display as "Sunny 25℃".
        if (data != null) {
            weatherText.setVisibility(View.VISIBLE);
            String weather = data.getWeather(); // 天气情况
            String temperature = data.getTemperature(); // 气温
            weatherText.setText(TextHelper.trimOrEmpty(weather) + " " + TextHelper.trimOrEmpty(temperature) + "℃");
        } else {
            weatherText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化站点的上下高速方向状态数据
     *
     * @param dataBean 后端返回的站点详情信息
     */
    private void buildStationDirections(StationBean.DataBean dataBean) {
        //上高速方向
        List<StationBean.DataBean.StationInStatusDTO> inStatusList = dataBean.getStationInStatus();
        // Builds the "上高速" group from the station's entry statuses, then the "下高速" group from its
        // exit statuses. A group is skipped when its list is null or empty, so directionList gains
        // zero, one or two entries, in that order.
        if (inStatusList != null && !inStatusList.isEmpty()) {
            StationDirectionTypeBean stationDirectionTypeBean = new StationDirectionTypeBean();
            stationDirectionTypeBean.setTitle("上高速"); // 标题
            List<StationDirectionTypeBean.DirectionBeanItem> list = new ArrayList<>();
            for (StationBean.DataBean.StationInStatusDTO item : inStatusList) {
                StationDirectionTypeBean.DirectionBeanItem directionBeanItem = new StationDirectionTypeBean.DirectionBeanItem();
                directionBeanItem.setContent(TextHelper.trimOrEmpty(item.getDirStatus()));
                if (!TextHelper.isBlank(item.getCarTypeName())) {
                    directionBeanItem.setCarType(item.getCarTypeName());
                }
                directionBeanItem.setExpandDetails(false);
                directionBeanItem.setReason(TextHelper.trimOrEmpty(item.getControlReason()));
                directionBeanItem.setDuration(TextHelper.trimOrEmpty(item.getControlTime()));
                // The title is the direction name only when the ramp-control text is exactly
                // "false". Any other value, including null, uses the special direction name.
                if ("false".equals(item.getRampControl())) {
                    directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getDirectionName()));
                } else {
                    directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getSpecialDirName()));
                }
                list.add(directionBeanItem);
            }
            // Items are laid out two per row by groupDirectionItems.
            List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = groupDirectionItems(list);
            stationDirectionTypeBean.setSpecialNormalBeanList(resultList);
            directionList.add(stationDirectionTypeBean);
        }
        //下高速方向
        List<StationBean.DataBean.StationOutStatusDTO> outStatusList = dataBean.getStationOutStatus();
        // Exit statuses are mapped exactly like the entry statuses above.
        if (outStatusList != null && !outStatusList.isEmpty()) {
            StationDirectionTypeBean stationDirectionTypeBean = new StationDirectionTypeBean();
            stationDirectionTypeBean.setTitle("下高速"); // 标题
            List<StationDirectionTypeBean.DirectionBeanItem> list = new ArrayList<>();
            for (StationBean.DataBean.StationOutStatusDTO item : outStatusList) {
                StationDirectionTypeBean.DirectionBeanItem directionBeanItem = new StationDirectionTypeBean.DirectionBeanItem();
                directionBeanItem.setContent(TextHelper.trimOrEmpty(item.getDirStatus()));
                if (!TextHelper.isBlank(item.getCarTypeName())) {
                    directionBeanItem.setCarType(item.getCarTypeName());
                }
                directionBeanItem.setExpandDetails(false);
                directionBeanItem.setReason(TextHelper.trimOrEmpty(item.getControlReason()));
                directionBeanItem.setDuration(TextHelper.trimOrEmpty(item.getControlTime()));
                if ("false".equals(item.getRampControl())) {
                    directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getDirectionName()));
                } else {
                    directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getSpecialDirName()));
                }
                list.add(directionBeanItem);
            }
            List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = groupDirectionItems(list);
            stationDirectionTypeBean.setSpecialNormalBeanList(resultList);
            directionList.add(stationDirectionTypeBean);
        }
    }

    /**
     * 更新申请按钮的显示状态和图标/文字
     *
     * @param data 申请状态数据
     *             <p>
     *             applyStatus 状态值对应：
     *             0: 申请发帖
     *             1: 发帖
     *             2: 审核中
     *             3: 申请发帖
     */
    private void updateApplyStatus(ApplyStationCirclePostBean.DataDTO data) {

        // When applying is not allowed the button is hidden, and neither the tag nor the text
        // changes.
        boolean canApply = data.isCanApply();
        if (!canApply) {
            postLayout.setVisibility(View.INVISIBLE);
            return;
        }
        postLayout.setVisibility(View.VISIBLE);
        // Statuses 0 and 3 both show "申请发帖", 1 shows "发帖" and 2 shows "审核中". Any other value keeps
        // the previous icon and text, but it is still stored as the tag that onPostClick reads.
        int applyStatus = data.getApplyStatus();
        //申请发帖
        switch (applyStatus) {
            case 0:
                postIcon.setImageResource(R.drawable.square_post_blue_22dp);
                postText.setText("申请发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
                break;
            case 1:
                postIcon.setImageResource(R.drawable.square_post_22dp);
                postText.setText("发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
                break;
            case 2:
                postIcon.setImageResource(R.drawable.square_post_audit_22dp);
                postText.setText("审核中");
                postText.setTextColor(ContextCompat.getColor(context, R.color.color_818494));
                break;
            case 3:
                postIcon.setImageResource(R.drawable.square_post_blue_22dp);
                postText.setText("申请发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.blue_3E5EE8));
                break;
        }
        postLayout.setTag(applyStatus);

        // Status 3 with firstShowStatus 1 opens a mode-2 status dialog showing the refusal reason.
        // It does not open while another apply dialog is shown or when no station is bound.
        int firstShowStatus = data.getFirstShowStatus();
        if (applyStatus == 3 && firstShowStatus == 1) {
            if (applyDialog == null && station != null) {
                StatusDialog dialog = new StatusDialog(context);
                dialog.setMode(2);
                dialog.setReason(TextHelper.trimOrEmpty(data.getRefuseReason()));
                dialog.setDismissible(true);
                dialog.setCode(station.getId());
                dialog.setMessage(station.getStationName());
                dialog.setListener(new StatusDialog.OptionListener() {
                    @Override
                    public void onOptionSelected(int mode) {

                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the field lets a later status update or click open a new
                        // dialog.
                        applyDialog.dismiss();
                        applyDialog = null;
                    }
                });
                // Built with the full-screen dialog style and shown; the window width is then set
                // to 280 dp converted to pixels.
                applyDialog = dialog.build(R.style.custom_dialog_full_screen);
                applyDialog.show();
                WindowManager.LayoutParams layoutParams = applyDialog.getWindow().getAttributes();
                layoutParams.width = DensityUtils.dp2px(context, 280.0F);
                applyDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * 隐藏申请栏按钮
     *
     * @param errorMessage 错误信息
     */
    private void hideApplyButton(String errorMessage) {
        // The error message is ignored. Any failure to load the apply status hides the button, and
        // INVISIBLE keeps its space.
        postLayout.setVisibility(View.INVISIBLE);
    }

    //申请相关---------------------------------------
    private void handleApplyStatus(int applyStatus) {
        // Users whose verified flag is not "1" are sent to the identity-authentication web page,
        // and the status is not acted on.
        String isVerified = UserInfoStore.getIsVerified(context);
        if (!"1".equals(isVerified)) {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put(WebLinkActivity.EXTRA_URL, H5PageUrls.identityAuthentication);
            objectMap.put(WebLinkActivity.EXTRA_TITLE, "实名认证");
            objectMap.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, objectMap, context);
            return;
        }
        //申请发帖
        if (applyStatus == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(WebLinkActivity.EXTRA_TITLE, "发帖");
            bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.publishingCircle + "?orgId=" + orgId);
            navigateWithBundle(WebLinkActivity.class, bundle);
            return;
        }
        // Other statuses open a status dialog: 0 and 3 use mode 0, 2 uses mode 1, and any other
        // value leaves the dialog's default mode. Choosing an option sends that mode to
        // fetchPostApply. On success showReviewingStatus switches the button to "审核中", and on
        // error showMessage toasts the message.
        if (applyDialog == null && station != null) {
            StatusDialog dialog = new StatusDialog(context);
            if (applyStatus == 0) {
                dialog.setMode(0);
            } else if (applyStatus == 2) {
                dialog.setMode(1);
            } else if (applyStatus == 3) {
                dialog.setMode(0);
            }
            dialog.setDismissible(true);
            dialog.setCode(station.getId());
            dialog.setMessage(station.getStationName());
            dialog.setListener(new StatusDialog.OptionListener() {
                @Override
                public void onOptionSelected(int mode) {
                    viewModel.fetchPostApply(mode);
                }

                @Override
                public void onDismiss() {
                    applyDialog.dismiss();
                    applyDialog = null;
                }
            });
            // Same full-screen style and 280 dp width as the refusal dialog in updateApplyStatus.
            applyDialog = dialog.build(R.style.custom_dialog_full_screen);
            applyDialog.show();
            WindowManager.LayoutParams layoutParams = applyDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dp2px(context, 280.0F);
            applyDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 分类方向数据
     *
     * @param list StationAreaStatusDTO 列表
     * @return 组合后的数据
     */
    private static List buildAreaDirections(List list) {
        // The raw list is assigned to a typed list unchecked, so callers must pass
        // StationAreaStatusDTO elements, as showToThereItem does. Each entry maps to an item by
        // the same rules as in buildStationDirections, and the items are then grouped two per row.
        List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> stationAreaStatusList = list;
        List<StationDirectionTypeBean.DirectionBeanItem> list1 = new ArrayList<>();
        for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO item : stationAreaStatusList) {
            StationDirectionTypeBean.DirectionBeanItem directionBeanItem = new StationDirectionTypeBean.DirectionBeanItem();
            directionBeanItem.setContent(TextHelper.trimOrEmpty(item.getDirStatus()));
            if (!TextHelper.isBlank(item.getCarTypeName())) {
                directionBeanItem.setCarType(item.getCarTypeName());
            }
            directionBeanItem.setExpandDetails(false);
            directionBeanItem.setReason(TextHelper.trimOrEmpty(item.getControlReason()));
            directionBeanItem.setDuration(TextHelper.trimOrEmpty(item.getControlTime()));
            if ("false".equals(item.getRampControl())) {
                directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getDirectionName()));
            } else {
                directionBeanItem.setTitle(TextHelper.trimOrEmpty(item.getSpecialDirName()));
            }
            list1.add(directionBeanItem);
        }
        List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = groupDirectionItems(list1);
        return resultList;
    }

    /**
     * 根据出口更新操作栏参数和方向数据
     *
     * @param position 出口索引
     */
    private void showToThereItem(int position) {
        // Rebuilds directionList and the button tags for one exit. position must be a valid index
        // into toThereList; bindStation passes 0 only when that list is non-empty.
        directionList.clear();
        StationBean.DataBean.ToThereListDTO toThereListDTO = toThereList.get(position);
        // A null exit entry leaves the previous tags and coordinates in place and adds no
        // direction rows.
        if (toThereListDTO != null) {
            double lat = toThereListDTO.getLat();
            double lon = toThereListDTO.getLng();
            String stationName = TextHelper.trimOrEmpty(station.getStationName());
            String stationAreaName = TextHelper.trimOrEmpty(toThereListDTO.getStationAreaName());
            int stationId = toThereListDTO.getStationId();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lon);
            // The name given to the navigation and cost pages is the station name directly
            // followed by the exit's area name, with no separator.
            bundle.putString("stationName", stationName + stationAreaName);
            bundle.putInt("stationId", stationId);
            navigateLayout.setTag(bundle);
            costLayout.setTag(bundle);
            nearbyLayout.setTag(bundle);
            latitude = toThereListDTO.getLat();
            longitude = toThereListDTO.getLng();
        }
        if (toThereListDTO != null) {
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> stationAreaStatus = toThereListDTO.getStationAreaStatus();
            if (stationAreaStatus != null && !stationAreaStatus.isEmpty()) {
                List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> stationAreaStatusListIn = new ArrayList<>();
                List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> stationAreaStatusListOut = new ArrayList<>();
                for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO item : stationAreaStatus) {
                    // Statuses are split by inOutCode, ignoring case, and codes other than IN and
                    // OUT are dropped. The groups follow the same "上高速" then "下高速" order as
                    // buildStationDirections.
                    if ("IN".equalsIgnoreCase(item.getInOutCode())) {
                        stationAreaStatusListIn.add(item);
                    } else if ("OUT".equalsIgnoreCase(item.getInOutCode())) {
                        stationAreaStatusListOut.add(item);
                    }
                }
                //上高速方向
                if (!stationAreaStatusListIn.isEmpty()) {
                    StationDirectionTypeBean stationDirectionTypeBean = new StationDirectionTypeBean();
                    stationDirectionTypeBean.setTitle("上高速"); // 标题
                    List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = buildAreaDirections(stationAreaStatusListIn);
                    stationDirectionTypeBean.setSpecialNormalBeanList(resultList);
                    directionList.add(stationDirectionTypeBean);
                }
                //下高速方向
                if (!stationAreaStatusListOut.isEmpty()) {
                    StationDirectionTypeBean stationDirectionTypeBean = new StationDirectionTypeBean();
                    stationDirectionTypeBean.setTitle("下高速"); // 标题
                    List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = buildAreaDirections(stationAreaStatusListOut);
                    stationDirectionTypeBean.setSpecialNormalBeanList(resultList);
                    directionList.add(stationDirectionTypeBean);
                }
            }
        }
    }

    /**
     * 按照一行 1 或 2 个的规则分组
     *
     * @param items 原始列表
     * @return 分组后的二维列表，每组最多 2 个
     */
    private static List<List<StationDirectionTypeBean.DirectionBeanItem>> groupDirectionItems(
            List<StationDirectionTypeBean.DirectionBeanItem> items) {
        List<List<StationDirectionTypeBean.DirectionBeanItem>> resultList = new ArrayList<>();
        // Up to two items form a single row, so an empty list still yields one empty row. Longer
        // lists are cut into pairs with a shorter last row: 5 items give rows of 2, 2 and 1.
        if (items.size() <= 2) {
            // 如果总数 <=2，都放在一行
            resultList.add(new ArrayList<>(items));
        } else {
            // 否则，每两个放一行
            List<StationDirectionTypeBean.DirectionBeanItem> currentLine = new ArrayList<>();
            for (StationDirectionTypeBean.DirectionBeanItem item : items) {
                currentLine.add(item);
                if (currentLine.size() == 2) {
                    // A copy is added because currentLine is cleared and reused for the next pair.
                    resultList.add(new ArrayList<>(currentLine));
                    currentLine.clear();
                }
            }
            // 处理剩余不足2个的项
            if (!currentLine.isEmpty()) {
                resultList.add(new ArrayList<>(currentLine));
            }
        }
        return resultList;
    }

}
