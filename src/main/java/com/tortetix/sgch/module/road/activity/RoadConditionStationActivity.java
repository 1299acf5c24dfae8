/*
 * The station list is taken from the main activity's hubListB and sorted by the natural order of
 * StationBean.DataBean. Each row offers four child actions: a static-info popup, a phone call, a
 * pass-code check through CommonUtils.checkAndNavigate, and in-app navigation. fromSource picks
 * which map a row tap acts on, either RoadActivity's or the main activity's RoadFragment. The
 * EventBus subscription lives from initView to onDestroy. Over that span it handles a WeChat login
 * code and ROAD_DATA_LOAD_FINISH, which reloads the list only if it was empty.
 */
package com.tortetix.sgch.module.road.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.view.popupwindow.RoadStaticInfoPopUpWindow;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.road.adapter.RoadConditionStationAdapter;
import com.tortetix.sgch.module.road.bean.StationBean;

import app.pelvalin.RoadMarkerUtils;
import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import login.LoginManager;

/**
 * Lists toll stations copied from the main page's hubListB (the stations with a traffic condition). Tapping a row shows that
 * station on the map of the screen named by fromSource, and then the screen closes.
 */
public class RoadConditionStationActivity extends BaseMVVMActivity<NoOpViewModel> {

    public ImageView backView;
    public TextView titleView;
    public RecyclerView recyclerView;
    public MainNewActivity mainActivity;
    public RoadActivity roadActivity;

    public RoadConditionStationAdapter stationAdapter;
    /**
     * Snapshots of AppConfig's coordinates taken when the activity is built, and handed to the
     * adapter.
     */
    public final double latitude = AppConfig.latitude;
    public final double longitude = AppConfig.longitude;
    /**
     * Set when a row's ll_parent is tapped. It is reused as the argument to openPassCodePage after
     * a WeChat login succeeds.
     */
    public int selectedStationId = -1;
    public final List<StationBean.DataBean> stations = new ArrayList<>();
    /**
     * True only if at least one station was copied. An empty list lets ROAD_DATA_LOAD_FINISH run
     * loadData again.
     */
    public boolean dataLoaded = false;
    /**
     * Zoom used by every camera move in onItemClick.
     */
    public int zoomLevel = 8; // 地图缩放等级
    public String fromSource = "";

    public Activity activityRef;

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.activity_road_condition_station, null);
    }

    @Override
    public void initView() {
        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        // 控件获取 + 注册 EventBus
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        titleView.setText("受影响收费站");
        activityRef = this;
        loadData();
    }

    @Override
    public void initData() {
    }

    private void onBackClick(View v) {
        closeActivity();
    }

    private void loadData() {
        // If the "from" extra is missing, fromSource becomes null. The equals checks in
        // onItemClick then match neither screen, so a row tap only closes this one.
        if (getIntent() != null) {
            fromSource = getIntent().getStringExtra("from");
        }
        mainActivity = ActivityStackManager.getInstance().getMainActivity();
        // roadActivity is dereferenced only when fromSource names RoadActivity.
        roadActivity = ActivityStackManager.getInstance().getRoadActivity();
        stations.addAll(mainActivity.hubListB);
        dataLoaded = !stations.isEmpty();
        // Collections.sort needs the elements to be Comparable. Any exception is swallowed and the
        // list keeps hubListB's order.
        try {
            Collections.sort(stations);
        } catch (Exception ignored) {
        }
        setupRecycler();
    }

    /**
     * The adapter is given the same stations list, so the positions in both click callbacks index
     * straight into stations.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        stationAdapter = new RoadConditionStationAdapter(R.layout.road_condition_station_item, stations, latitude, longitude);
        recyclerView.setAdapter(stationAdapter);

        // Only these child ids trigger onChildClick; taps elsewhere on a row go to onItemClick.
        stationAdapter.addChildClickViewIds(
                R.id.iv_station,
                R.id.tv_phone,
                R.id.ll_parent,
                R.id.ll_txdh
        );

        stationAdapter.setOnItemChildClickListener(this::onChildClick);
        stationAdapter.setOnItemClickListener(this::onItemClick);
    }

    public final void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        StationBean.DataBean item = stations.get(position);
        if (view.getId() == R.id.iv_station) {
            // getLocationOnScreen overwrites the values written by getLocationInWindow, so the
            // popup is placed with screen coordinates. It is anchored 40dp, converted to pixels,
            // below the icon's top edge.
            int[] positionXY = new int[2];
            view.getLocationInWindow(positionXY);
            view.getLocationOnScreen(positionXY);
            BasePopupWindow popupWindow = new RoadStaticInfoPopUpWindow(context, item.getStaticInfo());
            popupWindow.setPopupGravity(Gravity.TOP);
            popupWindow.showPopupWindow(positionXY[0], positionXY[1] + DensityUtils.dp2px(context, 40.0f));
        } else if (view.getId() == R.id.tv_phone) {
            String phoneNumber = item.getManagementPhone();
            CommonUtils.callPhone(context, phoneNumber);
        } else if (view.getId() == R.id.ll_parent) {
            // Stored before checkAndNavigate so that a WeChat login finishing later can open the
            // pass code page for this station.
            this.selectedStationId = stations.get(position).getId();
            CommonUtils.checkAndNavigate(context, AppConfig.locationType, AppConfig.avatarUrl, AppConfig.nickname, AppConfig.district, AppConfig.address, this.selectedStationId);
        } else if (view.getId() == R.id.ll_txdh) {
            String name = item.getStationName();
            double lat = item.getLat();
            double lng = item.getLng();
            //导航
            Tip t = new Tip();
            t.setName(name);
            t.setPostion(new LatLonPoint(lat, lng));
            Intent intent = new Intent(context, TravelNavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, t);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Uses the first marker in getMarkers() when that list is non-empty; otherwise it falls back
     * to getMarker(). Only a marker whose object is a MarkerStationDataBean is made visible, given
     * the big logo icon and focused on the chosen map. Its coordinates come from the marker's
     * station data, not from the row item. The screen closes in every case, even when no marker
     * matches.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Marker> itemMarkers = stations.get(position).getMarkers();
        final Marker marker = stations.get(position).getMarker();
        if (itemMarkers != null && !itemMarkers.isEmpty()) {
            Marker font = itemMarkers.get(0);
            if (font != null) {
                font.setVisible(true);
                if (font.getObject() instanceof MarkerStationDataBean) {
                    MarkerStationDataBean iconMarker = (MarkerStationDataBean) font.getObject();
                    StationBean.DataBean stationBean = iconMarker.getStationData();
                    font.setIcon(BitmapDescriptorFactory.fromResource(iconMarker.getLogoBigResId()));
                    // fromSource is compared with the simple class name, for example
                    // "RoadActivity", to choose which map to animate. The animation runs for 500
                    // ms and the same 500 is passed to the marker click handler.
                    if (RoadActivity.class.getSimpleName().equals(fromSource)) {
                        // 移动地图
                        roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationBean.getLat(), stationBean.getLng()), zoomLevel), 500L, null);
                        roadActivity.clickMarker(font, 500);
                    } else if (RoadFragment.class.getSimpleName().equals(fromSource)) {
                        mainActivity.roadFragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationBean.getLat(), stationBean.getLng()), zoomLevel), 500L, null);
                        mainActivity.roadFragment.onMarkerClickedFromMap(font, 500);
                    }

                    // After the 500 ms animation, RoadMarkerUtils is called with 600 and the same
                    // coordinates and zoom, on the map matching fromSource.
                    if (RoadActivity.class.getSimpleName().equals(fromSource)) {
                        new RoadMarkerUtils().startCameraMoveRoad(600, stationBean.getLat(), stationBean.getLng(), zoomLevel);
                    } else if (RoadFragment.class.getSimpleName().equals(fromSource)) {
                        new RoadMarkerUtils().startCameraMoveMain(600, stationBean.getLat(), stationBean.getLng(), zoomLevel);
                    }
                }
            }
        } else if (marker != null) {
            marker.setVisible(true);
            if (marker.getObject() instanceof MarkerStationDataBean) {
                MarkerStationDataBean iconMarker = (MarkerStationDataBean) marker.getObject();
                StationBean.DataBean stationBean = iconMarker.getStationData();
                marker.setIcon(BitmapDescriptorFactory.fromResource(iconMarker.getLogoBigResId()));
                if (RoadActivity.class.getSimpleName().equals(fromSource)) {
                    // 移动地图
                    roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationBean.getLat(), stationBean.getLng()), zoomLevel), 500L, null);
                    roadActivity.clickMarker(marker, 500);
                } else if (RoadFragment.class.getSimpleName().equals(fromSource)) {
                    mainActivity.roadFragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationBean.getLat(), stationBean.getLng()), zoomLevel), 500L, null);
                    mainActivity.roadFragment.onMarkerClickedFromMap(marker, 500);
                }

                if (RoadActivity.class.getSimpleName().equals(fromSource)) {
                    new RoadMarkerUtils().startCameraMoveRoad(600, stationBean.getLat(), stationBean.getLng(), zoomLevel);
                } else if (RoadFragment.class.getSimpleName().equals(fromSource)) {
                    new RoadMarkerUtils().startCameraMoveMain(600, stationBean.getLat(), stationBean.getLng(), zoomLevel);
                }
            }
        }
        // Runs whether or not a marker was handled, so a tap always returns to the calling screen.
        closeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Message codes other than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        switch (message.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                String code = message.getData().getStringExtra("code");
                // Only onSuccess acts. It opens the pass code page for the station chosen last
                // through ll_parent, or -1 if none was chosen.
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
                        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, selectedStationId);

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
                break;
            case ROAD_DATA_LOAD_FINISH:
                // 只处理一次
                if (!dataLoaded) {
                    loadData();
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
