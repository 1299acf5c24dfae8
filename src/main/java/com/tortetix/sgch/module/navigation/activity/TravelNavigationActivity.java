/*
 * Lets the user pick a start and a destination, shows the calculated driving routes in up to three
 * tabs, and launches turn-by-turn navigation through the AMap navigator. Start and end arrive as
 * Tips from the launching intent, the current location or the search screen, and each change
 * rebuilds the single-point startPoints or endPoints. Once both input fields show a name,
 * recalculateRoute asks the navigator for routes. The success callback draws each path into
 * routeOverlays, keyed by route id, fills the tabs in key order and selects the first; selecting
 * sets selectedRouteIndex and the guide list. The broadcast dialog saves the chosen event codes,
 * then startNavigation asks a web service for toll stations on the selected route before opening
 * RouteNaviActivity.
 */
package com.tortetix.sgch.module.navigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.LocationListener;
import app.dialog.SyndromeDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.location.LocationManager2;
import login.LoginManager;
import navigation.ActivityNavigator;
import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.ResultCallback;
import app.util2.DensityUtils;
import app.util2.FormatUtils;
import util.LogUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import syndrome.SyndromeUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.dialog.adapter.SyndromeTypeSelectAdapter;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanMap;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.navigation.adapter.ExpandableItemAdapter;
import com.tortetix.sgch.module.navigation.bean.ExpandableAMapNaviRouteGuideGroupBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeEventTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导航Activity
 * 描述：用于导航。
 */
public class TravelNavigationActivity extends BaseActivity implements AMapNaviListener, INaviInfoCallback {
    /**
     * Bundle keys read in initViews: a Tip under START_TIP_KEY becomes the start point and one
     * under END_TIP_KEY the destination, and either may be absent.
     */
    public static String START_TIP_KEY = "startTip";
    public static String END_TIP_KEY = "endTip";
    /**
     * The key the opening screens put the destination Tip under; it is END_TIP_KEY.
     */
    public static final String EXTRA_TIP = END_TIP_KEY;
    /**
     * Obtained in initViews after the privacy settings are recorded; it takes the drive-route
     * requests, reports results back to this activity as its listener, and is destroyed in
     * onDestroy.
     */
    public AMapNavi aMapNavi;
    /**
     * Latest fix delivered by a location callback; when it is non-null, updateStartFromLocation
     * replaces startTip with a tip built from it.
     */
    public AMapLocation currentLocation;
    public RecyclerView guideRecyclerView;
    /**
     * Rows of the turn-by-turn guide list for the selected route. The adapter was given this list
     * object, so selectRoute clears and refills it in place rather than replacing it.
     */
    public List<ExpandableAMapNaviRouteGuideGroupBean> guideItems = new ArrayList<>();
    public ExpandableItemAdapter guideAdapter;
    public TextView startInput, endInput;
    /**
     * Route overlays keyed by the route id the navigator assigned. SparseArray keeps its keys in
     * ascending order, so tab index i means the i-th smallest id in both showRouteSummary and
     * selectRoute.
     */
    public SparseArray routeOverlays = new SparseArray<>();
    /**
     * Points the camera fits in zoomToRouteBounds; after each successful calculation it holds just
     * the start and the end.
     */
    public List<LatLng> boundsPoints = new ArrayList<>();

    /**
     * Point lists passed to calculateDriveRoute. Start and end each hold at most one point,
     * because every add is preceded by a clear; wayPoints is never filled in this code and only
     * emptied in onDestroy.
     */
    public List<NaviLatLng> startPoints = new ArrayList<>();
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    public List<NaviLatLng> endPoints = new ArrayList<>();
    public boolean routeCalculated = false;
    public List pendingList = new ArrayList<>();
    /**
     * Z-index given to the next selected overlay and then incremented, so the most recently
     * selected route draws above the others; selecting tab 1 and then tab 2 gives them z 1 and z
     * 2.
     */
    public int zIndexCounter = 1;
    /**
     * Route preferences fed to strategyConvert. initViews loads them from UserInfoStore,
     * preference clicks change only these fields and the selected states, and calculateCount saves
     * them and reroutes when they differ from the stored values.
     */
    public boolean avoidCongestion = false;
    public boolean avoidToll = false;
    public boolean highwayPriority = true;
    public boolean avoidHighway = false;
    /**
     * These initial values never reach a point list: every add to startPoints or endPoints follows
     * a fresh assignment from a Tip.
     */
    public NaviLatLng endLatLng = new NaviLatLng(39.955846, 116.352765);
    public NaviLatLng startLatLng = new NaviLatLng(39.925041, 116.437901);

    /**
     * The empty navigation callbacks here and below exist to satisfy AMapNaviListener and
     * INaviInfoCallback; of the route callbacks, only the two taking AMapCalcRouteResult act.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Views bound in initViews. Each of the three route tabs has a layout, a label, a duration
     * view and a length view, addressed as indexes 0 to 2 by showRouteSummary and selectRoute.
     */
    public LinearLayout bottomLayout;
    public LinearLayout routeTab1Layout;
    public TextView routeTab1Label;
    public TextView routeTab1Duration;
    public TextView routeTab1Length;
    public LinearLayout routeTab2Layout;
    public TextView routeTab2Label;
    public TextView routeTab2Duration;
    public TextView routeTab2Length;
    public LinearLayout routeTab3Layout;
    public TextView routeTab3Label;
    public TextView routeTab3Duration;
    public TextView routeTab3Length;
    public TextView trafficLightText;
    public ImageView trafficToggle, closeImage;
    public LinearLayout avoidCongestionLayout;
    public LinearLayout avoidTollLayout;
    public LinearLayout avoidHighwayLayout;
    public LinearLayout highwayPriorityLayout;
    public LinearLayout routeDetailLayout;
    public LinearLayout detailButtonLayout;
    public LinearLayout preferenceButtonLayout;
    public LinearLayout routeActionLayout;
    public LinearLayout routeResultLayout;
    public LinearLayout contentLayout;
    /**
     * Whether the live traffic layer is shown; it starts off, is applied to the map in initViews
     * and flips on each traffic click.
     */
    public boolean trafficEnabled = false;
    public View bottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout routePanelLayout;
    /**
     * Chosen start and destination. refreshPlaceNames writes their names into the two inputs, and
     * routing starts only when both inputs are non-blank, so a tip with a blank name also blocks
     * routing.
     */
    public Tip startTip, endTip;
    public RecyclerView syndromeRecyclerView;
    /**
     * Non-null only while the broadcast dialog is open; each dialog callback that closes it sets
     * it back to null, which lets the next broadcast click build a new one.
     */
    public SyndromeDialog syndromeDialog;
    public SyndromeTypeSelectAdapter syndromeTypeAdapter;
    /**
     * Event types shown in the broadcast dialog and the grid. Items with ids 1, 2 and 3 ignore
     * clicks, the item with id 0 toggles all, and the click handler also treats position 0 as that
     * item.
     */
    public List<SyndromeEventTypeBean> syndromeTypes = new ArrayList<>();
    /**
     * Set when the login result reports a logged-in user; onResume consumes it once and requests a
     * location one second later.
     */
    public boolean pendingLocate = false;

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Hides every route result panel so no old tab or navigate button stays visible, then
        // shows the navigator's error code in a toast.
        routeCalculated = false;
        bottomLayout.setVisibility(View.INVISIBLE);
        routeActionLayout.setVisibility(View.GONE);
        preferenceButtonLayout.setVisibility(View.GONE);
        detailButtonLayout.setVisibility(View.GONE);
        routeResultLayout.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "计算路线失败，errorcode＝" + aMapCalcRouteResult.getErrorCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Calculations started by recalculateRoute have already removed the old overlays from the
        // map through clearRouteOverlays, so only the array is emptied here.
        routeOverlays.clear();
        // Each returned id gets an overlay only when the navigator still holds its path; an id
        // missing from getNaviPaths is skipped.
        int[] ids = aMapCalcRouteResult.getRouteid();
        HashMap<Integer, AMapNaviPath> paths = aMapNavi.getNaviPaths();

        for (int i = 0; i < ids.length; i++) {
            AMapNaviPath path = paths.get(ids[i]);
            if (path != null) {
                addRouteOverlay(ids[i], path);
            }
        }

        // Tabs follow SparseArray order, not the order of the returned ids. With two routes the
        // calls show tab 1 alone and then tabs 1 and 2, leaving tab 3 hidden; a fourth route would
        // get no tab.
        for (int i = 0; i < routeOverlays.size(); i++) {
            showRouteSummary(((RouteOverLay) routeOverlays.valueAt(i)).getAMapNaviPath(), i);
        }

        // Selecting index 0 after every new result resets the highlight, the traffic light count
        // and the guide list to the first tab.
        selectRoute(0);
        bottomLayout.setVisibility(View.VISIBLE);
        routeActionLayout.setVisibility(View.VISIBLE);
        preferenceButtonLayout.setVisibility(View.VISIBLE);
        detailButtonLayout.setVisibility(View.VISIBLE);
        routeResultLayout.setVisibility(View.VISIBLE);
        bottomSheetView.setVisibility(View.VISIBLE);
        // The camera fits only the start and end points, not the whole path; both point lists must
        // hold a point here, or get(0) throws.
        boundsPoints.clear();
        boundsPoints.add(new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude()));
        boundsPoints.add(new LatLng(endPoints.get(0).getLatitude(), endPoints.get(0).getLongitude()));
        zoomToRouteBounds();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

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
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * Clears the current overlays and asks the navigator for new drive routes from startPoints to
     * endPoints with the four preference flags. The two conflict checks only show toasts and the
     * request still goes ahead. If strategyConvert throws, code stays 0 and the request uses 0; a
     * negative result skips the request and leaves the map without routes. The outcome arrives in
     * onCalculateRouteSuccess or onCalculateRouteFailure.
     */
    public final void recalculateRoute() {
        clearRouteOverlays();

        if (avoidHighway && highwayPriority) {
            Toast.makeText(getApplicationContext(), "不走高速与高速优先不能同时为true.", Toast.LENGTH_LONG).show();
        }

        if (avoidToll && highwayPriority) {
            Toast.makeText(getApplicationContext(), "高速优先与避免收费不能同时为true.", Toast.LENGTH_LONG).show();
        }

        int code = 0;
        try {
            code = aMapNavi.strategyConvert(avoidCongestion, avoidHighway, avoidToll, highwayPriority, true);
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }
        if (code >= 0) {
            aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, code);
        }
    }

    /**
     * Removes each overlay from the map before emptying the array; clearing the array alone would
     * leave the drawn routes visible.
     */
    public final void clearRouteOverlays() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            ((RouteOverLay) routeOverlays.valueAt(i)).removeFromMap();
        }
        routeOverlays.clear();
    }

    /**
     * Draws one calculated path with traffic coloring and without traffic light markers after
     * flattening the camera tilt, and stores it under route id i so selectRoute and
     * showRouteSummary can find it.
     */
    public final void addRouteOverlay(int i, AMapNaviPath path) {
        routeCalculated = true;
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay overlay = new RouteOverLay(aMap, path, this);
        overlay.setTrafficLine(true);
        overlay.setLightsVisible(false);
        overlay.addToMap();
        routeOverlays.put(i, overlay);
    }



    /**
     * Rebuilds the event type list in place, keeping the list object the grid adapter holds;
     * callers must notify the adapter afterwards, as onReceiveMsg does.
     */
    public final void refreshSyndromeTypes() {
        syndromeTypes.clear();
        syndromeTypes.addAll(SyndromeUtils.buildSyndromeEventTypes(context, 1));
    }

    /**
     * 查询所选路线途经的收费站后打开导航页
     */
    public final void startNavigation() {
        // Toll station coordinates collected from the web-service response. The list goes to
        // RouteNaviActivity whether the request succeeds, fails or returns nothing usable.
        // startTip and endTip must both be set before this runs.
        List<String> planStations = new ArrayList<>();
        double lat = startTip.getPoint().getLatitude();
        double lon = startTip.getPoint().getLongitude();
        startTip.getPoiID();

        double elat = endTip.getPoint().getLatitude();
        double elon = endTip.getPoint().getLongitude();
        String epoiId = endTip.getPoiID();
        // Coordinates are sent longitude first: latitude 39.9 and longitude 116.4 become
        // "116.4,39.9".
        Map<String, Object> params = new java.util.HashMap<>();
        params.put("key", "YOUR_AMAP_WEB_SERVICE_KEY");
        params.put("origin", lon + "," + lat);
        params.put("destination", elon + "," + elat);
        params.put("destination_id", epoiId);
        params.put("strategy", 19);
        params.put("extensions", "all");

        // The success path, including a parse failure, and the error path both start
        // RouteNaviActivity with gps and syndromeOpen set; a token error instead calls
        // startNavigation again and repeats the whole request.
        HttpManager.getInstance().getWithHeaders(ApiUrls.TollGateUrls.routeInfo, null, params, "v1", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The body is read only when the code field equals this value; any other code
                    // falls through and navigation opens with an empty list.
                    if ("P00000".equals(jsonObject.getString("code"))) {
                        JSONObject route = jsonObject.getJSONObject("route");
                        JSONArray paths = route.getJSONArray("paths");
                        // The tab index is used directly as the position in paths; an index past
                        // the end yields no stations.
                        if (paths.length() > 0 && selectedRouteIndex < paths.length()) {
                            JSONObject path = paths.getJSONObject(selectedRouteIndex);
                            JSONArray routeGuideList = path.getJSONArray("steps");
                            for (int j = 0; j < routeGuideList.length(); j++) {
                                JSONObject routeGuideItem = routeGuideList.getJSONObject(j);
                                // A step counts as a toll station when its trimmed
                                // assistant_action equals the arrival-at-toll-station text; has is
                                // checked first, so steps without the field are skipped instead of
                                // throwing.
                                if (routeGuideItem.has("assistant_action") && !TextHelper.isBlank(routeGuideItem.getString("assistant_action")) &&
                                        "到达收费站".equals(TextHelper.trimOrEmpty(routeGuideItem.getString("assistant_action")))) {
                                    String ployLine = routeGuideItem.getString("polyline");
                                    // Limit -1 keeps trailing empty pieces, and the last piece,
                                    // the step's final coordinate pair, is stored:
                                    // "116.1,39.1;116.2,39.2" gives "116.2,39.2", while a polyline
                                    // ending in ';' gives an empty string.
                                    String[] ploylines = ployLine.split(";", -1);
                                    if (ploylines.length > 0) {
                                        String lastPlganLine = ploylines[ploylines.length - 1];
                                        planStations.add(lastPlganLine);
                                    }
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    LogUtils.logChunked(e.toString());
                }
                new StringBuilder().append("planStationList:").append(new Gson().toJson(planStations));
                Intent intent = new Intent(getApplicationContext(), RouteNaviActivity.class);
                intent.putExtra("gps", true);
                intent.putExtra("syndromeOpen", true);
                // The ArrayList is passed as Serializable so the station strings travel as one
                // extra.
                intent.putExtra("planStationList", (Serializable) planStations);
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Intent intent = new Intent(getApplicationContext(), RouteNaviActivity.class);
                intent.putExtra("gps", true);
                intent.putExtra("syndromeOpen", true);
                intent.putExtra("planStationList", (Serializable) planStations);
                startActivity(intent);
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // The retry repeats the full request with the same tips and the same
                // selectedRouteIndex.
                startNavigation();
            }
        });
    }

    /**
     * True when any of the four in-memory preferences differs from its stored value; turning
     * avoidToll on while the stored fee flag is false returns true.
     */
    public final boolean hasRoutePreferenceChanged() {
        return avoidCongestion != UserInfoStore.getTravelJam(context) ||
                avoidToll != UserInfoStore.getTravelFee(context) ||
                highwayPriority != UserInfoStore.getTravelFirstWay(context) ||
                avoidHighway != UserInfoStore.getTravelAvoidWay(context);
    }

    /**
     * Applies the grid's selection rules to syndromeTypes and then redraws it. Ids 1, 2 and 3
     * cannot be toggled. Clicking id 0 while it is checked unchecks everything except those three,
     * itself included; clicking it while unchecked checks every item. Other items toggle:
     * unchecking one also unchecks position 0, and checking one rechecks position 0 once the count
     * of checked non-zero items reaches size minus one, as when all four other items of a
     * five-item list are checked.
     */
    public final void onSyndromeTypeClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int typeId = syndromeTypes.get(position).getId();
        if (typeId == 1 || typeId == 2 || typeId == 3) {
            return;
        }
        if (typeId == 0) {
            // 切换"全选"按钮
            if (syndromeTypes.get(position).isCheck()) {
                for (SyndromeEventTypeBean typeBean : syndromeTypes) {
                    if (typeBean.getId() != 1 &&
                            typeBean.getId() != 2 &&
                            typeBean.getId() != 3) {
                        typeBean.setCheck(false);
                    }
                }
            } else {
                for (SyndromeEventTypeBean type : syndromeTypes) {
                    type.setCheck(true);
                }
            }
        } else {
            if (syndromeTypes.get(position).isCheck()) {
                syndromeTypes.get(position).setCheck(false);
                syndromeTypes.get(0).setCheck(false);
            } else {
                syndromeTypes.get(position).setCheck(true);
                int isSelectCount = 0;

                for (SyndromeEventTypeBean x : syndromeTypes) {
                    if (x.getId() != 0) {
                        if (x.isCheck()) {
                            ++isSelectCount;
                        }
                    }

                    if (isSelectCount == syndromeTypes.size() - 1) {
                        syndromeTypes.get(0).setCheck(true);
                    }
                }
            }
        }

        syndromeTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Starts a location request whose results arrive through LocationCallback, which stores the
     * fix and calls updateStartFromLocation.
     */
    public final void requestLocation() {
        LocationManager2.getInstance().startLocation(context, new com.tortetix.sgch.module.navigation.activity.LocationCallback(this), aMap, 15);
    }

    /**
     * Sleeps one second on the calling thread, so it must run off the UI thread, as onResume does;
     * the request itself is posted back to the UI thread. If interrupted, the request is skipped
     * and the exception only logged.
     */
    public final void delayRequestLocation() {
        try {
            Thread.sleep(1000);
            runOnUiThread(this::requestLocation);
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Makes the current fix, if there is one, the start tip with the my-location name, then
     * refreshes the inputs and rebuilds startPoints. startTip must be non-null by then, either
     * from the fix or from the intent. A route is requested only when both inputs show text, so
     * with no destination yet only the start is set.
     */
    public final void updateStartFromLocation() {
        if (currentLocation != null) {
            startTip = new Tip();
            startTip.setAddress(currentLocation.getAddress());
            startTip.setName("我的位置");
            startTip.setPostion(new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }

        refreshPlaceNames();
        startLatLng = new NaviLatLng(
                startTip.getPoint().getLatitude(),
                startTip.getPoint().getLongitude()
        );
        startPoints.clear();
        startPoints.add(startLatLng);
        if (!TextHelper.isBlank(startInput.getText().toString()) && !TextHelper.isBlank(endInput.getText().toString())) {
            recalculateRoute();
        }
    }

    /**
     * Animates to the point at the given zoom over 500 ms with no completion callback.
     */
    public void zoomCameraTo(LatLng latLng, float newZoom) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, newZoom), 500, null);
    }

    /**
     * Records the index for startNavigation even when no overlay exists for it. For a valid index
     * it dims every overlay to 0.4, makes the chosen one opaque and raises it, tells the navigator
     * which route id to follow, and rebuilds the guide list with every group collapsed. Tab colors
     * are set for indexes 0 to 2 whether or not that route exists, and other indexes leave them
     * unchanged.
     */
    public final void selectRoute(int index) {
        selectedRouteIndex = index;
        // Out of range includes an empty array before any result: the traffic light text is
        // blanked and the overlays are left as they are.
        if (routeOverlays == null || routeOverlays.size() <= index) {
            trafficLightText.setText("");
        } else {
            // The tab index maps to a route id through the sorted keys; with ids 12 and 13, index
            // 1 selects id 13.
            int selectedRouteId = routeOverlays.keyAt(index);
            for (int i = 0; i < routeOverlays.size(); i++) {
                int pathId = routeOverlays.keyAt(i);
                RouteOverLay ro = (RouteOverLay) routeOverlays.get(pathId);
                ro.setTransparency(0.4f);
            }
            RouteOverLay selected = (RouteOverLay) routeOverlays.get(selectedRouteId);
            if (selected != null) {
                selected.setTransparency(1f);
                selected.setZindex(zIndexCounter++);
            }

            aMapNavi.selectRouteId(selectedRouteId);
            // The label shows the selected path's traffic light count.
            trafficLightText.setText(String.format("红绿灯%d个", ((RouteOverLay) routeOverlays.valueAt(index)).getAMapNaviPath().getTrafficLightCount()));
            guideItems.clear();
            for (AMapNaviRouteGuideGroup group : ((RouteOverLay) routeOverlays.valueAt(index)).getAMapNaviPath().getNaviGuideList()) {
                ExpandableAMapNaviRouteGuideGroupBean bean = new ExpandableAMapNaviRouteGuideGroupBean(false, group);
                guideItems.add(bean);
            }
            guideAdapter.notifyDataSetChanged();
        }
        // Each branch gives the selected tab white label text on the selected color,
        // selected-color duration and length, and the selected background, while the other two
        // tabs get the plain text color and the divider label background.
        if (index == 0) {
            routeTab1Label.setTextColor(getResources().getColor(R.color.color_white));
            routeTab1Duration.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab1Length.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab2Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Label.setBackground(getResources().getDrawable(R.color.color_route_selected));
            routeTab2Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab3Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab1Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg_selected));
            routeTab2Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
            routeTab3Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
        } else if (index == 1) {
            routeTab1Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Label.setTextColor(getResources().getColor(R.color.color_white));
            routeTab2Duration.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab2Length.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab3Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab2Label.setBackground(getResources().getDrawable(R.color.color_route_selected));
            routeTab3Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab1Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
            routeTab2Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg_selected));
            routeTab3Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
        } else if (index == 2) {
            routeTab1Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab1Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Label.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Duration.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab2Length.setTextColor(getResources().getColor(R.color.color_route_text));
            routeTab3Label.setTextColor(getResources().getColor(R.color.color_white));
            routeTab3Duration.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab3Length.setTextColor(getResources().getColor(R.color.color_route_selected));
            routeTab1Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab2Label.setBackground(getResources().getDrawable(R.color.color_divider));
            routeTab3Label.setBackground(getResources().getDrawable(R.color.color_route_selected));
            routeTab1Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
            routeTab2Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg));
            routeTab3Layout.setBackground(getResources().getDrawable(R.drawable.route_tab_bg_selected));
        }
    }

    /**
     * Fits the camera to every point in boundsPoints with an animation; with an empty list the
     * camera does not move. The four numbers are pixel paddings around the fitted area.
     */
    public final void zoomToRouteBounds() {
        if (boundsPoints.size() > 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng point : boundsPoints) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 200, 200, 500, 700));
        }
    }

    /**
     * Copies the tip names into the inputs, or clears an input and shows its prompt when that tip
     * is null; the resulting text is what callers test before recalculating.
     */
    public final void refreshPlaceNames() {
        if (startTip != null) {
            startInput.setText(startTip.getName());
        } else {
            startInput.setText("");
            startInput.setHint("请输入起点");
        }
        if (endTip != null) {
            endInput.setText(endTip.getName());
        } else {
            endInput.setText("");
            endInput.setHint("请输入终点");
        }
    }

    /**
     * Fills the tab at index+1 with the path labels, formatted time and formatted length, and
     * shows the tabs up to that index while hiding later ones. Callers go from 0 upward, so the
     * last call decides how many tabs remain visible. Indexes above 2 change nothing.
     */
    public final void showRouteSummary(AMapNaviPath path, int index) {
        String labels = path.getLabels();
        String duration = FormatUtils.formatDuration(path.getAllTime());
        String length = FormatUtils.formatDistance(path.getAllLength());
        if (index == 0) {
            routeTab1Label.setText(labels);
            routeTab1Duration.setText(duration);
            routeTab1Length.setText(length);
            routeTab1Layout.setVisibility(View.VISIBLE);
            routeTab2Layout.setVisibility(View.GONE);
            routeTab3Layout.setVisibility(View.GONE);
        } else if (index == 1) {
            routeTab2Label.setText(labels);
            routeTab2Duration.setText(duration);
            routeTab2Length.setText(length);
            routeTab1Layout.setVisibility(View.VISIBLE);
            routeTab2Layout.setVisibility(View.VISIBLE);
            routeTab3Layout.setVisibility(View.GONE);
        } else if (index == 2) {
            routeTab3Label.setText(labels);
            routeTab3Duration.setText(duration);
            routeTab3Length.setText(length);
            routeTab1Layout.setVisibility(View.VISIBLE);
            routeTab2Layout.setVisibility(View.VISIBLE);
            routeTab3Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles results from the two search screens: request 100 sets the start and request 200 the
     * destination. Data without an item extra is ignored. A pick with the same latitude and
     * longitude as the other end is refused with a toast and changes nothing. Otherwise the tip
     * and its point list are replaced, and a route is requested when both inputs have text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getParcelableExtra("item") == null) {
            return;
        }
        Tip item = (Tip) data.getParcelableExtra("item");
        if (requestCode == 100) {
            // Coordinates are compared with ==, so two picks that differ by any fraction count as
            // different points.
            if (endTip != null && (item.getPoint().getLatitude() == endTip.getPoint().getLatitude())
                    && (item.getPoint().getLongitude() == endTip.getPoint().getLongitude())) {
                ToastUtils.getInstance().showToast("起点和终点不能相同");
                return;
            }
            startTip = item;
            startLatLng = new NaviLatLng(
                    startTip.getPoint().getLatitude(),
                    startTip.getPoint().getLongitude()
            );
            startPoints.clear();
            startPoints.add(startLatLng);
            refreshPlaceNames();
            if (!TextHelper.isBlank(startInput.getText().toString()) && !TextHelper.isBlank(endInput.getText().toString())) {
                recalculateRoute();
            }
        }
        if (requestCode == 200) {
            if (startTip != null && (item.getPoint().getLatitude() == startTip.getPoint().getLatitude())
                    && (item.getPoint().getLongitude() == startTip.getPoint().getLongitude())) {
                ToastUtils.getInstance().showToast("起点和终点不能相同");
                return;
            }
            endTip = item;
            endLatLng = new NaviLatLng(
                    endTip.getPoint().getLatitude(),
                    endTip.getPoint().getLongitude()
            );
            endPoints.clear();
            endPoints.add(endLatLng);
            refreshPlaceNames();
            if (!TextHelper.isBlank(startInput.getText().toString()) && !TextHelper.isBlank(endInput.getText().toString())) {
                recalculateRoute();
            }
        }
    }

    /**
     * Detaches this listener before the navigator is destroyed, and posts the event before
     * unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        startPoints.clear();
        wayPoints.clear();
        endPoints.clear();
        routeOverlays.clear();
        aMapNavi.removeAMapNaviListener(this);
        //销毁导航实例
        AMapNavi.destroy();
        checkPopupDialog();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
        EventBus.getDefault().unregister(this);
    }

    //EventBus接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // Only the broadcast type refresh is handled: the list is rebuilt in place and the grid
        // redrawn, and other codes are ignored.
        switch (message.getCode()) {
            case RECEIVER_REFRESH_NAVI_SYNDROME_TYPE://更新导航伴随
                refreshSyndromeTypes();
                syndromeTypeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag once. The delay runs on a new thread because delayRequestLocation
        // sleeps before posting the request to the UI thread.
        if (pendingLocate) {
            pendingLocate = false;
            new Thread(this::delayRequestLocation).start();
        }
    }

    //点击事件
    public void onViewClicked(View view) {
        // One handler for every click wired in initViews, chosen by view id.
        switch (view.getId()) {
            case R.id.myLocation:
                // Recenters on the start point at zoom 15; with no start point nothing happens.
                if (startPoints.size() == 0) {
                    return;
                }
                zoomCameraTo(new LatLng(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude()), 15);
                break;
            case R.id.zoomIn: {
                CameraPosition cp = aMap.getCameraPosition();
                // Zoom steps by one level around the current camera target, so 14 becomes 15 on
                // zoomIn and 13 on zoomOut.
                float newZoom = cp.zoom + 1f;
                zoomCameraTo(cp.target, newZoom);
                break;
            }
            case R.id.zoomOut: {
                CameraPosition cp = aMap.getCameraPosition();
                float newZoom = cp.zoom - 1f;
                zoomCameraTo(cp.target, newZoom);
                break;
            }
            case R.id.traffic:
                // Flips the flag, applies it to the map and swaps the icon to match.
                trafficEnabled = !trafficEnabled;
                aMap.setTrafficEnabled(trafficEnabled);
                if (trafficEnabled) {
                    trafficToggle.setImageResource(R.drawable.ic_on);
                } else {
                    trafficToggle.setImageResource(R.drawable.ic_off);
                }
                break;
            case R.id.broadcastImage:
                // Hides the route detail panel first; a dialog is built only when none is open, so
                // repeated clicks do not stack dialogs.
                if (routePanelLayout.getVisibility() == View.VISIBLE) {
                    routePanelLayout.setVisibility(View.GONE);
                }
                if (syndromeDialog == null) {
                    syndromeDialog = new SyndromeDialog(context);
                    syndromeDialog.setItems(syndromeTypes);
                    syndromeDialog.setTip("开启伴随式播报");
                    syndromeDialog.setTipVisibility(View.VISIBLE);
                    syndromeDialog.setDialogCancelable(false);
                    syndromeDialog.setEditMode(false);
                    syndromeDialog.setBroadcasting(false);
                    syndromeDialog.setListener(new SyndromeDialog.SyndromeListener() {
                        @Override
                        public void onSubmit(List<SyndromeEventTypeBean> syndromeSelectedTypes, List<SyndromeEventTypeBean> res) {
                            // An empty non-null selection is refused and the dialog stays open; a
                            // null selection passes and stores an empty code string.
                            if (syndromeSelectedTypes != null && syndromeSelectedTypes.isEmpty()) {
                                ToastUtils.getInstance().showToast("请至少选择一项事件类型");
                                return;
                            }
                            syndromeTypes = res;
                            syndromeTypeAdapter.notifyDataSetChanged();
                            syndromeDialog.dismiss();
                            syndromeDialog = null;
                            // Joins the selected codes with commas and no trailing comma, so codes
                            // A, B and C give "A,B,C"; the string is saved before startNavigation
                            // looks up toll stations and opens navigation.
                            StringBuilder sb = new StringBuilder();
                            if (syndromeSelectedTypes != null && !syndromeSelectedTypes.isEmpty()) {
                                for (int i = 0; i < syndromeSelectedTypes.size(); ++i) {
                                    if (i == syndromeSelectedTypes.size() - 1) {
                                        sb.append(syndromeSelectedTypes.get(i).getCode());
                                    } else {
                                        sb.append(syndromeSelectedTypes.get(i).getCode()).append(",");
                                    }
                                }
                            }
                            UserInfoStore.setSyndromeTypeJsonForNavigation(context, sb.toString());
                            startNavigation();

                        }

                        @Override
                        public void onClose() {
                            syndromeDialog.dismiss();
                            syndromeDialog = null;

                        }

                        @Override
                        public void onConfirm(List<SyndromeEventTypeBean> syndromeSelectedTypes, List<SyndromeEventTypeBean> res) {

                        }

                        @Override
                        public void onStop() {
                            // Stopping opens navigation at once with syndromeOpen false and no
                            // toll station list, skipping the web-service request.
                            syndromeDialog.dismiss();
                            syndromeDialog = null;
                            //跳转导航路线页
                            Intent intent = new Intent(getApplicationContext(), RouteNaviActivity.class);
                            intent.putExtra("gps", true);
                            intent.putExtra("syndromeOpen", false);
                            startActivity(intent);

                        }
                    });
                    // build returns the dialog that is then shown and kept; the window width is
                    // set after show, converting 310 dp to pixels.
                    syndromeDialog = syndromeDialog.build(R.style.CustomDialog1);
                    syndromeDialog.show();
                    WindowManager.LayoutParams attr = syndromeDialog.getWindow().getAttributes();
                    // 手动设置窗口大小
                    attr.width = DensityUtils.dp2px(context, 310f);
                    syndromeDialog.getWindow().setAttributes(attr);
                }
                break;
            case R.id.buttonDetail:
                routePanelLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.calculateCount:
                // Preferences are saved and the route recalculated only when they differ from the
                // stored values; either way the preference panel closes and the bottom sheet
                // returns.
                if (hasRoutePreferenceChanged()) {
                    UserInfoStore.setTravelJam(context, avoidCongestion);
                    UserInfoStore.setTravelFee(context, avoidToll);
                    UserInfoStore.setTravelFirstWay(context, highwayPriority);
                    UserInfoStore.setTravelAvoidWay(context, avoidHighway);
                    recalculateRoute();
                }
                routeDetailLayout.setVisibility(View.GONE);
                bottomSheetView.setVisibility(View.VISIBLE);
                break;
            case R.id.routePreference:
                bottomSheetView.setVisibility(View.GONE);
                routeDetailLayout.setVisibility(View.VISIBLE);
                break;
            // Requests routes again with the current points and preferences without saving the
            // preferences.
            case R.id.refreshRoute:
                recalculateRoute();
                break;
            case R.id.backImage:
                finish();
                break;
            // Opens the search screen with pointType 0 and the current start as item; the pick
            // comes back through onActivityResult with request 100.
            case R.id.searchStartEdit: {
                // 搜索起点
                Intent intent = new Intent(this, SearchPoiActivity.class);
                Bundle arguments = new Bundle();
                arguments.putInt("pointType", 0);
                arguments.putParcelable("item", startTip);
                intent.putExtras(arguments);
                startActivityForResult(intent, 100);
                break;
            }
            // Same as the start search with pointType 1 and the destination; the pick comes back
            // with request 200.
            case R.id.searchEndEdit: {
                //搜索终点
                Intent intent = new Intent(this, SearchPoiActivity.class);
                Bundle arguments = new Bundle();
                arguments.putInt("pointType", 1);
                arguments.putParcelable("item", endTip);
                intent.putExtras(arguments);
                startActivityForResult(intent, 200);
                break;
            }
            // Needs both tips; swaps them, refreshes the inputs, rebuilds both point lists from
            // the swapped tips and reroutes when both inputs have text.
            case R.id.swapButton: {
                //交换起点终点
                if (startTip == null) {
                    ToastUtils.getInstance().showToast("请选择起点");
                    return;
                }
                if (endTip == null) {
                    ToastUtils.getInstance().showToast("请选择终点");
                    return;
                }
                Tip tempTip1 = startTip;
                startTip = endTip;
                endTip = tempTip1;
                refreshPlaceNames();

                startLatLng = new NaviLatLng(
                        startTip.getPoint().getLatitude(),
                        startTip.getPoint().getLongitude()
                );
                startPoints.clear();
                startPoints.add(startLatLng);
                endLatLng = new NaviLatLng(
                        endTip.getPoint().getLatitude(),
                        endTip.getPoint().getLongitude()
                );
                endPoints.clear();
                endPoints.add(endLatLng);
                if (!TextHelper.isBlank(startInput.getText().toString()) && !TextHelper.isBlank(endInput.getText().toString())) {
                    recalculateRoute();
                }
                break;
            }
            // Toggles independently of the other preferences; the route is not recalculated until
            // calculateCount.
            case R.id.avoidCongestion:
                if (avoidCongestionLayout.isSelected()) {
                    avoidCongestionLayout.setSelected(false);
                    avoidCongestion = false;
                } else {
                    avoidCongestionLayout.setSelected(true);
                    avoidCongestion = true;
                }
                break;
            // Any toll click, on or off, clears highway priority; with priority on, a toll click
            // ends with toll avoidance on and priority off.
            case R.id.avoidToll:
                if (avoidTollLayout.isSelected()) {
                    avoidTollLayout.setSelected(false);
                    avoidToll = false;
                } else {
                    avoidTollLayout.setSelected(true);
                    avoidToll = true;
                }
                highwayPriority = false;
                highwayPriorityLayout.setSelected(false);
                break;
            // Same rule as toll avoidance: any click here clears highway priority and its selected
            // state.
            case R.id.avoidHighway:
                if (avoidHighwayLayout.isSelected()) {
                    avoidHighwayLayout.setSelected(false);
                    avoidHighway = false;
                } else {
                    avoidHighwayLayout.setSelected(true);
                    avoidHighway = true;
                }
                highwayPriority = false;
                highwayPriorityLayout.setSelected(false);
                break;
            // Any click here, even one that turns priority off, clears both toll and highway
            // avoidance along with their selected states.
            case R.id.highwayPriority:
                if (highwayPriorityLayout.isSelected()) {
                    highwayPriorityLayout.setSelected(false);
                    highwayPriority = false;
                } else {
                    highwayPriorityLayout.setSelected(true);
                    highwayPriority = true;
                }
                avoidToll = false;
                avoidHighway = false;
                avoidTollLayout.setSelected(false);
                avoidHighwayLayout.setSelected(false);
                break;
            case R.id.countingAnimated:
                ActivityNavigator.getInstance().startActivity(CostCalculationActivity.class, context);
                break;
            // Tab clicks select by position; tabs past the number of routes are already hidden by
            // showRouteSummary.
            case R.id.routeTab1Layout:
                selectRoute(0);
                break;
            case R.id.routeTab2Layout:
                selectRoute(1);
                break;
            case R.id.routeTab3Layout:
                selectRoute(2);
                break;
            case R.id.closeImage:
                routePanelLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Tab position of the chosen route, set by selectRoute and read by startNavigation to pick the
     * path at the same position in the web-service response.
     */
    public int selectedRouteIndex = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_navigation_travel;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        return new BaseModelBean[]{new ModelBeanMap(ModelEnum.MAP)};
    }

    /**
     * Binds views and click handlers, sets up the navigator and the map, loads the stored
     * preferences, reads tips from the intent, then either starts locating or routes from the
     * passed start, and finally builds the broadcast type grid.
     */
    @Override
    public void initViews() {
        //搜索输入
        startInput = (TextView) findViewById(R.id.startInputText);
        endInput = (TextView) findViewById(R.id.endInputText);
        //底部
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        //路线选择按钮
        routeTab1Layout = (LinearLayout) findViewById(R.id.routeTab1Layout);
        routeTab1Label = (TextView) findViewById(R.id.routeTab1Label);
        routeTab1Duration = (TextView) findViewById(R.id.routeTab1Duration);
        routeTab1Length = (TextView) findViewById(R.id.routeTab1Length);
        routeTab2Layout = (LinearLayout) findViewById(R.id.routeTab2Layout);
        routeTab2Label = (TextView) findViewById(R.id.routeTab2Label);
        routeTab2Duration = (TextView) findViewById(R.id.routeTab2Duration);
        routeTab2Length = (TextView) findViewById(R.id.routeTab2Length);
        routeTab3Layout = (LinearLayout) findViewById(R.id.routeTab3Layout);
        routeTab3Label = (TextView) findViewById(R.id.routeTab3Label);
        routeTab3Duration = (TextView) findViewById(R.id.routeTab3Duration);
        routeTab3Length = (TextView) findViewById(R.id.routeTab3Length);
        //红绿灯
        trafficLightText = (TextView) findViewById(R.id.trafficLightText);
        //实时路况
        trafficToggle = (ImageView) findViewById(R.id.trafficImage);
        //避免拥堵等
        avoidCongestionLayout = (LinearLayout) findViewById(R.id.avoidCongestion);
        avoidTollLayout = (LinearLayout) findViewById(R.id.avoidToll);
        avoidHighwayLayout = (LinearLayout) findViewById(R.id.avoidHighway);
        highwayPriorityLayout = (LinearLayout) findViewById(R.id.highwayPriority);
        routeDetailLayout = (LinearLayout) findViewById(R.id.routeDetailLayout);
        detailButtonLayout = (LinearLayout) findViewById(R.id.buttonDetail);
        preferenceButtonLayout = (LinearLayout) findViewById(R.id.routePreference);
        routeActionLayout = (LinearLayout) findViewById(R.id.routeActionLayout);
        routeResultLayout = (LinearLayout) findViewById(R.id.routeResultLayout);
        bottomSheetView = findViewById(R.id.bottomSheetView);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        guideRecyclerView = (RecyclerView) findViewById(R.id.routeGuideRecycler);
        syndromeRecyclerView = findViewById(R.id.syndrome_select_recycler);
        routePanelLayout = (LinearLayout) findViewById(R.id.routePanelLayout);
        closeImage = (ImageView) findViewById(R.id.closeImage);


        // Each listed view sends its click to onViewClicked.
        findViewById(R.id.backImage).setOnClickListener(this::onViewClicked);
        findViewById(R.id.searchStartEdit).setOnClickListener(this::onViewClicked);
        findViewById(R.id.searchEndEdit).setOnClickListener(this::onViewClicked);
        findViewById(R.id.swapButton).setOnClickListener(this::onViewClicked);
        findViewById(R.id.routeTab1Layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.routeTab2Layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.routeTab3Layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.broadcastImage).setOnClickListener(this::onViewClicked);
        findViewById(R.id.traffic).setOnClickListener(this::onViewClicked);
        findViewById(R.id.zoomIn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.zoomOut).setOnClickListener(this::onViewClicked);
        findViewById(R.id.myLocation).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refreshRoute).setOnClickListener(this::onViewClicked);
        findViewById(R.id.avoidCongestion).setOnClickListener(this::onViewClicked);
        findViewById(R.id.avoidToll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.avoidHighway).setOnClickListener(this::onViewClicked);
        findViewById(R.id.highwayPriority).setOnClickListener(this::onViewClicked);
        findViewById(R.id.calculateCount).setOnClickListener(this::onViewClicked);
        findViewById(R.id.routePreference).setOnClickListener(this::onViewClicked);
        findViewById(R.id.countingAnimated).setOnClickListener(this::onViewClicked);
        findViewById(R.id.closeImage).setOnClickListener(this::onViewClicked);
        findViewById(R.id.buttonDetail).setOnClickListener(this::onViewClicked);

        //获取EventBus注册
        EventBus.getDefault().register(this);

        try {
            // The navigation SDK gives no instance until the privacy consent is recorded for it.
            NaviSetting.updatePrivacyShow(getApplicationContext(), true, true);
            NaviSetting.updatePrivacyAgree(getApplicationContext(), true);
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            LogUtils.logChunked(e.toString());
        }
        // Registering this activity routes route results to onCalculateRouteSuccess and
        // onCalculateRouteFailure.
        aMapNavi.addAMapNaviListener(TravelNavigationActivity.this);
        aMap.setTrafficEnabled(trafficEnabled);
        // Uses the navigation map style; the traffic layer follows trafficEnabled, which starts
        // off.
        aMap.setMapType(AMap.MAP_TYPE_NAVI);

        //初始化判拥堵等
        avoidCongestion = UserInfoStore.getTravelJam(context);
        avoidToll = UserInfoStore.getTravelFee(context);
        highwayPriority = UserInfoStore.getTravelFirstWay(context);
        avoidHighway = UserInfoStore.getTravelAvoidWay(context);
        // Selected states mirror the loaded flags so the toggle handlers, which read isSelected,
        // start from the stored values.
        if (avoidCongestion) {
            avoidCongestionLayout.setSelected(true);
        }
        if (avoidToll) {
            avoidTollLayout.setSelected(true);
        }
        if (highwayPriority) {
            highwayPriorityLayout.setSelected(true);
        }
        if (avoidHighway) {
            avoidHighwayLayout.setSelected(true);
        }

        //初始化bottomSheet
        bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams()).getBehavior();
        // The bottom sheet behavior comes from the CoordinatorLayout params and starts collapsed.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        guideRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares guideItems, which selectRoute refills; a row click flips that row's
        // expanded flag and redraws the list.
        guideAdapter = new ExpandableItemAdapter(guideItems);
        guideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean flag = guideItems.get(position).isExpandable();
                guideItems.get(position).setExpandable(!flag);
                adapter.notifyDataSetChanged();
            }
        });
        guideRecyclerView.setAdapter(guideAdapter);
        // The destination is read before the start, and each Tip present replaces its point list
        // with a single point.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getParcelable(END_TIP_KEY) != null) {
            endTip = bundle.getParcelable(END_TIP_KEY);
            endLatLng = new NaviLatLng(endTip.getPoint().getLatitude(), endTip.getPoint().getLongitude());
            endPoints.clear();
            endPoints.add(endLatLng);
        }

        if (bundle != null && bundle.getParcelable(START_TIP_KEY) != null) {
            startTip = bundle.getParcelable(START_TIP_KEY);
            startLatLng = new NaviLatLng(startTip.getPoint().getLatitude(), startTip.getPoint().getLongitude());
            startPoints.clear();
            startPoints.add(startLatLng);
        }
        // Without a start, onLoginSuccess starts locating at once with a listener that behaves
        // like LocationCallback, while onLoginResult(true) only sets pendingLocate for onResume.
        // With a start from the intent, updateStartFromLocation runs with no fix yet, so it keeps
        // that start and routes if both ends are set.
        if (startTip == null) {
            //未传入起点定位
            LoginManager.getInstance().ensureLogin(context, this, new LoginManager.PermissionCallback() {
                @Override
                public void onLoginSuccess() {
                    LocationManager2.getInstance().startLocation(context, new LocationListener() {
                        @Override
                        public void locationInfo(AMapLocation aMapLocation) {
                            currentLocation = aMapLocation;
                            updateStartFromLocation();
                        }

                        @Override
                        public void locationError() {
                            ToastUtils.getInstance().showToast("暂未获取到当前位置信息");
                        }
                    }, aMap, 15);
                }

                @Override
                public void onLoginResult(boolean isLogin) {
                    if (isLogin) {
                        pendingLocate = true;
                    }
                }
            });
        } else {
            //已传入起点定位
            updateStartFromLocation();
        }


        // The list is filled before the adapter is created and the adapter keeps that list object;
        // grid clicks go to onSyndromeTypeClicked.
        refreshSyndromeTypes();
        // 设置layoutManager 每行 4 列
        syndromeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        syndromeTypeAdapter = new SyndromeTypeSelectAdapter(R.layout.item_syndrome_type_select, syndromeTypes);
        syndromeRecyclerView.setAdapter(syndromeTypeAdapter);
        syndromeTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSyndromeTypeClicked(adapter, view, position);
        });
    }
}
