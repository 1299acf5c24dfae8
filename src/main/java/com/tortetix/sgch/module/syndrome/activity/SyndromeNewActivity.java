/*
 * Shows nearby traffic events as AMap markers, speaks those the user approaches while voice
 * broadcast is on, plays streams through one ExoPlayer and takes spoken commands through the
 * iFlytek recognizer. Each location fix reaches updateUserLocation, which throttles fixes,
 * refetches stale event data and calls setPlayData to move nearby candidates from playBeanList
 * into playQueue. playBroadcast speaks the item at dataBeanIndex through playVoiceMedia, and each
 * clip's completion in onBroadcastComplete advances the index and speaks the next. Spoken clips
 * and voice capture stop a playing stream and set isResume, so it restarts afterwards.
 */
package com.tortetix.sgch.module.syndrome.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.SpreadView;
import com.tortetix.sgch.core.view.popupwindow.SyndromeBroadcastWindow;
import com.tortetix.sgch.core.view.popupwindow.adapter.SyndromeBroadcastPopupAdapter;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanMap;
import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeChannelBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeDouYinBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeNewDataBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeRegisterBean;
import com.tortetix.sgch.module.syndrome.service.ForegroundService;
import com.tortetix.sgch.module.syndrome.viewmodel.SyndromeViewModel;

import app.dialog.MessageDialog3;
import app.dialog.SyndromeDialog2;
import app.image.ImageLoader;
import app.location.LocationManager2;
import app.map.location.LocationMapManager;
import app.net.HttpManager;
import constant.PermissionConstants;
import callback.LocationListener;
import permission.PermissionCallback;
import permission.PermissionRequest;
import syndrome.SyndromeUtils;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DateFormatUtils;
import util.LogUtils;
import app.util2.PermissionUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyndromeNewActivity extends BaseMVVMActivity<SyndromeViewModel> {

    /**
     * The kind of stream the shared player holds. A null playSourceType means no source is
     * selected, and the player listener then hides the player bar when idle.
     */
    public enum PlaySourceType {
        MUSIC, MIX, LIVE
    }

    /**
     * Kept after a stream stops, so the resume paths and the player bar restart the same kind of
     * source from playUrl.
     */
    public PlaySourceType playSourceType;
    public RequestManager requestManager;
    public RecognizerListener recognizerListener;
    public SpeechRecognizer speechRecognizer;
    // mlocation plays the spoken broadcasts, mP loops a silent sound
    public MediaPlayer mlocation;
    public MediaPlayer mP;
    /**
     * Non-null while the intro dialog is open; showIntroDialog builds a dialog only when this is
     * null, and IntroDialogConfirmListener clears it.
     */
    public MessageDialog3 mMessageDialog3;
    public MyLocationStyle locationStyle;
    public AMapLocationClient mlocationClient;
    /**
     * Current position in degrees. Latitude and longitude both 0 mean no fix has arrived yet,
     * which updateUserLocation treats as the first fix.
     */
    public double latitude;
    public double longitude;
    /**
     * Heading from the previous to the current position, recomputed on each accepted fix;
     * setPlayData treats 0 as no heading and holds back direction-dependent items.
     */
    public double currentBearing;
    /**
     * Id from device registration, 0 until onRegisterLoaded sets it; broadcast reports are sent
     * only while it is non-zero.
     */
    public int registerId;
    /**
     * Millisecond time of the last accepted fix, used for the 5000 ms throttle.
     */
    public long lastLocationTime;
    /**
     * Millisecond time of the last search response or failure; a refetch happens once 180000 ms
     * (three minutes) have passed since then.
     */
    public long lastDataRequestTime;
    public long lastPlayTime;
    /**
     * Location fixes queue broadcasts only while this is true.
     */
    public boolean voiceBroadcastEnabled = false;
    /**
     * Selectable event types, each with a check flag, a code sent as the search filter and the
     * spoken words that select it; replaced wholesale by the type dialog.
     */
    public List<SyndromeEventTypeBean> instructionList = new ArrayList<>();
    /**
     * Starts at -1, so the first fix raises it to 0, a multiple of INTERVAL_UPLOAD_LOCATION, and
     * registration happens on that first fix.
     */
    public int locationCount = -1;
    public final int INTERVAL_UPLOAD_LOCATION = 30;
    /**
     * Markers now on the map; emptied together with the map at the start of every typed search.
     */
    public final List<Marker> markerList = new ArrayList<>();
    /**
     * True while the camera follows the user; a map touch clears it and relocate sets it again.
     */
    public boolean isFollowMyLocation = true;
    /**
     * One entry per trigger point from the latest search results; setPlayData scans it on each
     * accepted fix.
     */
    public final List<SyndromeNewDataBean.DataDTO> playBeanList = new ArrayList<>();
    /**
     * Items picked for speaking, in order; entries below dataBeanIndex are done and the rest wait.
     * Only the reset branch of onBroadcastComplete empties it, so duplicate checks cover
     * everything queued since then.
     */
    public final List<SyndromeNewDataBean.DataDTO> playQueue = new ArrayList<>();
    /**
     * The queued item that last carried the reset flag; later items on the same road are compared
     * with its pile number and direction.
     */
    public SyndromeNewDataBean.DataDTO lastPlayData = null;
    /**
     * Position in playQueue of the next item to speak; equal to playQueue.size() when nothing
     * waits.
     */
    public int dataBeanIndex = 0;
    /**
     * While true, setPlayData starts no new broadcast; onPrepared sets it and onBroadcastComplete
     * clears it.
     */
    public boolean isPlaying = false;
    /**
     * When true, the next completed queue item empties playQueue, resets dataBeanIndex and drops
     * lastPlayData instead of moving on.
     */
    public boolean isResetLastPlayBean = false;
    /**
     * Channel lists filled from the view model and shown in the popups; each entry's check flag
     * marks the selected channel.
     */
    public List<SyndromeChannelBean.DataDTO> musicChannelList = new ArrayList<>();
    public List<SyndromeChannelBean.DataDTO> mixChannelList = new ArrayList<>();
    /**
     * Whether the live stream is selected; openLiveUrl toggles on it and both channel listeners
     * clear it.
     */
    public boolean isOpenLive = false;
    /**
     * Live stream URL from onDouyinLoaded; while it is blank, openLiveUrl only shows a toast.
     */
    public String mDouYinUrl;
    /**
     * Stream address that startPlaying opens; the channel listeners and openLiveUrl set it before
     * they start the player.
     */
    public String playUrl;
    /**
     * Words recognized in the current utterance, one per entry, matched against the keyword lists
     * in handleVoiceCommand.
     */
    public List<String> instructionsStr = new ArrayList<>();
    /**
     * The same words joined by single spaces, shown as a toast after the last result.
     */
    public StringBuffer speechListSb;
    /**
     * True from the start of speech until speech ends or a clip starts; a tap on the voice button
     * shows the listening layout only while it holds.
     */
    public boolean isVoiceTips = false;
    /**
     * Set when a stream was stopped for a clip or for voice capture. Whichever of clip completion
     * or end of speech sees it first restarts playSourceType and clears it.
     */
    public boolean isResume = false;
    /**
     * Passed to searchSyndrome: 1 when the nearby lookup returned entries, otherwise 0.
     */
    public int requestType = 0;
    /**
     * Joined as name:secret and Base64-encoded for the nearby request in loadNearby.
     */
    public String authName = "YOUR_AUTH_NAME";
    public String authSecret = "YOUR_AUTH_SECRET";
    /**
     * Created anew by every startPlaying call; the stop paths stop and release it without clearing
     * the field.
     */
    public ExoPlayer player;

    /**
     * Adapters and popups are built anew each time a popup opens and stay null until the first
     * one, which is why each channel listener null-checks the other group's adapter.
     */
    public SyndromeBroadcastPopupAdapter mixPopupAdapter;
    public SyndromeBroadcastPopupAdapter musicPopupAdapter;
    public SyndromeBroadcastWindow mixPopupWindow;
    public SyndromeBroadcastWindow musicPopupWindow;
    /**
     * Marker whose info window was last opened by a tap; any map click hides that window.
     */
    public Marker selectedMarker;

    /**
     * View fields bound in initView from activity_syndrome_new.
     */
    public TextView titleText;
    public ImageView backButton;
    public RelativeLayout voiceControlLayout;
    public TextView tabText;
    public LinearLayout eventTypeButton;
    public ImageView voiceToggleButton;
    public LinearLayout voiceToggleContainer;
    public SpreadView voiceOffView;
    public SpreadView voiceOnView;
    public ImageView introButton;
    public TextView voiceHintText;
    public LinearLayout locateLayout;
    public View anchorView;
    public RelativeLayout musicButton;
    public ImageView musicPauseIcon;
    public RelativeLayout mixButton;
    public ImageView mixPauseIcon;
    public RelativeLayout liveButton;
    public ImageView livePauseIcon;
    public LinearLayout playerLayout;
    public ImageView playPauseIcon;
    public TextView playStatusText;
    public LinearLayout voiceTouchLayout;
    public LinearLayout loadingLayout;
    public LinearLayout voiceListeningLayout;

    /**
     * These static accessors let the listener classes in this package and the anonymous callbacks
     * below read and change fields; they only read or assign, with no checks.
     */
    public static StringBuffer getSpeechListSb(SyndromeNewActivity activity) {
        return activity.speechListSb;
    }

    public static void setSelectedMarker(SyndromeNewActivity activity, Marker marker) {
        activity.selectedMarker = marker;
    }

    public static void setPlaySourceType(SyndromeNewActivity activity, PlaySourceType playSourceType) {
        activity.playSourceType = playSourceType;
    }

    public static void setLastPlayTime(SyndromeNewActivity activity, long lastPlayTime) {
        activity.lastPlayTime = lastPlayTime;
    }

    public static void setFollowMyLocation(SyndromeNewActivity activity, boolean followMyLocation) {
        activity.isFollowMyLocation = followMyLocation;
    }

    public static void setOpenLive(SyndromeNewActivity activity, boolean openLive) {
        activity.isOpenLive = openLive;
    }

    public static void setLocationCount(SyndromeNewActivity activity, int locationCount) {
        activity.locationCount = locationCount;
    }

    public static void setMessageDialog3(SyndromeNewActivity activity, MessageDialog3 messageDialog3) {
        activity.mMessageDialog3 = messageDialog3;
    }

    public static void setVoiceTips(SyndromeNewActivity activity, boolean voiceTips) {
        activity.isVoiceTips = voiceTips;
    }

    public static void setPlaying(SyndromeNewActivity activity, boolean playing) {
        activity.isPlaying = playing;
    }

    public static void setPlayUrl(SyndromeNewActivity activity, String playUrl) {
        activity.playUrl = playUrl;
    }

    public static void setResume(SyndromeNewActivity activity, boolean resume) {
        activity.isResume = resume;
    }

    public static void setLatitude(SyndromeNewActivity activity, double latitude) {
        activity.latitude = latitude;
    }

    public static void setLongitude(SyndromeNewActivity activity, double longitude) {
        activity.longitude = longitude;
    }

    public static void setSpeechListSb(SyndromeNewActivity activity, StringBuffer speechListSb) {
        activity.speechListSb = speechListSb;
    }

    public static void processVoiceCommand(SyndromeNewActivity activity) {
        activity.handleVoiceCommand();
    }

    public static void updateLocation(SyndromeNewActivity activity, AMapLocation aMapLocation) {
        activity.updateUserLocation(aMapLocation);
    }

    public static void startRecording(SyndromeNewActivity activity) {
        activity.beginVoiceCapture();
    }

    public static void verifyPermission(SyndromeNewActivity activity) {
        activity.checkMicrophonePermission();
    }

    public static void startPlayer(SyndromeNewActivity activity, PlaySourceType playSourceType) {
        activity.startPlaying(playSourceType);
    }

    public static Context getActivityContext(SyndromeNewActivity activity) {
        return activity.context;
    }

    public static BaseViewModel getViewModel(SyndromeNewActivity activity) {
        return activity.viewModel;
    }

    public static Context getHostContext(SyndromeNewActivity activity) {
        return activity.context;
    }

    /**
     * Session check run from onDestroy. It acts when the session is logged in, expireTime is
     * non-zero, and more seconds have passed since expireTime than the popup interval parsed from
     * the token. It then posts SHOW_MAIN_AD_DIALOG with the token, drops the stored dialog config
     * whose module code equals the user id, and clears the session. Example: expireTime 1000,
     * interval 60 and now 1100 give 100 > 60, so it fires.
     */
    private void loadInitData() {
        if (AppConfig.SessionInfo.loggedIn) {
            // Seconds, to match expireTime and the interval.
            long now = System.currentTimeMillis() / 1000L;
            // Parsed before the expiry test, but thanks to the short-circuit its value is read
            // only when expireTime is non-zero.
            MainDialogConfigBean.DataDTO config = new Gson().fromJson(AppConfig.SessionInfo.token, MainDialogConfigBean.DataDTO.class);
            long expireTime = AppConfig.SessionInfo.expireTime;
            if (expireTime != 0L && now - expireTime > config.getModulePopupSecond()) {
                Intent intent = new Intent();
                intent.putExtra("data", AppConfig.SessionInfo.token);
                EventBus.getDefault().post(new EventMessage(EventMessageCode.SHOW_MAIN_AD_DIALOG, "传递的弹窗信息", intent));
                String localData = UserInfoStore.getDialogConfigJson(context);
                if (!TextHelper.isBlank(localData)) {
                    Type setType = new TypeToken<ArrayList<MainDialogConfigBean.DataDTO>>() {}.getType();
                    ArrayList<MainDialogConfigBean.DataDTO> mDataList = new Gson().fromJson(localData, setType);
                    // The break right after remove ends the loop before the iterator moves on, so
                    // only the first match is removed and no concurrent modification error arises.
                    for (MainDialogConfigBean.DataDTO data : mDataList) {
                        String code = data.getModuleCode();
                        if (AppConfig.SessionInfo.userId.equals(code)) {
                            mDataList.remove(data);
                            break;
                        }
                    }
                    String dataStr = new Gson().toJson(mDataList);
                    UserInfoStore.setDialogConfigJson(context, dataStr);
                }
                // Clearing these makes later calls skip the whole check until a session is set
                // again.
                AppConfig.SessionInfo.expireTime = 0L;
                AppConfig.SessionInfo.loggedIn = false;
                AppConfig.SessionInfo.token = "";
            }
        }
    }

    /**
     * Typed search. It clears the markers and the map, joins the codes of the checked event types,
     * and stores that string. It then asks the view model to search around the current position
     * with that string, the fixed value "60000" and requestType. Results come back in
     * onSearchResultsLoaded or onSearchFailed.
     */
    private void loadNearbySyndromeByType() {
        markerList.clear();
        aMap.clear();
        List<SyndromeEventTypeBean> bisTypeList = new ArrayList<>();
        boolean types = false;

        for (int i = 0; i < instructionList.size(); i++) {
            if (instructionList.get(i).isCheck()) {
                bisTypeList.add(instructionList.get(i));
                types = true;
            }
        }
        // With nothing checked, the map stays empty and no request is sent.
        if (!types) {
            return;
        }
        StringBuilder eventTypesStr = new StringBuilder();
        // Codes are joined with commas and no trailing comma, e.g. codes a, b and c give "a,b,c".
        for (int i = 0; i < bisTypeList.size(); i++) {
            if (i == bisTypeList.size() - 1) {
                eventTypesStr.append(bisTypeList.get(i).getCode());
            } else {
                eventTypesStr.append(bisTypeList.get(i).getCode());
                eventTypesStr.append(",");
            }
        }

        UserInfoStore.setSyndromeTypeJson(context, eventTypesStr.toString());
        // Markers were cleared above; onSearchResultsLoaded adds the new ones and replaces
        // playBeanList.
        viewModel.searchSyndrome(eventTypesStr.toString(), longitude, latitude, "60000", requestType);
    }

    /**
     * Nearby lookup before the typed search. From API 26, where java.util.Base64 exists, it sends
     * the Base64 of authName:authSecret with the position; onNearbyLoaded or onNearbyFailed then
     * runs the typed search with requestType 1 or 0. Below API 26 it goes straight to the typed
     * search.
     */
    private void loadNearby() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byte[] b = (authName + ":" + authSecret).getBytes(StandardCharsets.UTF_8);
            String encoding = Base64.getEncoder().encodeToString(b);
            viewModel.loadNearby(encoding, longitude, latitude);
        } else {
            // requestType is 0 here because no nearby lookup ran.
            requestType = 0;
            loadNearbySyndromeByType();
        }
    }

    /**
     * Picks nearby items from playBeanList into playQueue and starts speaking if needed. trigtype
     * 1 items qualify on distance alone. trigtype 0 items with direction 1, 2 or 3 need a non-zero
     * bearing and a distance under 500. Unless infotype is 32 with angle -1, they also need an
     * angle within 120 degrees of the bearing, both headings near north, or a position ahead of
     * lastPlayData on the same road. Items already queued are skipped.
     */
    private void setPlayData() {
        if (playBeanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < playBeanList.size(); i++) {
            SyndromeNewDataBean.DataDTO data = playBeanList.get(i);
            int trigtype = data.getTrigtype();
            int direction = data.getDirection();
            int infotype = data.getInfotype();
            String roadcode = data.getRoadcode();
            SyndromeNewDataBean.DataDTO.TriglocationObj triglocationObj = data.getTriglocationObj();
            String lng = triglocationObj.getLng();
            String lat = triglocationObj.getLat();
            int angle = triglocationObj.getAngle1();
            triglocationObj.getDistance();
            float distance;
            // Coordinates arrive as strings; an item with an unparseable lat or lng is skipped and
            // the scan goes on.
            try {
                distance = CommonUtils.getLineDistance(Double.parseDouble(lat), Double.parseDouble(lng), latitude, longitude);
            } catch (NumberFormatException e) {
                continue;
            }
            if (trigtype == 1) {
                if (distance < 500.0F) {
                    boolean isRepeat = false;
                    // A repeat means the same play location and id anywhere in the queue, spoken
                    // or not.
                    for (int j = 0; j < playQueue.size(); j++) {
                        String playLocation = playQueue.get(j).getPlayLocation();
                        String playId = playQueue.get(j).getId();
                        if (playLocation.equals(data.getPlayLocation()) && playId.equals(data.getId())) {
                            isRepeat = true;
                            break;
                        }
                    }
                    if (!isRepeat) {
                        playQueue.add(data);
                    }
                }
            } else if (trigtype == 0 && (direction == 1 || direction == 2 || direction == 3)) {
                // Bearing 0 counts as no known heading, so these items wait for a later fix.
                if (currentBearing == 0) {
                    continue;
                }
                // Absolute difference, wrapped at 360. Bearing 350 with angle 10 gives 20.
                double difference = currentBearing - angle;
                if (!(difference >= 0)) {
                    difference = Math.abs(difference);
                }
                if (difference > 180) {
                    difference = 360 - difference;
                }

                if (distance < 500.0F) {
                    // new_data is the same object as data, so setResetLastPlayData marks the entry
                    // in playBeanList itself; assigning null only drops it from this pass.
                    SyndromeNewDataBean.DataDTO new_data = data;
                    // Infotype 32 points with angle -1 skip the direction test and qualify on
                    // distance alone.
                    if (infotype != 32 || angle != -1) {
                        // Same driving direction: this item restarts the pile tracking
                        if (difference <= 120) {
                            new_data.setResetLastPlayData(true);
                        } else if ((currentBearing < 22.5 || currentBearing > 337.5) && (angle < 22.5 || angle > 337.5)) {
                            // Both headings are near north, so the directions still match
                            new_data.setResetLastPlayData(true);
                        } else if (lastPlayData != null) {
                            // No heading match, so the item must continue from the reference: the
                            // same road code and, by the point's dir, a larger pile on 1, a
                            // smaller pile on 2, or any pile on 3. Example: reference pile 12.5 on
                            // dir 1 accepts 13.0 on dir 1 and rejects 11.0.
                            String bLine = lastPlayData.getRoadcode();
                            SyndromeNewDataBean.DataDTO.TriglocationObj objectB = lastPlayData.getTriglocationObj();
                            String bStakeNum = objectB.getPile();
                            int bDirection = objectB.getDir();

                            SyndromeNewDataBean.DataDTO.TriglocationObj objectD = data.getTriglocationObj();
                            String dStakeNum = objectD.getPile();
                            int dDirection = objectD.getDir();
                            if (bLine.equals(roadcode)) {
                                try {
                                    if (bDirection == 1 && dDirection == 1 && Double.parseDouble(dStakeNum) > Double.parseDouble(bStakeNum)
                                            || bDirection == 2 && dDirection == 2 && Double.parseDouble(dStakeNum) < Double.parseDouble(bStakeNum)
                                            || dDirection == 3) {
                                        // A dir 3 item is queued without setting the reset flag
                                        // here.
                                        if (dDirection != 3) {
                                            new_data.setResetLastPlayData(true);
                                        }
                                    } else {
                                        new_data = null;
                                    }
                                } catch (NumberFormatException e) {
                                    LogUtils.logChunkedWithTag("SyndromeNewActivity", "invalid pile format: dataPile=" + dStakeNum + ", lastPile=" + bStakeNum);
                                    // A pile that does not parse drops the item for this pass.
                                    new_data = null;
                                }
                            } else {
                                new_data = null;
                            }
                        } else {
                            // With no reference yet, an item that fails the heading tests is
                            // dropped.
                            new_data = null;
                        }
                    }

                    if (new_data != null) {
                        int new_status = new_data.getInfotype();
                        String new_id = new_data.getId();
                        String new_play_location = new_data.getPlayLocation();
                        boolean isRepeat = false;
                        for (int j = 0; j < playQueue.size(); j++) {
                            SyndromeNewDataBean.DataDTO dateBean = playQueue.get(j);
                            String play_id = dateBean.getId();
                            String play_location = dateBean.getPlayLocation();
                            // Infotype 32 items count as repeats on id alone; other items only
                            // when id and play location both match.
                            if ((new_status == 32 && play_id.equals(new_id)) || (new_status != 32 && play_location.equals(new_play_location) && play_id.equals(new_id))) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat) {
                            // Items without play content are not queued, since the clip would have
                            // no text.
                            if (!TextHelper.isBlank(new_data.getPlaycontent())) {
                                playQueue.add(new_data);
                                // Only items carrying the reset flag replace the reference.
                                if (new_data.isResetLastPlayData()) {
                                    lastPlayData = new_data;
                                }
                            }
                        }
                    }
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("======");
        sb.append(playQueue.isEmpty() ? "不存在" : "存在" + playQueue.size());
        sb.append(" 需要播报的数据======");

        // Starts only when unspoken items wait (size differs from dataBeanIndex) and no clip is
        // active; a running chain reaches new items through onBroadcastComplete.
        if (!playQueue.isEmpty() && playQueue.size() != dataBeanIndex && !isPlaying) {
            playBroadcast();
        }
    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * Builds a new adapter and popup on each mix-button tap, wired to MixChannelClickListener, and
     * shows the popup at the anchor view's position. With no channels loaded it only shows a
     * loading toast.
     */
    private void showMixPopupWindow(View view) {
        if (mixChannelList.isEmpty()) {
            ToastUtils.getInstance().showToast("数据加载中...");
            return;
        }
        int[] location = new int[2];
        // The in-window coordinates are overwritten by the on-screen ones, which are what the
        // popup receives.
        anchorView.getLocationInWindow(location);
        anchorView.getLocationOnScreen(location);

        // The adapter is given mixChannelList and requestManager, and MixChannelClickListener
        // toggles check flags on that same field.
        mixPopupAdapter = new SyndromeBroadcastPopupAdapter(R.layout.adapter_syndrome_broadcast_popup, mixChannelList, requestManager);
        mixPopupAdapter.setOnItemClickListener(new MixChannelClickListener(this));

        mixPopupWindow = new SyndromeBroadcastWindow(context, mixPopupAdapter);
        mixPopupWindow.setPopupGravity(Gravity.BOTTOM);
        mixPopupWindow.setAlignBackground(true);
        mixPopupWindow.setAlignBackgroundGravity(Gravity.TOP);
        mixPopupWindow.setOnPopupWindowShowListener(() -> onMixPopupCallback());
        mixPopupWindow.setOnDismissListener(new MixPopupDismissListener(this));
        mixPopupWindow.showPopupWindow(location[0], location[1]);
    }

    private void showEventTypeDialog(View view) {
        // The dialog hands the chosen type list to onEventTypesSelected, which reloads data.
        SyndromeDialog2.show(context, instructionList, (data, type) -> onEventTypesSelected(data, type));
    }

    /**
     * Flips voice broadcast, updates the switch views and speaks a notice of the change. isPlaying
     * is set before the notice, so setPlayData, run right after when switching on, does not start
     * a queued item over it. The notice's completion clears isPlaying without starting the queue,
     * so waiting items start on a later fix. Turning off stops the silent loop but keeps the queue
     * and index.
     */
    private void toggleVoiceBroadcast(View view) {
        if (!voiceBroadcastEnabled) {
            voiceBroadcastEnabled = true;
            voiceToggleContainer.setBackgroundResource(R.drawable.bg_voice_broadcast_on);
            voiceOffView.setVisibility(View.GONE);
            voiceOnView.setVisibility(View.VISIBLE);
            voiceControlLayout.setVisibility(View.VISIBLE);
            voiceHintText.setVisibility(View.VISIBLE);
            isPlaying = true;
            playVoiceMedia(null, null, "语音播报功能已开启", false);
            // Keep the app audible in the background while broadcasting
            playSilentLoop();
            setPlayData();
        } else {
            voiceBroadcastEnabled = false;
            voiceToggleContainer.setBackgroundResource(R.drawable.bg_voice_broadcast_off);
            voiceOffView.setVisibility(View.VISIBLE);
            voiceOnView.setVisibility(View.GONE);
            voiceControlLayout.setVisibility(View.INVISIBLE);
            voiceHintText.setVisibility(View.GONE);
            isPlaying = true;
            playVoiceMedia(null, null, "语音播报功能已关闭", false);
            stopSilentPlayer();
        }
    }

    /**
     * Builds and shows the intro dialog only when none is open; the confirm listener dismisses it
     * and clears mMessageDialog3.
     */
    private void showIntroDialog(View view) {
        if (mMessageDialog3 == null) {
            MessageDialog3 dialog = new MessageDialog3(context);
            dialog.setTitleText("温馨提示");
            dialog.setSubtitle("");
            dialog.setMessage("　　开启出行路况播报按钮，在这里您可以收听到示例交通公司所辖高速道路的所有精准及时的路况信息，包含交通管制、车辆拥堵、异常气象等异常情况。\n　　此项功能具有隐私保护服务。不上传用户位置，保护用户隐私，只为用户提供精准的车辆出行伴随式信息服务。");
            dialog.setNote("");
            dialog.setMessageGravity(Gravity.START);
            dialog.setPositiveButton("确认", -1, new IntroDialogConfirmListener(this));
            mMessageDialog3 = dialog.build(R.style.DialogAlertTheme);
            mMessageDialog3.show();
        }
    }

    /**
     * Acts only after a map touch turned following off. It re-enables following, hides the button,
     * animates to the current position at zoom 13 over 500 ms, and restores location type 4, which
     * the touch had switched to 5.
     */
    private void relocate(View view) {
        if (!isFollowMyLocation) {
            isFollowMyLocation = true;
            locateLayout.setVisibility(View.GONE);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.0F), 500L, null);
            aMap.setMyLocationStyle(locationStyle.myLocationType(4));
        }
    }

    public static void onMusicPopupCallback() {
    }

    /**
     * Music counterpart of showMixPopupWindow: a new adapter and popup on each tap, wired to
     * MusicChannelClickListener, and a loading toast while musicChannelList is empty.
     */
    private void showPlayRotundaPopupWindow(View view) {
        if (musicChannelList.isEmpty()) {
            ToastUtils.getInstance().showToast("数据加载中...");
            return;
        }
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        anchorView.getLocationOnScreen(location);

        musicPopupAdapter = new SyndromeBroadcastPopupAdapter(R.layout.adapter_syndrome_broadcast_popup, musicChannelList, requestManager);
        musicPopupAdapter.setOnItemClickListener(new MusicChannelClickListener(this));

        musicPopupWindow = new SyndromeBroadcastWindow(context, musicPopupAdapter);
        musicPopupWindow.setPopupGravity(Gravity.BOTTOM);
        musicPopupWindow.setAlignBackground(true);
        musicPopupWindow.setAlignBackgroundGravity(Gravity.TOP);
        musicPopupWindow.setOnPopupWindowShowListener(() -> onMusicPopupCallback());
        musicPopupWindow.setOnDismissListener(new MusicPopupDismissListener(this));
        musicPopupWindow.showPopupWindow(location[0], location[1]);
    }

    public static void onMixPopupCallback() {
    }

    /**
     * Starts a looping player on the raw nosound resource and stores it in mP, replacing any
     * earlier reference; toggleVoiceBroadcast pairs it with stopSilentPlayer when switching off.
     */
    private void playSilentLoop() {
        mP = new MediaPlayer();
        if (mP.isPlaying()) {
            mP.stop();
        }
        mP.reset();
        try {
            mP.setDataSource(context, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.nosound));
            mP.setLooping(true);
            // Synchronous prepare of a local resource; an IOException is logged and mP stays
            // unstarted.
            mP.prepare();
            mP.start();
        } catch (IOException e) {
            LogUtils.logChunkedWithTag("SyndromeNewActivity", "prepare nosound media error: " + e.getMessage());
        }
    }

    /**
     * Nulling mP after release makes a second call do nothing, such as the one from onDestroy
     * after switching off.
     */
    private void stopSilentPlayer() {
        if (mP != null) {
            mP.stop();
            mP.release();
            mP = null;
        }
    }

    /**
     * Speaks the queue item at dataBeanIndex, or clears isPlaying when the index has reached the
     * end. A blank text skips the item by advancing the index without starting another, so the
     * next setPlayData call resumes from there.
     */
    private void playBroadcast() {
        if (playQueue.size() == dataBeanIndex) {
            isPlaying = false;
            return;
        }

        SyndromeNewDataBean.DataDTO data = playQueue.get(dataBeanIndex);

        // The text is built now, from the current position, not when the item was queued.
        String voice = SyndromeUtils.buildPlayContent(data, latitude, longitude);

        if (!TextHelper.isBlank(voice)) {
            playVoiceMedia(data, voice, null, true);
        } else {
            isPlaying = false;
            dataBeanIndex++;
        }
    }

    public static Marker getSelectedMarker(SyndromeNewActivity activity) {
        return activity.selectedMarker;
    }

    public static ExoPlayer getPlayer(SyndromeNewActivity activity) {
        return activity.player;
    }

    public static PlaySourceType getPlaySourceType(SyndromeNewActivity activity) {
        return activity.playSourceType;
    }

    public static List<SyndromeChannelBean.DataDTO> getMixChannelList(SyndromeNewActivity activity) {
        return activity.mixChannelList;
    }

    public static List<SyndromeChannelBean.DataDTO> getMusicChannelList(SyndromeNewActivity activity) {
        return activity.musicChannelList;
    }

    public static ImageView getLivePauseIcon(SyndromeNewActivity activity) {
        return activity.livePauseIcon;
    }

    public static ImageView getMixPauseIcon(SyndromeNewActivity activity) {
        return activity.mixPauseIcon;
    }

    public static ImageView getMusicPauseIcon(SyndromeNewActivity activity) {
        return activity.musicPauseIcon;
    }

    public static ImageView getPlayPauseIcon(SyndromeNewActivity activity) {
        return activity.playPauseIcon;
    }

    public static LinearLayout getLoadingLayout(SyndromeNewActivity activity) {
        return activity.loadingLayout;
    }

    public static LinearLayout getVoiceListeningLayout(SyndromeNewActivity activity) {
        return activity.voiceListeningLayout;
    }

    public static LinearLayout getLocateLayout(SyndromeNewActivity activity) {
        return activity.locateLayout;
    }

    public static LinearLayout getPlayerLayout(SyndromeNewActivity activity) {
        return activity.playerLayout;
    }

    public static int getLocationCount(SyndromeNewActivity activity) {
        return activity.locationCount;
    }

    public static SpeechRecognizer getSpeechRecognizer(SyndromeNewActivity activity) {
        return activity.speechRecognizer;
    }

    public static MessageDialog3 getMessageDialog3(SyndromeNewActivity activity) {
        return activity.mMessageDialog3;
    }

    public static MyLocationStyle getLocationStyle(SyndromeNewActivity activity) {
        return activity.locationStyle;
    }

    public static boolean isVoiceTips(SyndromeNewActivity activity) {
        return activity.isVoiceTips;
    }

    public static SyndromeBroadcastPopupAdapter getMixPopupAdapter(SyndromeNewActivity activity) {
        return activity.mixPopupAdapter;
    }

    public static SyndromeBroadcastPopupAdapter getMusicPopupAdapter(SyndromeNewActivity activity) {
        return activity.musicPopupAdapter;
    }

    public static boolean isResume(SyndromeNewActivity activity) {
        return activity.isResume;
    }

    public static TextView getPlayStatusText(SyndromeNewActivity activity) {
        return activity.playStatusText;
    }

    public static double getLatitude(SyndromeNewActivity activity) {
        return activity.latitude;
    }

    public static double getLongitude(SyndromeNewActivity activity) {
        return activity.longitude;
    }

    public static List<String> getInstructionsStr(SyndromeNewActivity activity) {
        return activity.instructionsStr;
    }

    /**
     * Fallback when the nearby lookup fails: a typed search with requestType 0.
     */
    public final void searchByTypeOnly() {
        requestType = 0;
        loadNearbySyndromeByType();
    }

    /**
     * Either branch runs the typed search; only requestType differs, 1 for a non-empty nearby list
     * and 0 for an empty one.
     */
    public final void onNearbyLoaded(List list) {
        if (list.isEmpty()) {
            requestType = 0;
            loadNearbySyndromeByType();
        } else {
            requestType = 1;
            loadNearbySyndromeByType();
        }
    }

    public final void markDataRequested() {
        lastDataRequestTime = System.currentTimeMillis();
    }

    /**
     * Expands each search result into one point item per trigger location, adds a marker per point
     * carrying that item as its object, and replaces playBeanList with the points. triglocation is
     * a |-separated list whose entries hold comma-separated fields: lng, lat, angle, pile,
     * distance, event lat, event lng. Entries with fewer than seven fields or non-numeric
     * coordinates are skipped. So are results whose trigtype and direction match neither branch.
     */
    public final void onSearchResultsLoaded(List list) {
        lastDataRequestTime = System.currentTimeMillis();
        List<SyndromeNewDataBean.DataDTO> filteredList = new ArrayList<>();
        for (SyndromeNewDataBean.DataDTO data : (List<SyndromeNewDataBean.DataDTO>) list) {
            int trigtype = data.getTrigtype();
            String triglocation = TextHelper.trimOrEmpty(data.getTriglocation());
            int direction = data.getDirection();
            int infotype = data.getInfotype();
            if (trigtype == 1) {
                // A limit of -1 keeps trailing empty entries; an empty triglocation yields one
                // empty entry, which fails the field count.
                for (String location : triglocation.split("\\|", -1)) {
                    String[] parts = location.split(",", -1);
                    if (parts.length < 7) {
                        continue;
                    }
                    String lng = parts[0];
                    String lat = parts[1];
                    String eventLat = parts[5];
                    String eventLng = parts[6];
                    try {
                        // The result is discarded; the parsing makes an entry with a non-numeric
                        // lat or lng skip to the next.
                        CommonUtils.getLineDistance(Double.parseDouble(lat), Double.parseDouble(lng), latitude, longitude);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    // trigtype 1 points carry only coordinates and event coordinates; angle, pile
                    // and dir are not set.
                    SyndromeNewDataBean.DataDTO.TriglocationObj obj = new SyndromeNewDataBean.DataDTO.TriglocationObj();
                    obj.setLng(lng);
                    obj.setLat(lat);
                    obj.setEventLat(eventLat);
                    obj.setEventLng(eventLng);
                    SyndromeNewDataBean.DataDTO pointData = data.copyForPoint(obj, location);
                    filteredList.add(pointData);
                    int icon = SyndromeUtils.getMarkerIconResByType(context, data.getInfotype());
                    String title = TextHelper.trimOrEmpty(data.getPlaycontent());
                    // When the text holds a placeholder, the leading distance phrase is removed
                    // from the marker title in either comma style.
                    if (title.contains("}")) {
                        title = title.replace("前方{jl}公里，", "").replace("前方{jl}公里,", "");
                    }
                    MarkerOptions options = new MarkerOptions();
                    options.icon(BitmapDescriptorFactory.fromResource(icon))
                            .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                            .title(TextHelper.trimOrEmpty(title))
                            .draggable(false)
                            .visible(true);
                    Marker marker = aMap.addMarker(options);
                    marker.setObject(pointData);
                    markerList.add(marker);
                }
            } else if (trigtype == 0 && (direction == 1 || direction == 2 || direction == 3)) {
                String[] locations = triglocation.split("\\|", -1);
                // For two-way items the first half of the points belongs to direction 2, the rest to direction 1
                int halfIndex = -1;
                // Example: direction 3 with 6 entries gives halfIndex 3, so entries 0 to 2 get dir
                // 2 and entries 3 to 5 get dir 1. Infotype 32 leaves out the last entry, so 7
                // entries also give 3. An odd counted length keeps halfIndex at -1, and every
                // point keeps dir 3.
                if (direction == 3) {
                    if (infotype == 32) {
                        if (locations.length > 0) {
                            String[] withoutLast = Arrays.copyOfRange(locations, 0, locations.length - 1);
                            if (withoutLast.length % 2 == 0) {
                                halfIndex = withoutLast.length / 2;
                            }
                        }
                    } else if (locations.length % 2 == 0) {
                        halfIndex = locations.length / 2;
                    }
                }
                int dir = direction;
                for (int i = 0; i < locations.length; i++) {
                    String location = locations[i];
                    String[] parts = location.split(",", -1);
                    if (parts.length >= 7) {
                        String lng = parts[0];
                        String lat = parts[1];
                        int angle;
                        try {
                            // A non-numeric angle skips the entry, just as bad coordinates do.
                            angle = Integer.parseInt(parts[2]);
                            CommonUtils.getLineDistance(Double.parseDouble(lat), Double.parseDouble(lng), latitude, longitude);
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        String pile = parts[3];
                        String distance = parts[4];
                        String eventLat = parts[5];
                        String eventLng = parts[6];
                        if (infotype == 32) {
                            // For infotype 32, an angle of -1 gives dir 3 whatever the item's
                            // direction.
                            if (angle == -1) {
                                dir = 3;
                            } else if (direction == 1 || direction == 2) {
                                dir = direction;
                            } else if (halfIndex != -1) {
                                dir = i >= halfIndex ? 1 : 2;
                            }
                        } else if (direction == 3 && halfIndex != -1) {
                            dir = i >= halfIndex ? 1 : 2;
                        }
                        // These points also carry angle, pile, distance and the derived dir, which
                        // setPlayData uses for its heading and pile tests.
                        SyndromeNewDataBean.DataDTO.TriglocationObj obj = new SyndromeNewDataBean.DataDTO.TriglocationObj();
                        obj.setLng(lng);
                        obj.setLat(lat);
                        obj.setAngle1(angle);
                        obj.setPile(pile);
                        obj.setDistance(distance);
                        obj.setDir(dir);
                        obj.setEventLng(eventLng);
                        obj.setEventLat(eventLat);
                        SyndromeNewDataBean.DataDTO pointData = data.copyForPoint(obj, location);
                        filteredList.add(pointData);
                        // These icons depend on the angle too, unlike the type-only icons of
                        // trigtype 1 points.
                        int icon = SyndromeUtils.getMarkerIconRes(context, angle, pointData.getInfotype());
                        // {jl} in the play content is filled with the point's distance field.
                        String title = TextHelper.trimOrEmpty(data.getPlaycontent()).replace("{jl}", distance);
                        // The last point of an infotype 32 item replaces the distance phrase with
                        // arrival wording.
                        if (infotype == 32 && i == locations.length - 1) {
                            title = TextHelper.trimOrEmpty(data.getPlaycontent())
                                    .replace("{jl}公里,经过", "即将到达")
                                    .replace("{jl}公里，经过", "即将到达");
                        }
                        MarkerOptions options = new MarkerOptions();
                        options.icon(BitmapDescriptorFactory.fromResource(icon))
                                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))
                                .title(TextHelper.trimOrEmpty(title))
                                .draggable(false)
                                .visible(true);
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(pointData);
                        markerList.add(marker);
                    }
                }
            }
        }
        new StringBuilder().append("======数据Marker加载完成:").append(markerList.size()).append("======");
        new StringBuilder().append("======数据加载完成:获取到的数据条数：").append(list.size())
                .append(" ===== 筛选后的数据条数：").append(filteredList.size()).append("======");
        // Replaced on every response; items already in playQueue stay there, but new candidates
        // come only from this search.
        if (playBeanList.isEmpty()) {
            playBeanList.addAll(filteredList);
        } else {
            playBeanList.clear();
            playBeanList.addAll(filteredList);
        }
        new StringBuilder().append("======伴随式数据实际条数：").append(playBeanList.size()).append("======");
    }

    /**
     * A blank URL leaves the previous one in place.
     */
    public final void onDouyinLoaded(SyndromeDouYinBean bean) {
        String url = TextHelper.trimOrEmpty(bean.getData());
        if (!TextHelper.isBlank(url)) {
            mDouYinUrl = TextHelper.trimOrEmpty(url);
        }
    }

    /**
     * A null bean leaves registerId unchanged.
     */
    public final void onRegisterLoaded(SyndromeRegisterBean bean) {
        if (bean != null) {
            registerId = bean.getData();
        }
    }

    /**
     * Replaces any player with a new ExoPlayer that streams playUrl as HLS and starts at once, so
     * playUrl must be set first. The listener mirrors player state onto the shared play/pause bar
     * and onto the pause icon of type. Ready and playing shows pause and the icon; ready but
     * paused, or ended, shows play and hides the icon. Idle hides all three icons and shows play
     * only while playSourceType is set.
     */
    public final void startPlaying(PlaySourceType type) {
        // Releasing the old instance first keeps at most one player alive from this method.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new ExoPlayer.Builder(context).build();
        String userAgent = Util.getUserAgent(context, context.getPackageName());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, null);
        // playUrl is read here, when the player is built, so later changes take effect only on the
        // next startPlaying.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(playUrl)));
        player.setMediaSource(mediaSource);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                new StringBuilder().append("onPlayerStateChanged:").append(playbackState);
                if (playbackState == Player.STATE_IDLE) {
                    SyndromeNewActivity.getMusicPauseIcon(SyndromeNewActivity.this).setVisibility(View.GONE);
                    SyndromeNewActivity.getMixPauseIcon(SyndromeNewActivity.this).setVisibility(View.GONE);
                    SyndromeNewActivity.getLivePauseIcon(SyndromeNewActivity.this).setVisibility(View.GONE);
                    if (SyndromeNewActivity.getPlaySourceType(SyndromeNewActivity.this) != null) {
                        SyndromeNewActivity.getPlayerLayout(SyndromeNewActivity.this).setVisibility(View.VISIBLE);
                        SyndromeNewActivity.getPlayPauseIcon(SyndromeNewActivity.this).setImageResource(R.drawable.ic_player_play);
                        SyndromeNewActivity.getPlayStatusText(SyndromeNewActivity.this).setText("播放");
                    } else {
                        SyndromeNewActivity.getPlayerLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                    }
                } else if (playbackState == Player.STATE_READY) {
                    ExoPlayer current = SyndromeNewActivity.getPlayer(SyndromeNewActivity.this);
                    // The state is read back from the player, so ready but not playing shows the
                    // play state.
                    if (current.getPlayWhenReady() && current.getPlaybackState() == Player.STATE_READY) {
                        SyndromeNewActivity.getPlayPauseIcon(SyndromeNewActivity.this).setImageResource(R.drawable.ic_player_pause);
                        SyndromeNewActivity.getPlayStatusText(SyndromeNewActivity.this).setText("暂停");
                        setSourceIconVisibility(type, View.VISIBLE);
                    } else {
                        SyndromeNewActivity.getPlayPauseIcon(SyndromeNewActivity.this).setImageResource(R.drawable.ic_player_play);
                        SyndromeNewActivity.getPlayStatusText(SyndromeNewActivity.this).setText("播放");
                        setSourceIconVisibility(type, View.GONE);
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    SyndromeNewActivity.getPlayPauseIcon(SyndromeNewActivity.this).setImageResource(R.drawable.ic_player_play);
                    SyndromeNewActivity.getPlayStatusText(SyndromeNewActivity.this).setText("播放");
                    setSourceIconVisibility(type, View.GONE);
                }
            }

            // sourceType must not be null here, because a switch on a null enum throws
            // NullPointerException.
            private void setSourceIconVisibility(PlaySourceType sourceType, int visibility) {
                switch (sourceType) {
                    case MUSIC:
                        SyndromeNewActivity.getMusicPauseIcon(SyndromeNewActivity.this).setVisibility(visibility);
                        break;
                    case MIX:
                        SyndromeNewActivity.getMixPauseIcon(SyndromeNewActivity.this).setVisibility(visibility);
                        break;
                    case LIVE:
                        SyndromeNewActivity.getLivePauseIcon(SyndromeNewActivity.this).setVisibility(visibility);
                        break;
                    default:
                        break;
                }
            }
        });
        // prepare then play starts loading and playback together; state changes arrive in the
        // listener above.
        player.prepare();
        player.play();
    }

    /**
     * Interprets the words of the last utterance in instructionsStr. It derives a command, 1 for
     * open or 2 for close, then acts on every matching group. Broadcast plus type words opens the
     * type dialog, and broadcast words alone set voice broadcast to the requested state. All-types
     * words, or an event type's own words, check or uncheck types and reload data. Music, mix and
     * live words drive the player. One utterance can trigger several groups.
     */
    public final void handleVoiceCommand() {
        List<String> possibleStartKeyword = new ArrayList<>();
        possibleStartKeyword.add("打开");
        possibleStartKeyword.add("开启");
        possibleStartKeyword.add("选中");
        possibleStartKeyword.add("选择");

        List<String> possibleStopKeyword = new ArrayList<>();
        possibleStopKeyword.add("关上");
        possibleStopKeyword.add("关闭");
        possibleStopKeyword.add("停止");
        possibleStopKeyword.add("取消");
        possibleStopKeyword.add("退出");
        possibleStopKeyword.add("去掉");

        List<String> possibleBroadcastKeyword = new ArrayList<>();
        possibleBroadcastKeyword.add("信息播报");
        possibleBroadcastKeyword.add("播报");
        possibleBroadcastKeyword.add("伴随式播报");

        List<String> possibleTypesKeyword = new ArrayList<>();
        possibleTypesKeyword.add("事件类型");
        possibleTypesKeyword.add("信息类型");
        possibleTypesKeyword.add("数据类型");
        possibleTypesKeyword.add("播报类型");
        possibleTypesKeyword.add("类型");

        List<String> possibleAllKeyword = new ArrayList<>();
        possibleAllKeyword.add("全部");
        possibleAllKeyword.add("全部类型");
        possibleAllKeyword.add("全部事件");
        possibleAllKeyword.add("全部播报类型");

        List<String> possibleMusicKeyword = new ArrayList<>();
        possibleMusicKeyword.add("音乐电台");
        possibleMusicKeyword.add("音乐");
        possibleMusicKeyword.add("音乐广播");
        possibleMusicKeyword.add("广播");

        List<String> possibleMixKeyword = new ArrayList<>();
        possibleMixKeyword.add("综合电台");
        possibleMixKeyword.add("综合");
        possibleMixKeyword.add("综合广播");

        List<String> possibleLiveKeyword = new ArrayList<>();
        possibleLiveKeyword.add("智慧出行");
        possibleLiveKeyword.add("抖音");
        possibleLiveKeyword.add("抖音直播");
        possibleLiveKeyword.add("直播");

        // 0: no command, 1: open, 2: close
        int command = 0;
        // Start and stop keywords match when the keyword contains a recognized word, unlike the
        // later groups, which need equality.
        for (String keyword_start : possibleStartKeyword) {
            boolean isBegin = false;
            for (String s : instructionsStr) {
                if (keyword_start.contains(s)) {
                    command = 1;
                    isBegin = true;
                    break;
                }
            }
            if (isBegin) {
                break;
            }
        }

        // Runs after the start check, so an utterance holding both kinds of word ends with command
        // 2.
        for (String keyword_stop : possibleStopKeyword) {
            boolean isStop = false;
            for (String s : instructionsStr) {
                if (keyword_stop.contains(s)) {
                    command = 2;
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        boolean isKeyWord = false;
        for (String keyword_msg : possibleBroadcastKeyword) {
            for (String s : instructionsStr) {
                if (keyword_msg.equals(s)) {
                    isKeyWord = true;
                    break;
                }
            }
            if (isKeyWord) {
                break;
            }
        }

        boolean typesKeywords = false;
        for (String keyword_msg : possibleTypesKeyword) {
            for (String s : instructionsStr) {
                if (keyword_msg.equals(s)) {
                    typesKeywords = true;
                    break;
                }
            }
            if (typesKeywords) {
                break;
            }
        }

        // Broadcast plus type words only opens the dialog, and only on an open command; the toggle
        // branch is then skipped.
        if (isKeyWord && typesKeywords) {
            if (command == 1) {
                eventTypeButton.performClick();
            }
        } else if (isKeyWord) {
            if (command == 1) {
                // Clicks only when the switch differs from the request, because each click flips
                // it.
                if (!voiceBroadcastEnabled) {
                    voiceToggleButton.performClick();
                }
            } else if (command == 2 && voiceBroadcastEnabled) {
                voiceToggleButton.performClick();
            }
        }

        // Sets every type's flag for open or close and reloads; with no command the flags stay as
        // they are, but the reload still runs.
        for (String keyword_type : possibleAllKeyword) {
            boolean isTypeKeyword = false;
            for (String s : instructionsStr) {
                if (keyword_type.equals(s)) {
                    isTypeKeyword = true;
                    break;
                }
            }
            if (isTypeKeyword) {
                if (command == 1) {
                    for (SyndromeEventTypeBean bean : instructionList) {
                        bean.setCheck(true);
                    }
                } else if (command == 2) {
                    for (SyndromeEventTypeBean bean : instructionList) {
                        bean.setCheck(false);
                    }
                }
                // Both branches end in a typed search, since loadNearby itself searches by type
                // below API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    loadNearby();
                } else {
                    loadNearbySyndromeByType();
                }
                break;
            }
        }

        // The first event type with a matching instruction word is checked or unchecked and the
        // search reloads; the labelled break stops after that single type.
        instructionLoop:
        for (SyndromeEventTypeBean bean : instructionList) {
            List<String> instructions = bean.getInstructions();
            new StringBuilder().append("instruction:").append(instructions.toString());
            for (int i = 0; i < instructions.size(); i++) {
                String instructionItem = instructions.get(i);
                new StringBuilder().append("instruction:").append(instructionItem);
                boolean isTypeKeyword = false;
                for (String s : instructionsStr) {
                    if (instructionItem.equals(s)) {
                        isTypeKeyword = true;
                        break;
                    }
                }
                if (isTypeKeyword) {
                    if (command == 1) {
                        bean.setCheck(true);
                    } else if (command == 2) {
                        bean.setCheck(false);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        loadNearby();
                    } else {
                        loadNearbySyndromeByType();
                    }
                    break instructionLoop;
                }
            }
        }

        for (String keyword_music : possibleMusicKeyword) {
            boolean isMusicKeyword = false;
            for (String s : instructionsStr) {
                if (keyword_music.equals(s)) {
                    isMusicKeyword = true;
                    break;
                }
            }
            if (isMusicKeyword) {
                if (command == 1) {
                    // When music was the last source, open restarts it directly; otherwise the
                    // music button opens the channel popup.
                    if (player != null && playSourceType == PlaySourceType.MUSIC) {
                        startPlaying(PlaySourceType.MUSIC);
                    } else {
                        musicButton.performClick();
                    }
                } else if (command == 2) {
                    // Close dismisses the popup and stops whatever stream is playing; check marks
                    // and playSourceType stay as they were.
                    if (musicPopupWindow != null) {
                        musicPopupWindow.dismiss();
                    }
                    if (player != null) {
                        player.stop();
                        player.release();
                    }
                }
                break;
            }
        }

        for (String keyword_mix : possibleMixKeyword) {
            boolean isMixKeyword = false;
            for (String s : instructionsStr) {
                if (keyword_mix.equals(s)) {
                    isMixKeyword = true;
                    break;
                }
            }
            if (isMixKeyword) {
                if (command == 1) {
                    // Same pattern as music: restart the last MIX stream or open the mix popup.
                    if (player != null && playSourceType == PlaySourceType.MIX) {
                        startPlaying(PlaySourceType.MIX);
                    } else {
                        mixButton.performClick();
                    }
                } else if (command == 2) {
                    if (mixPopupWindow != null) {
                        mixPopupWindow.dismiss();
                    }
                    if (player != null) {
                        player.stop();
                        player.release();
                    }
                }
                break;
            }
        }

        for (String keyword_live : possibleLiveKeyword) {
            boolean isLiveKeyword = false;
            for (String s : instructionsStr) {
                if (keyword_live.equals(s)) {
                    isLiveKeyword = true;
                    break;
                }
            }
            if (isLiveKeyword) {
                // Live words click the live button whatever the command; openLiveUrl toggles, so
                // the outcome depends on whether live is already on.
                liveButton.performClick();
                break;
            }
        }
    }

    /**
     * Any nearby failure falls back to the typed search.
     */
    public final void onNearbyFailed(Boolean failed) {
        searchByTypeOnly();
    }

    /**
     * Only records the time, so the next refetch waits 180000 ms unless playBeanList is empty.
     */
    public final void onSearchFailed(Boolean failed) {
        markDataRequested();
    }

    /**
     * Replaced in place; the music button shows a loading toast while this is empty.
     */
    public final void onMusicListLoaded(List list) {
        musicChannelList.clear();
        musicChannelList.addAll(list);
    }

    /**
     * Replaced in place; the mix button shows a loading toast while this is empty.
     */
    public final void onTrafficListLoaded(List list) {
        mixChannelList.clear();
        mixChannelList.addAll(list);
    }

    /**
     * Adopts the dialog's list as instructionList and reloads data around the current position.
     */
    public final void onEventTypesSelected(List list, int type) {
        instructionList = list;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loadNearby();
        } else {
            loadNearbySyndromeByType();
        }
    }

    /**
     * Toggles the live stream. With no live URL it only shows a toast. Otherwise it unchecks every
     * music and mix channel and hides their pause icons. It then either starts mDouYinUrl as a
     * LIVE source with the player bar shown, or stops the player and hides the bar.
     */
    public final void openLiveUrl(View view) {
        if (TextHelper.isBlank(mDouYinUrl)) {
            ToastUtils.getInstance().showToast("暂未开播");
            return;
        }
        for (SyndromeChannelBean.DataDTO musicChannelBean : musicChannelList) {
            musicChannelBean.setCheck(false);
        }
        if (musicPopupAdapter != null) {
            musicPopupAdapter.notifyDataSetChanged();
        }
        musicPauseIcon.setVisibility(View.GONE);

        for (SyndromeChannelBean.DataDTO mixChannelBean : mixChannelList) {
            mixChannelBean.setCheck(false);
        }
        if (mixPopupAdapter != null) {
            mixPopupAdapter.notifyDataSetChanged();
        }
        mixPauseIcon.setVisibility(View.GONE);

        // isOpenLive decides the direction of the toggle; turning off keeps playSourceType as
        // LIVE.
        if (!isOpenLive) {
            isOpenLive = true;
            livePauseIcon.setVisibility(View.VISIBLE);
            playerLayout.setVisibility(View.VISIBLE);
            playUrl = mDouYinUrl;
            playSourceType = PlaySourceType.LIVE;
            startPlaying(playSourceType);
        } else {
            isOpenLive = false;
            livePauseIcon.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
            if (player != null) {
                player.stop();
                player.release();
            }
        }
    }

    /**
     * Play/pause for the player bar: a playing stream is stopped and released, and anything else
     * restarts playSourceType from playUrl with a new player. Nothing happens before the first
     * stream has started.
     */
    public final void onPlayerLayoutClick(View view) {
        if (player != null) {
            // Playing means play-when-ready and the ready state together, the same test used
            // before clips and voice capture.
            if (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
                player.stop();
                player.release();
            } else {
                startPlaying(playSourceType);
            }
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Stops the location client, the foreground service, the silent loop, the stream player and
     * the broadcast player. It also runs the session check in loadInitData before posting a
     * BURYING_POINT event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        ForegroundService.stop(context);
        stopSilentPlayer();
        // The session check runs on every destroy, whatever happened on this screen.
        loadInitData();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
        if (player != null) {
            player.stop();
            player.release();
        }
        if (mlocation != null) {
            // The broadcast player is stopped only when playing, then released and cleared.
            if (mlocation.isPlaying()) {
                mlocation.stop();
            }
            mlocation.release();
            mlocation = null;
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_syndrome_new, null);
    }

    /**
     * Any map click hides the last tapped marker's info window if it is still shown.
     */
    public final void hideSelectedInfoWindow(LatLng latLng) {
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
        }
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[]{new ModelBeanMap(ModelEnum.MAP)};
    }

    /**
     * Binds the views, keeps the screen on and creates the broadcast player. It sets up speech and
     * the map's location style, builds the event-type list, and starts location updates whose
     * callbacks feed updateUserLocation. Finally it installs the info window adapter and requests
     * the music, traffic and live data.
     */
    @Override
    public void initView() {
        titleText = (TextView) findViewById(R.id.tvTitle);
        backButton = (ImageView) findViewById(R.id.ibBack);
        voiceControlLayout = (RelativeLayout) findViewById(R.id.rlAdd);
        tabText = (TextView) findViewById(R.id.tvSkinTab2);
        eventTypeButton = (LinearLayout) findViewById(R.id.llHint2);
        voiceToggleButton = (ImageView) findViewById(R.id.ibVoiceSwitch);
        voiceToggleContainer = (LinearLayout) findViewById(R.id.llVoiceSwitch);
        voiceOffView = (SpreadView) findViewById(R.id.sv_voice_off);
        voiceOnView = (SpreadView) findViewById(R.id.sv_voice_on);
        introButton = (ImageView) findViewById(R.id.ibIntro);
        voiceHintText = (TextView) findViewById(R.id.tvHint);
        locateLayout = (LinearLayout) findViewById(R.id.llLocation);
        anchorView = findViewById(R.id.vAnchor);
        musicButton = (RelativeLayout) findViewById(R.id.rlMusic);
        musicPauseIcon = (ImageView) findViewById(R.id.pause_music_skin_icon);
        mixButton = (RelativeLayout) findViewById(R.id.rlMix);
        mixPauseIcon = (ImageView) findViewById(R.id.pause_mix_skin_icon);
        liveButton = (RelativeLayout) findViewById(R.id.rlDouyin);
        livePauseIcon = (ImageView) findViewById(R.id.pause_douyin_skin_icon);
        playerLayout = (LinearLayout) findViewById(R.id.player_layout);
        playPauseIcon = (ImageView) findViewById(R.id.pause_skin_icon_image_view);
        playStatusText = (TextView) findViewById(R.id.pause_skin_text_text_view);
        voiceTouchLayout = (LinearLayout) findViewById(R.id.llRecording);
        loadingLayout = (LinearLayout) findViewById(R.id.llLoading);
        voiceListeningLayout = (LinearLayout) findViewById(R.id.llListenerSpeech);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Keeps the screen on while this activity's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Started only from API 26, while onDestroy stops it on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundService.start(context);
        }
        // Created once and reused by playVoiceMedia through reset, so it must exist before the
        // first notice or broadcast.
        mlocation = new MediaPlayer();

        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");

        titleText.setText("信息播报");
        locationStyle = LocationMapManager.getInstance().applyLocationStyle(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_my_location));
        // Location type 4 is also what relocate restores after a touch sets 5.
        aMap.setMyLocationStyle(locationStyle.myLocationType(4));

        tabText.setSelected(true);

        // Built with argument 0 from SyndromeUtils; onEventTypesSelected and the voice commands
        // later replace or edit it.
        instructionList = SyndromeUtils.buildSyndromeEventTypes(context, 0);

        mlocationClient = LocationManager2.getInstance().startLocationWithoutMap(context, new callback.LocationListener() {
            @Override
            public void locationError() {
                // On failure the position comes from getAMapLatLng(null), and the camera moves
                // there at zoom 13.
                List<Double> latlng = SyndromeUtils.getAMapLatLng(null);
                SyndromeNewActivity.setLatitude(SyndromeNewActivity.this, latlng.get(0));
                SyndromeNewActivity.setLongitude(SyndromeNewActivity.this, latlng.get(1));
                SyndromeNewActivity.this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        SyndromeNewActivity.getLatitude(SyndromeNewActivity.this),
                        SyndromeNewActivity.getLongitude(SyndromeNewActivity.this)), 13.0F), 500L, null);
            }

            @Override
            public void locationInfo(AMapLocation aMapLocation) {
                SyndromeNewActivity.updateLocation(SyndromeNewActivity.this, aMapLocation);
                SyndromeNewActivity activity = SyndromeNewActivity.this;
                SyndromeNewActivity.setLocationCount(activity, SyndromeNewActivity.getLocationCount(activity) + 1);
                // Re-register the device every INTERVAL_UPLOAD_LOCATION location updates
                if (SyndromeNewActivity.getLocationCount(SyndromeNewActivity.this) % INTERVAL_UPLOAD_LOCATION == 0) {
                    // Reset to 0 after registering, so counts 1 to 29 skip and the 30th later fix
                    // registers again.
                    SyndromeNewActivity.setLocationCount(SyndromeNewActivity.this, 0);
                    ((SyndromeViewModel) SyndromeNewActivity.getViewModel(SyndromeNewActivity.this))
                            .register(CommonUtils.getDeviceIdMd5(SyndromeNewActivity.getActivityContext(SyndromeNewActivity.this)), "1");
                }
            }
        }, 13, AMapLocationClientOption.AMapLocationPurpose.Transport);

        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // The title was set from the play content in onSearchResultsLoaded; returning a
                // view from getInfoWindow replaces the whole default window.
                String playContent = marker.getTitle();
                View infoWindow = LayoutInflater.from(SyndromeNewActivity.getHostContext(SyndromeNewActivity.this)).inflate(R.layout.layout_amap_info_window, null);
                ((TextView) infoWindow.findViewById(R.id.info_window_text_view)).setText(TextHelper.trimOrEmpty(playContent));
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        // Results arrive through the music, traffic and live observers registered in onAfterInit.
        viewModel.loadListByType("music");
        viewModel.loadListByType("traffic");
        viewModel.loadDouyinInfo();

        // Glide request manager bound to this activity, shared with the popup adapters.
        requestManager = Glide.with(this);
        ImageLoader.loadResource(requestManager, R.drawable.ic_broadcast_pause, musicPauseIcon);
        ImageLoader.loadResource(requestManager, R.drawable.ic_broadcast_pause, mixPauseIcon);
        ImageLoader.loadResource(requestManager, R.drawable.ic_broadcast_pause, livePauseIcon);
    }

    /**
     * Completion handler for every clip. It clears isPlaying. For queue items it reports the
     * broadcast when registered, then either empties the queue when isResetLastPlayBean is set, or
     * advances dataBeanIndex and speaks the next item. Last, it restarts a stream that a clip had
     * stopped; the reset branch returns early, so isResume stays set there.
     */
    public final void onBroadcastComplete(boolean isSyndrome, SyndromeNewDataBean.DataDTO data, String voice, MediaPlayer mediaPlayer) {
        isPlaying = false;
        if (isSyndrome) {
            if (registerId != 0) {
                // Reports the item's id, direction, infotype, spoken text, current time, road,
                // trigger data and current position as strings.
                viewModel.submitDetails(data.getId(), String.valueOf(registerId), String.valueOf(data.getDirection()),
                        String.valueOf(data.getInfotype()), TextHelper.trimOrEmpty(voice),
                        DateFormatUtils.formatDateTime(System.currentTimeMillis()), data.getRoadcode(), "2", "2",
                        data.getTriglocation(), data.getStakeNum(), String.valueOf(latitude), String.valueOf(longitude));
            }
            if (isResetLastPlayBean) {
                isResetLastPlayBean = false;
                dataBeanIndex = 0;
                playQueue.clear();
                lastPlayData = null;
                return;
            }
            // The item at dataBeanIndex is the one just spoken, because the index moves only after
            // completion.
            SyndromeNewDataBean.DataDTO new_data = playQueue.get(dataBeanIndex);
            if (new_data != null && !TextHelper.isBlank(new_data.getId())) {
                // An item with a blank id does not advance the index, so the next setPlayData call
                // speaks it again.
                dataBeanIndex++;
                playBroadcast();
            }
        }

        // Also runs after switch notices, so a stream stopped by a notice restarts too.
        if (isResume) {
            isResume = false;
            startPlaying(playSourceType);
        }
    }

    /**
     * Turns a fix into coordinates with getAMapLatLng. For each accepted fix it computes the
     * bearing and moves the camera when following. It refetches data when stale or when no
     * candidates are held, and queues broadcasts when voice broadcast is on.
     */
    public final void updateUserLocation(AMapLocation aMapLocation) {
        List<Double> latlng = SyndromeUtils.getAMapLatLng(aMapLocation);
        double latitude_new = latlng.get(0);
        double longitude_new = latlng.get(1);
        // A 0,0 position is the initial state, so the first fix only stores coordinates;
        // lastLocationTime is still 0, so the next fix passes the time check.
        if (latitude == 0 && longitude == 0) {
            latitude = latitude_new;
            longitude = longitude_new;
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Process at most one location every 5 seconds
        if (currentTime - lastLocationTime > 5000L) {
            // Must precede the overwrite, since the bearing starts from the old position.
            currentBearing = SyndromeUtils.calculateBearing(longitude, latitude, longitude_new, latitude_new);
            lastLocationTime = currentTime;
            latitude = latitude_new;
            longitude = longitude_new;
            // Camera follow uses zoom 13 and a 500 ms animation, as relocate does.
            if (isFollowMyLocation) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.0F), 500L, null);
            }
            // Example: a response at t = 0 allows the next refetch on the first accepted fix after
            // t = 180000, or sooner if playBeanList is empty.
            if (currentTime - lastDataRequestTime >= 180000L || playBeanList.isEmpty()) {
                loadNearby();
            }
            // While voice broadcast is off, nothing is added to the queue.
            if (voiceBroadcastEnabled) {
                setPlayData();
            }
        }
    }

    @Override
    public void onAfterInit() {
        // Each observer is tied to this activity's lifecycle, so LiveData delivers results on the
        // main thread only while the activity is active.
        viewModel.getNearbyList().observe(this, data -> onNearbyLoaded((List) data));

        viewModel.getNearbyFailed().observe(this, data -> onNearbyFailed((Boolean) data));

        viewModel.getSearchResults().observe(this, data -> onSearchResultsLoaded((List) data));

        viewModel.getSearchFailed().observe(this, data -> onSearchFailed((Boolean) data));

        viewModel.getRegisterResult().observe(this, data -> onRegisterLoaded((SyndromeRegisterBean) data));

        viewModel.getMusicList().observe(this, data -> onMusicListLoaded((List) data));

        viewModel.getTrafficList().observe(this, data -> onTrafficListLoaded((List) data));

        viewModel.getDouyinResult().observe(this, data -> onDouyinLoaded((SyndromeDouYinBean) data));
    }

    /**
     * Speaks text through the single broadcast player mlocation: voice for queue items when
     * isSyndrome is true, defaultNotice for switch notices. The source is a URL built with the
     * text as its text parameter and passed through HttpManager.mapUrl. The player is stopped and
     * reset first, so a new clip cuts off one in progress. Completion goes to onBroadcastComplete
     * with the same arguments, and an IOException is only logged.
     */
    public final void playVoiceMedia(SyndromeNewDataBean.DataDTO data, String voice, String defaultNotice, boolean isSyndrome) {
        String apikey = "YOUR_API_KEY";
        if (mlocation.isPlaying()) {
            mlocation.stop();
        }
        // reset returns the player to its idle state, so a new data source can be set.
        mlocation.reset();

        try {
            if (isSyndrome) {
                mlocation.setDataSource(HttpManager.getInstance().mapUrl(String.format("%s&text=%s", "https://api.oick.cn/txt/apiz.php?spd=8&apikey=" + apikey, voice)));
                StringBuilder sb = new StringBuilder();
                sb.append("====== 播放的内容:  ");
                sb.append(voice);
                sb.append(" ======");
            } else {
                mlocation.setDataSource(HttpManager.getInstance().mapUrl(String.format("%s&text=%s", "https://api.oick.cn/txt/apiz.php?spd=8&apikey=" + apikey, defaultNotice)));
            }
            mlocation.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Marks the clip as active only once prepared; callers such as
                    // toggleVoiceBroadcast set isPlaying earlier themselves.
                    SyndromeNewActivity.setLastPlayTime(SyndromeNewActivity.this, System.currentTimeMillis());
                    SyndromeNewActivity.setPlaying(SyndromeNewActivity.this, true);
                    // Pause the radio while the broadcast is spoken; it resumes on completion
                    if (SyndromeNewActivity.getPlayer(SyndromeNewActivity.this) != null
                            && SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).getPlayWhenReady()
                            && SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).getPlaybackState() == Player.STATE_READY) {
                        // isResume makes onBroadcastComplete restart the same stream after the
                        // clip.
                        SyndromeNewActivity.setResume(SyndromeNewActivity.this, true);
                        SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).stop();
                        SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).release();
                    }
                    // A starting clip hides the voice layouts, clears isVoiceTips and stops the
                    // recognizer if one exists.
                    SyndromeNewActivity.getLoadingLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                    SyndromeNewActivity.getVoiceListeningLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                    SyndromeNewActivity.setVoiceTips(SyndromeNewActivity.this, false);
                    if (SyndromeNewActivity.getSpeechRecognizer(SyndromeNewActivity.this) != null) {
                        SyndromeNewActivity.getSpeechRecognizer(SyndromeNewActivity.this).stopListening();
                    }
                    mp.start();
                }
            });

            // Each call replaces the listeners, so completion reports the arguments of the latest
            // clip.
            mlocation.setOnCompletionListener(mediaPlayer -> onBroadcastComplete(isSyndrome, data, voice, mediaPlayer));
            // prepareAsync returns at once; onPrepared above starts playback when the stream is
            // ready.
            mlocation.prepareAsync();
        } catch (IOException e) {
            LogUtils.logChunkedWithTag("SyndromeNewActivity", "prepare broadcast media error: " + e.getMessage());
        }
    }

    /**
     * Wires the buttons and map listeners to their handlers.
     */
    @Override
    public void initEvents() {
        backButton.setOnClickListener(v -> onBackClicked(v));

        eventTypeButton.setOnClickListener(v -> showEventTypeDialog(v));

        voiceToggleButton.setOnClickListener(v -> toggleVoiceBroadcast(v));

        introButton.setOnClickListener(v -> showIntroDialog(v));

        locateLayout.setOnClickListener(v -> relocate(v));

        aMap.addOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // A touch stops camera following, shows the relocate button and switches the
                // location style to type 5 until relocate restores 4.
                SyndromeNewActivity.setFollowMyLocation(SyndromeNewActivity.this, false);
                SyndromeNewActivity.getLocateLayout(SyndromeNewActivity.this).setVisibility(View.VISIBLE);
                SyndromeNewActivity activity = SyndromeNewActivity.this;
                activity.aMap.setMyLocationStyle(SyndromeNewActivity.getLocationStyle(activity).myLocationType(5));
            }
        });

        aMap.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                SyndromeNewActivity.setSelectedMarker(SyndromeNewActivity.this, marker);
                SyndromeNewActivity.getSelectedMarker(SyndromeNewActivity.this).showInfoWindow();
                // Returning true marks the click as handled, so the map skips its default marker
                // handling.
                return true;
            }
        });

        aMap.addOnMapClickListener(latLng -> hideSelectedInfoWindow(latLng));

        musicButton.setOnClickListener(v -> showPlayRotundaPopupWindow(v));

        mixButton.setOnClickListener(v -> showMixPopupWindow(v));

        liveButton.setOnClickListener(v -> openLiveUrl(v));

        playerLayout.setOnClickListener(v -> onPlayerLayoutClick(v));

        voiceTouchLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press stops a playing stream and marks isResume before the permission check
                // starts capture. Returning false leaves the press unconsumed, so the click
                // listener below can also run.
                if (SyndromeNewActivity.getPlayer(SyndromeNewActivity.this) != null
                        && SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).getPlayWhenReady()
                        && SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).getPlaybackState() == Player.STATE_READY) {
                    SyndromeNewActivity.setResume(SyndromeNewActivity.this, true);
                    SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).stop();
                    SyndromeNewActivity.getPlayer(SyndromeNewActivity.this).release();
                }
                SyndromeNewActivity.verifyPermission(SyndromeNewActivity.this);
                return false;
            }
        });

        voiceTouchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the listening layout only if speech has already begun.
                SyndromeNewActivity.getLoadingLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                if (SyndromeNewActivity.isVoiceTips(SyndromeNewActivity.this)) {
                    SyndromeNewActivity.getVoiceListeningLayout(SyndromeNewActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates a new cloud recognizer with Mandarin, JSON results and the listed silence and
     * punctuation parameters, and starts listening. Results append their words to instructionsStr
     * and speechListSb, and the last result shows the joined text and runs handleVoiceCommand. End
     * of speech restarts a stream that the long press stopped.
     */
    public final void beginVoiceCapture() {
        speechRecognizer = SpeechRecognizer.createRecognizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        speechRecognizer.setParameter("cloud_grammar", null);
        speechRecognizer.setParameter("subject", null);
        speechRecognizer.setParameter("result_type", "json");
        speechRecognizer.setParameter("engine_type", "cloud");
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");
        speechRecognizer.setParameter("vad_bos", "5000");
        speechRecognizer.setParameter("vad_eos", "3000");
        speechRecognizer.setParameter("asr_ptt", "0");
        recognizerListener = new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                // Start of speech resets both word buffers, so each utterance is parsed on its
                // own.
                SyndromeNewActivity.setVoiceTips(SyndromeNewActivity.this, true);
                SyndromeNewActivity.getLoadingLayout(SyndromeNewActivity.this).setVisibility(View.VISIBLE);
                SyndromeNewActivity.setSpeechListSb(SyndromeNewActivity.this, new StringBuffer());
                SyndromeNewActivity.getInstructionsStr(SyndromeNewActivity.this).clear();
            }

            @Override
            public void onEndOfSpeech() {
                SyndromeNewActivity.getLoadingLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                SyndromeNewActivity.getVoiceListeningLayout(SyndromeNewActivity.this).setVisibility(View.GONE);
                SyndromeNewActivity.setVoiceTips(SyndromeNewActivity.this, false);
                if (SyndromeNewActivity.isResume(SyndromeNewActivity.this)) {
                    SyndromeNewActivity.setResume(SyndromeNewActivity.this, false);
                    SyndromeNewActivity activity = SyndromeNewActivity.this;
                    SyndromeNewActivity.startPlayer(activity, SyndromeNewActivity.getPlaySourceType(activity));
                }
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // A null result, or a blank one that is not the last, shows the unrecognized
                // toast, while a blank last result skips it. The isLast step below runs either
                // way.
                if (recognizerResult == null || !TextHelper.isBlank(recognizerResult.getResultString()) || !isLast) {
                    if (recognizerResult != null && !TextHelper.isBlank(recognizerResult.getResultString())) {
                        String json_result = recognizerResult.getResultString();
                        try {
                            // Words come from ws[].cw[].w, e.g. {"ws":[{"cw":[{"w":"打开"}]}]} adds
                            // one word.
                            JSONArray resultarray = new JSONObject(json_result).getJSONArray("ws");
                            for (int i = 0; i < resultarray.length(); i++) {
                                JSONArray wsarray = resultarray.getJSONObject(i).getJSONArray("cw");
                                for (int j = 0; j < wsarray.length(); j++) {
                                    String resultText = wsarray.getJSONObject(j).getString("w");
                                    SyndromeNewActivity.getInstructionsStr(SyndromeNewActivity.this).add(resultText);
                                    // The first word goes in without a leading space.
                                    if (SyndromeNewActivity.getSpeechListSb(SyndromeNewActivity.this).toString().isEmpty()) {
                                        SyndromeNewActivity.getSpeechListSb(SyndromeNewActivity.this).append(resultText);
                                    } else {
                                        SyndromeNewActivity.getSpeechListSb(SyndromeNewActivity.this).append(" ").append(resultText);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.logChunked(e.toString());
                        }
                    } else {
                        ToastUtils.getInstance().showToast("未能识别语音内容");
                    }
                }
                // Commands run once per utterance, on the last result, over all words gathered
                // since the start of speech.
                if (isLast) {
                    ToastUtils.getInstance().showToast(SyndromeNewActivity.getSpeechListSb(SyndromeNewActivity.this).toString());
                    SyndromeNewActivity.processVoiceCommand(SyndromeNewActivity.this);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }

            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
            }
        };
        // Results and speech events arrive in recognizerListener from here on.
        speechRecognizer.startListening(recognizerListener);
    }

    /**
     * Starts capture at once when the microphone permission is held. Otherwise it hides the
     * loading layout and requests the required permissions, starting capture and showing loading
     * when at least one is granted.
     */
    public final void checkMicrophonePermission() {
        if (!PermissionUtils.hasMicrophonePermission(context)) {
            loadingLayout.setVisibility(View.GONE);
            PermissionRequest.with(this).permission(PermissionConstants.getRequiredPermissions())
                    .request(new PermissionCallback() {
                        @Override
                        public void onResult(List grantedList, List deniedList) {
                            // Any single grant starts capture, even if other requested permissions
                            // were denied.
                            if (grantedList.size() > 0) {
                                SyndromeNewActivity.getLoadingLayout(SyndromeNewActivity.this).setVisibility(View.VISIBLE);
                                SyndromeNewActivity.startRecording(SyndromeNewActivity.this);
                            }
                        }
                    });
        } else {
            beginVoiceCapture();
        }
    }
}
