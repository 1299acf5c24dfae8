/*
 * Shows up to fifteen nearby toll stations and their service areas, built from station data the
 * main activity already holds. Each entry can open navigation, request a pass code, or jump back
 * to a map with its marker focused. initView reads the reference point from the intent, registers
 * for EventBus messages and calls loadStations. loadStations copies the main activity's lists and
 * hands off to buildNearbyStations, which flattens, sorts, trims and binds them. Taps go through
 * onItemClick and onItemChildClick, and selectedId, set by the pass-code button, is read again
 * when a WeChat login result arrives.
 */
package com.tortetix.sgch.module.nearby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.fragment.SquareFragment;
import com.tortetix.sgch.module.main.fragment.SquareSubscribeFragment;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.adapter.NearbyStationAdapter;
import com.tortetix.sgch.module.nearby.bean.NearStationBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import app.pelvalin.RoadMarkerUtils;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.TextHelper;

import login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 临近收费站界面 </p>
 */

public class NearStationActivity extends BaseMVVMActivity<NoOpViewModel> {

    // UI
    public Activity self;
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public NearbyStationAdapter adapter;
    // data
    public final List mainStations = new ArrayList<>(); // main station list
    /**
     * Filled once from the main activity's station data list; buildNearbyStations reads a snapshot
     * of it, while mainStations is copied alongside but not read here.
     */
    public final List<StationBean.DataBean> roadStations = new ArrayList<>(); // road station list
    /**
     * Reference point from the intent extras "lat" and "lon", defaulting to 0 when an extra is
     * missing; each item's distance is measured from it.
     */
    public double latitude;
    public double longitude;
    /**
     * Id of the station whose pass-code button was last tapped; it stays -1 until then and is
     * handed to the pass-code page after a WeChat login succeeds.
     */
    public int selectedId = -1;
    /**
     * Simple class name of the screen that opened this one, from the "sources" extra. onItemClick
     * compares it with the RoadActivity, SquareFragment and SquareSubscribeFragment names, and
     * calling equals on those names means a missing extra (null) simply matches none.
     */
    public String source = "";

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_near_station, null);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back_public);
        titleView = findViewById(R.id.tv_title_public);
        recyclerView = findViewById(R.id.recycler_view_public);
        // init status bar
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // init page
        EventBus.getDefault().register(this);
        titleView.setText("临近收费站");
        self = this;
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lon", 0);
        source = getIntent().getStringExtra("sources");
        // load station data
        loadStations();
    }
    @Override
    public void initData() {
    }

    /**
     * <p> 加载服务点数据 </p>
     */
    private void loadStations() {
        // get nearby station
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        // Entries are appended to the final lists, so the station data must already be loaded in
        // the main activity when this page opens.
        mainStations.addAll(mainActivity.stationList);
        roadStations.addAll(mainActivity.stationDataList);
        // load station list
        buildNearbyStations();
    }

    @Override
    public void initEvents() {
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * <p> 返回按钮点击，关闭页面 </p>
     * @param view View
     */
    private void onBackClicked(View view) {
        closeActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // Only RECEIVER_WECHAT_LOGIN is handled; other codes match no case and do nothing.
        switch (msg.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                // get intent data
                String code = msg.getData().getStringExtra("code");
                // do login
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {

                    @Override
                    public void onLoginStart() {
                    }

                    @Override
                    public void onLoginFinish() {
                    }

                    @Override
                    public void onLoginCancel() {
                    }

                    @Override
                    public void onLoginSuccess(UserBean data) {
                        // Opens the pass-code page for the station chosen earlier through the
                        // pass-code button, together with the global address and district.
                        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, selectedId);
                    }

                    @Override
                    public void onError(String errMessage) {
                    }
                });
                break;
        }
    }

    /* ================== reactive ========================================================= */

    /**
     * <p> 在路况页地图上定位指定标记 </p>
     * @param touchedStationList touchedStationList
     * @param position position
     */
    public static void focusMarker(List<NearStationBean> touchedStationList, int position) {
        // When the station carries a marker list, a service-area item focuses the first marker
        // whose title equals its area name, and any other item focuses the list's first marker.
        // The station's single marker is used only when the list is null or empty. If no title
        // matches, nothing is focused.
        NearStationBean bean = touchedStationList.get(position);
        boolean isStationAreaData = bean.isStationAreaData();
        StationBean.DataBean dataBean = bean.getStationData();
        List<Marker> stationMarkers = dataBean.getMarkers();
        Marker marker = dataBean.getMarker();
        if (null != stationMarkers && !stationMarkers.isEmpty()) {
            if (isStationAreaData) { // 某个服务区
                String stationAreaName = bean.getStationAreaName();
                // 找到点击item指定的service area
                for (Marker subMarker : stationMarkers) {
                    String subMarkerTitle = subMarker.getOptions().getTitle();
                    if (subMarkerTitle.equals(stationAreaName)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInRoad(subMarker);
                        break;
                    }
                }
            } else { // 非服务区数据，取第一个标记
                Marker everyMarker = stationMarkers.get(0);
                if (null != everyMarker) {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInRoad(everyMarker);
                }
            }

        } else {
            if (null != marker) {
                RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                markerUtils.focusMarkerInRoad(marker);
            }
        }
    }

    /**
     * <p> 确认定位在地图上的位置-main map </p>
     * @param touchedStationList touchedStationList
     * @param position position
     */
    public static void focusMarkerInMainMap(List<NearStationBean> touchedStationList, int position) {
        // Same marker selection as focusMarker, but the chosen marker is focused through
        // focusMarkerInMain on the main map instead of focusMarkerInRoad.
        NearStationBean bean = touchedStationList.get(position);
        boolean isStationAreaData = bean.isStationAreaData();
        StationBean.DataBean dataBean = bean.getStationData();
        List<Marker> stationMarkers = dataBean.getMarkers();
        Marker marker = dataBean.getMarker();
        if (null != stationMarkers && !stationMarkers.isEmpty()) {
            if (isStationAreaData) { // 某个服务区
                String stationAreaName = bean.getStationAreaName();
                // 找到点击item指定的service area
                for (Marker subMarker : stationMarkers) {
                    String subMarkerTitle = subMarker.getOptions().getTitle();
                    if (subMarkerTitle.equals(stationAreaName)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInMain(subMarker, false);
                        break;
                    }
                }
            } else { // 非服务区数据，取第一个标记
                Marker everyMarker = stationMarkers.get(0);
                if (null != everyMarker) {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInMain(everyMarker, false);
                }
            }
        } else {
            if (null != marker) {
                RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                markerUtils.focusMarkerInMain(marker, false);
            }
        }
    }

    /**
     * <p> 等待地图回到最初的位置后，展示底部卡片区域 </p>
     * @param touchedStationList touchedStationList
     * @param position position
     */
    public static void delayShowMarker(List<NearStationBean> touchedStationList, int position) {
        // The handler is bound to the main looper, so focusMarkerInMainMap runs on the UI thread
        // 500 ms after this call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // show bottom card
            focusMarkerInMainMap(touchedStationList, position);
        }, 500);
    }

    /* ================= adapter ========================================================== */

    /**
     * <p> 列表子控件点击：导航或通行码 </p>
     * @param params List params
     * @param adapter BaseQuickAdapter, adapter
     * @param view (view)
     * @param position position
     */
    public final void onItemChildClick(List<NearStationBean> params, BaseQuickAdapter adapter, View view, int position) {
        // The two buttons registered in buildNearbyStations are told apart by view id; taps on any
        // other child view do nothing.
        int id = view.getId();
        if (id == R.id.nearby_station_nav_btn) { // 去这里
            // Example: station "A" with area "B" gives "A（B）" with full-width parentheses, while a
            // plain station uses only its trimmed name.
            String toName;
            if (params.get(position).isStationAreaData()) {
                String name = TextHelper.trimOrEmpty(params.get(position).getStationName());
                String serviceArea = TextHelper.trimOrEmpty(params.get(position).getStationAreaName());
                toName = name + "（" + serviceArea + "）";
            } else {
                toName = TextHelper.trimOrEmpty(params.get(position).getStationName());
            }
            Tip tip = new Tip();
            tip.setName(toName);
            // For service-area items these are the area's own coordinates set in
            // buildNearbyStations, so navigation targets the area rather than the station.
            tip.setPostion(new LatLonPoint(params.get(position).getLat(), params.get(position).getLng()));
            // 打开导航页
            Intent intent = new Intent(context, TravelNavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.nearby_station_play_btn) { // 通行码
            // Kept in a field rather than only passed on, because onReceiveMsg reads it when a
            // later WeChat login result arrives.
            selectedId = params.get(position).getId();
            CommonUtils.checkAndNavigate(context,
                    AppConfig.locationType,
                    AppConfig.avatarUrl,
                    AppConfig.nickname,
                    AppConfig.district,
                    AppConfig.address,
                    selectedId);
        }
    }

    /**
     * <p> 点击item后在地图上展示指示标记 </p>
     * @param touchedStationList touchedStationList
     * @param adapter BaseQuickAdapter
     * @param view view
     * @param position position
     */
    public final void onItemClick(List<NearStationBean> touchedStationList, BaseQuickAdapter adapter, View view, int position) {
        // in main
        if (RoadActivity.class.getSimpleName().equals(source)) {
            // Opened from the road screen: after 500 ms the marker is focused on the road map,
            // with no fragment switch.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> focusMarker(touchedStationList, position), 500);
        } else {
            // From any other source, the main activity first switches to its road fragment; its
            // callback then runs delayShowMarker, which focuses the main map a further 500 ms
            // later.
            MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
            mainActivity.showRoadFragment(() -> delayShowMarker(touchedStationList, position));
        }
        // close me
        closeActivity();
        // close squares pages
        if (SquareFragment.class.getSimpleName().equals(source)) {
            // The square pages are closed by broadcast after this page closes: SquareFragment
            // closes the square activity, and SquareSubscribeFragment closes both the square and
            // my-attention activities.
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FINISH_SQUARE_ACTIVITY));
        } else if (SquareSubscribeFragment.class.getSimpleName().equals(source)) {
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FINISH_SQUARE_ACTIVITY));
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FINISH_MY_ATTENTION_ACTIVITY));
        }
    }

    /**
     * <p> 构建临近收费站列表 </p>
     */
    public final void buildNearbyStations() {
        // Iterates a snapshot of roadStations instead of the field itself.
        List<StationBean.DataBean> reference = new ArrayList<>(roadStations);
        List<NearStationBean> spots = new ArrayList<>();
        for (StationBean.DataBean station : reference) {
            List<StationBean.DataBean.ToThereListDTO> serviceArea = station.getToThereList();
            // A station with service areas yields one item per area, each at the area's
            // coordinates and name while sharing the station's id, name, road and status. A
            // station without areas yields one item at its own coordinates. Example: station X
            // with two areas and Y with none give three items.
            if (null != serviceArea && !serviceArea.isEmpty()) { // 存在服务区
                List<StationBean.DataBean.ToThereListDTO> serviceAreas = station.getToThereList();
                for (StationBean.DataBean.ToThereListDTO mine : serviceAreas) {
                    NearStationBean itemData = new NearStationBean();
                    itemData.setId(station.getId());
                    itemData.setStationName(TextHelper.trimOrEmpty(station.getStationName()));
                    itemData.setStakeNum(station.getRoadName());
                    itemData.setControlEventTypeName(TextHelper.trimOrEmpty(station.getStationAbnormalStatus()));
                    itemData.setRoadCode(station.getRoadCode());
                    // distance is measured from the intent's reference point, and distanceYours
                    // from the global AppConfig location; both are narrowed from double to float.
                    double distance = CommonUtils.getDistanceKm(mine.getLat(), mine.getLng(), latitude, longitude);
                    itemData.setDistance((float) distance);
                    double distanceYours = CommonUtils.getDistanceKm(mine.getLat(), mine.getLng(), AppConfig.latitude, AppConfig.longitude);
                    itemData.setDistanceYours((float) distanceYours);
                    // show pass code
                    itemData.setOpenPassCode(station.isOpenPassCode());
                    itemData.setLat(mine.getLat());
                    itemData.setLng(mine.getLng());
                    itemData.setStationAreaData(true);
                    itemData.setStationAreaName(mine.getStationAreaName());
                    // Each area item keeps its station's full area list and, through
                    // setStationData, the station itself, which is how focusMarker reaches the
                    // markers.
                    itemData.setToThereListDTOList(serviceAreas);
                    itemData.setStationData(station);
                    spots.add(itemData);
                }
            } else { // 不存在服务区
                NearStationBean itemData = new NearStationBean();
                itemData.setId(station.getId());
                itemData.setStationName(TextHelper.trimOrEmpty(station.getStationName()));
                itemData.setStakeNum(station.getRoadName());
                itemData.setControlEventTypeName(TextHelper.trimOrEmpty(station.getStationAbnormalStatus()));
                itemData.setRoadCode(station.getRoadCode());
                double distance = CommonUtils.getDistanceKm(station.getLat(), station.getLng(), latitude, longitude);
                itemData.setDistance((float) distance);
                double distanceYours = CommonUtils.getDistanceKm(station.getLat(), station.getLng(), AppConfig.latitude, AppConfig.longitude);
                itemData.setDistanceYours((float) distanceYours);
                // show pass code
                itemData.setOpenPassCode(station.isOpenPassCode());
                itemData.setLat(station.getLat());
                itemData.setLng(station.getLng());
                itemData.setStationAreaData(false);
                // Plain-station items get an empty area name and a null area list, and the false
                // area flag makes focusMarker and onItemChildClick treat them as a whole station.
                itemData.setStationAreaName("");
                itemData.setToThereListDTOList(null);
                itemData.setStationData(station);
                spots.add(itemData);
            }
        }
        // order by
        try {
            // Sorting uses NearStationBean's natural ordering; any exception is swallowed and the
            // list is used as it stands.
            Collections.sort(spots);
        } catch (Exception ignored) {
        }
        List<NearStationBean> list;
        // skip the first one, take at most 15
        if (spots.size() >= 16) {
            list = spots.subList(1, 16);
        } else {
            list = spots.subList(Math.min(1, spots.size()), spots.size());
        }
        // refresh data
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NearbyStationAdapter(R.layout.item_nearby_station, list);
        recyclerView.setAdapter(adapter);
        // handle adapter action
        adapter.addChildClickViewIds(R.id.nearby_station_nav_btn, R.id.nearby_station_play_btn);
        // list is a subList view backed by spots; the listeners capture it so adapter positions
        // index the same list that is shown.
        List<NearStationBean> touchData = list;
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(touchData, adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(touchData, adapter, view, position));
    }

    /* ================= normal =========================================================== */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering login messages to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
