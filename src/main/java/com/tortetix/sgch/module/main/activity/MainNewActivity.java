/*
 * Runs the app's five-tab main screen and gathers the road data that map screens read from its
 * public lists. initData sets up push and notification channels, starts the version, route, ad,
 * road-list and home loads, then shows tab 0. Each view-model result arrives through an observer,
 * which refills a shared list and sets a volatile loaded flag. A one-second Timer waits until
 * location, scenic, station, news and culture are all flagged, then sorts the lists into marker
 * buckets on the main thread, posts ROAD_DATA_LOAD_FINISH and resets the flags for the next cycle.
 * EventBus messages and dialog callbacks drive invites, location permission, popups and tab
 * switches.
 */
package com.tortetix.sgch.module.main.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import constant.PermissionConstants;
import app.dialog.AdDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.ConfirmDialog4;
import app.dialog.PopupDialog;
import app.dialog.TextDialog;
import app.dialog.UpdateDialog;
import app.h5.H5CacheUtils;
import callback.LocationListener;
import app.location.LocationManager2;
import app.net.H5PageUrls;
import app.net.JsonParser;
import permission.PermissionRequest;
import app.pelvalin.RoadMarkerUtils;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.ActivityMainNewBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.bean.ADDialogBean;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.main.bean.RecommenderInviteBean;
import com.tortetix.sgch.module.main.fragment.CultureTourismMainFragment;
import com.tortetix.sgch.module.main.fragment.HomeFragment;
import com.tortetix.sgch.module.main.fragment.MineFragment;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.main.fragment.SquareFragment;
import com.tortetix.sgch.module.main.viewmodel.MainNewViewModel;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tortetix.sgch.module.web.fragment.WebFragment;

import app.util2.AppConfig;
import app.util2.AppVersion;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import util.LogUtils;
import app.util2.MarketUtils;
import app.util2.PermissionUtils;
import app.util2.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view model is reached through the inherited viewModel field and the layout through binding.
 * EventBus registration is made in initView and undone in onDestroy.
 */
public class MainNewActivity extends BaseMVVMActivity<MainNewViewModel> {
    public final Activity activity = this;
    /**
     * Starts as a bare placeholder Fragment, never added, so the first switchFragment call has
     * something to compare against and hide. After that it holds whichever tab fragment is on
     * screen, and onKeyDown compares it by identity.
     */
    public Fragment currentFragment = new Fragment();
    /**
     * Every list is final, so readers can keep a reference and still see later data. Each refresh
     * clears and refills the same instances in place. roadInfos, stationList, newsList and
     * cultureList hold the raw view-model answers. The rest are buckets that RoadMarkerUtils fills
     * from them.
     */
    public final List roadInfos = new ArrayList<>();
    public final List highwayConditions = new ArrayList<>();
    public final List serviceConditions = new ArrayList<>();
    public final List congestionConditions = new ArrayList<>();
    public final List accidentConditions = new ArrayList<>();
    public final List constructionConditions = new ArrayList<>();
    public final List weatherConditions = new ArrayList<>();
    public final List trafficControlConditions = new ArrayList<>();
    public final List otherConditions = new ArrayList<>();
    /**
     * The raw station list. It is aliased by stationDataList, and classifyStations sorts it into
     * the nine hub lists below.
     */
    public final List stationList = new ArrayList<>();
    public final List hubListA = new ArrayList<>();
    public final List hubListB = new ArrayList<>();
    public final List hubListC = new ArrayList<>();
    public final List hubListD = new ArrayList<>();
    public final List hubListE = new ArrayList<>();
    public final List hubListF = new ArrayList<>();
    public final List hubListG = new ArrayList<>();
    public final List hubListH = new ArrayList<>();
    public final List hubListI = new ArrayList<>();
    /**
     * Holds the news-list answer. It is the same object as serviceAreas and is the list that
     * assignServiceAreaIcons reads.
     */
    public final List newsList = new ArrayList<>();
    public final List serviceAreaIcons = new ArrayList<>();
    public final List serviceAreaLabels = new ArrayList<>();
    /**
     * Holds the culture-list answer. It is the same object as hubs, and assignHubIcons splits it
     * into the two cultureIcons lists.
     */
    public final List cultureList = new ArrayList<>();
    public final List cultureIconsA = new ArrayList<>();
    public final List cultureIconsB = new ArrayList<>();
    /** The loaded toll stations: the same list as stationList, typed for readers. */
    public final List<StationBean.DataBean> stationDataList = stationList;
    /** The last station answer, for screens that copy it (SearchMixActivity). */
    public final List<StationBean> stationItems = new ArrayList<>();
    /** The loaded service areas: the same list as newsList, typed for readers. */
    public final List<ServiceAreaBean.DataDTO> serviceAreas = newsList;
    /** The loaded hub interchanges: the same list as cultureList, typed for readers. */
    public final List<HubInterchangeBean.DataDTO> hubs = cultureList;
    /**
     * Empty until the first station answer arrives. It is then replaced on every station load,
     * trimmed, and read through getUpdateTime or getNewUpdateTime.
     */
    public String newUpdateTime = "";
    /**
     * The only live poll timer. startDialogTimer cancels and replaces it, and onDestroy cancels
     * it.
     */
    public Timer timer;
    public RequestManager requestManager;
    public ActivityMainNewBinding binding;

    /**
     * Mirrors the latest road-list answer. A null answer or an error leaves it empty, never stale.
     */
    public List pendingList = new ArrayList<>();

    // 主页相关
    public HomeFragment homeFragment;

    // 圈子相关
    public SquareFragment squareFragment;

    // 路况相关
    public RoadFragment roadFragment;
    /** The road tab's map fragment once created (the same object as roadFragment). */
    public RoadFragment fragment;

    // web相关
    public WebFragment webFragment;

    // 文旅相关
    public CultureTourismMainFragment cultureFragment;

    // 我的相关
    public MineFragment mineFragment;

    // 其他相关
    public ConfirmDialog2 locationDialog;
    /**
     * Each dialog field doubles as a guard. It is set when its dialog is built and set back to
     * null in every dismiss path, so a second copy is not built while one is open.
     */
    public ConfirmDialog notificationDialog;
    public ConfirmDialog4 loginInvalidDialog;
    public UpdateDialog updateDialog;
    public TextDialog textDialog;
    public AdDialog adDialog;
    public PopupDialog popupDialog;

    /**
     * Written on the main thread by the LiveData observers and location callbacks, and read by the
     * Timer thread. volatile makes those writes visible to the poll. An error handler sets its
     * flag too, so one failed load does not stall the cycle.
     */
    public volatile boolean locationFinished = false;
    public volatile boolean scenicLoaded = false;
    public volatile boolean stationLoaded = false;
    public volatile boolean newsLoaded = false;
    public volatile boolean cultureLoaded = false;


    /**
     * False from the start of loadHomeData until onRoadDataLoaded has rebuilt every marker list.
     * It tells readers whether the shared lists belong to a finished cycle.
     */
    public volatile boolean roadDataFetched = false;
    /**
     * Does not clear its own lists. It relies on onScenicListLoaded or onScenicListError having
     * cleared them through clearRoadConditionLists. Besides roadInfos it is also given
     * stationList, newsList and cultureList, which is why onRoadDataLoaded calls it after the
     * other three marker updates.
     */
    public final void updateRoadConditionMarkers() {
        RoadMarkerUtils roadMarkerUtils = new RoadMarkerUtils();
        roadMarkerUtils.linkRoadConditions(roadInfos, highwayConditions, stationList, newsList,cultureList);
        roadMarkerUtils.classifyRoadConditions(context, highwayConditions,
                serviceConditions, congestionConditions, accidentConditions, constructionConditions,
                weatherConditions, trafficControlConditions, otherConditions);
    }

    public final void updateServiceAreaMarkers() {
        RoadMarkerUtils roadMarkerUtils = new RoadMarkerUtils();
        // Clears the two outputs first, so calling it twice does not duplicate icons or labels.
        serviceAreaIcons.clear();
        serviceAreaLabels.clear();
        roadMarkerUtils.assignServiceAreaIcons(context, newsList, serviceAreaIcons, serviceAreaLabels);
    }

    public final void updateStationMarkers() {
        RoadMarkerUtils roadMarkerUtils = new RoadMarkerUtils();
        // stationList itself is kept. Only the nine buckets are emptied before classifyStations
        // refills them from it.
        hubListA.clear();
        hubListB.clear();
        hubListC.clear();
        hubListD.clear();
        hubListE.clear();
        hubListF.clear();
        hubListG.clear();
        hubListH.clear();
        hubListI.clear();
        roadMarkerUtils.classifyStations(context, stationList,
                hubListA, hubListB, hubListC, hubListD, hubListE, hubListF, hubListG, hubListH, hubListI);
    }

    public final void updateCultureMarkers() {
        RoadMarkerUtils roadMarkerUtils = new RoadMarkerUtils();
        cultureIconsA.clear();
        cultureIconsB.clear();
        roadMarkerUtils.assignHubIcons(cultureList, cultureIconsA, cultureIconsB);
    }

    /**
     * Starts the push SDK with this activity's context. It runs first in initData, before the
     * notification channels are registered.
     */
    private void initPush() {
        PushManager.getInstance().initialize(context);
    }

    @Override
    public void initData() {
        initPush();
        // Registers the two channel ids, 100001 at high importance and 100002 at default
        // importance. On Android, creating a channel that already exists may update its name and
        // description, but does not change its importance.
        createNotificationChannel(NotificationManager.IMPORTANCE_HIGH, "100001", "系统消息",
                "发布的系统消息，包括审核通过等");
        createNotificationChannel(NotificationManager.IMPORTANCE_DEFAULT, "100002", "综合消息",
                "各类综合信息，包括政策法规等");
        // These calls only start view-model loads. Their results come back through the observers
        // set up in observeViewModel.
        loadAppVersionInfo();
        loadModuleRoutes();
        loadSystemAdDialog();
        checkNotificationPermission();
        loadRoadListPage();
        loadHomeData();

        // Runs last, so the home tab appears only after all loads have been started.
        switchTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the poll, so a load cycle still waiting cannot post onRoadDataLoaded to a
        // destroyed screen.
        if (timer != null) timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled per tab. The square tab first hides an expanded bottom sheet. The
            // road tab first clicks its own back button when isRecenterNeeded reports true. Every
            // other case goes to CommonUtils.handleBackPress.
            if (currentFragment == homeFragment) {
                CommonUtils.handleBackPress(context);
            } else if (currentFragment == squareFragment) {
                ViewPagerBottomSheetBehavior bottomSheetBehavior =
                        squareFragment.bottomSheetBehavior;
                if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                } else {
                    CommonUtils.handleBackPress(context);
                }
            } else if (currentFragment == roadFragment) {
                if (roadFragment.isRecenterNeeded()) {
                    roadFragment.binding.topBar.backButton.performClick();
                } else {
                    CommonUtils.handleBackPress(context);
                }
            } else {
                CommonUtils.handleBackPress(context);
            }
        }
        return false;
    }

    /**
     * Runs only while the first-open invite flag is blank. A logged-out user gets the raw install
     * data stored and the flag set to "1", to be reported after login by checkCachedInvite. A
     * logged-in user has the data parsed and reported at once, and the flag is not set in that
     * branch.
     */
    public final void checkOpenInstallInvite() {
        if (TextHelper.isBlank(UserInfoStore.getFirstOpenToInvite(context))) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    String data = appData.getData();
                    if (!TextHelper.isBlank(data)) {
                        if (!UserInfoStore.getLoginState(context)) {
                            UserInfoStore.setThisDeviceInviteParam(context, data);
                            UserInfoStore.setFirstOpenToInvite(context, "1");
                        } else {
                            RecommenderInviteBean recommenderInviteBean =
                                    (RecommenderInviteBean) JsonParser.getInstance().parseJson(data,
                                            RecommenderInviteBean.class, BeanCode.OPEN_INSTALL_INVITE_INFO);
                            if (recommenderInviteBean != null) {
                                String recommender =
                                        TextHelper.trimOrEmpty(recommenderInviteBean.getRecommender());
                                String downloadCode =
                                        TextHelper.trimOrEmpty(recommenderInviteBean.getDownloadCode());
                                // A recommender that is blank after trimming means there is
                                // nothing to report, so reportLocation is skipped.
                                if (!TextHelper.isBlank(recommender)) {
                                    reportLocation(recommender, downloadCode);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A login that relaunches this activity with isLogin set sends any invite cached while
        // logged out.
        if (intent.getBooleanExtra("isLogin", false)) {
            checkCachedInvite();
        }
        // The textDialog null check stops a repeated intent from stacking a second dialog.
        // dismissTextDialog clears the field again.
        if (intent.getBooleanExtra("showDialog", false) && textDialog == null) {
            TextDialog builder = new TextDialog(context);
            builder.setText2("恭喜您成为货主");
            builder.setListener(() -> dismissTextDialog());
            textDialog = builder.createDialog(R.style.MyDialog);
            textDialog.show();
        }
    }

    /**
     * Reads the invite saved by checkOpenInstallInvite, parses it as a RecommenderInviteBean and
     * reports it. Nothing happens when the stored value is blank or does not parse.
     */
    public final void checkCachedInvite() {
        if (!TextHelper.isBlank(UserInfoStore.getThisDeviceInviteParam(context))) {
            String thisDeviceInviteParam = UserInfoStore.getThisDeviceInviteParam(context);
            RecommenderInviteBean recommenderInviteBean =
                    (RecommenderInviteBean) JsonParser.getInstance().parseJson(thisDeviceInviteParam,
                            RecommenderInviteBean.class, BeanCode.OPEN_INSTALL_INVITE_INFO);
            if (recommenderInviteBean != null) {
                String recommender = TextHelper.trimOrEmpty(recommenderInviteBean.getRecommender());
                String downloadCode = TextHelper.trimOrEmpty(recommenderInviteBean.getDownloadCode());
                if (!TextHelper.isBlank(recommender)) {
                    reportLocation(recommender, downloadCode);
                }
            }
        }
    }

    /**
     * Success and failure both send the report and then blank the stored invite param, so a cached
     * invite is sent once. On failure, 0.0 is sent for both latitude and longitude.
     */
    private void reportLocation(String recommender, String downloadCode) {
        LocationManager2.getInstance().startLocation(context, new callback.LocationListener() {
            @Override
            public void locationInfo(AMapLocation mapLocation) {
                viewModel.reportTrip(mapLocation.getLatitude(), mapLocation.getLongitude(), "Android", recommender,
                        downloadCode);
                UserInfoStore.setThisDeviceInviteParam(context, "");
            }

            @Override
            public void locationError() {
                viewModel.reportTrip(0.0, 0.0, "Android", recommender, downloadCode);
                UserInfoStore.setThisDeviceInviteParam(context, "");
            }
        }, null, 9);
    }

    /**
     * The codes are checked one after another rather than as an else-if chain, so every branch
     * that matches a message runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getCode() == EventMessageCode.REFRESH_MAIN_FREIGHT_WEB) {
            if (webFragment != null) {
                webFragment.autoRefresh();
            }
        }
        if (message.getCode() == EventMessageCode.SHOW_MAIN_AD_DIALOG) {
            // Popups are shown only to logged-in users. The JSON in the message's "data" extra is
            // handed to showPopupDialog.
            if (!UserInfoStore.getLoginState(context)) return;
            String data = TextHelper.trimOrEmpty(message.getData().getStringExtra("data"));
            showPopupDialog(data);
        }
        if (message.getCode() == EventMessageCode.BURYING_POINT) {
            // Sends the current AppConfig values. switchTab sets wxAppId and wxSecret just before
            // posting this code, so the report carries the road tab's values.
            viewModel.reportPosition(AppConfig.wxAppId,AppConfig.wxSecret, AppConfig.latitude, AppConfig.longitude);
        }
        if (message.getCode() == EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION) {
            loadRoadListPage();
        }
        if (message.getCode() == EventMessageCode.RECEIVER_GET_GE_TUI_CID) {
            if (!UserInfoStore.getLoginState(context)) {
                viewModel.initLocation(context);
            }
        }
        if (message.getCode() == EventMessageCode.CHECK_POSITION_PERMISSION) {
            // The message text is passed through as the dataCode that fetchLocation later echoes
            // in GET_LOCATION_FINISH.
            checkLocationPermission(message.getMessage());
        }
        if (message.getCode() == EventMessageCode.CHECK_POSITION_PERMISSION_FAILURE) {
            fetchLocation(message.getMessage());
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityMainNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters here. The EventBus registration must exist before any message is posted to
     * this activity, and requestManager must exist before the ad and popup dialogs are built,
     * because they receive it.
     */
    @Override
    public void initView() {
        // Keeps the screen on for as long as this window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        requestManager = Glide.with(this);
        CommonUtils.getWxApi(this);
        checkLoginInvalid();
        checkOpenInstallInvite();
    }

    @Override
    public void initEvents() {
        // Each tab view maps to the position that switchTab and updateTabSelection share:
        // extraView4 is 0, extraView6 is 1, extraView2 is 2, extraView3 is 3 and extraView5 is 4.
        binding.extraView4.setOnClickListener(this::onHomeTabClick);
        binding.extraView6.setOnClickListener(this::onRoadTabClick);
        binding.extraView2.setOnClickListener(this::onSquareTabClick);
        binding.extraView3.setOnClickListener(this::onWebTabClick);
        binding.extraView5.setOnClickListener(this::onMineTabClick);
    }

    @Override
    public void observeViewModel() {
        // The four data loads each have a success and an error observer, and both set the loaded
        // flag that the poll timer waits for.
        viewModel.getScenicListLiveData().observe(this, this::onScenicListLoaded);
        viewModel.getScenicListErrorLiveData().observe(this, this::onScenicListError);

        viewModel.getStationLiveData().observe(this, this::onStationLoaded);
        viewModel.getStationErrorLiveData().observe(this, this::onStationError);

        viewModel.getNewsListLiveData().observe(this, this::onNewsListLoaded);
        viewModel.getNewsListErrorLiveData().observe(this, this::onNewsListError);

        viewModel.getCultureListLiveData().observe(this, this::onCultureListLoaded);
        viewModel.getCultureListErrorLiveData().observe(this, this::onCultureListError);


        viewModel.getRouteListLiveData().observe(this, this::cacheRouteList);
        viewModel.getRouteListErrorLiveData().observe(this, MainNewActivity::onRouteListError);

        viewModel.getAppVersionLiveData().observe(this, this::handleAppVersion);
        viewModel.getAppVersionErrorLiveData().observe(this, MainNewActivity::onAppVersionError);

        viewModel.getRoadListLiveData().observe(this, this::updatePendingList);
        viewModel.getRoadListErrorLiveData().observe(this, this::clearPendingList);

        viewModel.getAdDialogLiveData().observe(this, this::showAdDialog);
        viewModel.getAdDialogErrorLiveData().observe(this, MainNewActivity::logAdDialogError);
    }

    public final void clearRoadConditionLists() {
        roadInfos.clear();
        highwayConditions.clear();
        serviceConditions.clear();
        congestionConditions.clear();
        accidentConditions.clear();
        constructionConditions.clear();
        weatherConditions.clear();
        trafficControlConditions.clear();
        otherConditions.clear();
    }

    public final void clearStationLists() {
        stationList.clear();
        hubListA.clear();
        hubListB.clear();
        hubListC.clear();
        hubListD.clear();
        hubListE.clear();
        hubListF.clear();
        hubListG.clear();
        hubListH.clear();
        hubListI.clear();
    }

    /**
     * Cancels any earlier poll, so only the newest cycle's task runs. The task captures pollTimer
     * rather than reading the field, so it cancels its own timer even after the field is replaced.
     */
    public final void startDialogTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        final Timer pollTimer = new Timer();
        timer = pollTimer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Polls every 1000 ms starting at once. For example, if the culture answer lands
                // 2.3 s after the start, the check at 3 s is the first to see all five flags, and
                // the work runs then.
                if (locationFinished && scenicLoaded && stationLoaded
                        && newsLoaded && cultureLoaded) {
                    // The task stops its own timer before posting, so onRoadDataLoaded runs once
                    // per cycle. The post moves the marker work onto the main thread, where the
                    // observers also write the lists.
                    pollTimer.cancel();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        onRoadDataLoaded();
                    });
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    public final void clearNewsLists() {
        newsList.clear();
        serviceAreaIcons.clear();
        serviceAreaLabels.clear();
    }

    public final void clearCultureLists() {
        cultureList.clear();
        cultureIconsA.clear();
        cultureIconsB.clear();
    }

    /**
     * If PermissionUtils.hasLocationPermission passes, location is fetched straight away.
     * Otherwise an explanation dialog is shown, at most one at a time because of the null check.
     * Every exit path, whether confirm then grant, confirm then deny, or close, ends in
     * fetchLocation with the same dataCode.
     */
    public void checkLocationPermission(String dataCode) {
        if (!PermissionUtils.hasLocationPermission(context)) {
            if (locationDialog == null) {
                ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context);
                builder.setCancelable2(false);
                builder.setListener(new ConfirmDialog2.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        locationDialog.dismiss();
                        locationDialog = null;
                        PermissionRequest.with(activity).permission(PermissionConstants.getLocationPermissions()).rationale(PermissionConstants.getLocationRationale()).request(this::onLocationResult);
                    }

                    public final void onLocationResult(List grant, List denied) {
                        fetchLocation(dataCode);
                    }

                    @Override
                    public void onClose() {
                        locationDialog.dismiss();
                        locationDialog = null;
                        fetchLocation(dataCode);
                    }
                });
                locationDialog = builder.create(R.style.DialogAlertTheme);
                locationDialog.show();
                WindowManager.LayoutParams lp = locationDialog.getWindow().getAttributes();
                lp.width = DensityUtils.dp2px(context, 280);
                locationDialog.getWindow().setAttributes(lp);
            }
        } else {
            fetchLocation(dataCode);
        }
    }

    /**
     * Both outcomes count as finished, so the poll never waits on a failed fix.
     * GET_LOCATION_FINISH carries the caller's dataCode back to subscribers.
     */
    public final void fetchLocation(String dataCode) {
        LocationManager2.getInstance().startLocation(context, new callback.LocationListener() {
            @Override
            public void locationInfo(AMapLocation mapLocation) {
                locationFinished = true;
                EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_LOCATION_FINISH, dataCode));
            }

            @Override
            public void locationError() {
                locationFinished = true;
                EventBus.getDefault().post(new EventMessage(EventMessageCode.GET_LOCATION_FINISH, dataCode));
            }
        }, null, 9);
    }

    /**
     * Location is fetched here only once the first-permission flag is non-blank. Otherwise
     * locationFinished waits for a fetchLocation started by a CHECK_POSITION_PERMISSION message.
     * The timer starts before the four loads, and roadDataFetched drops to false until the cycle
     * completes.
     */
    public void loadHomeData() {
        if (!TextHelper.isBlank(UserInfoStore.getFirstPermission(context))) {
            fetchLocation("");
        }
        roadDataFetched = false;
        startDialogTimer();
        viewModel.loadScenicList();
        viewModel.loadStation();
        viewModel.loadNewsList();
        viewModel.loadCultureList();
    }

    public final void loadRoadListPage() {
        // Asks for the road list with arguments 1 and 1000. The answer replaces pendingList.
        viewModel.loadRoadList(1, 1000);
    }

    public final void loadAppVersionInfo() {
        viewModel.loadAppVersion("android");
    }

    public final void loadModuleRoutes() {
        viewModel.loadRouteList("module");
    }

    public final void loadSystemAdDialog() {
        viewModel.loadAdDialog("system", CommonUtils.getDeviceIdMd5(context));
    }

    /**
     * The flag is written before notifications are checked. Later launches skip this method even
     * when no dialog appeared because notifications were already enabled. Confirming opens the
     * push SDK's notification settings, and cancelling just closes the dialog.
     */
    public final void checkNotificationPermission() {
        if (TextHelper.isBlank(UserInfoStore.getFirstNotificationPermission(context))) {
            UserInfoStore.setFirstNotificationPermission(context, "1");
            if (!PushManager.getInstance().areNotificationsEnabled(context)) {
                if (notificationDialog == null) {
                    ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(context);
                    builder.setListener(new ConfirmDialog.ConfirmDialogBuilder.ButtonListener() {
                        @Override
                        public void onConfirm(ConfirmDialog mDialog) {
                            mDialog.dismiss();
                            notificationDialog = null;
                            PushManager.getInstance().openNotification(context);
                        }

                        @Override
                        public void onCancel(ConfirmDialog mDialog) {
                            mDialog.dismiss();
                            notificationDialog = null;
                        }
                    });
                    builder.setCancelable(false);
                    notificationDialog = builder.create();
                    notificationDialog.show();
                    WindowManager.LayoutParams lp =
                            notificationDialog.getWindow().getAttributes();
                    // The window size is set after show(), at 280 by 336 dp.
                    lp.width = DensityUtils.dp2px(context, 280);
                    lp.height = DensityUtils.dp2px(context, 336);
                    notificationDialog.getWindow().setAttributes(lp);
                }
            }
        }
    }

    /**
     * Clears roadInfos and all eight condition buckets before adding, so a reload replaces the old
     * data instead of appending to it.
     */
    private void onScenicListLoaded(List dataDTOList) {
        clearRoadConditionLists();
        roadInfos.addAll(dataDTOList);
        scenicLoaded = true;
    }

    public final void onScenicListError(String s) {
        clearRoadConditionLists();
        scenicLoaded = true;
    }

    /**
     * Keeps only the latest StationBean in stationItems, as one entry, and takes newUpdateTime
     * from that same answer.
     */
    public final void onStationLoaded(StationBean stationDTO) {
        clearStationLists();
        stationList.addAll(stationDTO.getData());
        stationItems.clear();
        stationItems.add(stationDTO);
        newUpdateTime = TextHelper.trimOrEmpty(stationDTO.getNewUpdateTime());
        stationLoaded = true;
    }

    private void onStationError(String s) {
        clearStationLists();
        stationLoaded = true;
    }

    public final void onNewsListLoaded(List dataDTO1List) {
        clearNewsLists();
        newsList.addAll(dataDTO1List);
        newsLoaded = true;
    }

    public final void onNewsListError(String s) {
        clearNewsLists();
        newsLoaded = true;
    }

    public final void onCultureListLoaded(List dataDTO1CList) {
        clearCultureLists();
        cultureList.addAll(dataDTO1CList);
        cultureLoaded = true;
    }

    public final void onCultureListError(String s) {
        clearCultureLists();
        cultureLoaded = true;
    }

    public static void onRouteListError(String s) {
    }

    /**
     * Stores the route list as a Gson JSON string under the dialog config key, replacing the
     * previous value on each load.
     */
    public final void cacheRouteList(List functionRouteBeans) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(functionRouteBeans);
        UserInfoStore.setDialogConfigJson(context, jsonString);
    }

    public static void onAppVersionError(String s) {
    }

    public final void handleAppVersion(AppVersionBean.DataDTO dataDTO) {
        // Stays 0 when the server's versionCode does not parse, so no positive installed code
        // falls below it and no update dialog appears. For example, with an installed code of 120,
        // "125" shows the dialog and "abc" does not.
        int versionCode = 0;
        AppVersionBean.DataDTO.AppDTO app = dataDTO.getApp();
        if (app != null) {
            String h5Prefix = TextHelper.trimOrEmpty(app.getH5Prefix());
            // The H5 prefix is stored whenever app data is present, even when no update is
            // offered.
            UserInfoStore.seth5Prefix(context, h5Prefix);
            try {
                versionCode = Integer.parseInt(app.getVersionCode());
            } catch (Exception e) {
                LogUtils.logChunkedWithTag("MainNewActivity", "parse versionCode error: " + e.getMessage());
            }
            if (AppVersion.getVersionCode() < versionCode) {
                if (updateDialog == null) {
                    UpdateDialog builder = new UpdateDialog(context);
                    builder.setAppInfo(app);
                    builder.setListener(new UpdateDialog.UpdateListener() {
                        @Override
                        public void onUpdate() {
                            // Opens the app market page for the package "com.tortetix.sgch". The
                            // dialog stays open until onClose.
                            MarketUtils.openAppMarket(context, "com.tortetix.sgch");
                        }

                        @Override
                        public void onClose() {
                            updateDialog.dismiss();
                            updateDialog = null;
                        }
                    });
                    updateDialog = builder.build(R.style.MyDialog);
                    updateDialog.show();
                }
            }
        }
        AppVersionBean.DataDTO.H5DTO h5 = dataDTO.getH5();
        if (h5 != null) {
            int h5VersionCode = 0;
            try {
                h5VersionCode = Integer.parseInt(h5.getVersionCode());
            } catch (Exception e) {
                LogUtils.logChunkedWithTag("MainNewActivity", "parse h5 versionCode error: " + e.getMessage());
            }
            // The H5 cache is cleared only when the server's code is higher than the stored one.
            // For example, stored 3 and server "4" clears the cache and stores 4, and a later "4"
            // leaves both alone. The new code is stored even if clearing threw.
            if (UserInfoStore.getH5NewestVersionCode(context) < h5VersionCode) {
                try {
                    H5CacheUtils.clearCache(context);
                } catch (Exception e) {
                    LogUtils.logChunked(e.toString());
                }
                UserInfoStore.setH5NewestVersionCode(context, h5VersionCode);
            }
        }
    }

    public final void updatePendingList(List dataDTO) {
        pendingList.clear();
        pendingList.addAll(dataDTO == null ? new ArrayList<>() : dataDTO);
    }

    public final void clearPendingList(String s) {
        pendingList.clear();
    }

    public static void logAdDialogError(String s) {
        if (s != null) {
            LogUtils.logChunkedWithTag("MainNewActivity", "adDialog error: " + s);
        }
    }

    public final void showAdDialog(ADDialogBean.DataDTO dataDTO) {
        if (dataDTO != null) {
            try {
                int isPopup = dataDTO.getIsPopup();
                int userIsPopup = dataDTO.getUserIsPopup();
                // The ad is shown only when both the global flag and the per-user flag equal 1,
                // and when no ad dialog is already open. A click closes the dialog before
                // handleAdAction acts on the same data.
                if (isPopup == 1 && userIsPopup == 1) {
                    if (adDialog == null) {
                        AdDialog builder = new AdDialog(context);
                        builder.setRequestManager(requestManager);
                        builder.setData(dataDTO);
                        builder.setListener(new AdDialog.AdListener() {
                            @Override
                            public void onAdClick() {
                                adDialog.dismiss();
                                adDialog = null;
                                handleAdAction(dataDTO);
                            }

                            @Override
                            public void onClose() {
                                adDialog.dismiss();
                                adDialog = null;
                            }
                        });
                        adDialog = builder.createDialog(R.style.MyDialog);
                        adDialog.show();
                    }
                }
            } catch (Exception e) {
                LogUtils.logChunkedWithTag("MainNewActivity", "adDialog create error: " + e.getMessage());
            }

        }
    }

    /**
     * Runs on the main thread once per cycle, from the poll timer. Road conditions are linked
     * last, after the station, service-area and hub markers are rebuilt. ROAD_DATA_LOAD_FINISH is
     * posted after roadDataFetched becomes true. Clearing the five flags afterwards makes the next
     * cycle wait for fresh answers.
     */
    public final void onRoadDataLoaded() {
        updateStationMarkers();
        updateServiceAreaMarkers();
        updateCultureMarkers();
        updateRoadConditionMarkers();
        roadDataFetched = true;
        EventBus.getDefault().post(new EventMessage(EventMessageCode.ROAD_DATA_LOAD_FINISH, "路况数据已全部获取"));
        scenicLoaded = false;
        stationLoaded = false;
        newsLoaded = false;
        cultureLoaded = false;
        locationFinished = false;
    }

    /**
     * Tells the screens that draw the road data (the road tab's map among them) to draw it again
     * from the lists as they are, e.g. once the location is known; nothing is reloaded.
     */
    public void refreshMap() {
        EventBus.getDefault().post(new EventMessage(EventMessageCode.ROAD_DATA_LOAD_FINISH, "路况数据已全部获取"));
    }

    /**
     * Starts a new load cycle of the road data (location, conditions, stations, service areas,
     * hubs); ROAD_DATA_LOAD_FINISH announces the result.
     */
    public void reloadRoadData() {
        loadHomeData();
    }

    /**
     * The update time the server gave with the last station list.
     */
    public String getUpdateTime() {
        return newUpdateTime;
    }

    /**
     * Each tab handler ignores its view argument and only passes its fixed position to switchTab.
     */
    public final void onHomeTabClick(View v) {
        switchTab(0);
    }

    public final void onRoadTabClick(View v) {
        switchTab(1);
    }

    public final void onSquareTabClick(View v) {
        switchTab(2);
    }

    public final void onWebTabClick(View v) {
        switchTab(3);
    }

    public final void onMineTabClick(View v) {
        switchTab(4);
    }

    /**
     * Reads the launching intent, not one delivered later through onNewIntent. The "重新登录" choice
     * opens LoginChooseActivity. Both buttons close the dialog and clear its field.
     */
    public final void checkLoginInvalid() {
        Intent intent = getIntent();
        boolean isLoginInvalid = intent.getBooleanExtra("loginInvalid", false);
        if (isLoginInvalid && loginInvalidDialog == null) {
            ConfirmDialog4.Builder builder = new ConfirmDialog4.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("登录已失效，请重新登录");
            builder.setNegativeButton("重新登录", R.color.color_FF333333, (dialog, which) -> onReloginConfirm(dialog, which));
            builder.setPositiveButton("取消", R.color.color_FF333333, (dialog, which) -> onReloginCancel(dialog, which));
            loginInvalidDialog = builder.create(R.style.DialogAlertTheme);
            loginInvalidDialog.show();
        }
    }

    public final void onReloginConfirm(DialogInterface dialog, int which) {
        loginInvalidDialog.dismiss();
        loginInvalidDialog = null;
        startActivity2(LoginChooseActivity.class);
    }

    public final void onReloginCancel(DialogInterface dialog, int which) {
        loginInvalidDialog.dismiss();
        loginInvalidDialog = null;
    }

    // ---- Notification Channel ----

    public final void createNotificationChannel(int importance, String channelId, String channelName, String channelDes) {
        // Channels exist only from API 26. Below that, the method does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDes);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Position indexes lastItemList in tab order. The loop gives the selected background only to
     * the item at that position and sets selected state on items 1 to 4, never on item 0. For
     * example, position 2 shows imageView3, hides linearLayout3, and selects relativeLayout2 and
     * gives it the selected background.
     */
    public final void updateTabSelection(int position) {
        List<View> lastItemList = new ArrayList<>();
        lastItemList.add(binding.relativeLayout4);
        lastItemList.add(binding.relativeLayout6);
        lastItemList.add(binding.relativeLayout2);
        lastItemList.add(binding.relativeLayout3);
        lastItemList.add(binding.relativeLayout5);

        // Every tab is first reset to the unselected look: image gone, text layout visible. The
        // matching branch below then flips only the chosen tab.
        binding.imageView7.setVisibility(View.GONE);
        binding.linearLayout5.setVisibility(View.VISIBLE);
        binding.imageView11.setVisibility(View.GONE);
        binding.linearLayout7.setVisibility(View.VISIBLE);
        binding.imageView3.setVisibility(View.GONE);
        binding.linearLayout3.setVisibility(View.VISIBLE);
        binding.imageView5.setVisibility(View.GONE);
        binding.linearLayout4.setVisibility(View.VISIBLE);
        binding.imageView9.setVisibility(View.GONE);
        binding.linearLayout6.setVisibility(View.VISIBLE);

        if (position == 0) {
            binding.imageView7.setVisibility(View.VISIBLE);
            binding.linearLayout5.setVisibility(View.GONE);
        }
        if (position == 1) {
            binding.imageView11.setVisibility(View.VISIBLE);
            binding.linearLayout7.setVisibility(View.GONE);
        }
        if (position == 2) {
            binding.imageView3.setVisibility(View.VISIBLE);
            binding.linearLayout3.setVisibility(View.GONE);
        }
        if (position == 3) {
            binding.imageView5.setVisibility(View.VISIBLE);
            binding.linearLayout4.setVisibility(View.GONE);
        }
        if (position == 4) {
            binding.imageView9.setVisibility(View.VISIBLE);
            binding.linearLayout6.setVisibility(View.GONE);
        }

        for (int e = 0; e < lastItemList.size(); e++) {
            if (e != 0) {
                lastItemList.get(e).setSelected(position == e);
            }
            if (position == e) {
                lastItemList.get(e).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_tab_selected));
            } else {
                lastItemList.get(e).setBackground(null);
            }
        }
    }

    /**
     * Fragments are built lazily and then reused, so a tab keeps its state across switches. A
     * position outside 0 to 4 matches no case and does nothing.
     */
    public void switchTab(int position) {
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                if (switchFragment(homeFragment)) {
                    updateTabSelection(position);
                }
                break;
            case 1:
                if (roadFragment == null) {
                    // Only the first road-tab switch, while roadFragment is still null, sets these
                    // AppConfig values and posts BURYING_POINT. onReceiveMsg then sends them
                    // through reportPosition. Later switches skip the report.
                    AppConfig.wxAppId = "lukuang";
                    AppConfig.wxSecret = "Native";
                    EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
                    roadFragment = new RoadFragment();
                    fragment = roadFragment;
                }
                if (switchFragment(roadFragment)) {
                    updateTabSelection(position);
                }
                break;
            case 2:
                if (cultureFragment == null) {
                    cultureFragment = new CultureTourismMainFragment();
                }
                if (switchFragment(cultureFragment)) {
                    updateTabSelection(position);
                }
                break;
            case 3:
                if (webFragment == null) {
                    webFragment = new WebFragment();
                    Bundle bundle = new Bundle();
                    // The arguments are set once, before the fragment is first added. It opens
                    // H5PageUrls.owner with a title bar.
                    bundle.putString(WebFragment.URL_KEY, H5PageUrls.owner);
                    bundle.putBoolean("hasTitle", true);
                    bundle.putString("title", "货运");
                    webFragment.setArguments(bundle);
                }
                if (switchFragment(webFragment)) {
                    updateTabSelection(position);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                if (switchFragment(mineFragment)) {
                    updateTabSelection(position);
                }
                break;
        }
    }

    /**
     * Returns false when the fragment is already current, so re-tapping a tab skips
     * updateTabSelection. commitAllowingStateLoss lets a switch made after the state is saved go
     * through without an exception, at the cost of that switch not being restored.
     */
    public final boolean switchFragment(Fragment showFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment != showFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The previous fragment is hidden, not removed, which keeps its views alive for the
            // next switch back.
            transaction.hide(currentFragment);
            currentFragment = showFragment;
            if (!showFragment.isAdded()) {
                transaction.add(R.id.main_fragment_layout, showFragment).show(showFragment).commitAllowingStateLoss();
            } else {
                transaction.show(showFragment).commitAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    /**
     * "H5" opens WebLinkActivity on h5Path, and a blank path does nothing. "Native" either
     * switches to tab popupFragment when isPopupFragment is 1, or starts the activity class named
     * in nativeName. Any other popupType does nothing.
     */
    public final void handleMainDialogAction(MainDialogConfigBean.DataDTO dataDTO) {
        String popupType = TextHelper.trimOrEmpty(dataDTO.getPopupType());
        if ("H5".equals(popupType)) {
            String h5Path = TextHelper.trimOrEmpty(dataDTO.getH5Path());
            if (!TextHelper.isBlank(h5Path)) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.EXTRA_TITLE, "详情");
                bundle.putString(WebLinkActivity.EXTRA_URL, h5Path);
                startActivityWithBundle(WebLinkActivity.class, bundle);
            }
        } else if ("Native".equals(popupType)) {
            try {
                String nativeName = TextHelper.trimOrEmpty(dataDTO.getNativeName());
                String nativeParams = TextHelper.trimOrEmpty(dataDTO.getNativeParams());
                if (dataDTO.getIsPopupFragment() == 1) {
                    switchTab(dataDTO.getPopupFragment());
                } else {
                    Class<?> aClass = Class.forName(nativeName);
                    if (!TextHelper.isBlank(nativeParams)) {
                        Bundle bundle = new Bundle();
                        try {
                            // nativeParams is read as {"data":[{"type":..,"key":..,"value":..}]}.
                            // For example, {"data":[{"type":"String","key":"id","value":"7"}]}
                            // puts "7" under "id". Entries whose type is none of the six listed
                            // are skipped.
                            JSONArray dataArray = new JSONObject(nativeParams).getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObj = dataArray.getJSONObject(i);
                                String type = jsonObj.getString("type");
                                String key = jsonObj.getString("key");
                                Object v = jsonObj.get("value");
                                if ("String".equals(type)) {
                                    bundle.putString(key, (String) v);
                                } else if ("Integer".equals(type)) {
                                    bundle.putInt(key, (int) v);
                                } else if ("Boolean".equals(type)) {
                                    bundle.putBoolean(key, (boolean) v);
                                } else if ("Double".equals(type)) {
                                    bundle.putDouble(key, ((Number) v).doubleValue());
                                } else if ("Float".equals(type)) {
                                    bundle.putFloat(key, ((Number) v).floatValue());
                                } else if ("Long".equals(type)) {
                                    bundle.putLong(key, ((Number) v).longValue());
                                }
                            }
                        } catch (JSONException e) {
                            // On a JSON error the loop stops, but the activity is still started
                            // with the entries read before it.
                            LogUtils.logChunkedWithTag("MainNewActivity", "parse json value error: " + e.getMessage());
                        }
                        startActivityWithBundle(aClass, bundle);
                    } else {
                        startActivity2(aClass);
                    }
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    public final void dismissTextDialog() {
        textDialog.dismiss();
        textDialog = null;
    }

    /**
     * Follows the same H5 and Native rules as handleMainDialogAction, applied to the system ad's
     * data.
     */
    public final void handleAdAction(ADDialogBean.DataDTO dataDTO) {
        String popupType = TextHelper.trimOrEmpty(dataDTO.getPopupType());
        if ("H5".equals(popupType)) {
            String h5Path = TextHelper.trimOrEmpty(dataDTO.getH5Path());
            if (!TextHelper.isBlank(h5Path)) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.EXTRA_TITLE, "详情");
                bundle.putString(WebLinkActivity.EXTRA_URL, h5Path);
                startActivityWithBundle(WebLinkActivity.class, bundle);
            }
        } else if ("Native".equals(popupType)) {
            try {
                String nativeName = TextHelper.trimOrEmpty(dataDTO.getNativeName());
                String nativeParams = TextHelper.trimOrEmpty(dataDTO.getNativeParams());
                if (dataDTO.getIsPopupFragment() == 1) {
                    switchTab(dataDTO.getPopupFragment());
                } else {
                    Class<?> aClass = Class.forName(nativeName);
                    if (!TextHelper.isBlank(nativeParams)) {
                        Bundle bundle = new Bundle();
                        try {
                            JSONArray dataArray = new JSONObject(nativeParams).getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObj = dataArray.getJSONObject(i);
                                String type = jsonObj.getString("type");
                                String key = jsonObj.getString("key");
                                Object v = jsonObj.get("value");
                                if ("String".equals(type)) {
                                    bundle.putString(key, (String) v);
                                } else if ("Integer".equals(type)) {
                                    bundle.putInt(key, (int) v);
                                } else if ("Boolean".equals(type)) {
                                    bundle.putBoolean(key, (boolean) v);
                                } else if ("Double".equals(type)) {
                                    bundle.putDouble(key, ((Number) v).doubleValue());
                                } else if ("Float".equals(type)) {
                                    bundle.putFloat(key, ((Number) v).floatValue());
                                } else if ("Long".equals(type)) {
                                    bundle.putLong(key, ((Number) v).longValue());
                                }
                            }
                        } catch (JSONException e) {
                        }
                        startActivityWithBundle(aClass, bundle);
                    } else {
                        startActivity2(aClass);
                    }
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    /**
     * Takes the popup config as JSON text and returns if Gson yields null. The dialog is shown
     * only when both popup flags are 1 and none is open. Right after showing, it reports the
     * popup's id with "1" to the view model. Confirming closes the dialog and runs
     * handleMainDialogAction.
     */
    public final void showPopupDialog(String id) {
        Gson gson = new Gson();
        MainDialogConfigBean.DataDTO dataDTO = gson.fromJson(id, MainDialogConfigBean.DataDTO.class);
        if (dataDTO == null) return;
        try {
            int isPopup = dataDTO.getIsPopup();
            int userIsPopup = dataDTO.getUserIsPopup();
            if (isPopup == 1 && userIsPopup == 1) {
                if (popupDialog == null) {
                    PopupDialog builder = new PopupDialog(context);
                    builder.setRequestManager(requestManager);
                    builder.setData(dataDTO);
                    builder.setListener(new PopupDialog.PopupListener() {
                        @Override
                        public void onConfirm() {
                            popupDialog.dismiss();
                            popupDialog = null;
                            handleMainDialogAction(dataDTO);
                        }

                        @Override
                        public void onClose() {
                            popupDialog.dismiss();
                            popupDialog = null;
                        }
                    });
                    popupDialog = builder.createDialog(R.style.MyDialog);
                    popupDialog.show();
                    viewModel.submitFeedback(dataDTO.getId(), "1");
                }
            }
        } catch (Exception e) {
            LogUtils.logChunkedWithTag("MainNewActivity", "showAdPopupWindow error: " + e.getMessage());
        }
    }

    /**
     * On first use, builds the road fragment with readyListener and the big-map argument. Once the
     * fragment exists, it clicks the close-details button and calls onReady directly. This path
     * never posts BURYING_POINT, unlike switchTab(1).
     */
    public void showRoadFragment(RoadFragment.ReadyListener readyListener) {
        if (roadFragment == null) {
            roadFragment = new RoadFragment(readyListener);
            fragment = roadFragment;
            Bundle bundle = new Bundle();
            bundle.putBoolean(RoadFragment.SHOW_BIG_MAP_KEY, true);
            roadFragment.setArguments(bundle);
        } else {
            roadFragment.binding.closeDetailsButton.performClick();
            readyListener.onReady();
        }
        // Highlights tab 1 only when the road fragment was not already showing.
        if (switchFragment(roadFragment)) {
            updateTabSelection(1);
        }
    }

    public String getNewUpdateTime() {
        return newUpdateTime;
    }

}
