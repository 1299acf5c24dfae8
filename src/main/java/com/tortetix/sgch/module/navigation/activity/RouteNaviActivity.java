/*
 * Runs turn-by-turn navigation on a map view and, while reporting is switched on, speaks nearby
 * road-event notices through the navigation engine's voice. Each location update from the engine
 * goes to onLocationUpdated, which at most every five seconds updates a heading. It may reload
 * event data through the view model (route-exist check, then route list, then filterSyndromeData)
 * and calls matchSyndromeData to queue events near the car. Queued items play one at a time:
 * playNextSyndromeItem speaks one, and onGetNavigationText recognises the spoken text, records the
 * play and starts the next. A dialog callback changes the chosen event types or switches reporting
 * on and off, and switching it off clears the queue.
 */
package com.tortetix.sgch.module.navigation.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.TTSPlayListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.tts.TTSController;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.navigation.viewmodel.RouteNaviViewModel;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeNewDataBean;
import com.tortetix.sgch.module.syndrome.service.ForegroundService;

import app.dialog.MessageDialog3;
import app.dialog.SyndromeDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import syndrome.SyndromeUtils;
import app.util2.CommonUtils;
import app.util2.DateFormatUtils;
import app.util2.DensityUtils;
import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 路径规划--组件式导航页面
 */
public class RouteNaviActivity extends BaseMVVMActivity<RouteNaviViewModel> implements AMapNaviListener,
        AMapNaviViewListener {

    private AMapNaviView naviView;
    private MessageDialog3 tipDialog;
    private SyndromeDialog eventTypeDialog;
    private ImageView tipButton;
    private ImageView syndromeButton;
    private TextView broadcastText;
    /**
     * Kept from onCreate because initView hands it to naviView.onCreate.
     */
    private Bundle savedState;
    private AMapNavi naviEngine;
    private TTSController ttsController;
    private TTSPlayListener ttsPlayListener;
    /**
     * Event types shown in the dialog; rebuilt by loadEventTypes.
     */
    private List<SyndromeEventTypeBean> eventTypeList = new ArrayList<>();
    /**
     * Codes of the checked event types, which requestSyndromeData joins into the query.
     */
    private List<Integer> selectedEventCodes = new ArrayList<>();
    /**
     * Read once from the intent; it only decides whether plan stations are parsed.
     */
    private boolean syndromeOpen;
    /**
     * Master switch for location handling and playback; starts equal to syndromeOpen and is
     * changed by onSubmit and onStop in the dialog callback.
     */
    private boolean syndromeReportEnabled;
    /**
     * Bearing in degrees from onLocationUpdated; 0 means not yet computed, so matchSyndromeData
     * skips direction-bound events until it changes, and an exact bearing of 0 is treated the same
     * way.
     */
    private double headingAngle;
    /**
     * Registration is sent once per this many accepted location updates.
     */
    private static final int uploadInterval = 30;
    /**
     * Starts at -1 so the first update makes it 0 and registers at once; after the reset, updates
     * count 1 to 29 silently and the 30th registers again.
     */
    private int locationUpdateCount = -1;
    /**
     * Time of the last bearing calculation; it also gates how often the stored position moves.
     */
    private long lastAngleCalcTime;
    /**
     * Set on every route-list response, even a null one, and compared with a three-minute reload
     * window.
     */
    private long lastDataLoadTime;
    private long lastPlayTime;
    /**
     * Result of the route-exist check, 0 when that result is null or on devices below Android O;
     * passed on to queryRouteList.
     */
    private int currentEventType;

    /**
     * Per-point event copies from the latest load; each filterSyndromeData call replaces the
     * contents.
     */
    private final List<SyndromeNewDataBean.DataDTO> syndromeDataList = new ArrayList<>();
    /**
     * Play queue that only grows and is deduplicated by id and play location; currentPlayIndex
     * walks it and only onStop empties it.
     */
    private final List<SyndromeNewDataBean.DataDTO> pendingPlayList = new ArrayList<>();
    /**
     * Last flagged direction-bound event; when a later event's angle does not match, its road,
     * direction and pile are compared with this one.
     */
    private SyndromeNewDataBean.DataDTO lastPlayedData = null;
    /**
     * True from a type 4 navigation text until reportPlayResult or onStop; while true,
     * matchSyndromeData queues items without starting playback.
     */
    private boolean isBroadcasting = false;
    /**
     * Items handed to the speaker whose text has not yet come back through onGetNavigationText.
     */
    private List<SyndromeNewDataBean.DataDTO> playingDataList = new ArrayList<>();
    /**
     * Index in pendingPlayList of the last item taken; -1 before any.
     */
    private int currentPlayIndex = -1;
    /**
     * Registration id from the view model; while it is 0, reportPlayResult saves no record.
     */
    private int syndromeRegisterId;
    /**
     * Plan stations from the intent; infotype 5 events near one of them are spoken on a load into
     * an empty list.
     */
    private List<LatLng> planStationPoints = new ArrayList<>();
    /**
     * Both values stay 0 until the first accepted location, and onLocationUpdated uses that as its
     * no-position-yet test.
     */
    private double currentLongitude;
    private double currentLatitude;
    /**
     * Infotype 5 events near plan stations, gathered when a load fills an empty list.
     */
    private List<SyndromeNewDataBean.DataDTO> voiceReportDataList = new ArrayList<>();
    /**
     * Texts spoken for those events; onGetNavigationText ignores any text found here, so they are
     * neither matched nor shown.
     */
    private List<String> voiceReportTexts = new ArrayList<>();

    /**
     * Basic 认证凭据
     */
    private String clientId = "YOUR_CLIENT_ID";
    /**
     * Joined to clientId as id:secret and Base64 encoded in requestAuthToken on Android O and
     * later.
     */
    private String clientSecret = "YOUR_CLIENT_SECRET";

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_route_navi, null);
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[]{new ModelBeanLocation(ModelEnum.LOCATION, 13)};
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        naviView = super.findViewById(R.id.map);

        tipButton = super.findViewById(R.id.iv_navi_tip);
        syndromeButton = super.findViewById(R.id.iv_event_type);
        broadcastText = super.findViewById(R.id.route_navi_tv_broadcast);
        SyndromeUtils.markerIndex = 0;
        // Keeps the screen on for the whole navigation session.
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Uses the bundle stored by onCreate; the view needs its own onCreate before onResume and
        // onPause forward to it.
        this.naviView.onCreate(this.savedState);
        this.naviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions viewOptions = naviView.getViewOptions();
        // Hides the navigation view's own settings menu.
        viewOptions.setSettingMenuEnabled(false);
        naviView.setViewOptions(viewOptions);
        // The speaker is made before the engine gets it as a listener below.
        ttsController = TTSController.getInstance(getApplicationContext());
        ttsController.init();
        try {
            // The navigation SDK gives no instance until the privacy consent is recorded for it.
            NaviSetting.updatePrivacyShow(getApplicationContext(), true, true);
            NaviSetting.updatePrivacyAgree(getApplicationContext(), true);
            naviEngine = AMapNavi.getInstance(getApplicationContext());
            naviEngine.addAMapNaviListener(this);
            // The speaker also listens to the engine and is removed again in onDestroy.
            naviEngine.addAMapNaviListener(ttsController);
            ttsPlayListener = new TTSPlayListener() {
                @Override
                public void onPlayStart(String ttsText) {
                }

                @Override
                public void onPlayEnd(String ttsText) {
                    // Play callbacks may arrive off the UI thread, so the banner is cleared
                    // through runOnUiThread.
                    RouteNaviActivity.this.runOnUiThread(this::clearBroadcastText);
                }

                private void clearBroadcastText() {
                    broadcastText.setVisibility(View.GONE);
                    broadcastText.setText("");
                }
            };
            naviEngine.addTTSPlayListener(ttsPlayListener);
            naviEngine.setUseInnerVoice(true, true);
            // Only affects runs started with the emulator type below.
            naviEngine.setEmulatorNaviSpeed(60);

            // In the SDK, 1 is GPS navigation and 2 is emulator navigation, so without the gps
            // extra the route is simulated at the speed set above.
            if (getIntent().getBooleanExtra("gps", false)) {
                naviEngine.startNavi(1);
            } else {
                naviEngine.startNavi(2);
            }
        } catch (AMapException e) {
            // An SDK error is only logged, and the rest of initView still runs.
            LogUtils.logChunked(e.toString());
        }
        broadcastText.setSelected(true);

        syndromeOpen = getIntent().getBooleanExtra("syndromeOpen", false);
        syndromeReportEnabled = syndromeOpen;
        if (syndromeOpen) {
            planStationPoints.clear();
            // Each entry is longitude,latitude, and LatLng takes latitude first, so the two are
            // swapped when built. split with -1 keeps empty fields, so 120.1, yields two parts,
            // fails parsing, and is logged and skipped.
            List<String> planStationList = (List<String>) getIntent().getSerializableExtra("planStationList");
            if (planStationList != null && !planStationList.isEmpty()) {
                for (String planStationItem : planStationList) {
                    String[] planStationArray = planStationItem.split(",", -1);
                    if (planStationArray.length < 2) {
                        continue;
                    }

                    try {
                        String longitude = planStationArray[0];
                        String latitude = planStationArray[1];
                        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        planStationPoints.add(latLng);
                    } catch (NumberFormatException e) {
                        LogUtils.logChunkedWithTag("RouteNaviActivity", "invalid planStation item: " + planStationItem);
                    }
                }
            }
        }
        // Loads the types and their checked codes before the icon is set from the current switch
        // state.
        loadEventTypes();
        this.updateSyndromeIcon();
        // The foreground service is started only on Android O and later; onDestroy stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundService.start(context);
        }
        // The silent loop runs for the page's lifetime and is released in onDestroy.
        this.playSilentAudio();
    }

    @Override
    public void initEvents() {
        tipButton.setOnClickListener(this::showTipDialog);
        syndromeButton.setOnClickListener(this::showEventTypeDialog);
    }


    @Override
    public void onAfterInit() {
        // Second step of a data load: requestAuthToken triggers checkRouteExist, and its result is
        // stored here and used to query the route list.
        viewModel.getRouteExist().observe(this, result -> {
            currentEventType = (result == null) ? 0 : result;
            requestSyndromeData();
        });
        // A null list only stamps the load time so the three-minute window still applies, but an
        // empty syndromeDataList makes the next bearing update request again anyway.
        viewModel.getRouteList().observe(this, result -> {
            // 获取到伴随式数据
            if (result == null) {
                recordLoadTime();
                return;
            }
            filterSyndromeData(result);
        });
        // Answers to the registration sent from onLocationChange arrive here.
        viewModel.getSyndrome().observe(this, regData -> {
            if (regData != null) {
                syndromeRegisterId = regData.getData();
            }
        });
    }

    /**
     * 根据当前定位、事件类型获取伴随式数据
     */
    private void requestSyndromeData() {
        // Joins codes with commas, so 3, 5 and 7 become 3,5,7; with no codes the parameter is an
        // empty string.
        StringBuilder typeParam = new StringBuilder();
        for (int i = 0; i < selectedEventCodes.size(); i++) {
            if (i == selectedEventCodes.size() - 1) {
                typeParam.append(selectedEventCodes.get(i));
            } else {
                typeParam.append(selectedEventCodes.get(i));
                typeParam.append(",");
            }
        }
        // 加载伴随式数据
        viewModel.queryRouteList(typeParam.toString(), currentLatitude, currentLongitude, "60000", currentEventType);
    }

    private void showTipDialog(View view) {
        // The null check keeps a second tap from stacking dialogs; the button clears the field so
        // the next tap builds a fresh one.
        if (tipDialog == null) {
            MessageDialog3 dialog = new MessageDialog3(context);
            dialog.setTitleText("温馨提示");
            dialog.setSubtitle("");
            dialog.setMessage("　　开启出行路况播报按钮，在这里您可以收听到示例路网公司所辖高速道路的所有精准及时的路况信息，包含交通管制、车辆拥堵、异常气象等异常情况。\n" +
                    "　　此项功能具有隐私保护服务。不上传用户位置，保护用户隐私，只为用户提供精准的车辆出行伴随式信息服务。");
            dialog.setNote("");
            dialog.setMessageGravity(Gravity.START);
            dialog.setPositiveButton("确认", Color.WHITE, (dialog1, which) -> {
                tipDialog.dismiss();
                tipDialog = null;
            });
            tipDialog = dialog.build(R.style.MessageDialog);
            tipDialog.show();
        }
    }

    private void showEventTypeDialog(View view) {
        // Built fresh each time from the current types and switch state; it cannot be cancelled,
        // so it closes only through callbacks that dismiss it and null the field.
        if (eventTypeDialog == null) {
            SyndromeDialog dialog = new SyndromeDialog(context);
            dialog.setItems(eventTypeList);
            dialog.setTip("修改播报事件类型");
            dialog.setTipVisibility(View.VISIBLE);
            dialog.setBroadcasting(syndromeReportEnabled);
            dialog.setEditMode(true);
            dialog.setCancelable(false);
            dialog.setListener(new EventTypeDialogCallback(this));
            eventTypeDialog = dialog.build(R.style.MessageDialog);
            eventTypeDialog.show();

            // The width is set after show, once the dialog window exists, to a fixed 310 dp.
            WindowManager.LayoutParams layoutParams = eventTypeDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dp2px(context, 310.0F);
            eventTypeDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 定位点更新
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // With reporting off, location updates neither move the stored position nor send
        // registrations.
        if (!syndromeReportEnabled) {
            return;
        }
        // Position, heading, data reload and matching all happen inside this call.
        onLocationUpdated(location);
        locationUpdateCount++;
        if (locationUpdateCount % uploadInterval == 0) {
            locationUpdateCount = 0;
            String deviceIdMd5 = CommonUtils.getDeviceIdMd5(context);
            String eventType = "1";
            // Registration uses an MD5 of the device id with event type 1; the id returned is
            // stored in syndromeRegisterId.
            viewModel.querySyndromeRegister(deviceIdMd5, eventType);
        }
    }

    /**
     * True when an item's stored text differs from the text just spoken, so it is kept as still
     * waiting; every item in playingDataList got non-null text in startPlayingItem.
     */
    private static boolean isContentChanged(String playContent, SyndromeNewDataBean.DataDTO bean) {
        return !bean.getCustomContent().equals(playContent);
    }

    /**
     * First step of a data load. java.util.Base64 exists from Android O, so there a Basic
     * credential is built and the route-exist check runs; older devices skip that check, use type
     * 0 and query the route list directly.
     */
    private void requestAuthToken() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String credentials = clientId + ":" + clientSecret;
            String encodedHeader = Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
            viewModel.checkRouteExist(encodedHeader, currentLatitude, currentLongitude);
        } else {
            currentEventType = 0;
            requestSyndromeData();
        }
    }

    /**
     * 比对特定事件数据与当前数据是否匹配
     * 预判播放逻辑
     */
    private void matchSyndromeData() {
        // Walks every loaded event, queues those that apply at the current position, then starts
        // playback if nothing is speaking.
        if (this.syndromeDataList.isEmpty()) {
            return;
        }
        for (int dataIdx = 0; dataIdx < this.syndromeDataList.size(); dataIdx++) {
            SyndromeNewDataBean.DataDTO event = this.syndromeDataList.get(dataIdx);
            int triggerType = event.getTrigtype();
            int direction = event.getDirection();
            int infoType = event.getInfotype();
            SyndromeNewDataBean.DataDTO.TriglocationObj triggerLocation = event.getTriglocationObj();
            String dataLng = triggerLocation.getLng();
            String dataLat = triggerLocation.getLat();
            int relativeAngle = triggerLocation.getAngle1();
            triggerLocation.getDistance();
            String roadCode = event.getRoadcode();

            float distance;
            try {
                // Point coordinates arrive as strings, so an unparsable point is skipped; the
                // distance is compared with 500 below.
                distance = CommonUtils.getLineDistance(Double.parseDouble(dataLat), Double.parseDouble(dataLng), currentLongitude, currentLatitude);
            } catch (NumberFormatException e) {
                continue;
            }
            // Trigger type 1 events only need a distance under 500: there are no heading, road or
            // content checks, and they are deduplicated by play location and id.
            boolean isIncidentEvent = triggerType == 1;
            if (isIncidentEvent) {
                if (distance < 500.0F) {
                    boolean alreadyExists = false;
                    for (int playIdx = 0; playIdx < this.pendingPlayList.size(); playIdx++) {
                        String existingLocation = this.pendingPlayList.get(playIdx).getPlayLocation();
                        String existingId = this.pendingPlayList.get(playIdx).getId();
                        if (existingLocation.equals(event.getPlayLocation()) && existingId.equals(event.getId())) {
                            alreadyExists = true;
                            break;
                        }
                    }
                    if (!alreadyExists) {
                        this.pendingPlayList.add(event);
                    }
                }
                continue;
            }

            // 仅处理 trigtype 为 0 且方向为 1、2、3 的数据
            if (triggerType != 0 || (direction != 1 && direction != 2 && direction != 3)) {
                continue;
            }
            // 尚未算出行驶方向角时不做匹配
            if (this.headingAngle == 0.0d) {
                continue;
            }
            // Absolute gap between the heading and the event's angle, without wrapping at 360:
            // heading 10 and angle 350 give 340, which fails the 120 test, so the north test below
            // catches that pair.
            double diffAngle1 = (double) this.headingAngle - (double) relativeAngle;
            if (!(diffAngle1 >= 0.0d)) {
                diffAngle1 = Math.abs(diffAngle1);
            }

            // isHighwayTolling is just the under-500 distance test, so farther direction-bound
            // events are never queued.
            boolean isHighwayTolling = ((distance < 500.0F));
            if (isHighwayTolling) {
                // Only infotype 32 with angle -1, which filterSyndromeData marks as direction 3,
                // skips the direction checks and goes straight to the duplicate test.
                if (infoType != 32 || relativeAngle != -1) {
                    boolean angleCheck = diffAngle1 <= 120.0d;
                    // True when both the heading and the event angle lie within 22.5 degrees of
                    // north, on either side of 0.
                    boolean northCheck = ((headingAngle < 22.5) || (headingAngle > 337.5)) && ((relativeAngle < 22.5) || (relativeAngle > 337.5));
                    if (angleCheck) {
                        event.setResetLastPlayData(true);
                    } else if (northCheck) {
                        event.setResetLastPlayData(true);
                    } else if (lastPlayedData == null) {
                        continue;
                    } else {
                        String lastRoadcode = lastPlayedData.getRoadcode();
                        SyndromeNewDataBean.DataDTO.TriglocationObj lastDataTriggerLocation = lastPlayedData.getTriglocationObj();
                        String lastDataPile = lastDataTriggerLocation.getPile();
                        int lastDataDir = lastDataTriggerLocation.getDir();
                        String dataPile = triggerLocation.getPile();
                        int dataDir = triggerLocation.getDir();


                        // Comparison with lastPlayedData needs the same road code. Then direction
                        // 1 needs a larger pile, direction 2 a smaller pile, and direction 3
                        // passes with any pile; a last pile of 12.5 and a new pile of 13.0, both
                        // direction 1, passes.
                        if (!lastRoadcode.equals(roadCode)) {
                            continue;
                        }
                        try {
                            if ((lastDataDir == 1 && dataDir == 1) &&
                                    (Double.parseDouble(dataPile) > Double.parseDouble(lastDataPile))) {
                            } else if ((lastDataDir == 2 && dataDir == 2) &&
                                    (Double.parseDouble(dataPile) < Double.parseDouble(lastDataPile))) {
                            } else if (dataDir == 3) {
                            } else {
                                continue;
                            }
                            // A direction 3 event passes without becoming the new reference point.
                            if (dataDir != 3) {
                                event.setResetLastPlayData(true);
                            }
                        } catch (NumberFormatException e) {
                            LogUtils.logChunkedWithTag("RouteNaviActivity", "invalid pile format: dataPile=" + dataPile + ", lastPile=" + lastDataPile);
                            continue;
                        }
                    }
                }

                // Infotype 32 counts as already queued by id alone; other types need both id and
                // play location to match.
                boolean alreadyExists = false;
                for (int playIdx = 0; playIdx < this.pendingPlayList.size(); playIdx++) {
                    SyndromeNewDataBean.DataDTO existingData = this.pendingPlayList.get(playIdx);
                    String existingId = existingData.getId();
                    String existingLocation = existingData.getPlayLocation();
                    if (infoType == 32 && existingId.equals(event.getId())) {
                        alreadyExists = true;
                        break;
                    }
                    if (!existingLocation.equals(event.getPlayLocation()) ||
                            !existingId.equals(event.getId())) {
                        continue;
                    }
                    alreadyExists = true;
                    break;
                }
                // Direction-bound events with blank play content are not queued, and only flagged
                // events replace lastPlayedData.
                if (!alreadyExists && !TextHelper.isBlank(event.getPlaycontent())) {
                    this.pendingPlayList.add(event);
                    if (event.isResetLastPlayData()) {
                        this.lastPlayedData = event;
                    }
                }
            }
        }
        // While an item is speaking, new items wait in the queue and reportPlayResult moves on to
        // them.
        if (this.pendingPlayList.isEmpty() || this.isBroadcasting) {
            return;
        }
        playNextSyndromeItem();
    }

    private void onLocationUpdated(AMapNaviLocation location) {
        // getNaviLatLng returns latitude first, then longitude: this class keeps the latitude in
        // currentLongitude and the longitude in currentLatitude, and reads them so everywhere.
        List<Double> latLng = SyndromeUtils.getNaviLatLng(location);
        double newLongitude = latLng.get(0);
        double newLatitude = latLng.get(1);

        // The first location only seeds the position, so no heading is computed from 0,0.
        if (currentLongitude == 0 && currentLatitude == 0) {
            currentLongitude = newLongitude;
            currentLatitude = newLatitude;
            return;
        }
        // An unchanged location is ignored.
        if (currentLatitude == newLatitude && currentLongitude == newLongitude) {
            return;
        }

        long currentTimeInMillis = System.currentTimeMillis();
        // Within five seconds of the last calculation nothing changes, so the stored position
        // stays at the older point. After a calculation at 0 s, updates at 2 s and 4 s are ignored
        // and the one at 6 s is compared with the position stored at 0 s.
        if (currentTimeInMillis - lastAngleCalcTime > 5 * 1000) {
            headingAngle = SyndromeUtils.calculateBearing(currentLatitude, currentLongitude, newLatitude, newLongitude);
            lastAngleCalcTime = currentTimeInMillis;

            currentLongitude = newLongitude;
            currentLatitude = newLatitude;

            // Requests data when the last response is three minutes old or nothing is loaded; the
            // request is asynchronous, so matching below still uses the current list.
            if ((currentTimeInMillis - lastDataLoadTime >= 3 * 60 * 1000) || syndromeDataList.isEmpty()) {
                requestAuthToken();
            }
            matchSyndromeData();
        }
    }

    /**
     * The spoken text is stored on the item so onGetNavigationText can find the item when the
     * engine reports that text.
     */
    private void startPlayingItem(SyndromeNewDataBean.DataDTO current, String playContent) {
        current.setCustomContent(playContent);
        playingDataList.add(current);
        naviEngine.playTTS(playContent, true);
        lastPlayTime = System.currentTimeMillis();
    }

    /**
     * Ends the current item: clears the busy flag, saves a play record when a registration id
     * exists, and starts the next queued item.
     */
    private void reportPlayResult(SyndromeNewDataBean.DataDTO playingDataItem, String ttsContent) {
        isBroadcasting = false;
        if (syndromeRegisterId != 0) {
            viewModel.saveNaviRecord(
                    playingDataItem.getId(),
                    String.valueOf(syndromeRegisterId),
                    String.valueOf(playingDataItem.getDirection()),
                    String.valueOf(playingDataItem.getInfotype()),
                    TextHelper.trimOrEmpty(ttsContent),
                    DateFormatUtils.formatDateTime(System.currentTimeMillis()),
                    playingDataItem.getRoadcode(),
                    "2",
                    "2",
                    playingDataItem.getTriglocation(),
                    playingDataItem.getStakeNum(),
                    String.valueOf(currentLongitude),
                    String.valueOf(currentLatitude)
            );
        }
        playNextSyndromeItem();
    }

    /**
     * Turns each loaded event into one copy per trigger point so matching works per point. Trigger
     * text holds points separated by |, each with at least seven comma fields: longitude,
     * latitude, angle, pile, distance, event latitude, event longitude. Shorter points are
     * skipped, and type 1 uses only fields 0, 1, 5 and 6.
     */
    private void filterSyndromeData(List<SyndromeNewDataBean.DataDTO> body) {
        lastDataLoadTime = System.currentTimeMillis();
        List<SyndromeNewDataBean.DataDTO> filteredList = new ArrayList<>();
        for (SyndromeNewDataBean.DataDTO item : body) {
            int triggerType = item.getTrigtype();
            String triggerLocation = TextHelper.trimOrEmpty(item.getTriglocation());
            int direction = item.getDirection();
            int infoType = item.getInfotype();

            if (triggerType == 1) {
                String[] locationArray = triggerLocation.split("\\|", -1);
                for (String itemLocation : locationArray) {
                    String[] locationInfoArray = itemLocation.split(",", -1);
                    if (locationInfoArray.length < 7) {
                        continue;
                    }
                    String triggerLng = locationInfoArray[0];
                    String triggerLat = locationInfoArray[1];
                    String lat = locationInfoArray[5];
                    String lng = locationInfoArray[6];
                    // Only the parse matters here: a point with unparsable coordinates is dropped,
                    // and the distance is not kept.
                    try {
                        CommonUtils.getLineDistance(Double.parseDouble(triggerLat), Double.parseDouble(triggerLng), currentLongitude, currentLatitude);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    SyndromeNewDataBean.DataDTO.TriglocationObj dataTriggerLocation = new SyndromeNewDataBean.DataDTO.TriglocationObj();
                    dataTriggerLocation.setLng(triggerLng);
                    dataTriggerLocation.setLat(triggerLat);
                    dataTriggerLocation.setEventLat(lat);
                    dataTriggerLocation.setEventLng(lng);
                    // copyForPoint gives a copy carrying this point's location; type 1 copies also
                    // get the stake number.
                    SyndromeNewDataBean.DataDTO shallowClone = item.copyForPoint(dataTriggerLocation, itemLocation);
                    shallowClone.setStakeNum(item.getStakeNum());
                    filteredList.add(shallowClone);
                }
            } else if (triggerType == 0 && (direction == 1 || direction == 2 || direction == 3)) {
                String[] infoItems = triggerLocation.split("\\|", -1);

                int dividerIndex = -1;
                // Direction 3 rows may be split in half: points before dividerIndex become
                // direction 2 and the rest direction 1. For infotype 32 the last point is left out
                // of the count, so 5 points give 4 and a dividerIndex of 2. Other types need an
                // even count, so 4 points give 2. An odd count keeps -1, and every point stays
                // direction 3.
                if (direction == 3) {
                    if ((infoType == 32)) {
                        int minusOneCount;
                        if (infoItems.length > 0) {
                            int angleStartIndex = infoItems.length - 1;
                            String[] angleRange = Arrays.copyOfRange(infoItems, 0, angleStartIndex);
                            minusOneCount = angleRange.length;
                            if (minusOneCount % 2 == 0) {
                                dividerIndex = minusOneCount / 2;
                            }
                        }
                    } else {
                        if (infoItems.length % 2 == 0) {
                            dividerIndex = infoItems.length / 2;
                        }
                    }
                }
                int currentDirection;
                for (int i = 0; i < infoItems.length; i++) {
                    String itemLocation = infoItems[i];
                    String[] infoArray = itemLocation.split(",", -1);
                    if (infoArray.length < 7) {
                        continue;
                    }
                    String triggerLng = infoArray[0];
                    String triggerLat = infoArray[1];
                    int airAngle;
                    double triggerLatValue;
                    double triggerLngValue;
                    try {
                        // The angle must be an integer; a bad angle or coordinate drops only this
                        // point.
                        airAngle = Integer.parseInt(infoArray[2]);
                        triggerLatValue = Double.parseDouble(triggerLat);
                        triggerLngValue = Double.parseDouble(triggerLng);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    try {
                        CommonUtils.getLineDistance(triggerLatValue, triggerLngValue, currentLongitude, currentLatitude);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    String pile = infoArray[3];
                    String distance = infoArray[4];
                    String lat = infoArray[5];
                    String lng = infoArray[6];

                    currentDirection = direction;
                    // Infotype 32 with angle -1 becomes direction 3 whatever the row said, and
                    // matchSyndromeData lets this case through without direction checks.
                    if (infoType == 32) {
                        if (airAngle == -1) {
                            currentDirection = 3;
                        } else if (direction == 1 || direction == 2) {
                            currentDirection = direction;
                        } else {
                            if (dividerIndex != -1) {
                                if (i >= dividerIndex) {
                                    currentDirection = 1;
                                } else {
                                    currentDirection = 2;
                                }
                            }
                        }
                    } else {
                        if (direction == 3) {
                            if (dividerIndex != -1) {
                                if (i >= dividerIndex) {
                                    currentDirection = 1;
                                } else {
                                    currentDirection = 2;
                                }
                            }
                        }
                    }
                    SyndromeNewDataBean.DataDTO.TriglocationObj dataTriggerLocation = new SyndromeNewDataBean.DataDTO.TriglocationObj();
                    dataTriggerLocation.setLng(triggerLng);
                    dataTriggerLocation.setLat(triggerLat);
                    dataTriggerLocation.setAngle1(airAngle);
                    dataTriggerLocation.setPile(pile);
                    dataTriggerLocation.setDistance(distance);
                    dataTriggerLocation.setDir(currentDirection);
                    dataTriggerLocation.setEventLng(lng);
                    dataTriggerLocation.setEventLat(lat);
                    SyndromeNewDataBean.DataDTO shallowClone = item.copyForPoint(dataTriggerLocation, itemLocation);
                    filteredList.add(shallowClone);
                }
            }
        }

        // Only a load into an empty list speaks station reports, while later loads just replace
        // the list; an event near two stations is added and spoken twice.
        if (syndromeDataList.isEmpty()) {
            syndromeDataList.addAll(filteredList);
            voiceReportDataList = new ArrayList<>();
            for (SyndromeNewDataBean.DataDTO eachSyndrome : filteredList) {
                double latitude = eachSyndrome.getLat();
                double longitude = eachSyndrome.getLng();
                if (eachSyndrome.getInfotype() == 5) {
                    for (LatLng planStationPoint : planStationPoints) {
                        // A station report is gathered when the event lies within 500 of a plan
                        // station.
                        if (CommonUtils.getLineDistance(latitude, longitude, planStationPoint.latitude, planStationPoint.longitude) <= 500.0F) {
                            voiceReportDataList.add(eachSyndrome);
                        }
                    }
                }
            }
            voiceReportTexts.clear();
            for (SyndromeNewDataBean.DataDTO playData : voiceReportDataList) {
                // Texts are built once and remembered, so the engine's echo of them in
                // onGetNavigationText is ignored.
                String ttsContent = SyndromeUtils.buildPlayContent(playData, currentLongitude, currentLatitude);
                voiceReportTexts.add(ttsContent);
            }

            for (String voiceReportText : voiceReportTexts) {
                // Station reports go to the engine all at once, outside pendingPlayList, so they
                // never set isBroadcasting.
                naviEngine.playTTS(voiceReportText, true);
            }
            return;
        }
        syndromeDataList.clear();
        syndromeDataList.addAll(filteredList);
    }

    private void recordLoadTime() {
        lastDataLoadTime = System.currentTimeMillis();
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stored before super.onCreate so initView can use it.
        this.savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.naviView.onDestroy();
        // Navigation is stopped and the page's listeners removed, so the engine no longer calls
        // back into the finished page.
        this.naviEngine.stopNavi();
        this.naviEngine.removeAMapNaviListener(this);
        this.naviEngine.removeAMapNaviListener(this.ttsController);
        this.naviEngine.removeTTSPlayListener(this.ttsPlayListener);
        // The speaker is destroyed only after the engine stops calling it.
        this.ttsController.destroy();
        ForegroundService.stop(context);
        // Stops the silent loop started in initView.
        releaseMediaPlayer();
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation closes the page, which runs the cleanup in onDestroy.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.naviView.onPause();
        // The speaker is paused with the page; onResume resumes only the map view.
        this.ttsController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.naviView.onResume();
    }

    /**
     * The icon shows the reporting switch, not whether something is playing.
     */
    private void updateSyndromeIcon() {
        if (syndromeReportEnabled) {
            syndromeButton.setImageResource(R.drawable.no1_bestart);
        } else {
            syndromeButton.setImageResource(R.drawable.no1_bestop);
        }
    }

    /**
     * Rebuilds the types from SyndromeUtils and collects the checked codes; onClose uses it to
     * drop unsaved dialog changes.
     */
    private void loadEventTypes() {
        eventTypeList.clear();
        selectedEventCodes.clear();
        eventTypeList.addAll(SyndromeUtils.buildSyndromeEventTypes(context, 1));
        for (SyndromeEventTypeBean item : eventTypeList) {
            if (item.isCheck()) {
                selectedEventCodes.add(Integer.valueOf(item.getCode()));
            }
        }
    }

    /**
     * A static class holding the page so it can read and write its fields directly; callbacks that
     * succeed dismiss the dialog and null the field so the next tap rebuilds it.
     */
    private static class EventTypeDialogCallback implements SyndromeDialog.SyndromeListener {
        private final RouteNaviActivity mActivity;

        public EventTypeDialogCallback(RouteNaviActivity activity) {
            mActivity = activity;
        }

        /**
         * 确认
         */
        @Override
        public void onConfirm(List<SyndromeEventTypeBean> evenTypeList, List<SyndromeEventTypeBean> msgList) {
            // An empty list is rejected with a toast, and the dialog stays open.
            if (evenTypeList != null && evenTypeList.isEmpty()) {
                ToastUtils.getInstance().showToast("请至少选择一项事件类型");
                return;
            }
            ToastUtils.getInstance().showToast("伴随式事件类型已修改");
            mActivity.eventTypeDialog.dismiss();
            mActivity.eventTypeDialog = null;

            // The stored string lists every code in the list, while selectedEventCodes keeps only
            // the checked items.
            StringBuilder selectedTypeStr = new StringBuilder();
            if (evenTypeList != null && !evenTypeList.isEmpty()) {
                for (int i = 0; i < evenTypeList.size(); i++) {
                    if (i == evenTypeList.size() - 1) {
                        selectedTypeStr.append(evenTypeList.get(i).getCode());
                    } else {
                        selectedTypeStr.append(evenTypeList.get(i).getCode());
                        selectedTypeStr.append(",");
                    }
                }
            }
            mActivity.selectedEventCodes.clear();
            for (SyndromeEventTypeBean item : evenTypeList) {
                if (item.isCheck()) {
                    mActivity.selectedEventCodes.add(Integer.valueOf(item.getCode()));
                }
            }
            // The choice is saved and announced over EventBus, and the query string changes on the
            // next load.
            UserInfoStore.setSyndromeTypeJsonForNavigation(mActivity.context, selectedTypeStr.toString());
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_REFRESH_NAVI_SYNDROME_TYPE));
            mActivity.updateSyndromeIcon();
        }

        /**
         * 开启播报
         */
        @Override
        public void onSubmit(List<SyndromeEventTypeBean> evenTypeList, List<SyndromeEventTypeBean> msgList) {
            if (evenTypeList != null && evenTypeList.isEmpty()) {
                ToastUtils.getInstance().showToast("请至少选择一项事件类型");
                return;
            }
            // Works like onConfirm but also switches reporting on, so the next location update is
            // processed.
            mActivity.syndromeReportEnabled = true;
            ToastUtils.getInstance().showToast("信息播报已开启");
            mActivity.eventTypeDialog.dismiss();
            mActivity.eventTypeDialog = null;

            StringBuilder selectedTypeStr = new StringBuilder();
            if (evenTypeList != null && !evenTypeList.isEmpty()) {
                for (int i = 0; i < evenTypeList.size(); i++) {
                    if (i == evenTypeList.size() - 1) {
                        selectedTypeStr.append(evenTypeList.get(i).getCode());
                    } else {
                        selectedTypeStr.append(evenTypeList.get(i).getCode());
                        selectedTypeStr.append(",");
                    }
                }
            }
            mActivity.selectedEventCodes.clear();
            for (SyndromeEventTypeBean item : evenTypeList) {
                if (item.isCheck()) {
                    mActivity.selectedEventCodes.add(Integer.valueOf(item.getCode()));
                }
            }
            UserInfoStore.setSyndromeTypeJsonForNavigation(mActivity.context, selectedTypeStr.toString());
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_REFRESH_NAVI_SYNDROME_TYPE));
            mActivity.updateSyndromeIcon();
        }

        /**
         * 停止播报
         */
        @Override
        public void onStop() {
            // Turning reporting off empties the queue and the play tracking, so the next start
            // begins at index 0; loaded event data is kept.
            mActivity.syndromeReportEnabled = false;
            // 停止播报后清空待播报列表
            mActivity.pendingPlayList.clear();
            mActivity.currentPlayIndex = -1;
            mActivity.playingDataList.clear();
            mActivity.isBroadcasting = false;

            mActivity.eventTypeDialog.dismiss();
            mActivity.eventTypeDialog = null;
            ToastUtils.getInstance().showToast("信息播报已关闭");
            mActivity.updateSyndromeIcon();
        }

        /**
         * 关闭
         */
        @Override
        public void onClose() {
            // Reverting to the stored types discards edits made in the dialog.
            mActivity.loadEventTypes();
            mActivity.eventTypeDialog.dismiss();
            mActivity.eventTypeDialog = null;
        }
    }

    /**
     * Takes the queued item after currentPlayIndex, and past the end nothing happens; with 3 items
     * and index 0, item 1 is tried. A blank text still advances the index without playing, so the
     * chain stops until matchSyndromeData runs again.
     */
    private void playNextSyndromeItem() {
        int nextIndex = this.currentPlayIndex + 1;
        if (this.pendingPlayList.size() > nextIndex) {
            this.currentPlayIndex = nextIndex;
            SyndromeNewDataBean.DataDTO nextItem = this.pendingPlayList.get(nextIndex);
            String ttsContent = SyndromeUtils.buildPlayContent(nextItem, currentLongitude, currentLatitude);
            if (!TextHelper.isBlank(ttsContent)) {
                startPlayingItem(nextItem, ttsContent);
            }
        }
    }


    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfoArr) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGetNavigationText(int type, String intro) {
        // Station report texts are skipped entirely, so they neither mark the engine busy nor show
        // in the banner.
        if (voiceReportTexts.contains(intro)) {
            return;
        }
        if (TextHelper.isBlank(intro)) {
            return;
        }
        // A type 4 text marks the engine busy; if startPlayingItem started it, that item is
        // reported and the next one starts. Items with that text are then dropped from
        // playingDataList, and the text is shown in the banner.
        if (type == 4) {
            isBroadcasting = true;
            SyndromeNewDataBean.DataDTO currentPlayingItem = null;
            for (int j = 0; j < playingDataList.size(); j++) {
                SyndromeNewDataBean.DataDTO current = playingDataList.get(j);
                String playContent = TextHelper.trimOrEmpty(current.getCustomContent());
                if (playContent.equals(intro)) {
                    currentPlayingItem = current;
                    break;
                }
            }
            if (currentPlayingItem != null) {
                // 上报数据
                reportPlayResult(currentPlayingItem, intro);
            }
            //保留正在播放的，清理已完成播放的
            List<SyndromeNewDataBean.DataDTO> newList = playingDataList.stream()
                    .filter(v -> isContentChanged(intro, v))
                    .collect(Collectors.toList());
            playingDataList.clear();
            playingDataList.addAll(newList);
            broadcastText.setVisibility(View.VISIBLE);
            broadcastText.setText(TextHelper.trimOrEmpty(intro));
        } else if (type == 3) {
            // Type 3 texts only close the loading indicator.
            dismissLoading();
        } else {
            // Any other type hides the banner.
            broadcastText.setVisibility(View.GONE);
            broadcastText.setText("");
        }
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onLockMap(boolean locked) {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int i) {
    }

    /**
     * Does nothing if no player exists, and clears the field so a second call is a no-op.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private MediaPlayer mediaPlayer;

    /**
     * 循环播放静音音频
     */
    private void playSilentAudio() {
        // A fresh player is made on each call; a failure while setting up is only logged, and the
        // player is still released in onDestroy.
        mediaPlayer = new MediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        try {
            // Loops the raw nosound resource through its android.resource URI.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.nosound));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            LogUtils.logChunkedWithTag("RouteNaviActivity", "prepare nosound media error: " + e.getMessage());
        }
    }
}
