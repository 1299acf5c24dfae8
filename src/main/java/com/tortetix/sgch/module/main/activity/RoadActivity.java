/*
 * Shows highway data on an AMap view. Station, service area, hub and road-condition markers are
 * built from lists held by MainNewActivity, and console buttons show or hide each group.
 * getRoadStationInformation loads the markers; isSourcesReady guards it, and it runs again after
 * ROAD_DATA_LOAD_FINISH events. Marker taps go through handleMarkerClick, which either fills the
 * station bottom sheet or slides in the event panel. It records the marker, coordinates and
 * station that the navigation, nearby, cost and poster buttons later read. View-model LiveData
 * results update the sheet, and static accessors give the listener classes and inner callbacks
 * access to this state.
 */
package com.tortetix.sgch.module.main.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.popupwindow.RoadStaticInfoPopUpWindow;
import com.tortetix.sgch.databinding.ActivityRoadBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.adapter.StationStatusDirectionAdapter;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.HomeBtnTypeEnum;
import com.tortetix.sgch.module.main.bean.MarkerConditionDataBean;
import com.tortetix.sgch.module.main.bean.MarkerHubInterchangeDataBean;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;
import com.tortetix.sgch.module.main.fragment.StationDetailsRoadFragment;
import com.tortetix.sgch.module.main.utils.MarkerTypeEnum;
import com.tortetix.sgch.module.main.viewmodel.RoadActivityViewModel;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearStationActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionStationActivity;
import com.tortetix.sgch.module.road.activity.RoadSearchActivity;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.RoadModuleBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import constant.PermissionConstants;

import app.dialog.ConfirmDialog2;
import app.dialog.MessageDialog;
import app.dialog.StationInfoDialog;
import app.dialog.StatusDialog;

import java.util.ArrayList;
import java.util.List;

import callback.LocationListener;

import app.location.LocationManager2;

import login.LoginManager;

import app.map.location.LocationMapManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import biz.laenger.android.vpbs.BottomSheetUtils;

import permission.PermissionRequest;

import razerdp.basepopup.BasePopupWindow;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.pelvalin.MarkerCollection;
import app.pelvalin.RoadMarkerUtils;
import app.pelvalin.PelvaLinViews;

import navigation.ActivityNavigator;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.PermissionUtils;
import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

public class RoadActivity extends BaseMVVMActivity<RoadActivityViewModel> {

    /**
     * Handed to PelvaLinViews helpers that take the Activity itself rather than a Context.
     */
    public Activity activity = this;

    /**
     * Set by onPosterClick. PosterDialogListener reads it to capture the poster layout and to
     * dismiss the dialog.
     */
    public StationInfoDialog posterDialog;
    /**
     * Non-null while the location-permission prompt is up, so checkLocationPermission builds no
     * second prompt until one of the prompt's buttons clears it.
     */
    public ConfirmDialog2 permissionDialog;
    /**
     * Shared by showStationDialog and showRefuseDialog. Each opens a dialog only while this is
     * null, and both dialog listeners reset it to null on dismiss, so at most one of the two
     * dialogs is shown at a time.
     */
    public StatusDialog refuseDialog;


    public ActivityRoadBinding binding;

    public RequestManager glideRequestManager;

    //地图对象
    public AMap aMap;

    //当前选中的站点
    public StationBean.DataBean stationData;
    /**
     * Markers of the selected station's area, taken from the tapped marker's MarkerStationDataBean
     * and handed to showStationDetails.
     */
    public List stationAreaMarkers;
    /**
     * Coordinates of the last chosen target. handleMarkerClick sets them for service area, hub and
     * condition markers, and onDirectionLoaded sets them for stations. The navigation and nearby
     * buttons read them.
     */
    public double latitude, longitude;
    public String stationName;

    /**
     * Created in initBottomBehavior. initEvents installs its callback and map/pane handlers use
     * it, so it must exist before initEvents runs.
     */
    public ViewPagerBottomSheetBehavior bottomSheetBehavior;

    public final int zoomThreshold = 8;
    public final int zoomLimit = 9;

    /**
     * Spin of the refresh icon. initRefreshAnimator builds it, and it starts whenever a load
     * begins. getRoadStationInformation cancels it on both its exit paths, and onDestroy cancels
     * it as well.
     */
    public AnimatorSet pointAnimatorSet;


    /**
     * Mirror of the bottom sheet's last settled state (3 expanded, 4 collapsed, 5 hidden).
     * initBottomBehavior and onStateChanged write it; onSlide reads it to decide when to swap the
     * summary for the details.
     */
    public int sheetState = 0;

    //是否已经加载过数据标识
    public boolean isSourcesReady = false;

    //---------------------------- Fragment-------
    public StationDetailsRoadFragment fragment;
    /**
     * Detail pages returned by PelvaLinViews.bindStationDetails. They are replaced as a whole each
     * time a station is shown, and onBottomSheetExpandClick jumps to the last one.
     */
    public final List fragments = new ArrayList();

    /**
     * Stays -1 until onDirectionLoaded stores a station's id. The subscribe, cost, pass-code and
     * access-check flows pass it on unchanged, including -1.
     */
    public int stationId = -1;
    /**
     * Set by markLoginPending during a favourite check. onReceiveMsg acts on a WeChat login result
     * only while this is true, and clears it before logging in, so each pending check consumes at
     * most one result.
     */
    public boolean isLogin = false;

    //---------------------------- 动画 相关 ---------
    public View overlayFrom = null;

    /**
     * Adapter over showStateList, which holds the one direction entry shown. Built in
     * initDirection and refreshed by onDirectionLoaded and onDirectionItemChildClick.
     */
    public StationStatusDirectionAdapter statusAdapter;
    /**
     * Marker currently drawn with its large icon. Every new selection first passes it to
     * refreshMarkerIcon to restore the normal icon. Map and POI taps reset it to null.
     */
    public Marker currentMarker = null;

    //---------------------------- 是否订阅 ---------
    //true 已订阅  false 未订阅
    public boolean isSubscribe;

    //---------------------------- 用户信息 ------------------------
    public String userPhone = "";
    public String userName = "";

    public boolean isInitKeyData = false;



    //----------配套  服务区  枢纽 过滤-----
    //控制台按钮变量
    public boolean isTrafficOn = true;
    /**
     * onStationToggleClick keeps this equal to the STATION entry's selection in btnModuleList. It
     * is that selection, not this flag, that decides marker visibility.
     */
    public boolean isStationOn = false;
    public boolean isServiceAreaOn = false;
    /**
     * Marker lists per layer, each with a main list and a station-linked list.
     * getRoadStationInformation fills them and the console toggles read them. The lists are
     * emptied before each rebuild because aMap.clear has already removed the old markers from the
     * map.
     */
    public final MarkerCollection markerFlags = new MarkerCollection();

    /**
     * Every direction entry of the current station. showStateList holds the single entry on
     * screen, chosen by index 0 or 1 in onDirectionItemChildClick.
     */
    public final List<StationDirectionTypeBean> statusDirectionList = new ArrayList<>();
    public final List<StationDirectionTypeBean> showStateList = new ArrayList<>();

    /**
     * Selected state of each console button, seeded by initModule. Lookups and updates act on the
     * first entry of a given type.
     */
    public final List<RoadModuleBean> btnModuleList = new ArrayList<>();


    @Override
    public View createContentView() {
        // binding must exist before initView and initEvents touch any view, so this inflation
        // comes first.
        binding = ActivityRoadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        //延迟加载数据
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Loading is posted 2000 ms later on the main looper. If a ROAD_DATA_LOAD_FINISH has
            // loaded the data by then, the isSourcesReady guard makes this call return at once.
            getRoadStationInformation();
        }, 2000);

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 设置状态栏字体颜色为深色
                .init();

        // The MapView gets onCreate before LocationMapManager.initMap takes it. The null bundle
        // means no saved map state is restored.
        binding.mapView.onCreate(null);
        //注册事件
        EventBus.getDefault().register(this);
        //Glide 管理器
        glideRequestManager = Glide.with(this);
        //地图管理
        aMap = LocationMapManager.getInstance().initMap(context, binding.mapView);
        //检查获取定位权限
        checkLocationPermission();

        initTrafficLayer();
        initRefreshLayout();
        // pointAnimatorSet is only built here, so this call must come before the start below. The
        // spin lasts until getRoadStationInformation cancels it.
        initRefreshAnimator();
        // 启动动画
        pointAnimatorSet.start();

        binding.myLocationBinding.tvUpdateTime.setText("更新时间：数据更新中...");

        initBottomBehavior();
        initDirection();
        // Seeds btnModuleList and syncs the console icons. The toggle handlers look up selections
        // in this list.
        initModule();

        binding.refreshLayout.setEnableAutoLoadMore(false);
        //页面初始化完成
        isInitKeyData = true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // Three codes are checked independently. FINISH_ROAD_ACTIVITY closes the screen. A WeChat
        // login result is handled only while isLogin is set. ROAD_DATA_LOAD_FINISH clears
        // isSourcesReady and reloads the markers 2000 ms later.
        if (msg.getCode() == EventMessageCode.FINISH_ROAD_ACTIVITY) {
            closeActivity();
        }

        //微信登录回调
        if (msg.getCode() == EventMessageCode.RECEIVER_WECHAT_LOGIN && isLogin) {
            isLogin = false;
            // The result intent carries the WeChat authorization code as the "code" extra. A null
            // intent skips the login but still leaves isLogin cleared.
            Intent resultIntent = msg.getData();
            if (resultIntent != null) {
                String code = resultIntent.getStringExtra("code");
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(UserBean data) {
                        //用户登录成功

                        if (TextHelper.isBlank(getUserPhone(RoadActivity.this)) && TextHelper.isBlank(getUserName(RoadActivity.this))) {
                            MenuRouter.openPassCodePage(getContextForWechat(RoadActivity.this), AppConfig.address, AppConfig.district, getStationId(RoadActivity.this));
                        } else {
                            MenuRouter.openPassCodePage(getContextForUpdate(RoadActivity.this), getUserPhone(RoadActivity.this), AppConfig.district, getStationId(RoadActivity.this));
                        }
                    }
                });
            }
        }

        if (msg.getCode() == EventMessageCode.ROAD_DATA_LOAD_FINISH) {
            //数据加载完成
            isSourcesReady = false;
            //延迟加载
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                getRoadStationInformation();
            }, 2000);
        }

    }

    /**
     * The MapView gets its onDestroy here, the refresh spinner stops, and the EventBus registration
     * from initView ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        pointAnimatorSet.cancel();
        //埋点事件
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AMap MapView needs each lifecycle step forwarded. onResume, onPause and
        // onSaveInstanceState each pass the call on after the superclass.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initEvents() {
        //地图-marker 点击事件
        aMap.setOnMarkerClickListener(this::onMarkerClick);
        //地图-空白位置点击事件
        aMap.setOnMapClickListener(this::onMapClick);
        //地图-POI 点击事件
        aMap.setOnPOIClickListener(this::onPoiClick);
        //刷新事件监听
        binding.refreshLayout.setOnRefreshListener(this::onRoadDataEvent);

        //返回 - 按钮
        binding.backSizeBinding.ivBack.setOnClickListener(this::onBackClick);
        //地图-放大 - 按钮
        binding.backSizeBinding.ivZoomIn.setOnClickListener(this::onZoomInClick);
        //地图-缩小 - 按钮
        binding.backSizeBinding.ivZoomOut.setOnClickListener(this::onZoomOutClick);
        //地图-路况图层 - 按钮
        binding.controlBinding.ivTraffic.setOnClickListener(this::onTrafficToggle);
        //搜索按钮 - 按钮
        binding.controlBinding.llSearch.setOnClickListener(this::onSearchClick);
        //事故相关 - 按钮
        binding.controlBinding.llAccident.setOnClickListener(this::onAccidentClick);

        // 控制台 - 按钮;

        //道路救援;
        binding.controlBinding.llWrecker.setOnClickListener(this::onWreckerClick);
        //交通管制
        binding.controlBinding.llControl.setOnClickListener(this::onControlClick);
        //拥堵路段
        binding.controlBinding.llCongestion.setOnClickListener(this::onCongestionClick);
        //道路施工
        binding.controlBinding.llConstruction.setOnClickListener(this::onConstructionClick);
        //道路限行
        binding.controlBinding.llSpeedLimit.setOnClickListener(this::onSpeedLimitClick);
        //实时天气
        binding.controlBinding.llWeather.setOnClickListener(this::onWeatherClick);
        //配套按钮
        binding.controlBinding.llStation.setOnClickListener(this::onStationToggleClick);
        //服务区按钮
        binding.controlBinding.llServiceArea.setOnClickListener(this::onServiceAreaToggleClick);
        //枢纽按钮
        binding.controlBinding.llHub.setOnClickListener(this::onHubToggleClick);


        //回到当前定位按钮
        binding.myLocationBinding.ivLocate.setOnClickListener(this::onLocateClick);
        //刷新按钮
        binding.myLocationBinding.llRefresh.setOnClickListener(this::onRefreshClick);
        //路况分类
        binding.myLocationBinding.llConditionClassify.setOnClickListener(this::onConditionClassifyClick);
        //路况站
        binding.myLocationBinding.llConditionStation.setOnClickListener(this::onConditionStationClick);

        // 蒙层点击不做处理
        binding.eventLayoutBinding.eventLayout.setOnClickListener(RoadActivity::onEventLayoutClick);
        binding.stationAbbreviationBinding.abbreviationLayout.setOnClickListener(RoadActivity::onAbbreviationClick);
        //底部弹窗 滑动和状态变化
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded). At -0.5 the
                // mask shows; at -0.9 it hides. An upward drag from the collapsed state
                // (sheetState 4) swaps the summary for the details before the sheet is expanded.
                // An offset of exactly 0 changes nothing.
                double offset = slideOffset;
                if (offset > -0.864 && slideOffset < 0.0F) {
                    RoadActivity.this.binding.maskView.setVisibility(View.VISIBLE);
                } else if (slideOffset > 0.0F) {
                    RoadActivity.this.binding.maskView.setVisibility(View.VISIBLE);
                    if (RoadActivity.getSheetState(RoadActivity.this) == 4) {
                        RoadActivity.this.binding.stationAbbreviationBinding.abbreviationLayout.setVisibility(View.GONE);
                        RoadActivity.this.binding.stationDetailsBinding.detailsLayout.setVisibility(View.VISIBLE);
                    }
                } else if (offset <= -0.864) {
                    RoadActivity.this.binding.maskView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // State 3 shows the details, state 4 shows the summary, and state 5 records the
                // state and restores the selected marker's icon without clearing currentMarker.
                // Dragging and settling states change nothing.
                if (newState == 3) {
                    RoadActivity.this.binding.stationAbbreviationBinding.abbreviationLayout.setVisibility(View.GONE);
                    RoadActivity.this.binding.stationDetailsBinding.detailsLayout.setVisibility(View.VISIBLE);
                    RoadActivity.setSheetState(RoadActivity.this, newState);
                } else if (newState == 4) {
                    RoadActivity.this.binding.stationAbbreviationBinding.abbreviationLayout.setVisibility(View.VISIBLE);
                    RoadActivity.this.binding.stationDetailsBinding.detailsLayout.setVisibility(View.GONE);
                    RoadActivity.setSheetState(RoadActivity.this, newState);
                } else if (newState == 5) {
                    RoadActivity.setSheetState(RoadActivity.this, newState);
                    new RoadMarkerUtils().refreshMarkerIcon(RoadActivity.getCurrentMarker(RoadActivity.this));
                }
            }
        });

        //服务区下方弹窗相关
        //复制点击事件
        binding.eventLayoutBinding.tvCopy.setOnClickListener(this::onCopyClick);
        //导航按钮
        binding.eventLayoutBinding.navigationBinding.llNavigate.setOnClickListener(this::onNavigateClick);
        //路况信息
        binding.eventLayoutBinding.ivStaticInfo.setOnClickListener(this::onShowStaticInfo);


        // 站下方弹窗相关;
        //导航到站点
        binding.contentRow5.setOnClickListener(this::onNavigateStationClick);
        binding.contentRow7.setOnClickListener(this::onFavoriteClick);
        //附近站
        binding.contentRow6.setOnClickListener(this::onNearbyClick);
        //过路费计算
        binding.contentRow4.setOnClickListener(this::onCostClick);
        binding.contentRow9.setOnClickListener(this::onStationDetailClick);
        //生成海报
        binding.contentRow8.setOnClickListener(this::onPosterClick);
        // contentRow3 only shows the "功能正在研发中" toast.
        binding.contentRow3.setOnClickListener(RoadActivity::onDevelopingClick);


        //站-蒙层-样式
        //展开
        binding.stationAbbreviationBinding.llExpand.setOnClickListener(this::onBottomSheetExpandClick);
        //查看全部信息
        binding.stationAbbreviationBinding.llShare.setOnClickListener(this::onShareClick);
        //关注点击事件
        binding.stationDetailsBinding.llSubscribe.setOnClickListener(this::onSubscribeClick);

        binding.stationDetailsBinding.tvTabFirst.setOnClickListener(this::onTabFirstClick);

        binding.stationDetailsBinding.tvTabSecond.setOnClickListener(this::onTabSecondClick);

        binding.stationDetailsBinding.tvTabThird.setOnClickListener(this::onTabThirdClick);

        binding.stationDetailsBinding.tvTabStation.setOnClickListener(this::onTabStationClick);

        binding.stationDetailsBinding.tvTabOverview.setOnClickListener(this::onTabOverviewClick);

    }

    @Override
    public void onAfterInit() {
        ((RoadActivityViewModel) viewModel).getWeatherData().observe(this, this::onWeatherLoaded);

        ((RoadActivityViewModel) viewModel).getApplyStationData().observe(this, this::showApplyResult);

        ((RoadActivityViewModel) viewModel).getApplyErrorData().observe(this, this::hideRefreshButton);

        ((RoadActivityViewModel) viewModel).getPostApplyData().observe(this, this::showReviewingState);

        ((RoadActivityViewModel) viewModel).getPostErrorData().observe(this, RoadActivity::showMessage);

        //关注
        ((RoadActivityViewModel) viewModel).getSubscribeData().observe(this, this::onSubscribeResult);

        ((RoadActivityViewModel) viewModel).getSubscribeErrorData().observe(this, RoadActivity::showSubscribeError);
    }

    //------------------------核心数据服务区-------------
    //获取线路基本信息
    public final void getRoadStationInformation() {
        //防止重复加载
        if (isSourcesReady) return;

        // The data lives in MainNewActivity's lists. If MainNewActivity is not on the stack, the
        // spinner stops, the update time is blanked, and isSourcesReady stays false, so a later
        // call can try again.
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainActivity == null) {
            pointAnimatorSet.cancel();
            binding.myLocationBinding.tvUpdateTime.setText("");
            return;
        }

        new StringBuilder().append("路况数据TAG：开始加载数据（").append(mainActivity.stationList.size()).append("）");

        pointAnimatorSet.cancel();
        // clear removes every marker on the map. markerFlags is emptied below before the layers
        // are rebuilt, so its lists never hold removed markers.
        aMap.clear();

        List eventList = mainActivity.highwayConditions;
        List controlList = mainActivity.hubListB;

        // The total adds both lists. For example, 12 conditions and 3 hubListB entries show 15,
        // with 3 as the control count.
        binding.myLocationBinding.tvTotalCount.setText(String.valueOf(eventList.size() + controlList.size()));
        binding.myLocationBinding.tvControlCount.setText(String.valueOf(controlList.size()));
        binding.myLocationBinding.tvUpdateTime.setText(String.format("更新时间：%s", mainActivity.getUpdateTime()));

        // The four layer builders each receive markerFlags, and this is the only place in this
        // class where its lists are handed out to be filled. Only the station layer also gets the
        // context and this activity.
        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
        //站层
        markerFlags.clear();
        markerUtils.addAllStationMarkers(context, aMap, this, mainActivity.stationList, markerFlags);
        //服务区层
        markerUtils.addServiceAreaMarkers(aMap, mainActivity.newsList, markerFlags);
        //枢纽层
        markerUtils.addHubInterchangeMarkers(aMap, mainActivity.cultureList, markerFlags);
        //路况层
        markerUtils.addRoadConditionMarkers(aMap, mainActivity.highwayConditions, markerFlags);

        // The flag is set only after every layer is drawn. An expanded sheet is then hidden,
        // because the markers it was opened from were just cleared.
        isSourcesReady = true;
        if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            // 展开状态时隐藏底部弹窗
            bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * 申请定位权限
     */
    public final void refreshData() {
        // Asks for fine and coarse location together. onPermissionResult starts locating only if
        // nothing was denied, so a partial grant does nothing.
        PermissionRequest.with(this)
                .permission(PermissionConstants.getLocationPermission())
                .permission(PermissionConstants.getCoarseLocationPermission())
                .request(this::onPermissionResult);
    }

    //全部权限已授予时开始定位
    public final void onPermissionResult(List grantedList, List deniedList) {
        if (deniedList.isEmpty()) {
            startLocation();
        }
    }

    //----------- 控制台按钮选中状态 -------------------
    public final void setModuleVisible(HomeBtnTypeEnum type, boolean isShow) {
        // Updates only the first entry of the given type, then redraws every console icon. A type
        // missing from btnModuleList changes no entry but still triggers the redraw.
        for (int j = 0; j < btnModuleList.size(); j++) {
            HomeBtnTypeEnum moduleEnum = btnModuleList.get(j).getType();
            if (type == moduleEnum) {
                btnModuleList.get(j).setSelect(isShow);
                break;
            }
        }
        refreshBtnState();
    }

    public final boolean getHomeModuleVisible(HomeBtnTypeEnum type) {
        // Returns false when no entry has the type, so a missing type behaves like a deselected
        // one in the toggles.
        boolean isShow = false;
        for (int j = 0; j < btnModuleList.size(); j++) {
            HomeBtnTypeEnum moduleEnum = btnModuleList.get(j).getType();
            if (type == moduleEnum) {
                isShow = btnModuleList.get(j).isSelect();
                break;
            }
        }
        return isShow;
    }

    public final void refreshBtnState() {
        // Copies each entry's selection onto its console icon. A type with no case falls to
        // default and changes no view.
        for (int i = 0; i < btnModuleList.size(); i++) {
            HomeBtnTypeEnum type = btnModuleList.get(i).getType();
            boolean select = btnModuleList.get(i).isSelect();
            switch (type) {
                case ACCIDENT:
                    binding.controlBinding.ivAccident.setSelected(select);
                    break;
                case WRECKER:
                    binding.controlBinding.ivWrecker.setSelected(select);
                    break;
                case CONTROL:
                    binding.controlBinding.ivControl.setSelected(select);
                    break;
                case CONGESTION:
                    binding.controlBinding.ivCongestion.setSelected(select);
                    break;
                case CONSTRUCTION:
                    binding.controlBinding.ivConstruction.setSelected(select);
                    break;
                case ROAD_SPEED_LIMIT:
                    binding.controlBinding.ivSpeedLimit.setSelected(select);
                    break;
                case STATION:
                    binding.controlBinding.ivStation.setSelected(select);
                    break;
                case SERVICE_AREA:
                    binding.controlBinding.ivServiceArea.setSelected(select);
                    break;
                case HUB_INTERCHANGE:
                    binding.controlBinding.ivHub.setSelected(select);
                    break;
                case WEATHER:
                    binding.controlBinding.ivWeather.setSelected(select);
                    break;
                default:
                    break;
            }
        }
    }

    public final void initModule() {
        // Accident, wrecker, control and congestion start selected; the other six start
        // deselected. Calling this twice would append duplicates, and lookups would then see only
        // the first set.
        btnModuleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.ACCIDENT));
        btnModuleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.WRECKER));
        btnModuleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.CONTROL));
        btnModuleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.CONGESTION));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.CONSTRUCTION));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.ROAD_SPEED_LIMIT));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.STATION));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.SERVICE_AREA));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.HUB_INTERCHANGE));
        btnModuleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.WEATHER));
        refreshBtnState();
    }

    private void hideRefreshButton(String message) {
        // INVISIBLE hides the row while keeping its space in the layout. The error text itself is
        // not shown.
        binding.contentRow9.setVisibility(View.INVISIBLE);
    }

    public final void showApplyResult(ApplyStationCirclePostBean.DataDTO data) {
        if (data != null) {
            // Null results are ignored. Otherwise PelvaLinViews binds the apply row and receives a
            // callback that opens the refusal dialog with this same data.
            PelvaLinViews.bindPostApplyButton(context, binding, data, () -> showRefuseDialog(data));
        }
    }

    public final void showReviewingState(PostApplyStationCircleBean bean) {
        // Switches the apply row to the "审核中" look and tags contentRow9 with 2. The response bean
        // itself is not read.
        binding.statusIcon.setImageResource(R.drawable.ic_home_random_exit_tag);
        binding.subtitleText.setText("审核中");
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color._BA7100));
        binding.contentRow9.setTag(2);

    }

    private static void showMessage(String message) {
        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(message));
    }

    private static void showSubscribeError(String message) {
        // Blank error text falls back to "关注失败".
        ToastUtils.getInstance().showToast(TextHelper.isBlank(message) ? "关注失败" : message);
    }

    //---------------------------- 控制台 --开关动作 -----------------------

    //切换某类路况Marker的显示，站点关联的Marker在配套开启时保留
    public final void toggleModule(HomeBtnTypeEnum type, List markers, List stationMarkers) {
        // Turning a type on always shows both lists. Turning it off hides the main markers, and
        // hides the station-linked ones only while STATION is off. For example, with STATION on,
        // switching ACCIDENT off leaves accidentStationMarkers visible.
        if (!getHomeModuleVisible(type)) {
            new RoadMarkerUtils().setMarkersVisible(markers, true);
            new RoadMarkerUtils().setMarkersVisible(stationMarkers, true);
            setModuleVisible(type, true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(markers, false);
            if (!getHomeModuleVisible(HomeBtnTypeEnum.STATION)) {
                new RoadMarkerUtils().setMarkersVisible(stationMarkers, false);
            }
            setModuleVisible(type, false);
        }
    }

    /**
     * The seven road-condition buttons differ only in the type and the two marker lists they pass
     * to toggleModule.
     */
    private void onAccidentClick(View view) {
        toggleModule(HomeBtnTypeEnum.ACCIDENT, markerFlags.accidentMarkers, markerFlags.accidentStationMarkers);
    }

    private void onWreckerClick(View view) {
        toggleModule(HomeBtnTypeEnum.WRECKER, markerFlags.wreckerMarkers, markerFlags.wreckerStationMarkers);
    }

    private void onControlClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONTROL, markerFlags.controlMarkers, markerFlags.controlStationMarkers);
    }

    private void onCongestionClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONGESTION, markerFlags.congestionMarkers, markerFlags.congestionStationMarkers);
    }

    public final void onConstructionClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONSTRUCTION, markerFlags.constructionMarkers, markerFlags.constructionStationMarkers);
    }

    public final void onSpeedLimitClick(View view) {
        toggleModule(HomeBtnTypeEnum.ROAD_SPEED_LIMIT, markerFlags.speedLimitMarkers, markerFlags.speedLimitStationMarkers);
    }

    public final void onWeatherClick(View view) {
        toggleModule(HomeBtnTypeEnum.WEATHER, markerFlags.weatherMarkers, markerFlags.weatherStationMarkers);
    }

    public final void onStationToggleClick(View view) {
        // The early flip is overwritten in both branches, which leaves isStationOn equal to the
        // new STATION selection.
        isStationOn = !isStationOn;
        HomeBtnTypeEnum type = HomeBtnTypeEnum.STATION;
        if (!getHomeModuleVisible(type)) {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.stationMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.stationExtraMarkers, true);
            setModuleVisible(type, true);
            isStationOn = true;
        } else {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.stationMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.stationExtraMarkers, false);
            //已选中的路况类型保留站点关联的Marker
            if (getHomeModuleVisible(HomeBtnTypeEnum.ACCIDENT)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.accidentStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.CONGESTION)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.congestionStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.CONTROL)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.controlStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.CONSTRUCTION)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.constructionStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.WRECKER)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.wreckerStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.ROAD_SPEED_LIMIT)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.speedLimitStationMarkers, true);
            }
            if (getHomeModuleVisible(HomeBtnTypeEnum.WEATHER)) {
                new RoadMarkerUtils().setMarkersVisible(markerFlags.weatherStationMarkers, true);
            }
            setModuleVisible(type, false);
            isStationOn = false;
        }
    }

    public final void onServiceAreaToggleClick(View view) {
        // Same pattern as the station toggle, minus the station-linked restore. isServiceAreaOn
        // ends up equal to the new selection.
        isServiceAreaOn = !isServiceAreaOn;
        HomeBtnTypeEnum type = HomeBtnTypeEnum.SERVICE_AREA;
        if (!getHomeModuleVisible(type)) {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.serviceAreaMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.serviceAreaExtraMarkers, true);
            setModuleVisible(type, true);
            isServiceAreaOn = true;
        } else {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.serviceAreaMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.serviceAreaExtraMarkers, false);
            setModuleVisible(type, false);
            isServiceAreaOn = false;
        }
    }

    public final void onHubToggleClick(View view) {
        HomeBtnTypeEnum type = HomeBtnTypeEnum.HUB_INTERCHANGE;
        // Like the service area toggle, but with no boolean mirror; only btnModuleList records the
        // state.
        if (!getHomeModuleVisible(type)) {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.hubMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.hubExtraMarkers, true);
            setModuleVisible(type, true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(markerFlags.hubMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(markerFlags.hubExtraMarkers, false);
            setModuleVisible(type, false);
        }
    }

    public final void onTrafficToggle(View view) {
        // Flips the map's traffic layer and swaps the icon to match. initTrafficLayer applied the
        // starting value (true) at startup.
        isTrafficOn = !isTrafficOn;
        aMap.setTrafficEnabled(isTrafficOn);
        if (isTrafficOn) {
            binding.controlBinding.ivTraffic.setImageResource(R.drawable.ic_traffic_on);
        } else {
            binding.controlBinding.ivTraffic.setImageResource(R.drawable.ic_traffic_off);
        }
    }

    public final void initTrafficLayer() {
        // Applies the default isTrafficOn to the map. The icon is not set here, so the layout's
        // default image must match the true state.
        aMap.setTrafficEnabled(isTrafficOn);
    }

    private void onSearchClick(View view) {
        Intent intent = new Intent(context, RoadSearchActivity.class);
        // The extras tell RoadSearchActivity that the search starts from the road map, and which
        // class opened it.
        intent.putExtra("SEARCH_SOURCE", "ROAD");
        intent.putExtra("from", getClass().getSimpleName());
        startActivity(intent);
    }

    //----------- 站点点击弹窗拦截（需要登陆/ 审核申请）-------------


    public final void showStationDialog(int status) {
        // Opens only when no dialog is up and a station is selected. Status 0 and 3 use mode 0,
        // status 2 uses mode 1, and any other status keeps the dialog's default mode. Code and
        // message carry the station id and name; option choices reach fetchPostApply through
        // ReasonDialogListener.
        if (refuseDialog == null && stationData != null) {
            StatusDialog builder = new StatusDialog(context);
            if (status == 0) {
                builder.setMode(0);
            } else if (status == 2) {
                builder.setMode(1);
            } else if (status == 3) {
                builder.setMode(0);
            }
            builder.setDismissible(true);
            builder.setCode(stationData.getId());
            builder.setMessage(stationData.getStationName());
            builder.setListener(new ReasonDialogListener(this));
            refuseDialog = builder.build(R.style.CutNewDialog);
            refuseDialog.show();
            WindowManager.LayoutParams params = refuseDialog.getWindow().getAttributes();
            // The width is fixed at 280 dp, converted to pixels for this screen's density (for
            // example, 840 px at density 3), and applied after show.
            params.width = DensityUtils.dp2px(context, 280.0F);
            refuseDialog.getWindow().setAttributes(params);
        }
    }

    public final void showRefuseDialog(ApplyStationCirclePostBean.DataDTO data) {
        // Uses the same guard and the same refuseDialog field as showStationDialog, with mode 2
        // and the trimmed refuse reason. Option choices are ignored by RefuseDialogListener.
        if (refuseDialog == null && stationData != null) {
            StatusDialog builder = new StatusDialog(context);
            builder.setMode(2);
            builder.setReason(TextHelper.trimOrEmpty(data.getRefuseReason()));
            builder.setDismissible(true);
            builder.setCode(stationData.getId());
            builder.setMessage(stationData.getStationName());
            builder.setListener(new RefuseDialogListener(this));
            refuseDialog = builder.build(R.style.CutNewDialog);
            refuseDialog.show();
            WindowManager.LayoutParams params = refuseDialog.getWindow().getAttributes();
            params.width = DensityUtils.dp2px(context, 280.0F);
            refuseDialog.getWindow().setAttributes(params);
        }
    }

    public final void onStationDetailClick(View view) {
        // Hands showStationDialog to PelvaLinViews as the callback that receives a status value
        // for the current stationId.
        PelvaLinViews.checkLoginThenOpenPost(context, view, stationId, this::showStationDialog);
    }

    public final void markLoginPending() {
        // Arms the WeChat-login branch of onReceiveMsg. onFavoriteClick passes this method as the
        // callback of checkAccessPermissions.
        isLogin = true;
    }

    public final void onFavoriteClick(View view) {
        PelvaLinViews.checkAccessPermissions(context, stationId, this::markLoginPending);
    }

    //---------------------------- 定位权限 ------------------

    public void checkLocationPermission() {
        // Without location permission, a non-cancelable prompt is shown once. Confirming runs
        // refreshData, which requests the permissions; closing leaves location off. With
        // permission already granted, locating starts at once.
        if (!PermissionUtils.hasLocationPermission(context)) {
            if (permissionDialog == null) {
                ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context);
                builder.setCancelable2(false);
                builder.setListener(new ConfirmDialog2.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        RoadActivity.getPermissionDialog(RoadActivity.this).dismiss();
                        RoadActivity.setPermissionDialog(RoadActivity.this, null);
                        RoadActivity.callRefreshData(RoadActivity.this);
                    }

                    @Override
                    public void onClose() {
                        RoadActivity.getPermissionDialog(RoadActivity.this).dismiss();
                        RoadActivity.setPermissionDialog(RoadActivity.this, null);
                    }
                });
                permissionDialog = builder.create(R.style.DialogAlertTheme);
                permissionDialog.show();
                WindowManager.LayoutParams params = permissionDialog.getWindow().getAttributes();
                params.width = DensityUtils.dp2px(context, 280.0F);
                permissionDialog.getWindow().setAttributes(params);
            }
        } else {
            startLocation();
        }
    }

    public final void startLocation() {
        // Both outcomes move the camera to AppConfig's point at zoom 8 over 500 ms. Only
        // success posts GET_LOCATION_FINISH.
        LocationManager2.getInstance().startLocation(context, new callback.LocationListener() {
            @Override
            public void locationError() {
                RoadActivity.getAMap(RoadActivity.this)
                        .animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppConfig.latitude, AppConfig.longitude), 8.0F), 500L, null);
            }

            @Override
            public void locationInfo(AMapLocation location) {
                RoadActivity.getAMap(RoadActivity.this)
                        .animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppConfig.latitude, AppConfig.longitude), 8.0F), 500L, null);
                // The AMapLocation argument is not read. Only this success path tells other
                // listeners that locating finished.
                EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_LOCATION_FINISH));
            }
        }, aMap, 8);
    }

    //---------------------------- 高德点击事件拦截 ------------------

    public final boolean onMarkerClick(Marker marker) {
        clickMarker(marker, 0);
        // Returning true tells AMap the click is consumed, so its default handling of the marker
        // does not run.
        return true;
    }

    public void clickMarker(Marker marker, int delay) {
        // A delay of 0 handles the click now. Any other value posts it that many milliseconds
        // later on the main looper; for example, 300 runs handleMarkerClick 300 ms after this
        // call.
        if (delay == 0) {
            handleMarkerClick(marker);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> onDelayedMarkerClick(marker), delay);
        }
    }

    public final void onDelayedMarkerClick(Marker marker) {
        handleMarkerClick(marker);
    }

    public final void onMapClick(LatLng latLng) {
        // Restores the selected icon, hides the sheet and slides out the event panel. overlayFrom
        // is nulled by the animation callback only after the slide ends.
        new RoadMarkerUtils().refreshMarkerIcon(currentMarker);
        bottomSheetBehavior.setState(5);
        PelvaLinViews.slideOutView(overlayFrom, this::onMapClickOverlayHidden);
        currentMarker = null;
    }

    public final void onPoiClick(Poi poi) {
        new RoadMarkerUtils().refreshMarkerIcon(currentMarker);
        bottomSheetBehavior.setState(5);
        PelvaLinViews.slideOutView(overlayFrom, this::onPoiClickOverlayHidden);
        currentMarker = null;
    }

    //---------------------------- 蒙层动画（进出蒙层） ------------------------

    public final void onStationOverlayHidden(Animation animation) {
        // The three overlay callbacks are identical: they hide the panel that slid out and forget
        // it, so the next marker tap starts with no panel.
        overlayFrom.setVisibility(View.GONE);
        overlayFrom = null;
    }

    public final void onMapClickOverlayHidden(Animation animation) {
        overlayFrom.setVisibility(View.GONE);
        overlayFrom = null;
    }

    public final void onPoiClickOverlayHidden(Animation animation) {
        overlayFrom.setVisibility(View.GONE);
        overlayFrom = null;
    }

    public final void handleMarkerClick(Marker marker) {
        // Dispatches on the type of the marker's attached object. Station markers show the sheet
        // collapsed and slide the event panel away. Service area, hub and condition markers hide
        // the sheet, slide the panel in and store coordinates for onNavigateClick. Each path then
        // sets the large icon, after the previous marker was restored. Any exception is logged and
        // the click is dropped.
        try {
            new RoadMarkerUtils().refreshMarkerIcon(currentMarker);
            currentMarker = marker;
            if (marker.getObject() instanceof MarkerStationDataBean) {
                binding.bottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(4);
                PelvaLinViews.slideOutView(overlayFrom, this::onStationOverlayHidden);
                MarkerStationDataBean object = (MarkerStationDataBean) marker.getObject();
                stationData = object.getStationData();
                StationBean.DataBean.ToThereListDTO areaData = object.getStationAreaData();
                stationAreaMarkers = object.getStationAreaMarkerList();
                showStationDetails(stationData, areaData, stationAreaMarkers);
                BottomSheetUtils.setupViewPager(binding.stationDetailsBinding.viewPager);
                new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
            } else if (marker.getObject() instanceof MarkerServiceAreaDataBean) {
                MarkerServiceAreaDataBean object = (MarkerServiceAreaDataBean) marker.getObject();
                ServiceAreaBean.DataDTO serviceAreaData = object.getServiceAreaData();
                latitude = serviceAreaData.getLat();
                longitude = serviceAreaData.getLng();
                bottomSheetBehavior.setState(5);
                overlayFrom = PelvaLinViews.slideInView(binding.eventLayoutBinding.eventLayout);
                PelvaLinViews.bindServiceArea(context, binding, activity, serviceAreaData);
                new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
            } else if (marker.getObject() instanceof MarkerHubInterchangeDataBean) {
                MarkerHubInterchangeDataBean object = (MarkerHubInterchangeDataBean) marker.getObject();
                HubInterchangeBean.DataDTO hubInterchangeData = object.getHubInterchangeData();
                latitude = hubInterchangeData.getLat();
                longitude = hubInterchangeData.getLng();
                bottomSheetBehavior.setState(5);
                overlayFrom = PelvaLinViews.slideInView(binding.eventLayoutBinding.eventLayout);
                PelvaLinViews.bindHubInterchange(context, binding, activity, glideRequestManager, hubInterchangeData);
                new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
            } else if (marker.getObject() instanceof MarkerConditionDataBean) {
                MarkerConditionDataBean object = (MarkerConditionDataBean) marker.getObject();
                RoadConditionDataBean.DataBean roadConditionData = object.getRoadConditionData();
                latitude = roadConditionData.getLat();
                longitude = roadConditionData.getLng();
                MarkerTypeEnum markerTypeEnum = object.getMarkerTypeEnum();
                // Condition markers of type SERVICE_AREA or HUB_INTERCHANGE reuse those panels
                // with the nested data cast to its bean. NONE shows the road-condition panel. Any
                // other type only changes the icon, with no panel.
                if (markerTypeEnum == MarkerTypeEnum.SERVICE_AREA) {
                    bottomSheetBehavior.setState(5);
                    overlayFrom = PelvaLinViews.slideInView(binding.eventLayoutBinding.eventLayout);
                    ServiceAreaBean.DataDTO serviceAreaData = (ServiceAreaBean.DataDTO) roadConditionData.getServiceAreaData();
                    PelvaLinViews.bindServiceArea(context, binding, activity, serviceAreaData);
                } else if (markerTypeEnum == MarkerTypeEnum.HUB_INTERCHANGE) {
                    bottomSheetBehavior.setState(5);
                    overlayFrom = PelvaLinViews.slideInView(binding.eventLayoutBinding.eventLayout);
                    HubInterchangeBean.DataDTO hubInterchangeData = (HubInterchangeBean.DataDTO) roadConditionData.getHubInterchangeData();
                    PelvaLinViews.bindHubInterchange(context, binding, activity, glideRequestManager, hubInterchangeData);
                } else if (markerTypeEnum == MarkerTypeEnum.NONE) {
                    bottomSheetBehavior.setState(5);
                    overlayFrom = PelvaLinViews.slideInView(binding.eventLayoutBinding.eventLayout);
                    PelvaLinViews.bindRoadCondition(context, binding, roadConditionData);
                }
                new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
            }
        } catch (Exception e) {
            LogUtils.error("================== 处理Marker点击异常 ====================== "
                    + e.getMessage());
        }
    }

    //---------------------------- 站点详情 ------------------------

    public void showStationDetails(StationBean.DataBean data, StationBean.DataBean.ToThereListDTO areaData, List markers) {
        // Binds four parts of the sheet through PelvaLinViews: the header (subscription flag,
        // weather and apply-status requests), the area marker chips, the direction list and the
        // detail pages. A chip tap re-enters this method, which rebinds everything for the chosen
        // station.
        PelvaLinViews.bindStationHeader(context, binding, data, areaData, new PelvaLinViews.StationActionListener() {
            @Override
            public void onSubscribeState(boolean subscribed) {
                RoadActivity.setSubscribe(RoadActivity.this, subscribed);
            }

            @Override
            public void onWeatherRequest(String code) {
                ((RoadActivityViewModel) RoadActivity.getViewModelForWeather(RoadActivity.this)).fetchWeather(code);
            }

            @Override
            public void onApplyStationRequest(int id) {
                ((RoadActivityViewModel) RoadActivity.getViewModelForApply(RoadActivity.this)).fetchApplyStation(id);
            }
        });
        PelvaLinViews.bindStationAreaMarkers(context, binding, data, areaData, markers, new PelvaLinViews.MarkerItemClickListener() {
            @Override
            public void onClick(View view) {
                new RoadMarkerUtils().refreshMarkerIcon(RoadActivity.getCurrentMarker(RoadActivity.this));
                //标签中保存了方向对应的Marker列表
                Marker marker = (Marker) ((List) RoadActivity.this.binding.stationAbbreviationBinding.llDirection.getTag()).get((Integer) view.getTag());
                RoadActivity.setCurrentMarker(RoadActivity.this, marker);
                if (marker.getObject() instanceof MarkerStationDataBean) {
                    MarkerStationDataBean object = (MarkerStationDataBean) marker.getObject();
                    StationBean.DataBean station = object.getStationData();
                    RoadActivity.this.stationData = station;
                    new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
                    StationBean.DataBean.ToThereListDTO stationAreaData = object.getStationAreaData();
                    List<Marker> stationAreaMarkerList = object.getStationAreaMarkerList();
                    RoadActivity.this.showStationDetails(station, stationAreaData, stationAreaMarkerList);
                } else if (marker.getObject() instanceof MarkerConditionDataBean) {
                    MarkerConditionDataBean object = (MarkerConditionDataBean) marker.getObject();
                    new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
                }
            }
        });
        PelvaLinViews.bindStationDirections(binding, data, areaData, statusAdapter,
                (directionList, showList, lat, lng, name) -> onDirectionLoaded(data, directionList, showList, lat, lng, name));
        PelvaLinViews.bindStationDetails(context, this, binding, data, areaData, statusDirectionList, new PelvaLinViews.DetailsListener() {
            @Override
            public void onDetailsReady(List fragmentList, StationDetailsRoadFragment roadFragment) {
                // The page list is cleared before the new pages are added, so it never mixes pages
                // from two stations.
                RoadActivity.getFragments(RoadActivity.this).clear();
                RoadActivity.getFragments(RoadActivity.this).addAll(fragmentList);
                RoadActivity.this.fragment = roadFragment;
            }
        });
    }

    public final void onDirectionLoaded(StationBean.DataBean data, List directionList, List showList, double lat, double lng, String name) {
        // Replaces both direction lists and refreshes the adapter, then records the station's
        // coordinates, name and id. The navigation, nearby, cost, subscribe and login flows read
        // these values.
        statusDirectionList.clear();
        statusDirectionList.addAll(directionList);
        showStateList.clear();
        showStateList.addAll(showList);
        statusAdapter.notifyDataSetChanged();
        latitude = lat;
        longitude = lng;
        stationName = name;
        stationId = data.getId();
    }

    public final void initDirection() {
        binding.stationAbbreviationBinding.rvDirection.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list moves with the bottom sheet instead of scrolling by
        // itself. Taps on ll_exchange_label go to onDirectionItemChildClick.
        binding.stationAbbreviationBinding.rvDirection.setNestedScrollingEnabled(false);
        statusAdapter = new StationStatusDirectionAdapter(R.layout.adapter_station_status_direction, showStateList);
        binding.stationAbbreviationBinding.rvDirection.setAdapter(statusAdapter);
        statusAdapter.addChildClickViewIds(R.id.ll_exchange_label);
        statusAdapter.setOnItemChildClickListener(this::onDirectionItemChildClick);
    }

    //切换显示的方向
    public final void onDirectionItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_exchange_label) {
            // Direction 0 switches to 1 and shows statusDirectionList[1]; direction 1 switches
            // back and shows statusDirectionList[0]. Any other value keeps the list but still
            // redraws. Switching to 1 needs at least two entries in statusDirectionList.
            int selected = statusAdapter.getDirection();
            if (selected == 0) {
                statusAdapter.setDirection(1);
                showStateList.clear();
                showStateList.add(statusDirectionList.get(1));
            } else if (selected == 1) {
                statusAdapter.setDirection(0);
                showStateList.clear();
                showStateList.add(statusDirectionList.get(0));
            }
            statusAdapter.notifyDataSetChanged();
        }
    }

    public final void onWeatherLoaded(WeatherBean.DataDTO data) {
        // A null weather result leaves the previous weather on screen.
        if (data != null) {
            PelvaLinViews.bindWeather(binding, data);
        }
    }

    //查看全部信息
    public final void onShareClick(View view) {
        // Reads tvContent from inside the tapped view, so the llShare layout must contain it. The
        // trimmed text is shown in a dialog titled "全部信息".
        String content = TextHelper.trimOrEmpty(((TextView) view.findViewById(R.id.tvContent)).getText().toString());
        MessageDialog.show(context, "全部信息", TextHelper.trimOrEmpty(content), null);
    }


    // --------------------------- SUBSCRIBE ---------------------------
    //---------------------------------------------------- 关注请求 ---------------------------------------------------
    public final void onSubscribeClick(View view) {
        // Logged-out users go to the login screen. Otherwise the second argument is 1 when already
        // subscribed and 0 when not. The flag flips only in onSubscribeResult.
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else if (isSubscribe) {
            ((RoadActivityViewModel) viewModel).fetchSubscribe(stationId, 1);
        } else {
            ((RoadActivityViewModel) viewModel).fetchSubscribe(stationId, 0);
        }
    }

    public final void onSubscribeResult(SubscribeStationBean data) {
        // Reads the flag before flipping it. A success while subscribed draws the "关注" button; a
        // success while not subscribed draws "取消关注". Two events then notify the main screen and
        // the road fragment.
        if (isSubscribe) {
            binding.stationDetailsBinding.llSubscribe.setBackgroundResource(R.drawable.bg_search_station_item_more);
            binding.stationDetailsBinding.ivSubscribe.setVisibility(View.VISIBLE);
            binding.stationDetailsBinding.tvSubscribe.setText("关注");
            binding.stationDetailsBinding.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color._17B692));
        } else {
            binding.stationDetailsBinding.llSubscribe.setBackgroundResource(R.drawable.bg_search_station_item_less);
            binding.stationDetailsBinding.ivSubscribe.setVisibility(View.GONE);
            binding.stationDetailsBinding.tvSubscribe.setText("取消关注");
            binding.stationDetailsBinding.tvSubscribe.setTextColor(ContextCompat.getColor(context, R.color._FFFFFF));
        }
        isSubscribe = !isSubscribe;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
    }

    //---------------------------- 底部sheet ------------------------

    public final void initBottomBehavior() {
        // The sheet starts hidden with the summary visible. sheetState is set by hand because the
        // callback that records states is only installed later, in initEvents.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(binding.bottomSheet);
        bottomSheetBehavior.setState(5);
        binding.stationAbbreviationBinding.abbreviationLayout.setVisibility(View.VISIBLE);
        binding.stationDetailsBinding.detailsLayout.setVisibility(View.GONE);
        sheetState = 5;
    }

    public final void onBottomSheetExpandClick(View view) {
        // Expands the sheet and opens the last page; with five pages that is index 4. An empty
        // list keeps the current page.
        bottomSheetBehavior.setState(3);
        if (!fragments.isEmpty()) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(fragments.size() - 1);
        }
    }

    public final void onTabFirstClick(View view) {
        binding.stationDetailsBinding.viewPager.setCurrentItem(0);
    }

    public final void onTabSecondClick(View view) {
        binding.stationDetailsBinding.viewPager.setCurrentItem(1);
    }

    public final void onTabThirdClick(View view) {
        // Page indexes shift with the optional tabs that isThirdPartySource and
        // hasServiceInfo report.
        if (new RoadMarkerUtils().isThirdPartySource(stationData)) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(2);
        } else {
            binding.stationDetailsBinding.viewPager.setCurrentItem(1);
        }
    }

    public final void onTabStationClick(View view) {
        // The station page index is 1 plus one for each optional tab present: neither gives 1,
        // either one gives 2, and both give 3.
        boolean hasFirst = new RoadMarkerUtils().isThirdPartySource(stationData);
        boolean hasSecond = new RoadMarkerUtils().hasServiceInfo(stationData);
        if (hasSecond && hasFirst) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(3);
        } else if (hasSecond) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(2);
        } else if (hasFirst) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(2);
        } else {
            binding.stationDetailsBinding.viewPager.setCurrentItem(1);
        }
    }

    public final void onTabOverviewClick(View view) {
        // The overview page always sits one after the station page, at index 2, 3 or 4.
        boolean hasFirst = new RoadMarkerUtils().isThirdPartySource(stationData);
        boolean hasSecond = new RoadMarkerUtils().hasServiceInfo(stationData);
        if (hasSecond && hasFirst) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(4);
        } else if (hasSecond) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(3);
        } else if (hasFirst) {
            binding.stationDetailsBinding.viewPager.setCurrentItem(3);
        } else {
            binding.stationDetailsBinding.viewPager.setCurrentItem(2);
        }
    }

    //---------------------------- 刷新 ------------------------

    public final void initRefreshAnimator() {
        // One full turn per 1000 ms (the duration set on the set applies to this animator),
        // repeating until cancel is called.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.myLocationBinding.ivRefreshIcon, "rotation", 0f, 360f);
        animator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        animator.setInterpolator(new LinearInterpolator()); // 匀速旋转

        pointAnimatorSet = new AnimatorSet();
        pointAnimatorSet.playTogether(animator);
        // 设置动画持续时间
        pointAnimatorSet.setDuration(1000);
    }

    public final void initRefreshLayout() {
        // Load-more is off here and auto load-more in initView, so the layout is used only for
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public final void onRoadDataEvent(RefreshLayout refreshLayout) {
        // Asks MainNewActivity to reload and clears isSourcesReady, so the redraw triggered by
        // ROAD_DATA_LOAD_FINISH is not skipped. The pull indicator closes at once, even without
        // MainNewActivity, while the icon keeps spinning.
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainActivity != null) {
            isSourcesReady = false;
            pointAnimatorSet.start();
            binding.myLocationBinding.tvUpdateTime.setText("更新时间：数据更新中...");
            mainActivity.reloadRoadData();
        }
        binding.refreshLayout.finishRefresh();
    }

    public final void onRefreshClick(View view) {
        // The same as pull-to-refresh, but there is no pull indicator to close.
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainActivity != null) {
            isSourcesReady = false;
            pointAnimatorSet.start();
            binding.myLocationBinding.tvUpdateTime.setText("更新时间：数据更新中...");
            mainActivity.reloadRoadData();
        }
    }

    //---------------------------- 地图按钮 ------------------------

    public final void onBackClick(View view) {
        closeActivity();
    }

    public final void onZoomInClick(View view) {
        // Zooms one level around the current target over 500 ms; for example, zoom 10 becomes 11.
        CameraPosition cameraPosition = aMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        LatLng target = cameraPosition.target;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom + 1.0F), 500L, null);
    }

    public final void onZoomOutClick(View view) {
        CameraPosition cameraPosition = aMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        LatLng target = cameraPosition.target;
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom - 1.0F), 500L, null);
    }

    public final void onLocateClick(View view) {
        // Without a fix there is no move. Otherwise the camera goes to the fix at zoom 9, one
        // level closer than the zoom 8 used by startLocation.
        if (aMap.getMyLocation() == null) {
            return;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(),
                aMap.getMyLocation().getLongitude()), 9.0F), 500L, null);
    }

    public AMap getMap() {
        return aMap;
    }

    public final void onConditionClassifyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from", getClass().getSimpleName());
        startActivityWithBundle(RoadConditionClassifyActivity.class, bundle);
    }

    public final void onConditionStationClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from", getClass().getSimpleName());
        startActivityWithBundle(RoadConditionStationActivity.class, bundle);
    }

    //---------------------------- 弹窗按钮 ------------------------

    public final void onCopyClick(View view) {
        String content = binding.eventLayoutBinding.tvCopyContent.getText().toString();
        app.util2.ClipboardUtils.copyText(context, content);
    }

    public final void onNavigateClick(View view) {
        // The name comes from the event panel. The coordinates are whatever latitude and longitude
        // hold last, normally set by handleMarkerClick for the panel's marker. The Tip is passed
        // as a parcelable extra.
        String name = binding.eventLayoutBinding.navigationBinding.tvName.getText().toString();
        Tip tip = new Tip();
        tip.setName(TextHelper.trimOrEmpty(name));
        tip.setPostion(new LatLonPoint(latitude, longitude));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void onShowStaticInfo(View view) {
        int[] location = new int[2];
        // getLocationOnScreen overwrites the window coordinates. The popup is placed from screen
        // coordinates, 40 dp below the icon's top edge.
        binding.eventLayoutBinding.ivStaticInfo.getLocationInWindow(location);
        binding.eventLayoutBinding.ivStaticInfo.getLocationOnScreen(location);
        BasePopupWindow popupWindow = new RoadStaticInfoPopUpWindow(context, TextHelper.trimOrEmpty(binding.eventLayoutBinding.tvRollText.getRollText()));
        popupWindow.setPopupGravity(48);
        popupWindow.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40.0F));
    }

    public final void onNavigateStationClick(View view) {
        // Uses the station name and coordinates stored by onDirectionLoaded for the station shown
        // in the sheet.
        Tip tip = new Tip();
        tip.setName(stationName);
        tip.setPostion(new LatLonPoint(latitude, longitude));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void onNearbyClick(View view) {
        // Passes the last stored coordinates and this class's name as the source.
        Intent intent = new Intent(context, NearStationActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("lon", longitude);
        intent.putExtra("sources", getClass().getSimpleName());
        startActivity(intent);
    }

    public final void onCostClick(View view) {
        // stationId is -1 when no station has been loaded.
        Bundle bundle = new Bundle();
        bundle.putString("inStationName", stationName);
        bundle.putInt("inStationId", stationId);
        ActivityNavigator.getInstance().startActivityWithBundle(CostCalculationActivity.class, bundle, context);
    }

    public final void onPosterClick(View view) {
        // The dialog is kept in posterDialog so that PosterDialogListener can capture its layout
        // and dismiss it.
        posterDialog = StationInfoDialog.show(context, true, true, stationData, glideRequestManager, new PosterDialogListener(this));
    }

    /**
     * The empty handler makes the panel clickable, so taps on it are consumed instead of reaching
     * the map below.
     */
    public static void onEventLayoutClick(View view) {}

    public static void onAbbreviationClick(View view) {}

    public static void onDevelopingClick(View view) {
        ToastUtils.getInstance().showToast("功能正在研发中");
    }

    //---------------------------- 供内部回调使用的访问方法 ------------------------

    public static AMap getAMap(RoadActivity activity) {
        // Static accessors used by the anonymous callbacks in this class and by the three dialog
        // listener classes. The view-model getters all return the same field under different
        // names, and so do the context getters.
        return activity.aMap;
    }

    public static String getUserPhone(RoadActivity activity) {
        return activity.userPhone;
    }

    public static String getUserName(RoadActivity activity) {
        return activity.userName;
    }

    public static int getSheetState(RoadActivity activity) {
        return activity.sheetState;
    }

    public static Marker getCurrentMarker(RoadActivity activity) {
        return activity.currentMarker;
    }

    public static int getStationId(RoadActivity activity) {
        return activity.stationId;
    }

    public static List getFragments(RoadActivity activity) {
        return activity.fragments;
    }

    public static ConfirmDialog2 getPermissionDialog(RoadActivity activity) {
        return activity.permissionDialog;
    }

    public static StatusDialog getRefuseDialog(RoadActivity activity) {
        return activity.refuseDialog;
    }

    public static StationInfoDialog getPosterDialog(RoadActivity activity) {
        return activity.posterDialog;
    }

    public static void setSheetState(RoadActivity activity, int newState) {
        activity.sheetState = newState;
    }

    public static void setCurrentMarker(RoadActivity activity, Marker marker) {
        activity.currentMarker = marker;
    }

    public static void setSubscribe(RoadActivity activity, boolean isSubscribe) {
        activity.isSubscribe = isSubscribe;
    }

    public static void setPermissionDialog(RoadActivity activity, ConfirmDialog2 dialog) {
        activity.permissionDialog = dialog;
    }

    public static void setRefuseDialog(RoadActivity activity, StatusDialog dialog) {
        activity.refuseDialog = dialog;
    }

    public static void callRefreshData(RoadActivity activity) {
        // Lets the permission prompt's confirm button start the permission request.
        activity.refreshData();
    }

    public static BaseViewModel getViewModelForApply(RoadActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel getViewModelForWeather(RoadActivity activity) {
        return activity.viewModel;
    }

    public static Context getContextForWechat(RoadActivity activity) {
        return activity.context;
    }

    public static Context getContextForUpdate(RoadActivity activity) {
        return activity.context;
    }

    public static Context getContextForPoster(RoadActivity activity) {
        return activity.context;
    }

    public static Context getContextForShare(RoadActivity activity) {
        return activity.context;
    }

    public static BaseViewModel getViewModelForReason(RoadActivity activity) {
        return activity.viewModel;
    }
}
