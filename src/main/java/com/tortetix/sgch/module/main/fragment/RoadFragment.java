/*
 * Drives the road map screen. An AMap view shows station, service area, hub interchange and
 * road-condition markers drawn from lists on the MainNewActivity host, and module buttons show or
 * hide marker groups, with their selection kept in moduleList. A marker tap fills the draggable
 * bottom sheet for stations or a slide-in event panel for other kinds, and stores the place's
 * name, coordinates and id for the navigate, nearby, cost and subscribe buttons. A recommended
 * list takes the host's first ten stations and marks those found in subscriptions loaded from
 * RoadDataManager. refreshMainData redraws everything, and dataLoaded lets it run once per data
 * load.
 */
package com.tortetix.sgch.module.main.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.appbar.AppBarLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.popupwindow.RoadStaticInfoPopUpWindow;
import com.tortetix.sgch.databinding.FragmentRoadBinding;
import com.tortetix.sgch.module.announcement.activity.AnnouncementActivity;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.SubscribeStationListActivity;
import com.tortetix.sgch.module.main.adapter.RoadMenuItemAdapter;
import com.tortetix.sgch.module.main.adapter.SquareRecommendStationAdapter;
import com.tortetix.sgch.module.main.adapter.StationStatusDirectionAdapter;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.HomeBtnTypeEnum;
import com.tortetix.sgch.module.main.bean.MarkerConditionDataBean;
import com.tortetix.sgch.module.main.bean.MarkerHubInterchangeDataBean;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.MenuListBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;
import com.tortetix.sgch.module.main.utils.MarkerTypeEnum;
import com.tortetix.sgch.module.main.viewmodel.RoadFragmentViewModel;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearStationActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionStationActivity;
import com.tortetix.sgch.module.road.activity.RoadSearchActivity;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.RoadModuleBean;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.SortEnum;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;

import callback.ResultCallback;
import app.dialog.ConfirmDialog2;
import app.dialog.MessageDialog;
import app.dialog.StationInfoDialog;
import app.dialog.StatusDialog;
import callback.LocationListener;
import app.location.LocationManager2;
import login.LoginManager;
import app.map.location.LocationMapManager;
import navigation.ActivityNavigator;
import biz.laenger.android.vpbs.BottomSheetUtils;
import permission.PermissionCallback;
import permission.PermissionRequest;
import constant.PermissionConstants;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.pelvalin.MarkerCollection;
import app.pelvalin.RoadMarkerUtils;
import app.pelvalin.PelvaLinViews;
import road.RoadDataManager;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import util.LogUtils;
import app.util2.PermissionUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shared state lives in fields because map, sheet, dialog and EventBus callbacks all arrive
 * separately. The static accessors at the end let the small listener classes in this package read
 * and reset the private map, dialogs, context and view model.
 */
public class RoadFragment extends BaseMVVMFragment<RoadFragmentViewModel> {
    /**
     * Called at the end of every refreshMainData run that passes the dataLoaded guard. That
     * includes runs where drawing was skipped because the host is not a MainNewActivity.
     */
    public interface ReadyListener { void onReady(); }
    /**
     * Set only by the one-argument constructor. Otherwise it stays null and no ready callback
     * fires.
     */
    private ReadyListener readyListener;
    /**
     * Argument key. When true, initView arms skipRestore so that the delayed restoreDefaultView
     * call one second later only re-arms the flag and returns; later calls animate normally.
     */
    public static String SHOW_BIG_MAP_KEY = "showBigMap";

    /**
     * Null until createView runs, and every view access in this class goes through it.
     */
    public FragmentRoadBinding binding;

    /**
     * Created in initBottomSheet from binding.bottomSheet. initListeners, the marker and map click
     * handlers and refreshMainData all drive the sheet through it.
     */
    private ViewPagerBottomSheetBehavior bottomSheetBehavior;


    /**
     * Set by a station marker tap or by a station picked in the area-marker list. Read by the
     * action and refuse dialogs, the share dialog and the station tab handlers.
     */
    public StationBean.DataBean selectedStation;//选中的点位
    /**
     * Markers belonging to the selected station's area, handed to bindStationAreaMarkers to build
     * the clickable list.
     */
    public List stationAreaMarkers;
    /**
     * Set when the station header is bound and flipped after each subscribe result.
     * onSubscribeClick sends 1 as the third fetchSubscribe argument when this is true and 0 when
     * it is false.
     */
    private boolean stationSubscribed;
    /**
     * Plays the same role as stationSubscribed for the recommended-station panel and
     * onAreaSubscribeClick.
     */
    private boolean areaSubscribed;

    /**
     * The last settled sheet state among expanded, collapsed and hidden; dragging and settling
     * never change it. onSlide reads it so that sliding upward swaps the compact view for the
     * details only when the slide starts from collapsed.
     */
    private int sheetState = 0;
    /**
     * Spins the refresh icon while data loads. It is started in initView and by the refresh
     * actions, and cancelled by refreshMainData and onDestroy.
     */
    private AnimatorSet refreshAnimator;
    /**
     * Guard for refreshMainData: once true after a draw, repeated delayed calls do nothing. The
     * refresh button, pull-to-refresh and the ROAD_DATA_LOAD_FINISH event set it back to false so
     * the next call redraws.
     */
    private boolean dataLoaded = false;
    private String stationName;//当前展示的站点名称
    private double stationLat;//当前展示的站点lat
    private double stationLng;//当前展示的站点lng
    /**
     * Stays -1 until a station's directions load through onStationDirectionsLoaded. The subscribe,
     * apply, cost and pass-code actions send whatever value it holds.
     */
    private int stationId = -1;//当前展示的站点id
    /**
     * The event panel currently slid in, or null. It stores slideInView's return value, and each
     * slide-out end callback hides the view and sets this field back to null.
     */
    private View bottomInfoView = null;
    /**
     * Returned by LocationMapManager.initMap in initView, so anything that touches the map needs
     * initView to have run first.
     */
    private AMap map;
    /**
     * Area coordinates, name and id are filled by onAreaDirectionsLoaded for the
     * recommended-station panel and are kept apart from the station fields above.
     */
    private double areaLat;
    private double areaLng;
    private String areaName;

    /**
     * The marker currently drawn with its big logo. Handlers call refreshMarkerIcon on it before
     * choosing another, so at most one marker looks selected; map and POI taps set it to null.
     */
    private Marker selectedMarker = null;
    /**
     * True after restoreDefaultView and false after onClearSelection. It is read only through
     * isRecenterNeeded.
     */
    private boolean recenterNeeded = false;

    /**
     * Groups the drawn markers by kind into per-module lists. refreshMainData clears and refills
     * it on each redraw, and the module toggles show or hide its lists.
     */
    private final MarkerCollection filters = new MarkerCollection();
    /**
     * Shows selectedDirections, which holds the one direction of stationDirections currently on
     * screen.
     */
    private StationStatusDirectionAdapter directionAdapter;
    /**
     * All directions of the selected station. onStatusDirectionClick copies entry 0 or 1 from here
     * into selectedDirections.
     */
    private final List<StationDirectionTypeBean> stationDirections = new ArrayList<>();
    private final List<StationDirectionTypeBean> selectedDirections = new ArrayList<>();
    /**
     * The single record of module button state, filled with ten entries by initModuleItems.
     * isModuleSelected and setModuleSelected look entries up by type, and every change repaints
     * the icons.
     */
    private final List<RoadModuleBean> moduleList = new ArrayList<>();
    private RoadMenuItemAdapter menuAdapter;
    /**
     * Refilled in place by updateMenuItems, because menuAdapter was built around this list.
     */
    private final List menuItems = new ArrayList<>();
    /**
     * Set by MenuRouter through setMenuArgs. After a WeChat login, if both strings are blank the
     * pass-code page gets AppConfig.address instead of menuTitle.
     */
    private String menuTitle = "";
    private String menuSubtitle = "";
    /**
     * Glide requests bound to this fragment, shared by the menu adapter, the hub interchange panel
     * and the share dialog.
     */
    private RequestManager glideRequests;

    /**
     * Set by the pass-code check callback. onReceiveMsg acts on RECEIVER_WECHAT_LOGIN only while
     * this is true and resets it at once, so a second event is ignored.
     */
    public boolean wechatLoginPending = false;

    private final int peekHeightSmall = 8;

    private final int peekHeightLarge = 9;
    /**
     * Starts true and is applied to the map in initView; onTrafficToggleClick flips it.
     */
    private boolean trafficEnabled = true;
    /**
     * Backs recommendAdapter. reloadStationPanel refills it in place with at most ten stations
     * rather than replacing the list the adapter was given.
     */
    private List<StationBean.DataBean> recommendStations = new ArrayList<>();
    /**
     * Subscription records from the first page of loadStationsPage, up to 1000. Each successful
     * load replaces the whole list.
     */
    private List<SubscribeStationListBean.DataDTO.RecordsDTO> subscribedRecords = new ArrayList<>();
    private SquareRecommendStationAdapter recommendAdapter;
    /**
     * Non-null while the location explanation dialog is showing, so checkLocationPermission never
     * stacks a second one.
     */
    private ConfirmDialog2 permissionDialog;
    /**
     * The details fragment reported by bindStationDetails for the bottom sheet's pager.
     */
    public StationDetailsRoadFragment stationDetailsFragment;
    /**
     * Mirrors the STATION module entry and is also driven by the back-size button.
     */
    private boolean stationFilterOn = false;
    /**
     * Index of the highlighted recommended station. It is kept across reloads, so
     * reloadStationPanel reselects the same slot after the list is rebuilt.
     */
    private int recommendPosition = 0;
    /**
     * The station behind recommendPosition. The area tab handlers ask RoadMarkerUtils which
     * optional pages it has.
     */
    private StationBean.DataBean recommendStation;

    public StationDetailsRoadFragment areaDetailsFragment;
    private boolean serviceAreaFilterOn = false;
    /**
     * Pages reported for the station details pager; onExpandListClick jumps to the last one.
     */
    private final List areaDetailsList = new ArrayList<>();
    /**
     * Pages reported for the recommended-station pager by bindAreaDetails.
     */
    private final List recommendPageList = new ArrayList<>();
    //分享弹框
    private StationInfoDialog shareDialog;
    /**
     * Directions of the recommended station, filled by onAreaDirectionsLoaded and passed to
     * bindAreaDetails.
     */
    private final List<StationDirectionTypeBean> areaDirections = new ArrayList<>();
    private final List<StationDirectionTypeBean> areaSelectedDirections = new ArrayList<>();
    private int areaId = -1;
    /**
     * One dialog slot shared by the refuse dialog and the station action dialog. Both builders
     * return early while it is set, and their listeners clear it on dismiss.
     */
    private StatusDialog feedbackDialog;
    /**
     * When false, the next restoreDefaultView call only sets this back to true and returns.
     */
    private boolean skipRestore = true;

    /**
     * Leaves readyListener null, so no ready callback fires. Android also recreates fragments
     * through this constructor.
     */
    public RoadFragment() {
    }

    public RoadFragment(ReadyListener listener) {
        this.readyListener = listener;
    }

    /**
     * Inflates without attaching, because the returned root is handed back as the fragment's view.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRoadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Order matters here: initListeners dereferences bottomSheetBehavior, menuAdapter and
     * recommendAdapter, so the init calls below must create them first.
     */
    @Override
    public void initView() {
        // MapView needs its lifecycle calls forwarded. This call passes null, so no saved map
        // state is read here.
        binding.mapView.onCreate(null);
        // From here on, onReceiveMsg receives events on the main thread.
        EventBus.getDefault().register(this);
        glideRequests = Glide.with(this);
        // The map must exist before checkLocationPermission, which may call locateUser and animate
        // the camera, and before applyTrafficEnabled.
        map = LocationMapManager.getInstance().initMap(context, binding.mapView);
        // 权限检查
        checkLocationPermission();

        applyTrafficEnabled();
        disableRefreshLayout();
        initRotateAnimator();
        // The icon spins and the update-time text shows the loading message until refreshMainData
        // cancels the animator and writes the real time.
        refreshAnimator.start();
        binding.trafficMapMyLocationInclude.updateTimeText.setText("更新时间：数据更新中...");
        // The side panels start off screen at once, because hideSidePanels uses a zero duration.
        hideSidePanels();
        initBottomSheet();
        initMenuGrid();
        initStationStatusList();
        initModuleItems();
        Bundle args = getArguments();
        if (args != null && args.getBoolean(SHOW_BIG_MAP_KEY, false)) {
            skipRestore = false;
            // restoreIfAttached skips the work if the fragment has left its activity during the
            // one-second wait.
            new Handler(Looper.getMainLooper()).postDelayed(
                    this::restoreIfAttached, 1000);
        }
        // The recommend adapter must exist before initListeners registers its click handlers.
        initRecommendList();

    }

    /**
     * Pull-to-refresh stays off until onClearSelection turns it on; restoreDefaultView turns it
     * off again.
     */
    private void disableRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * Builds a one-second, linearly interpolated 360-degree turn that repeats forever, so the icon
     * spins at one turn per second until cancelled. The duration set on the AnimatorSet overrides
     * the child animator's own duration.
     */
    private void initRotateAnimator() {
        // 旋转动画（顺时针）
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.trafficMapMyLocationInclude.refreshIcon, "rotation", 0f, 360f);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());

        refreshAnimator = new AnimatorSet();
        refreshAnimator.playTogether(rotateAnimator);
        refreshAnimator.setDuration(1000);
    }

    private void applyTrafficEnabled() {
        map.setTrafficEnabled(trafficEnabled);
    }

    /**
     * Requests the location and extra permissions together. locateUser runs only when nothing was
     * denied, so any refusal leaves the camera where it was.
     */
    private void requestLocationPermission() {
        PermissionRequest.with(getActivity())
                .permission(PermissionConstants.getLocationPermissions())
                .permission(PermissionConstants.getExtraPermissions())
                .request(new PermissionCallback() {
                    @Override
                    public void onResult(List granted, List denied) {
                        if (denied.isEmpty()) {
                            locateUser();
                        }
                    }
                });
    }


    /**
     * The observers are tied to the view lifecycle, so they stop when the view goes away. Error
     * streams go to toasts or hide the apply button; success streams update weather, apply status,
     * subscription buttons, the notice text and the menu grid. The two fetches at the end load the
     * location list for AppConfig's coordinates and the menu for the travelServices key.
     */
    @Override
    public void afterInitView() {
        viewModel.getWeatherPrimaryData().observe(getViewLifecycleOwner(), this::updateCurrentWeather);
        viewModel.getWeatherSecondaryData().observe(getViewLifecycleOwner(), this::updateWeatherForecast);
        viewModel.getApplyStationData().observe(getViewLifecycleOwner(), this::onSubscribeMenuClick);
        viewModel.getApplyErrorData().observe(getViewLifecycleOwner(), this::onStationSubscribeResultText);
        viewModel.getPostApplyData().observe(getViewLifecycleOwner(), this::showApplyingState);
        viewModel.getPostErrorData().observe(getViewLifecycleOwner(), RoadFragment::showErrorToast);
        viewModel.getSubscribeData().observe(getViewLifecycleOwner(), this::onStationSubscribeResult);
        viewModel.getSubscribeAlternateData().observe(getViewLifecycleOwner(), this::onAreaSubscribeResult);
        viewModel.getSubscribeErrorData().observe(getViewLifecycleOwner(), RoadFragment::showFollowToast);
        viewModel.getLocationListData().observe(getViewLifecycleOwner(), this::updateDirectionList);
        viewModel.getStationListData().observe(getViewLifecycleOwner(), this::updateMenuItems);
        viewModel.fetchLocationList(AppConfig.longitude, AppConfig.latitude);
        viewModel.fetchStationList("travelServices");
    }

    /**
     * Posts refreshAfterDelay two seconds ahead. refreshMainData then draws only if dataLoaded is
     * still false.
     */
    @Override
    public void loadData() {
        new Handler(Looper.getMainLooper()).postDelayed(
                this::refreshAfterDelay, 2000
        );

    }

    /**
     * Null data leaves the previous weather on screen.
     */
    private void updateCurrentWeather(WeatherBean.DataDTO data) {
        if (data != null) {
            PelvaLinViews.bindWeather(binding, data);
        }
    }

    private void updateWeatherForecast(WeatherBean.DataDTO data) {
        if (data != null) {
            PelvaLinViews.bindWeatherCompact(binding, data);
        }
    }


    /**
     * Any error message hides the apply button; INVISIBLE keeps its layout space.
     */
    private void onStationSubscribeResultText(String data) {
        binding.applyButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the refuse-reason dialog in mode 2 for the selected station. It does nothing while
     * another feedback dialog is open or while no station is selected. The 280dp width is applied
     * to the window after show().
     */
    private void showRefuseDialog(ApplyStationCirclePostBean.DataDTO refuseBean) {
        if (feedbackDialog == null && selectedStation != null) {
            StatusDialog builder = new StatusDialog(context);
            builder.setMode(2);
            builder.setReason(TextHelper.trimOrEmpty(refuseBean.getRefuseReason()));
            builder.setDismissible(true);
            builder.setCode(selectedStation.getId());
            builder.setMessage(selectedStation.getStationName());
            builder.setListener(new FeedbackDialogListener(this));
            feedbackDialog = builder.build(R.style.FeedbackDialogTheme);
            feedbackDialog.show();
            WindowManager.LayoutParams layoutParams = feedbackDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dp2px(context, 280f);
            feedbackDialog.getWindow().setAttributes(layoutParams);
        }

    }

    /**
     * Binds the apply button to the returned status, and the supplied callback opens the refuse
     * dialog with the same data. Skipped when data is null or the fragment is detached.
     */
    private void onSubscribeMenuClick(ApplyStationCirclePostBean.DataDTO data) {
        if (data != null && getActivity() != null) {
            PelvaLinViews.bindPostApplyButton(context, binding, data, () -> showRefuseDialog(data));
        }
    }


    // 将缩放、模块和定位面板移出屏幕
    public final void hideSidePanels() {
        ObjectAnimator zoomAnimator = ObjectAnimator.ofFloat(binding.trafficMapZoomInclude.zoomPanel, "translationX", 0f, -1000f);
        ObjectAnimator controlAnimator = ObjectAnimator.ofFloat(binding.trafficMapControlInclude.controlPanel, "translationX", 0f, 1000f);
        ObjectAnimator locationAnimator = ObjectAnimator.ofFloat(binding.trafficMapMyLocationInclude.bottomPanel, "translationY", 0f, 1000f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(zoomAnimator, controlAnimator, locationAnimator);
        set.setDuration(0);
        set.start();
    }


    /**
     * The three delayed wrappers check getActivity because the Handler may fire after the fragment
     * has been detached.
     */
    private void refreshAfterDelay() {
        if (getActivity() != null) {
            refreshMainData();
        }
    }

    private void restoreIfAttached() {
        if (getActivity() != null) {
            restoreDefaultView();
        }
    }

    private void onDelayedMarkerClick(Marker marker) {
        if (getActivity() != null) {
            onMarkerClicked(marker);
        }
    }

    /**
     * Pairs each control with a handler below. The map listeners all work on the same selection
     * state: selectedMarker, bottomInfoView and the sheet.
     */
    @Override
    public void initListeners() {
        //marker点击
        map.setOnMarkerClickListener(this::onMarkerClickHandler);
        //地图点击
        map.setOnMapClickListener(this::onMapClick);

        // A tap on a built-in map POI clears the current selection, the same as a blank map tap.
        map.setOnPOIClickListener(this::onPoiClick);


        // Only active once onClearSelection enables pull-to-refresh; see onRefreshStarted.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshStarted);

        binding.expandMapButton.setOnClickListener(this::onRestoreClick);

        //收费站总开关
        binding.trafficMapBackSizeInclude.stationButton.setOnClickListener(this::onStationFilterClick);

        //服务区总开关
        binding.trafficMapBackSizeInclude.serviceAreaButton.setOnClickListener(this::onServiceAreaFilterClick);

        // 恢复
        binding.trafficMapZoomInclude.restoreButton.setOnClickListener(this::onClearSelection);

        // 加号放大地图
        binding.trafficMapZoomInclude.zoomInButton.setOnClickListener(this::onZoomInClick);

        // 减号缩小地图
        binding.trafficMapZoomInclude.zoomOutButton.setOnClickListener(this::onZoomOutClick);

        //实时路况开关
        binding.trafficMapControlInclude.trafficToggle.setOnClickListener(this::onTrafficToggleClick);

        //搜索
        binding.trafficMapControlInclude.searchButton.setOnClickListener(this::onSearchClick);

        //事故模块
        binding.trafficMapControlInclude.accidentButton.setOnClickListener(this::onAccidentClick);

        //拖车模块
        binding.trafficMapControlInclude.wreckerButton.setOnClickListener(this::onWreckerClick);

        //管制模块
        binding.trafficMapControlInclude.controlButton.setOnClickListener(this::onControlClick);

        //拥堵模块
        binding.trafficMapControlInclude.congestionButton.setOnClickListener(this::onCongestionClick);

        //施工模块
        binding.trafficMapControlInclude.constructionButton.setOnClickListener(this::onConstructionClick);

        //限速模块
        binding.trafficMapControlInclude.speedLimitButton.setOnClickListener(this::onSpeedLimitClick);

        //天气模块
        binding.trafficMapControlInclude.weatherButton.setOnClickListener(this::onWeatherClick);

        //收费站模块
        binding.trafficMapControlInclude.stationButton.setOnClickListener(this::onStationFilterToggle);

        //服务区模块
        binding.trafficMapControlInclude.serviceAreaButton.setOnClickListener(this::onServiceAreaToggle);

        //枢纽互通模块
        binding.trafficMapControlInclude.hubInterchangeButton.setOnClickListener(this::onHubInterchangeClick);

        //当前位置
        binding.trafficMapMyLocationInclude.myLocationButton.setOnClickListener(this::onMyLocationClick);

        //刷新地图
        binding.trafficMapMyLocationInclude.refreshButton.setOnClickListener(this::onRefreshClick);

        binding.trafficMapMyLocationInclude.roadConditionButton.setOnClickListener(this::onRoadConditionClick);

        binding.trafficMapMyLocationInclude.roadConditionStationButton.setOnClickListener(this::onRoadConditionStationClick);

        // Empty click handlers make these panels clickable, so taps on them are consumed instead
        // of reaching the views underneath.
        binding.eventLayoutInclude.eventPanel.setOnClickListener(RoadFragment::onBlankClick);

        binding.homeStationAbbreviationInclude.abbreviationLayout.setOnClickListener(RoadFragment::onEmptyClick);

        // Tracks the sheet's drag and settle events to toggle the mask and swap between the
        // compact and detailed station layouts.
        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Negative offsets run from collapsed (0) toward hidden (-1), positive ones toward
                // expanded (1). Between -0.864 and 0 the mask shows, at or below -0.864 it hides,
                // and exactly 0 changes nothing. For example, -0.5 shows the mask, -0.9 hides it,
                // and 0.2 while sheetState is collapsed also swaps in the details layout.
                double offset = slideOffset;
                if (offset > -0.864 && slideOffset < 0) {
                    binding.sheetMask.setVisibility(View.VISIBLE);
                } else if (slideOffset > 0) {
                    binding.sheetMask.setVisibility(View.VISIBLE);
                    if (sheetState == ViewPagerBottomSheetBehavior.STATE_COLLAPSED) {
                        binding.homeStationAbbreviationInclude.abbreviationLayout.setVisibility(View.GONE);
                        binding.homeStationDetailsInclude.detailsLayout.setVisibility(View.VISIBLE);
                    }
                } else if (offset <= -0.864) {
                    //隐藏状态不显示
                    binding.sheetMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only the three settled states update sheetState. Hiding also shrinks the
                // selected marker's icon back without clearing selectedMarker.
                if (newState == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                    binding.homeStationAbbreviationInclude.abbreviationLayout.setVisibility(View.GONE);
                    binding.homeStationDetailsInclude.detailsLayout.setVisibility(View.VISIBLE);
                    sheetState = newState;
                } else if (newState == ViewPagerBottomSheetBehavior.STATE_COLLAPSED) {
                    binding.homeStationAbbreviationInclude.abbreviationLayout.setVisibility(View.VISIBLE);
                    binding.homeStationDetailsInclude.detailsLayout.setVisibility(View.GONE);
                    sheetState = newState;
                } else if (newState == ViewPagerBottomSheetBehavior.STATE_HIDDEN) {
                    sheetState = newState;
                    new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
                }
            }
        });
        //拨打电话
        binding.eventLayoutInclude.phoneButton.setOnClickListener(this::onCopyNameClick);

        //站点导航
        binding.eventLayoutInclude.navigateInclude.navigateButton.setOnClickListener(this::onNavigateStationClick);

        //站点静态信息
        binding.eventLayoutInclude.staticInfoButton.setOnClickListener(this::onStaticInfoClick);

        //选中站点导航
        binding.navigateButton.setOnClickListener(this::onNavigateClick);

        binding.passCodeButton.setOnClickListener(this::onEmptyRefresh);

        //周边站点
        binding.nearStationButton.setOnClickListener(this::onNearStationClick);

        //费用计算
        binding.costButton.setOnClickListener(this::onCostCalculationClick);

        binding.applyButton.setOnClickListener(this::onStationSelectClick);

        //分享
        binding.shareButton.setOnClickListener(this::onShareClick);

        binding.developingButton.setOnClickListener(RoadFragment::onDevelopingClick);

        //展开按钮
        binding.homeStationAbbreviationInclude.expandButton.setOnClickListener(this::onExpandListClick);

        //查看（状态描述）文案
        binding.homeStationAbbreviationInclude.messageLayout.setOnClickListener(this::showDetailDialog);

        //关注站点按钮
        binding.homeStationDetailsInclude.followButton.setOnClickListener(this::onSubscribeClick);

        //站点详情区切换
        binding.homeStationDetailsInclude.tabZero.setOnClickListener(this::onTabZeroClick);
        binding.homeStationDetailsInclude.tabOne.setOnClickListener(this::onTabOneClick);
        binding.homeStationDetailsInclude.tabTwo.setOnClickListener(this::onTabTwoClick);
        binding.homeStationDetailsInclude.tabThree.setOnClickListener(this::onStationTabClick);
        binding.homeStationDetailsInclude.tabFour.setOnClickListener(this::onStationTabFourClick);

        binding.searchMixButton.setOnClickListener(this::onSearchNavClick);

        //公告
        binding.announcementButton.setOnClickListener(this::onAnnouncementClick);

        //搜索框搜索
        binding.roadSearchButton.setOnClickListener(this::openRoadSearch);

        menuAdapter.setOnItemClickListener(this::onMenuItemClick);

        // Child clicks reach onRecommendSubscribeClick only for the ids registered here.
        recommendAdapter.addChildClickViewIds(R.id.tv_after);
        recommendAdapter.setOnItemChildClickListener(this::onRecommendSubscribeClick);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);

        //推荐站点详情区切换
        binding.areaTabZero.setOnClickListener(this::onAreaTabZeroClick);
        binding.areaTabOne.setOnClickListener(this::onAreaTabOneClick);
        binding.areaTabTwo.setOnClickListener(this::onAreaTabTwoClick);
        binding.areaTabThree.setOnClickListener(this::onAreaTabThreeClick);
        binding.areaTabFour.setOnClickListener(this::onAreaTabFourClick);

        binding.areaPhoneButton.setOnClickListener(this::onAreaPhoneClick);

        binding.areaFollowButton.setOnClickListener(this::onAreaSubscribeClick);

        binding.subscribeListButton.setOnClickListener(this::onSubscribeListClick);

        // 监听AppBarLayout的偏移量变化
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Shows the sticky header once the app bar has scrolled by 430dp or more, for
                // example 1290px on a density-3 screen, and hides it otherwise.
                int fade = DensityUtils.dp2px(context, 430f); // 偏移量阈值
                if (Math.abs(verticalOffset) >= fade) {
                    binding.stickyHeader.setVisibility(View.VISIBLE);
                    binding.stickyHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_default_color));
                    binding.stickyTitle.setTextColor(ContextCompat.getColor(context, R.color.color_dark));
                } else {
                    binding.stickyHeader.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onRecommendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        selectRecommendStation(index);
    }

    /**
     * Highlights the station at index and shows its details in the recommended panel. index must
     * lie within recommendStations or get throws. The whole adapter is redrawn so the old
     * highlight clears.
     */
    public final void selectRecommendStation(int index) {
        recommendPosition = index;
        recommendAdapter.setSelectedPosition(index);
        recommendAdapter.notifyDataSetChanged();
        StationBean.DataBean bean = recommendStations.get(index);
        recommendStation = bean;
        if (bean != null) {
            showAreaDetails(bean, null);
        }
    }

    private void onAreaTabZeroClick(View view) {
        binding.areaPager.setCurrentItem(0);
    }

    private void onAreaTabOneClick(View view) {
        binding.areaPager.setCurrentItem(1);
    }

    /**
     * The area pager's page order depends on optional pages. Tab two goes to index 2 when the
     * station has third-party data and to 1 otherwise.
     */
    private void onAreaTabTwoClick(View view) {
        if (new RoadMarkerUtils().isThirdPartySource(recommendStation)) {
            binding.areaPager.setCurrentItem(2);
        } else {
            binding.areaPager.setCurrentItem(1);
        }
    }

    /**
     * Each missing optional page moves this tab one index lower: both pages present gives 3,
     * either one alone gives 2, and neither gives 1.
     */
    private void onAreaTabThreeClick(View view) {
        boolean thirdParty = new RoadMarkerUtils().isThirdPartySource(recommendStation);
        boolean hasService = new RoadMarkerUtils().hasServiceInfo(recommendStation);
        if (hasService && thirdParty) {
            binding.areaPager.setCurrentItem(3);
        } else if (hasService) {
            binding.areaPager.setCurrentItem(2);
        } else if (thirdParty) {
            binding.areaPager.setCurrentItem(2);
        } else {
            binding.areaPager.setCurrentItem(1);
        }
    }

    /**
     * The same shift as tab three, one index further along: 4, 3 or 2.
     */
    private void onAreaTabFourClick(View view) {
        boolean thirdParty = new RoadMarkerUtils().isThirdPartySource(recommendStation);
        boolean hasService = new RoadMarkerUtils().hasServiceInfo(recommendStation);
        if (hasService && thirdParty) {
            binding.areaPager.setCurrentItem(4);
        } else if (hasService) {
            binding.areaPager.setCurrentItem(3);
        } else if (thirdParty) {
            binding.areaPager.setCurrentItem(3);
        } else {
            binding.areaPager.setCurrentItem(2);
        }
    }

    /**
     * Dials the number the area binding stored in the button's tag.
     */
    private void onAreaPhoneClick(View view) {
        String tag = (String) view.getTag();
        CommonUtils.callPhone(context, TextHelper.trimOrEmpty(tag));
    }

    /**
     * The first fetchSubscribe argument is 1 for this recommended panel and 0 for the station
     * sheet. The third is 1 when already subscribed and 0 when not. Logged-out users go to the
     * login screen and no request is sent.
     */
    private void onAreaSubscribeClick(View view) {
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else if (areaSubscribed) {
            viewModel.fetchSubscribe(1, areaId, 1);
        } else {
            viewModel.fetchSubscribe(1, areaId, 0);
        }
    }

    private void onSubscribeListClick(View view) {
        navigateTo(SubscribeStationListActivity.class);
    }

    private void onTabZeroClick(View view) {
        binding.homeStationDetailsInclude.detailsPager.setCurrentItem(0);
    }

    private void onTabOneClick(View view) {
        binding.homeStationDetailsInclude.detailsPager.setCurrentItem(1);
    }

    /**
     * Uses the same page arithmetic as the area tabs, applied to selectedStation and the station
     * details pager.
     */
    private void onTabTwoClick(View view) {
        if (new RoadMarkerUtils().isThirdPartySource(selectedStation)) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(2);
        } else {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(1);
        }
    }

    /**
     * Both optional pages: 3; one of them: 2; neither: 1.
     */
    private void onStationTabClick(View view) {
        boolean thirdParty = new RoadMarkerUtils().isThirdPartySource(selectedStation);
        boolean hasService = new RoadMarkerUtils().hasServiceInfo(selectedStation);
        if (hasService && thirdParty) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(3);
        } else if (hasService) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(2);
        } else if (thirdParty) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(2);
        } else {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(1);
        }
    }

    /**
     * Both optional pages: 4; one of them: 3; neither: 2.
     */
    private void onStationTabFourClick(View view) {
        boolean thirdParty = new RoadMarkerUtils().isThirdPartySource(selectedStation);
        boolean hasService = new RoadMarkerUtils().hasServiceInfo(selectedStation);
        if (hasService && thirdParty) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(4);
        } else if (hasService) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(3);
        } else if (thirdParty) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(3);
        } else {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(2);
        }
    }

    private void onSearchNavClick(View view) {
        navigateTo(SearchMixActivity.class);
    }

    public static void onEmptyClick(View view) {
    }

    private static void onBlankClick(View view) {
    }

    private void onAnnouncementClick(View view) {
        navigateTo(AnnouncementActivity.class);
    }


    /**
     * Opens road search with ROAD as the source and this class's simple name as the origin.
     * onSearchClick builds the same intent.
     */
    private void openRoadSearch(View view) {
        Intent intent = new Intent(context, RoadSearchActivity.class);
        intent.putExtra("SEARCH_SOURCE", "ROAD");
        intent.putExtra("from", getClass().getSimpleName());
        startActivity(intent);
    }

    private void onRestoreClick(View v) {
        restoreDefaultView();
    }

    //收费站总开关
    private void onStationFilterClick(View v) {
        stationFilterOn = !stationFilterOn;
        if (stationFilterOn) {
            new RoadMarkerUtils().setMarkersVisible(filters.stationMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(filters.stationExtraMarkers, true);
            setModuleSelected(HomeBtnTypeEnum.STATION, true);
            binding.trafficMapBackSizeInclude.stationIcon.setSelected(true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(filters.stationMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(filters.stationExtraMarkers, false);
            setModuleSelected(HomeBtnTypeEnum.STATION, false);
            binding.trafficMapBackSizeInclude.stationIcon.setSelected(false);
        }
    }

    //服务区总开关
    private void onServiceAreaFilterClick(View v) {
        serviceAreaFilterOn = !serviceAreaFilterOn;
        if (serviceAreaFilterOn) {
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaExtraMarkers, true);
            setModuleSelected(HomeBtnTypeEnum.SERVICE_AREA, true);
            binding.trafficMapBackSizeInclude.serviceAreaIcon.setSelected(true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaExtraMarkers, false);
            setModuleSelected(HomeBtnTypeEnum.SERVICE_AREA, false);
            binding.trafficMapBackSizeInclude.serviceAreaIcon.setSelected(false);
        }
    }

    //加号放大地图
    private void onZoomInClick(View view) {
        CameraPosition cameraPosition = map.getCameraPosition();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition.target, cameraPosition.zoom + 1), 500, null);
    }

    //减号缩小地图
    private void onZoomOutClick(View view) {
        // Zooms out one level about the current centre over 500 ms.
        CameraPosition cameraPosition = map.getCameraPosition();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition.target, cameraPosition.zoom - 1), 500, null);
    }

    //实时路况开关
    private void onTrafficToggleClick(View view) {
        trafficEnabled = !trafficEnabled;
        map.setTrafficEnabled(trafficEnabled);
        if (trafficEnabled) {
            binding.trafficMapControlInclude.trafficToggle.setImageResource(R.mipmap.ic_traffic_form_map_traffic_close);
        } else {
            binding.trafficMapControlInclude.trafficToggle.setImageResource(R.mipmap.ic_traffic_form_map_traffic_open);
        }

    }

    //搜索
    private void onSearchClick(View view) {
        Intent intent = new Intent(context, RoadSearchActivity.class);
        intent.putExtra("SEARCH_SOURCE", "ROAD");
        intent.putExtra("from", getClass().getSimpleName());
        startActivity(intent);
    }

    //事故模块
    private void onAccidentClick(View view) {
        toggleModule(HomeBtnTypeEnum.ACCIDENT, filters.accidentMarkers, filters.accidentStationMarkers);
    }

    //拖车模块
    private void onWreckerClick(View view) {
        toggleModule(HomeBtnTypeEnum.WRECKER, filters.wreckerMarkers, filters.wreckerStationMarkers);
    }

    //管制模块
    private void onControlClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONTROL, filters.controlMarkers, filters.controlStationMarkers);
    }

    //拥堵模块
    private void onCongestionClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONGESTION, filters.congestionMarkers, filters.congestionStationMarkers);
    }

    //施工模块
    private void onConstructionClick(View view) {
        toggleModule(HomeBtnTypeEnum.CONSTRUCTION, filters.constructionMarkers, filters.constructionStationMarkers);
    }

    //限速模块
    private void onSpeedLimitClick(View view) {
        toggleModule(HomeBtnTypeEnum.ROAD_SPEED_LIMIT, filters.speedLimitMarkers, filters.speedLimitStationMarkers);
    }

    //天气模块
    private void onWeatherClick(View view) {
        toggleModule(HomeBtnTypeEnum.WEATHER, filters.weatherMarkers, filters.weatherStationMarkers);
    }

    // 收费站模块未选中时，站点上的标记随模块一起隐藏
    private void toggleModule(HomeBtnTypeEnum moduleType, List accidentMarkers, List normalMarkers) {
        if (!isModuleSelected(moduleType)) {
            new RoadMarkerUtils().setMarkersVisible(accidentMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(normalMarkers, true);
            setModuleSelected(moduleType, true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(accidentMarkers, false);
            if (!isModuleSelected(HomeBtnTypeEnum.STATION)) {
                new RoadMarkerUtils().setMarkersVisible(normalMarkers, false);
            }
            setModuleSelected(moduleType, false);
        }
    }


    /**
     * Copies every moduleList selection onto its control-panel icon. setModuleSelected calls this
     * after each change, so these icons never need updating by hand; the back-size icons are
     * separate and are set directly.
     */
    private void refreshModuleStates() {
        for (int i = 0; i < moduleList.size(); i++) {
            HomeBtnTypeEnum moduleType = moduleList.get(i).getType();
            boolean selected = moduleList.get(i).isSelect();
            switch (moduleType) {
                case ACCIDENT:
                    binding.trafficMapControlInclude.accidentIcon.setSelected(selected);
                    break;
                case WRECKER:
                    binding.trafficMapControlInclude.wreckerIcon.setSelected(selected);
                    break;
                case CONTROL:
                    binding.trafficMapControlInclude.controlIcon.setSelected(selected);
                    break;
                case CONGESTION:
                    binding.trafficMapControlInclude.congestionIcon.setSelected(selected);
                    break;
                case CONSTRUCTION:
                    binding.trafficMapControlInclude.constructionIcon.setSelected(selected);
                    break;
                case ROAD_SPEED_LIMIT:
                    binding.trafficMapControlInclude.speedLimitIcon.setSelected(selected);
                    break;
                case STATION:
                    binding.trafficMapControlInclude.stationIcon.setSelected(selected);
                    break;
                case SERVICE_AREA:
                    binding.trafficMapControlInclude.serviceAreaIcon.setSelected(selected);
                    break;
                case HUB_INTERCHANGE:
                    binding.trafficMapControlInclude.hubInterchangeIcon.setSelected(selected);
                    break;
                case WEATHER:
                    binding.trafficMapControlInclude.weatherIcon.setSelected(selected);
                    break;
                default:

                    break;
            }
        }
    }

    //收费站模块
    private void onStationFilterToggle(View view) {
        stationFilterOn = !stationFilterOn;
        // The branch is chosen from the STATION entry in moduleList, and each branch ends by
        // setting stationFilterOn to match, so the flag follows the module list.
        if (!isModuleSelected(HomeBtnTypeEnum.STATION)) {
            new RoadMarkerUtils().setMarkersVisible(filters.stationMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(filters.stationExtraMarkers, true);
            setModuleSelected(HomeBtnTypeEnum.STATION, true);
            binding.trafficMapBackSizeInclude.stationIcon.setSelected(true);
            stationFilterOn = true;
        } else {
            // When the station layer turns off, the station-attached markers of each module still
            // selected are shown again, so those modules keep their markers at stations. For
            // example, with ACCIDENT selected, accidentStationMarkers end up visible.
            new RoadMarkerUtils().setMarkersVisible(filters.stationMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(filters.stationExtraMarkers, false);

            if (isModuleSelected(HomeBtnTypeEnum.ACCIDENT)) {
                new RoadMarkerUtils().setMarkersVisible(filters.accidentStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.CONGESTION)) {
                new RoadMarkerUtils().setMarkersVisible(filters.congestionStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.CONTROL)) {
                new RoadMarkerUtils().setMarkersVisible(filters.controlStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.CONSTRUCTION)) {
                new RoadMarkerUtils().setMarkersVisible(filters.constructionStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.WRECKER)) {
                new RoadMarkerUtils().setMarkersVisible(filters.wreckerStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.ROAD_SPEED_LIMIT)) {
                new RoadMarkerUtils().setMarkersVisible(filters.speedLimitStationMarkers, true);
            }
            if (isModuleSelected(HomeBtnTypeEnum.WEATHER)) {

                new RoadMarkerUtils().setMarkersVisible(filters.weatherStationMarkers, true);
            }


            setModuleSelected(HomeBtnTypeEnum.STATION, false);
            binding.trafficMapBackSizeInclude.stationIcon.setSelected(false);
            stationFilterOn = false;
        }
    }

    //服务区模块
    private void onServiceAreaToggle(View view) {
        serviceAreaFilterOn = !serviceAreaFilterOn;
        // The branch is chosen from the SERVICE_AREA entry, and serviceAreaFilterOn is set to
        // match at the end of each branch.
        if (!isModuleSelected(HomeBtnTypeEnum.SERVICE_AREA)) {
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaExtraMarkers, true);
            setModuleSelected(HomeBtnTypeEnum.SERVICE_AREA, true);
            binding.trafficMapBackSizeInclude.serviceAreaIcon.setSelected(true);
            serviceAreaFilterOn = true;
        } else {
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(filters.serviceAreaExtraMarkers, false);
            setModuleSelected(HomeBtnTypeEnum.SERVICE_AREA, false);
            binding.trafficMapBackSizeInclude.serviceAreaIcon.setSelected(false);
            serviceAreaFilterOn = false;
        }
    }

    //枢纽互通模块
    private void onHubInterchangeClick(View view) {
        // Hub interchanges have no back-size switch, so only moduleList and the two marker lists
        // change.
        if (!isModuleSelected(HomeBtnTypeEnum.HUB_INTERCHANGE)) {
            new RoadMarkerUtils().setMarkersVisible(filters.hubMarkers, true);
            new RoadMarkerUtils().setMarkersVisible(filters.hubExtraMarkers, true);
            setModuleSelected(HomeBtnTypeEnum.HUB_INTERCHANGE, true);
        } else {
            new RoadMarkerUtils().setMarkersVisible(filters.hubMarkers, false);
            new RoadMarkerUtils().setMarkersVisible(filters.hubExtraMarkers, false);
            setModuleSelected(HomeBtnTypeEnum.HUB_INTERCHANGE, false);
        }
    }

    /**
     * Returns the selection of the first entry with this type, or false when the type is absent.
     */
    private boolean isModuleSelected(HomeBtnTypeEnum moduleType) {
        for (int i = 0; i < moduleList.size(); i++) {
            if (moduleType == moduleList.get(i).getType()) {
                return moduleList.get(i).isSelect();
            }
        }
        return false;
    }

    /**
     * Updates only the first entry of that type. The icons are repainted even when no entry
     * matches.
     */
    private void setModuleSelected(HomeBtnTypeEnum moduleType, boolean selected) {
        for (int i = 0; i < moduleList.size(); i++) {
            if (moduleType == moduleList.get(i).getType()) {
                moduleList.get(i).setSelect(selected);
                break;
            }
        }
        refreshModuleStates();
    }

    /**
     * Both outcomes move the camera to AppConfig's latitude and longitude at zoom 8 over 500 ms,
     * not to the position in loc. Only a successful result posts GET_LOCATION_FINISH for other
     * listeners.
     */
    private void locateUser() {
        LocationManager2.getInstance().startLocation(context, new LocationListener() {
            @Override
            public void locationError() {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(AppConfig.latitude, AppConfig.longitude), 8), 500, null);
            }

            @Override
            public void locationInfo(AMapLocation loc) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(AppConfig.latitude, AppConfig.longitude), 8), 500, null);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_LOCATION_FINISH));
            }
        }, map, 8);
    }

    //滑动到定位点
    private void onMyLocationClick(View view) {
        // Does nothing until the map knows the user's position, then zooms to level 9 around it.
        // restoreDefaultView triggers this through performClick.
        if (map.getMyLocation() == null) {
            return;
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude())
                , 9), 500, null);
    }

    //刷新地图数据
    private void onRefreshClick(View view) {
        // The host must be a MainNewActivity or the cast throws. Resetting dataLoaded lets the
        // redraw that follows reloadRoadData go through, such as the one from
        // ROAD_DATA_LOAD_FINISH.
        MainNewActivity activity = (MainNewActivity) getActivity();
        if (activity != null) {
            dataLoaded = false;
            refreshAnimator.start();
            binding.trafficMapMyLocationInclude.updateTimeText.setText("更新时间：数据更新中...");
            activity.reloadRoadData();
        }
    }

    //绘制地图数据
    private void refreshMainData() {
        // A second call does nothing until something resets dataLoaded.
        if (dataLoaded) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof MainNewActivity) {
            MainNewActivity activity = ((MainNewActivity) getActivity());
            if (activity == null) {
                refreshAnimator.cancel();
                binding.trafficMapMyLocationInclude.updateTimeText.setText("");
                return;
            }
            refreshAnimator.cancel();

            // Clearing the map removes every marker, so filters is cleared below before new
            // markers are added to it.
            map.clear();
            List trafficEventList = activity.highwayConditions;
            List controlEventList = activity.hubListB;
            // The event count adds road conditions and control items, while the control count
            // shows control items alone; for example, 12 conditions and 3 control items show 15
            // and 3.
            binding.trafficMapMyLocationInclude.eventCountText.setText(String.valueOf(trafficEventList.size() + controlEventList.size()));
            binding.trafficMapMyLocationInclude.controlCountText.setText(String.valueOf(controlEventList.size()));
            binding.trafficMapMyLocationInclude.updateTimeText.setText(String.format("更新时间：%s", activity.getUpdateTime()));
            RoadMarkerUtils markerUtils = new RoadMarkerUtils();
            filters.clear();
            markerUtils.addAllStationMarkers(context, map, getActivity(), activity.stationList, filters);
            markerUtils.addServiceAreaMarkers(map, activity.newsList, filters);
            markerUtils.addHubInterchangeMarkers(map, activity.cultureList, filters);
            markerUtils.addRoadConditionMarkers(map, activity.highwayConditions, filters);
            showTrafficFlipper(activity.stationList);
        } else {
            refreshAnimator.cancel();
            binding.trafficMapMyLocationInclude.updateTimeText.setText("");
        }
        // Reached from both branches, so the flag, the ready callback, the subscription reload and
        // the sheet check run even when no markers were drawn.
        dataLoaded = true;
        if (readyListener != null) readyListener.onReady();
        ViewModelLoad();
        //显示后隐藏底部弹窗
        if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        }

    }

    /**
     * Loads page 1 with up to 1000 subscription records. Success replaces subscribedRecords and
     * rebuilds the recommended panel; failure leaves both as they were.
     */
    private void ViewModelLoad() {
        RoadDataManager.getInstance().loadStationsPage(1, 1000, new ResultCallback<List<SubscribeStationListBean.DataDTO.RecordsDTO>>() {
            @Override
            public void onSuccess(List data) {
                subscribedRecords.clear();
                subscribedRecords.addAll(data);
                reloadStationPanel();
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });

    }

    //绘制附近站点滚动条
    public final void showTrafficFlipper(List stations) {
        // Fills the marquee from the first five stations, or from all of them when there are
        // fewer. Each station can yield several result beans from buildStationSearchResults. An
        // item is flagged false with the event name when a control event other than normal passage
        // is set, and true with the normal-passage text otherwise.
        List items = new ArrayList<>();
        List topStations;
        if (stations.size() >= 5) {
            topStations = stations.subList(0, 5);
        } else {
            topStations = stations.subList(0, stations.size());
        }
        List results = new ArrayList<>();
        for (int i = 0; i < topStations.size(); i++) {
            StationBean.DataBean bean = (StationBean.DataBean) topStations.get(i);
            results.addAll(new RoadMarkerUtils().buildStationSearchResults(bean, i, 0, SortEnum.DISTANCE));
        }
        for (RoadSearchResultBean bean : (List<RoadSearchResultBean>) results) {
            Map item = new HashMap<>();
            if (!TextHelper.isBlank(bean.getControlEventTypeName())
                    && !"正常通行".equals(bean.getControlEventTypeName())) {
                item.put("state", Boolean.FALSE);
                item.put("stateStr", TextHelper.trimOrEmpty(bean.getControlEventTypeName()));
            } else {
                item.put("state", Boolean.TRUE);
                item.put("stateStr", "正常通行");
            }
            if (bean.isPasscodeAvailable()) {
                // The distance shows two decimals, so 3.456 km appears as 3.46. Pass-code stations
                // get an extra green HTML label.
                item.put("content",
                        bean.getName() + "【 <font color='#2A8F42'>通行码</font> | 距离"
                                + new DecimalFormat("0.00").format(bean.getDistanceFloat()) + "km 】");
            } else {
                item.put("content",
                        bean.getName() + "【 距离"
                                + new DecimalFormat("0.00").format(bean.getDistanceFloat()) + "km 】");
            }
            items.add(item);
        }
        // Flipping stops before the new notices load, then the marquee replaces its placeholder.
        binding.marqueeView.stopFlipping();
        binding.marqueeView.showNotices(items);
        binding.marqueeView.setVisibility(View.VISIBLE);
        binding.marqueePlaceholder.setVisibility(View.GONE);
    }

    //路况矩阵
    private void onRoadConditionClick(View view) {
        // Both road-condition screens receive this class's simple name as their origin.
        Bundle bundle = new Bundle();
        bundle.putString("from", getClass().getSimpleName());
        navigateWithBundle(RoadConditionClassifyActivity.class, bundle);
    }

    //路况站点
    private void onRoadConditionStationClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from", getClass().getSimpleName());
        navigateWithBundle(RoadConditionStationActivity.class, bundle);
    }

    /**
     * Clears the selection the same way as a map tap: the old marker gets its small icon back, the
     * sheet hides, and the event panel slides out, with its end callback nulling bottomInfoView.
     */
    private void onPoiClick(Poi poi) {
        new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        PelvaLinViews.slideOutView(bottomInfoView, this::onPoiAnimationEnd);
        selectedMarker = null;
    }

    /**
     * Same clean-up as onPoiClick.
     */
    private void onMapClick(LatLng latLng) {
        new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        PelvaLinViews.slideOutView(bottomInfoView, this::hideBottomInfoAnim);
        selectedMarker = null;
    }

    /**
     * Returns true so AMap treats the click as handled here.
     */
    private boolean onMarkerClickHandler(Marker marker) {
        onMarkerClickedFromMap(marker, 0);
        return true;
    }

    /**
     * Dispatches on the object attached to the marker. The previous marker's icon is restored
     * first so only one marker looks selected. Station markers open the collapsed sheet and slide
     * the event panel out; the other kinds hide the sheet and slide the event panel in, keeping it
     * in bottomInfoView. Any exception is logged and not rethrown.
     */
    private void onMarkerClicked(Marker marker) {
        try {
            new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
            selectedMarker = marker;
            if (marker.getObject() instanceof MarkerStationDataBean) {
                //收费站
                binding.bottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
                PelvaLinViews.slideOutView(bottomInfoView, this::onAnimationEndHideStation);
                MarkerStationDataBean dataBean = (MarkerStationDataBean) marker.getObject();
                StationBean.DataBean stationData = dataBean.getStationData();
                selectedStation = stationData;

                StationBean.DataBean.ToThereListDTO liveAreaData = dataBean.getStationAreaData();
                stationAreaMarkers = dataBean.getStationAreaMarkerList();

                showStationDetails(stationData, liveAreaData, stationAreaMarkers);
                BottomSheetUtils.setupViewPager(binding.homeStationDetailsInclude.detailsPager);
                new RoadMarkerUtils().setMarkerIcon(marker, dataBean.getLogoBigResId());

            } else if (marker.getObject() instanceof MarkerServiceAreaDataBean) {
                //服务区
                MarkerServiceAreaDataBean markerServiceAreaDataBean = (MarkerServiceAreaDataBean) marker.getObject();
                ServiceAreaBean.DataDTO serviceAreaDTO = markerServiceAreaDataBean.getServiceAreaData();
                // These coordinates feed the navigate and nearby buttons for the event panel.
                stationLat = serviceAreaDTO.getLat();
                stationLng = serviceAreaDTO.getLng();
                bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                bottomInfoView = PelvaLinViews.slideInView(binding.eventLayoutInclude.eventPanel);
                PelvaLinViews.bindServiceArea(context, binding, getActivity(), serviceAreaDTO);
                new RoadMarkerUtils().setMarkerIcon(marker, markerServiceAreaDataBean.getLogoBigResId());
            } else if (marker.getObject() instanceof MarkerHubInterchangeDataBean) {
                //枢纽互通
                MarkerHubInterchangeDataBean markerHubInterchangeDataBean = (MarkerHubInterchangeDataBean) marker.getObject();
                HubInterchangeBean.DataDTO hubInterchangeDTO = markerHubInterchangeDataBean.getHubInterchangeData();
                stationLat = hubInterchangeDTO.getLat();
                stationLng = hubInterchangeDTO.getLng();
                bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                bottomInfoView = PelvaLinViews.slideInView(binding.eventLayoutInclude.eventPanel);
                PelvaLinViews.bindHubInterchange(context, binding, getActivity(), glideRequests, hubInterchangeDTO);
                new RoadMarkerUtils().setMarkerIcon(marker, markerHubInterchangeDataBean.getLogoBigResId());
            } else if (marker.getObject() instanceof MarkerConditionDataBean) {
                MarkerConditionDataBean markerConditionDataBean = (MarkerConditionDataBean) marker.getObject();
                RoadConditionDataBean.DataBean bean = markerConditionDataBean.getRoadConditionData();
                stationLat = bean.getLat();
                stationLng = bean.getLng();
                // For condition markers, the type picks the panel. Types other than these three
                // bind nothing but still get the big icon.
                MarkerTypeEnum markerTypeEnum = markerConditionDataBean.getMarkerTypeEnum();
                if (markerTypeEnum == MarkerTypeEnum.SERVICE_AREA) {
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                    bottomInfoView = PelvaLinViews.slideInView(binding.eventLayoutInclude.eventPanel);
                    ServiceAreaBean.DataDTO serviceAreaDTO = (ServiceAreaBean.DataDTO) bean.getServiceAreaData();
                    PelvaLinViews.bindServiceArea(context, binding, getActivity(), serviceAreaDTO);
                } else if (markerTypeEnum == MarkerTypeEnum.HUB_INTERCHANGE) {
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                    bottomInfoView = PelvaLinViews.slideInView(binding.eventLayoutInclude.eventPanel);
                    HubInterchangeBean.DataDTO hubInterchangeDTO = (HubInterchangeBean.DataDTO) bean.getHubInterchangeData();
                    PelvaLinViews.bindHubInterchange(context, binding, getActivity(), glideRequests, hubInterchangeDTO);
                } else if (markerTypeEnum == MarkerTypeEnum.NONE) {
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                    bottomInfoView = PelvaLinViews.slideInView(binding.eventLayoutInclude.eventPanel);
                    PelvaLinViews.bindRoadCondition(context, binding, bean);
                }
                new RoadMarkerUtils().setMarkerIcon(marker, markerConditionDataBean.getLogoBigResId());
            }

        } catch (Exception e) {
            LogUtils.logChunked("================== 处理Marker点击异常 ====================== " + e.getMessage());
        }
    }

    /**
     * Binds the station sheet in four parts. The header reports subscription state and requests
     * weather (type 0) and apply status. The area list lets another marker replace the selection,
     * re-entering this method for stations. The direction binding calls onStationDirectionsLoaded,
     * and the details binding hands back its pages and fragment.
     */
    public void showStationDetails(StationBean.DataBean bean, StationBean.DataBean.ToThereListDTO dto, List markers) {
        PelvaLinViews.bindStationHeader(context, binding, bean, dto, new PelvaLinViews.StationActionListener() {
            @Override
            public void onSubscribeState(boolean subscribed) {
                stationSubscribed = subscribed;
            }

            @Override
            public void onWeatherRequest(String code) {
                viewModel.fetchWeather(0, code);
            }

            @Override
            public void onApplyStationRequest(int id) {
                viewModel.fetchApplyStation(id);
            }
        });
        PelvaLinViews.bindStationAreaMarkers(context, binding, bean, dto, markers, new PelvaLinViews.MarkerItemClickListener() {
            @Override
            public void onClick(View view) {
                new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
                // The list view's tag holds the marker list and each row's tag holds its index, so
                // a tap on row 2 selects the third marker.
                Marker marker = (Marker) ((List) binding.homeStationAbbreviationInclude.stationAreaList.getTag()).get((Integer) view.getTag());
                selectedMarker = marker;
                if (marker.getObject() instanceof MarkerStationDataBean) {
                    MarkerStationDataBean object = (MarkerStationDataBean) marker.getObject();
                    StationBean.DataBean stationData = object.getStationData();
                    selectedStation = stationData;
                    new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
                    StationBean.DataBean.ToThereListDTO stationAreaData = object.getStationAreaData();
                    List<Marker> stationAreaMarkerList = object.getStationAreaMarkerList();
                    showStationDetails(stationData, stationAreaData, stationAreaMarkerList);
                } else if (marker.getObject() instanceof MarkerConditionDataBean) {
                    MarkerConditionDataBean object = (MarkerConditionDataBean) marker.getObject();
                    new RoadMarkerUtils().setMarkerIcon(marker, object.getLogoBigResId());
                }
            }
        });
        PelvaLinViews.bindStationDirections(binding, bean, dto, directionAdapter,
                (list, selectedList, lat, lng, name) -> onStationDirectionsLoaded(bean, list, selectedList, lat, lng, name));
        PelvaLinViews.bindStationDetails(context, this, binding, bean, dto, stationDirections, new PelvaLinViews.DetailsListener() {
            @Override
            public void onDetailsReady(List list, StationDetailsRoadFragment fragment) {
                areaDetailsList.clear();
                areaDetailsList.addAll(list);
                stationDetailsFragment = fragment;
            }
        });
    }

    /**
     * Recommended-panel counterpart of showStationDetails. Subscription state comes from
     * subscribedRecords, weather is fetched with type 1, and the results go to the area fields.
     */
    public void showAreaDetails(StationBean.DataBean bean, StationBean.DataBean.ToThereListDTO dto) {
        PelvaLinViews.bindAreaHeader(context, binding, bean, subscribedRecords, new PelvaLinViews.StationActionListener() {
            @Override
            public void onSubscribeState(boolean subscribed) {
                areaSubscribed = subscribed;
            }

            @Override
            public void onWeatherRequest(String code) {
                viewModel.fetchWeather(1, code);
            }

            @Override
            public void onApplyStationRequest(int id) {
                viewModel.fetchApplyStation(id);
            }
        });
        PelvaLinViews.bindAreaDirections(bean,
                (list, selectedList, lat, lng, name) -> onAreaDirectionsLoaded(bean, list, selectedList, lat, lng, name));
        PelvaLinViews.bindAreaDetails(context, recommendPosition, this, binding, bean, dto, areaDirections, new PelvaLinViews.DetailsListener() {
            @Override
            public void onDetailsReady(List list, StationDetailsRoadFragment fragment) {
                recommendPageList.clear();
                recommendPageList.addAll(list);
                areaDetailsFragment = fragment;
            }
        });
    }

    /**
     * Replaces both lists in place because directionAdapter holds selectedDirections. The id and
     * location stored here are what the navigate, cost, subscribe and pass-code actions use.
     */
    public final void onStationDirectionsLoaded(StationBean.DataBean bean, List list, List selectedList, double lat, double lng, String name) {
        stationDirections.clear();
        stationDirections.addAll(list);
        selectedDirections.clear();
        selectedDirections.addAll(selectedList);
        directionAdapter.notifyDataSetChanged();
        stationLat = lat;
        stationLng = lng;
        stationName = name;
        stationId = bean.getId();
    }

    /**
     * Same as onStationDirectionsLoaded for the recommended panel. It also refreshes
     * directionAdapter, which shows the station sheet's list.
     */
    public final void onAreaDirectionsLoaded(StationBean.DataBean bean, List list, List selectedList, double lat, double lng, String name) {
        areaDirections.clear();
        areaDirections.addAll(list);
        areaSelectedDirections.clear();
        areaSelectedDirections.addAll(selectedList);
        directionAdapter.notifyDataSetChanged();
        areaLat = lat;
        areaLng = lng;
        areaName = name;
        areaId = bean.getId();
    }

    /**
     * Each of the four slide-out end callbacks hides the view and nulls bottomInfoView, so later
     * checks see no panel.
     */
    private void hideBottomInfoAnim(Animation animation) {
        bottomInfoView.setVisibility(View.GONE);
        bottomInfoView = null;
    }

    private void onAnimationEndHide(Animation animation) {
        bottomInfoView.setVisibility(View.GONE);
        bottomInfoView = null;

    }

    private void onAnimationEndHideStation(Animation animation) {
        bottomInfoView.setVisibility(View.GONE);
        bottomInfoView = null;
    }

    private void onPoiAnimationEnd(Animation animation) {
        bottomInfoView.setVisibility(View.GONE);
        bottomInfoView = null;
    }

    /**
     * Returns the map to its default state: default modules, the road panel animated out with
     * CameraResetCallback moving back to AppConfig's coordinates at zoom 8, the sheet and event
     * panel closed, and pull-to-refresh on. It undoes restoreDefaultView, including
     * recenterNeeded.
     */
    private void onClearSelection(View view) {
        resetFilters();
        PelvaLinViews.animateRoadPanelOut(binding, context, new CameraResetCallback(this));
        if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_COLLAPSED || bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        }
        if (bottomInfoView != null && bottomInfoView.getVisibility() == View.VISIBLE) {
            PelvaLinViews.slideOutView(bottomInfoView, this::onAnimationEndHide);
        }
        binding.refreshLayout.setEnableRefresh(true);
        recenterNeeded = false;
    }

    // 恢复默认模块：只保留默认选中的事故、拖车、管制、拥堵标记
    public final void resetFilters() {
        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
        markerUtils.setMarkersVisible(filters.constructionMarkers, false);
        markerUtils.setMarkersVisible(filters.constructionStationMarkers, false);
        setModuleSelected(HomeBtnTypeEnum.CONSTRUCTION, false);
        markerUtils.setMarkersVisible(filters.speedLimitMarkers, false);
        markerUtils.setMarkersVisible(filters.speedLimitStationMarkers, false);
        setModuleSelected(HomeBtnTypeEnum.ROAD_SPEED_LIMIT, false);
        markerUtils.setMarkersVisible(filters.weatherMarkers, false);
        markerUtils.setMarkersVisible(filters.weatherStationMarkers, false);
        setModuleSelected(HomeBtnTypeEnum.WEATHER, false);
        markerUtils.setMarkersVisible(filters.stationMarkers, false);
        markerUtils.setMarkersVisible(filters.stationExtraMarkers, false);
        if (isModuleSelected(HomeBtnTypeEnum.ACCIDENT)) {
            markerUtils.setMarkersVisible(filters.accidentMarkers, true);
            markerUtils.setMarkersVisible(filters.accidentStationMarkers, true);
        }
        if (isModuleSelected(HomeBtnTypeEnum.WRECKER)) {
            markerUtils.setMarkersVisible(filters.wreckerMarkers, true);
            markerUtils.setMarkersVisible(filters.wreckerStationMarkers, true);
        }
        if (isModuleSelected(HomeBtnTypeEnum.CONTROL)) {
            markerUtils.setMarkersVisible(filters.controlMarkers, true);
            markerUtils.setMarkersVisible(filters.controlStationMarkers, true);
        }
        if (isModuleSelected(HomeBtnTypeEnum.CONGESTION)) {
            markerUtils.setMarkersVisible(filters.congestionMarkers, true);
            markerUtils.setMarkersVisible(filters.congestionStationMarkers, true);
        }
        setModuleSelected(HomeBtnTypeEnum.STATION, false);
        binding.trafficMapBackSizeInclude.stationIcon.setSelected(false);
        stationFilterOn = false;
        markerUtils.setMarkersVisible(filters.serviceAreaMarkers, false);
        markerUtils.setMarkersVisible(filters.serviceAreaExtraMarkers, false);
        setModuleSelected(HomeBtnTypeEnum.SERVICE_AREA, false);
        binding.trafficMapBackSizeInclude.serviceAreaIcon.setSelected(false);
        serviceAreaFilterOn = false;
        markerUtils.setMarkersVisible(filters.hubMarkers, false);
        markerUtils.setMarkersVisible(filters.hubExtraMarkers, false);
        setModuleSelected(HomeBtnTypeEnum.HUB_INTERCHANGE, false);
        markerUtils.refreshMarkerIcon(selectedMarker);
    }

    /**
     * Brings the road panel in, recentres on the user's position by clicking the location button,
     * locks pull-to-refresh and sets recenterNeeded. See skipRestore for the skipped call.
     */
    public void restoreDefaultView() {
        if (!skipRestore) {
            skipRestore = true;
            return;
        }
        PelvaLinViews.animateRoadPanelIn(binding, context, null);
        binding.trafficMapMyLocationInclude.myLocationButton.performClick();
        binding.refreshLayout.setEnableRefresh(false);
        recenterNeeded = true;
    }

    /**
     * Shows the full text of the clicked layout's tv_ms child in a message dialog.
     */
    private void showDetailDialog(View view) {
        TextView viewById = view.findViewById(R.id.tv_ms);
        String custom = TextHelper.trimOrEmpty(viewById.getText().toString());
        MessageDialog.show(context, "全部信息", TextHelper.trimOrEmpty(custom), null);
    }

    /**
     * PelvaLinViews handles the login check and the post. Its callback passes a type that picks
     * the dialog mode.
     */
    private void onStationSelectClick(View view) {
        PelvaLinViews.checkLoginThenOpenPost(context, view, stationId, this::showStationActionDialog);
    }

    /**
     * Types 0 and 3 open mode 0 and type 2 opens mode 1; any other type keeps the builder's
     * default mode. It is guarded like showRefuseDialog, and option picks go to
     * StationDialogListener.
     */
    private void showStationActionDialog(int type) {
        if (feedbackDialog == null && selectedStation != null) {
            StatusDialog builder = new StatusDialog(context);
            if (type == 0) {
                builder.setMode(0);
            } else if (type == 2) {
                builder.setMode(1);
            } else if (type == 3) {
                builder.setMode(0);
            }
            builder.setDismissible(true);
            builder.setCode(selectedStation.getId());
            builder.setMessage(selectedStation.getStationName());
            builder.setListener(new StationDialogListener(this));
            feedbackDialog = builder.build(R.style.FeedbackDialogTheme);
            feedbackDialog.show();
            WindowManager.LayoutParams params = feedbackDialog.getWindow().getAttributes();
            params.width = DensityUtils.dp2px(context, 280f);
            feedbackDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Shows the pending state after a post succeeds and stores tag 2 on the apply button, which is
     * the view later passed to checkLoginThenOpenPost.
     */
    private void showApplyingState(PostApplyStationCircleBean data) {
        binding.applyIcon.setImageResource(R.mipmap.ic_station_apply_wait);
        binding.applyStatusText.setText("审核中");
        binding.applyStatusText.setTextColor(ContextCompat.getColor(context, R.color.color_station_apply_wait));
        binding.applyButton.setTag(Integer.valueOf(2));
    }

    /**
     * Blank error text falls back to a default failure message.
     */
    private static void showFollowToast(String data) {
        String fallback = TextHelper.isBlank(data) ? "关注失败" : data;
        ToastUtils.getInstance().showToast(fallback);
    }

    /**
     * Logged-out users go to login. Otherwise the third argument is 1 when the station is
     * subscribed and 0 when it is not.
     */
    private void onSubscribeClick(View v) {
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else {
            //收费站
            if (stationSubscribed) {
                viewModel.fetchSubscribe(0, stationId, 1);
            } else {
                viewModel.fetchSubscribe(0, stationId, 0);
            }

        }

    }

    /**
     * The request has just toggled the state, so the button shows the opposite of the old flag: a
     * previously subscribed station gets the follow style, otherwise the unfollow style. The flag
     * is then flipped, two events are posted and subscriptions reloaded. The second event also
     * reaches this fragment's onReceiveMsg, which starts another load.
     */
    private void onStationSubscribeResult(SubscribeStationBean data) {
        if (stationSubscribed) {
            binding.homeStationDetailsInclude.followButton.setBackgroundResource(R.drawable.shape_cancel_follow_color);
            binding.homeStationDetailsInclude.followIcon.setVisibility(View.VISIBLE);
            binding.homeStationDetailsInclude.followText.setText("关注");
            binding.homeStationDetailsInclude.followText.setTextColor(ContextCompat.getColor(context, R.color.color_blue_normal));
        } else {
            binding.homeStationDetailsInclude.followButton.setBackgroundResource(R.drawable.shape_follow_normal_color);
            binding.homeStationDetailsInclude.followIcon.setVisibility(View.GONE);
            binding.homeStationDetailsInclude.followText.setText("取消关注");
            binding.homeStationDetailsInclude.followText.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }
        stationSubscribed = !stationSubscribed;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
        ViewModelLoad();
    }

    /**
     * Recommended-panel twin of onStationSubscribeResult, driven by areaSubscribed.
     */
    private void onAreaSubscribeResult(SubscribeStationBean data) {
        if (areaSubscribed) {
            binding.areaFollowButton.setBackgroundResource(R.drawable.shape_cancel_follow_color);
            binding.areaFollowIcon.setVisibility(View.VISIBLE);
            binding.areaFollowText.setText("关注");
            binding.areaFollowText.setTextColor(ContextCompat.getColor(context, R.color.color_blue_normal));
        } else {
            binding.areaFollowButton.setBackgroundResource(R.drawable.shape_follow_normal_color);
            binding.areaFollowIcon.setVisibility(View.GONE);
            binding.areaFollowText.setText("取消关注");
            binding.areaFollowText.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }
        areaSubscribed = !areaSubscribed;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
        ViewModelLoad();
    }

    // 取前10个站点作为推荐，并标记已关注的站点
    private void reloadStationPanel() {
        // A station counts as subscribed when some record's orgId, parsed as an int, equals its
        // id; a non-numeric orgId throws NumberFormatException. Every flag is reset to false
        // first, so removed subscriptions clear. The beans are the host's own objects, so the flag
        // changes there too.
        binding.recommendTitleLayout.setVisibility(View.VISIBLE);
        binding.recommendTabLayout.setVisibility(View.VISIBLE);
        binding.recommendContentLayout.setVisibility(View.VISIBLE);
        binding.recommendEmptyView.setVisibility(View.GONE);
        if (getActivity() != null && getActivity() instanceof MainNewActivity) {
            MainNewActivity activity = (MainNewActivity) getActivity();
            if (activity != null) {
                recommendStations.clear();
                List allList = activity.stationList;
                if (allList.size() > 10) {
                    recommendStations.addAll(allList.subList(0, 10));
                } else {
                    recommendStations.addAll(allList.subList(0, allList.size()));
                }
                for (StationBean.DataBean bean : recommendStations) {
                    int id = bean.getId();
                    bean.setSubscribeState(false);
                    for (SubscribeStationListBean.DataDTO.RecordsDTO record : subscribedRecords) {
                        if (id == Integer.parseInt(record.getOrgId())) {
                            bean.setSubscribeState(true);
                            break;
                        }
                    }
                }
                // recommendPosition is kept as it is. If the list shrank below it, for example
                // position 7 with 5 stations, no details are shown and recommendStation becomes
                // null.
                binding.recommendList.smoothScrollToPosition(recommendPosition);
                recommendAdapter.setSelectedPosition(recommendPosition);
                recommendAdapter.notifyDataSetChanged();
                StationBean.DataBean bean = recommendPosition < recommendStations.size()
                        ? recommendStations.get(recommendPosition) : null;
                recommendStation = bean;
                if (bean != null) {
                    showAreaDetails(bean, null);
                }
            }
        }
    }

    /**
     * Navigates to the place stored by the last direction load. Before any load, the name is null
     * and the coordinates are 0.0.
     */
    private void onNavigateClick(View view) {
        Tip tipBean = new Tip();
        tipBean.setName(stationName);
        tipBean.setPostion(new LatLonPoint(stationLat, stationLng));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tipBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onEmptyRefresh(View view) {
        // The callback sets wechatLoginPending, which onReceiveMsg requires before it handles a
        // RECEIVER_WECHAT_LOGIN event.
        PelvaLinViews.checkAccessPermissions(context, stationId, this::markWechatLoginPending);
    }

    private void markWechatLoginPending() {
        wechatLoginPending = true;
    }

    private void onNearStationClick(View view) {
        // Uses whichever coordinates were stored last, either from a station direction load or
        // from an event-panel marker.
        Intent intent = new Intent(context, NearStationActivity.class);
        intent.putExtra("lat", stationLat);
        intent.putExtra("lon", stationLng);
        intent.putExtra("sources", getClass().getSimpleName());
        startActivity(intent);
    }


    private void onCostCalculationClick(View view) {
        // Sends the current station as the entry station. Before any station loads, that is -1 and
        // a null name.
        Bundle bundle = new Bundle();
        bundle.putString("inStationName", stationName);
        bundle.putInt("inStationId", stationId);
        ActivityNavigator.getInstance().startActivityWithBundle(CostCalculationActivity.class, bundle, context);
    }

    private void onCopyNameClick(View view) {
        // Dials the number shown in the event panel's phoneText.
        String phone = binding.eventLayoutInclude.phoneText.getText().toString();
        CommonUtils.callPhone(context, phone);
    }

    private void onNavigateStationClick(View view) {
        // Navigates to the event panel's place, using the name from nameText and the position in
        // stationLat and stationLng.
        String trimmedText = binding.eventLayoutInclude.navigateInclude.nameText.getText().toString();
        Tip stationTip = new Tip();
        stationTip.setName(TextHelper.trimOrEmpty(trimmedText));
        stationTip.setPostion(new LatLonPoint(stationLat, stationLng));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, stationTip);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void onStaticInfoClick(View view) {
        // getLocationOnScreen overwrites the window position just read. The popup is placed 40dp
        // below the button's top, for example 600px plus 120px at density 3.
        int[] location = new int[2];
        binding.eventLayoutInclude.staticInfoButton.getLocationInWindow(location);
        binding.eventLayoutInclude.staticInfoButton.getLocationOnScreen(location);
        BasePopupWindow roadStaticInfoPopUpWindow = new RoadStaticInfoPopUpWindow(context, TextHelper.trimOrEmpty(binding.eventLayoutInclude.staticInfoText.getRollText()));
        roadStaticInfoPopUpWindow.setPopupGravity(Gravity.TOP);
        roadStaticInfoPopUpWindow.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40f));
    }

    private void onDataRefreshed() {
        if (getActivity() != null) {
            refreshMainData();
        }
    }

    /**
     * Starts the same reload as the refresh button, swaps the marquee for its placeholder, and
     * ends the pull indicator at once, leaving the spinning icon as the sign of progress.
     */
    private void onRefreshStarted(RefreshLayout refreshLayout) {
        MainNewActivity activity = (MainNewActivity) getActivity();
        if (activity != null) {
            dataLoaded = false;
            refreshAnimator.start();
            binding.trafficMapMyLocationInclude.updateTimeText.setText("更新时间：数据更新中...");
            activity.reloadRoadData();
        }
        binding.marqueePlaceholder.setVisibility(View.VISIBLE);
        binding.marqueeView.setVisibility(View.GONE);
        binding.marqueeView.removeAllViews();
        binding.marqueeView.clearAnimation();
        binding.marqueeView.stopFlipping();
        binding.refreshLayout.finishRefresh();
    }


    public static void onDevelopingClick(View view) {
        ToastUtils.getInstance().showToast("功能正在研发中");
    }

    private void onExpandListClick(View v) {
        // Expands the sheet and jumps to the last details page, for example index 2 when three
        // pages exist.
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
        if (!areaDetailsList.isEmpty()) {
            binding.homeStationDetailsInclude.detailsPager.setCurrentItem(areaDetailsList.size() - 1);
        }
    }

    private void onShareClick(View view) {
        // StationShareCallback reads this dialog through getShareDialog to capture and dismiss it.
        shareDialog = StationInfoDialog.show(context, true, true, selectedStation, glideRequests, new StationShareCallback(this));
    }

    private void updateDirectionList(List data) {
        PelvaLinViews.showNoticeText(data, binding.noticeText);
    }

    private void updateMenuItems(List data) {
        if (data != null) {
            menuItems.clear();
            menuItems.addAll(data);
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int index) {
        // index is assumed to address menuItems. setMenuArgs receives the two strings MenuRouter
        // reports.
        MenuListBean.DataDTO item = (MenuListBean.DataDTO) menuItems.get(index);
        MenuRouter.routeMenuItem(context, item, this.getClass().getName(), false, this::setMenuArgs);
    }

    private void onRecommendSubscribeClick(BaseQuickAdapter adapter, View view, int index) {
        // Only the tv_after child sends a request. The status is 1 for a subscribed station and 0
        // otherwise, with type 1 as on the area panel.
        if (view.getId() == R.id.tv_after) {
            if (!UserInfoStore.getLoginState(context)) {
                ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
            } else {
                StationBean.DataBean bean = recommendStations.get(index);
                int status = bean.isSubscribeState() ? 1 : 0;
                viewModel.fetchSubscribe(1, bean.getId(), status);
            }
        }
    }

    private void setMenuArgs(String p1, String p2) {
        menuTitle = p1;
        menuSubtitle = p2;
    }

    public void onMarkerClickedFromMap(Marker marker, int delay) {
        // delay is in milliseconds. 0 handles the click now; any other value posts it, and the
        // posted call is skipped if the fragment has been detached meanwhile.
        if (delay == 0) {
            onMarkerClicked(marker);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> onDelayedMarkerClick(marker), delay);
        }
    }

    public AMap getAMap() {
        return map;
    }

    public boolean isRecenterNeeded() {
        return recenterNeeded;
    }

    @Override
    public void onPause() {
        // MapView must get lifecycle calls forwarded. The marquee stops here and restarts in
        // onResume.
        super.onPause();
        binding.mapView.onPause();
        binding.marqueeView.stopFlipping();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        // Makes three independent checks. ROAD_DATA_LOAD_FINISH resets dataLoaded and redraws two
        // seconds later. A WeChat login event is handled only while wechatLoginPending is set: its
        // code extra is used to log in, and success opens the pass-code page.
        // RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION reloads subscriptions and the recommended
        // panel.
        if (event.getCode() == EventMessageCode.ROAD_DATA_LOAD_FINISH) {
            dataLoaded = false;
            new Handler(Looper.getMainLooper()).postDelayed(this::onDataRefreshed, 2000);

        }
        if (event.getCode() == EventMessageCode.RECEIVER_WECHAT_LOGIN && wechatLoginPending) {
            wechatLoginPending = false;
            Intent data = event.getData();
            if (data != null) {
                String code = data.getStringExtra("code");
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        // With no menu strings stored, the page gets AppConfig.address; otherwise
                        // it gets menuTitle. menuSubtitle only takes part in the blank check.
                        if (TextHelper.isBlank(menuTitle) && TextHelper.isBlank(menuSubtitle)) {
                            MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, stationId);
                        } else {
                            MenuRouter.openPassCodePage(context, menuTitle, AppConfig.district, stationId);
                        }
                    }

                    @Override
                    public void onError(String str) {

                    }
                });
            }

        }
        if (event.getCode() == EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION) {
            RoadDataManager.getInstance().loadStationsPage(1, 1000, new ResultCallback<List<SubscribeStationListBean.DataDTO.RecordsDTO>>() {
                @Override
                public void onSuccess(List data) {
                    subscribedRecords.clear();
                    subscribedRecords.addAll(data);
                    reloadStationPanel();
                }

                @Override
                public void onFailure(String errMsg) {
                }
            });

        }
    }

    //系统销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MapView and stops the spinner.
        binding.mapView.onDestroy();
        refreshAnimator.cancel();
        // Paired with register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        binding.marqueeView.startFlipping();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView write its state into the fragment's bundle.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.marqueeView.stopFlipping();
    }

    private void initBottomSheet() {
        // Starts hidden with the compact layout showing and sheetState matching, so the first
        // collapse shows the summary.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(binding.bottomSheet);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        binding.homeStationAbbreviationInclude.abbreviationLayout.setVisibility(View.VISIBLE);
        binding.homeStationDetailsInclude.detailsLayout.setVisibility(View.GONE);
        sheetState = ViewPagerBottomSheetBehavior.STATE_HIDDEN;
    }

    private void initStationStatusList() {
        // Nested scrolling is off so the list moves with the sheet, and only the icon_agree child
        // reports clicks.
        binding.homeStationAbbreviationInclude.directionList.setLayoutManager(new LinearLayoutManager(context));
        binding.homeStationAbbreviationInclude.directionList.setNestedScrollingEnabled(false);
        directionAdapter = new StationStatusDirectionAdapter(R.layout.item_home_station_item, selectedDirections);
        binding.homeStationAbbreviationInclude.directionList.setAdapter(directionAdapter);
        directionAdapter.addChildClickViewIds(R.id.icon_agree);
        directionAdapter.setOnItemChildClickListener(this::onStatusDirectionClick);
    }

    // 在两个方向之间切换显示
    private void onStatusDirectionClick(BaseQuickAdapter adapter, View view, int index) {
        // Switches between direction 0 and 1 and shows only that one. stationDirections must hold
        // two entries when switching to index 1, or get throws. Direction values other than 0 and
        // 1 are ignored.
        if (view.getId() == R.id.icon_agree) {
            int current = directionAdapter.getDirection();
            if (current == 0) {
                directionAdapter.setDirection(1);
                selectedDirections.clear();
                selectedDirections.add(stationDirections.get(1));
            } else if (current == 1) {
                directionAdapter.setDirection(0);
                selectedDirections.clear();
                selectedDirections.add(stationDirections.get(0));
            }
            directionAdapter.notifyDataSetChanged();
        }
    }

    private void initModuleItems() {
        // Ten entries: accident, wrecker, control and congestion start selected and the rest start
        // off. The icons are then painted to match.
        moduleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.ACCIDENT));
        moduleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.WRECKER));
        moduleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.CONTROL));
        moduleList.add(new RoadModuleBean(true, HomeBtnTypeEnum.CONGESTION));

        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.CONSTRUCTION));
        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.ROAD_SPEED_LIMIT));
        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.STATION));
        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.SERVICE_AREA));
        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.HUB_INTERCHANGE));
        moduleList.add(new RoadModuleBean(false, HomeBtnTypeEnum.WEATHER));
        refreshModuleStates();
    }

    private void initMenuGrid() {
        // Lays out a five-column grid, and does nothing when the fragment is not attached.
        if (getActivity() == null) {
            return;
        }
        binding.menuList.setLayoutManager(new GridLayoutManager(context, 5));
        menuAdapter = new RoadMenuItemAdapter(R.layout.item_road_menu, menuItems, glideRequests);
        binding.menuList.setAdapter(menuAdapter);
    }

    private void initRecommendList() {
        // A horizontal list backed by recommendStations.
        binding.recommendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new SquareRecommendStationAdapter(R.layout.item_home_recommond_station_item, recommendStations);
        binding.recommendList.setAdapter(recommendAdapter);
    }

    public static void showErrorToast(String p1) {
        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(p1));
    }

    public void checkLocationPermission() {
        // Without the location permission, it shows one explanation dialog built with
        // setCancelable2(false): confirm starts the system request, and close leaves the map
        // unmoved. With the permission, it locates right away.
        if (!PermissionUtils.hasLocationPermission(context)) {
            if (permissionDialog == null) {
                ConfirmDialog2.Builder dialogBuilder = new ConfirmDialog2.Builder(context);
                dialogBuilder.setCancelable2(false);
                dialogBuilder.setListener(new ConfirmDialog2.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        permissionDialog.dismiss();
                        permissionDialog = null;
                        requestLocationPermission();
                    }

                    @Override
                    public void onClose() {
                        permissionDialog.dismiss();
                        permissionDialog = null;
                    }
                });
                permissionDialog = dialogBuilder.create(R.style.DialogAlertTheme);
                permissionDialog.show();
                WindowManager.LayoutParams attributes = permissionDialog.getWindow().getAttributes();
                attributes.width = DensityUtils.dp2px(context, 280f);
                permissionDialog.getWindow().setAttributes(attributes);
            }
        } else {
            locateUser();
        }
    }

    /**
     * Static accessors for the listener and callback classes in this package, which need the
     * private context, dialogs, map and view model. Both context getters return the same field.
     */
    public static Context getShareContext(RoadFragment fragment) {
        return fragment.context;
    }

    public static Context getDownloadContext(RoadFragment fragment) {
        return fragment.context;
    }

    public static StationInfoDialog getShareDialog(RoadFragment fragment) {
        return fragment.shareDialog;
    }

    public static AMap getMap(RoadFragment fragment) {
        return fragment.map;
    }

    public static BaseViewModel getPostViewModel(RoadFragment fragment) {
        return fragment.viewModel;
    }

    public static StatusDialog getFeedbackDialog(RoadFragment fragment) {
        return fragment.feedbackDialog;
    }

    public static void setFeedbackDialog(RoadFragment fragment, StatusDialog dialog) {
        fragment.feedbackDialog = dialog;
    }

}
