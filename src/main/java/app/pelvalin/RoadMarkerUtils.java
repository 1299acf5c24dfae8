/*
 * Turns road data beans into AMap markers and keeps their icons, lists and the camera position in
 * step with them. The classify and assign methods pick small and big icon resource ids and a
 * ConditionTypeEnum for each station, service area, hub or road-condition bean, and sort beans
 * into lists the caller supplies. The add methods read those ids and types back, so they must run
 * afterwards. Each created marker carries a Marker*DataBean tag set with setObject and is stored
 * back on its bean, and the batch methods file markers into MarkerCollection lists. The focus and
 * refresh methods read the tags to swap big and small icons, while the camera helpers sleep on
 * worker threads and post map moves to the UI thread.
 */
package app.pelvalin;

import android.app.Activity;
import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.bean.ConditionMarkerBean;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;
import com.tortetix.sgch.module.main.bean.MarkerConditionDataBean;
import com.tortetix.sgch.module.main.bean.MarkerHubInterchangeDataBean;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.utils.MarkerResEnum;
import com.tortetix.sgch.module.main.utils.MarkerTypeEnum;
import com.tortetix.sgch.module.more.bean.MoreDataBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.SortEnum;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import util.LogUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;

/**
 * Declares no fields, so every method works only on its arguments, the activities returned by
 * ActivityStackManager and the static AppConfig fields; instances can be created freely, as
 * focusMarkerInMain does.
 */
public class RoadMarkerUtils {

    /**
     * Adds a marker from ready-made options and tags it as a plain station, with null sub-area
     * data and a null sibling list. The marker goes into stationMarkers, the same list
     * addHiddenStationToThereMarkers fills, and not into stationExtraMarkers.
     */
    public static void addStationMarker(AMap aMap, MarkerOptions markerOptions, StationBean.DataBean dataBean, MarkerCollection markerCollection) {
        Marker marker = aMap.addMarker(markerOptions);
        MarkerStationDataBean dataTag = new MarkerStationDataBean();
        dataTag.setLogoResId(dataBean.getMarkerIconRes());
        dataTag.setLogoBigResId(dataBean.getMarkerIconBigRes());
        dataTag.setStationData(dataBean);
        dataTag.setStationAreaData(null);
        dataTag.setStationAreaMarkerList(null);
        // focusMarkerInMain, focusMarkerInRoad and refreshMarkerIcon choose their branch by the
        // tag's class, so a marker without this tag would get no icon swap or camera move there.
        marker.setObject(dataTag);
        dataBean.setMarker(marker);
        markerCollection.stationMarkers.add(marker);
    }

    /**
     * Blocks the calling thread for time milliseconds, then moves the main activity's map camera
     * to (lat, lon) at the given zoom. startCameraMoveMain runs it on a worker thread, because
     * sleeping on the UI thread would freeze the screen.
     */
    public static void moveCameraMain(int time, double lat, double lon, int zoom) {
        try {
            // If the sleep is interrupted, the camera move is skipped entirely and only the
            // exception text is logged.
            Thread.sleep(time);
            MainNewActivity activity = ActivityStackManager.getInstance().getMainActivity();
            // The map call goes through runOnUiThread because this method runs off the UI thread.
            // The 1 ms duration makes the move effectively a jump, and the null callback means
            // nothing is notified when it ends.
            activity.runOnUiThread(() -> activity.fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom), 1, null));
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Same as moveCameraMain, but it targets the road activity's map through its aMap field; it
     * also blocks, so startCameraMoveRoad runs it on a new thread.
     */
    public static void moveCameraRoad(int time, double lat, double lon, int zoom) {
        try {
            Thread.sleep(time);
            RoadActivity activity = ActivityStackManager.getInstance().getRoadActivity();
            activity.runOnUiThread(() -> activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom), 1, null));
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Animates the camera to (lat, longitude) at zoom over duration milliseconds with no
     * completion callback; postAnimateCamera calls it from runOnUiThread.
     */
    public static void animateCameraToLatLng(boolean isMainType, AMap aMap, double lat, double longitude, int zoom, long duration) {
        if (isMainType) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longitude), zoom), duration, null);
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longitude), zoom), duration, null);
        }
    }

    /**
     * Waits a fixed 200 ms on the calling thread and then runs animateCameraToLatLng through
     * activity.runOnUiThread. animateCameraAsync calls it on a fresh thread so the wait does not
     * block the caller. An interrupted sleep drops the animation and logs the exception.
     */
    public static void postAnimateCamera(Activity activity, boolean isMainType, AMap aMap, double lat, double longitude, int zoom, long duration) {
        try {
            Thread.sleep(200);
            activity.runOnUiThread(() -> animateCameraToLatLng(isMainType, aMap, lat, longitude, zoom, duration));
        } catch (InterruptedException e) {
            LogUtils.logChunked(e.toString());
        }
    }

    /**
     * Returns true only for ACCIDENT, CONGESTION, CONTROL and WRECKER, so station markers of every
     * other type, including CONSTRUCTION, ROAD_SPEED_LIMIT, WEATHER and NONE, start hidden. Null
     * and UNKNOWN are rejected before the switch, which also keeps a null from reaching the
     * switch, where it would throw a NullPointerException.
     */
    public static boolean isVisibleType(ConditionTypeEnum type) {
        if (type == null || type == ConditionTypeEnum.UNKNOWN) return false;
        switch (type) {
            case ACCIDENT:
            case CONGESTION:
            case CONTROL:
            case WRECKER:
                return true;
            default:
                return false;
        }
    }

    /**
     * 根据路况条件信息构建对应的地图标记（包含图标和类型）
     *
     * @param context Android 上下文，用于获取资源
     * @param bean    路况数据模型对象，包含事件类型、状态等信息
     * @return 构建好的标记对象，包含小图标、大图标和条件类型
     */
    public ConditionMarkerBean buildRoadConditionMarker(Context context, RoadConditionDataBean.DataBean bean) {
        String eventType = bean.getEventType(); // 当前事件类型，例如 "accident"、"construction" 等
        String content = TextHelper.trimOrEmpty(bean.getContent()); // 描述文字，如 "出入口"、"出口"
        String actionCode = TextHelper.trimOrEmpty(bean.getActionCode()); // 动作代码，如 diffluence、limit

        // 初始化可能用到的字段
        String accidentBreakdownLevel = bean.getAccidentBreakdownLevel(); // 事故/抛锚严重级别
        String constructionLocal = bean.getConstructionLocal(); // 是否为施工本地化事件
        String constructionCauseType = bean.getConstructionCauseType(); // 施工原因类型（如 service area 建设）
        String positionType = bean.getPositionType(); // 位置类型，如 station 表示站内
        String direction = bean.getDirection(); // 方向信息
        String isMerge = bean.getIsMerge(); // 是否合并，用于间隔类事件判断
        String isYGSData = bean.getIsYGSData(); // 是否为 YGS 系统数据
        String inoutCode = bean.getInoutCode(); // 进出口种类，如 IN,OUT / IN / OUT

        // Both icon ids start at 0 and stay 0 whenever a branch below matches no inner case, for
        // example a limitline action whose inoutCode is none of IN,OUT, IN or OUT. The returned
        // bean then carries 0 icons together with a CONTROL type.
        int markerIcon = 0; // 小图标资源 ID
        int markerBigIcon = 0; // 大图标资源 ID
        ConditionTypeEnum type = null; // 条件类型枚举，如 ACCIDENT、CONGESTION 等

        // 以下为根据不同事件类型执行不同的图标加载与类型判定逻辑
        if ("accident".equals(eventType)) { // 事故类型
            // Level B accidents use the accident_b icon with no direction suffix. Any other level,
            // including null, falls to the directional accident icon, so direction EN gives a
            // small icon name ending in accident_en.
            if ("B".equals(accidentBreakdownLevel)) { // 若为特定等级（如B级），使用 b 类图标
                markerIcon = getMarkerIconResId(context, "accident_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "accident_b", MarkerResEnum.BIG, null);
            } else {
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, direction);
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, direction);
            }
            type = ConditionTypeEnum.ACCIDENT;
        } else if ("congestion".equals(eventType)) { // 拥堵类型
            // A congestion at a station gets the station icon only when content names none of 出入口,
            // 出口 or 入口. Content containing any of them, or any positionType other than station,
            // uses the directional congestion icon.
            if ("station".equals(positionType) && !content.contains("出入口") && !content.contains("出口") && !content.contains("入口")) {
                markerIcon = getMarkerIconResId(context, "congestion_station_in", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "congestion_station_in", MarkerResEnum.BIG, null);
            } else {
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, direction);
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, direction);
            }
            type = ConditionTypeEnum.CONGESTION;
        } else if ("construction".equals(eventType)) { // 施工类事件
            // constructionLocal Y is tested first and wins even for service-area construction. It
            // is the only construction case typed CONTROL rather than CONSTRUCTION, so it lands in
            // the control list of classifyRoadConditions and is visible in
            // addRoadConditionMarkers.
            if ("Y".equals(constructionLocal)) {
                markerIcon = getMarkerIconResId(context, "construction_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction_b", MarkerResEnum.BIG, null);
                type = ConditionTypeEnum.CONTROL;
            } else if ("construction_serviceareaConstruction".equals(constructionCauseType)) {
                markerIcon = getMarkerIconResId(context, "construction_service_area", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction_service_area", MarkerResEnum.BIG, null);
                type = ConditionTypeEnum.CONSTRUCTION;
            } else {
                markerIcon = getMarkerIconResId(context, "construction", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction", MarkerResEnum.BIG, null);
                type = ConditionTypeEnum.CONSTRUCTION;
            }
        } else if ("breakdown".equals(eventType)) { // 车辆抛锚
            if ("B".equals(accidentBreakdownLevel)) {
                markerIcon = getMarkerIconResId(context, "wrecker_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "wrecker_b", MarkerResEnum.BIG, null);
            } else {
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, direction);
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, direction);
            }
            type = ConditionTypeEnum.WRECKER;
        } else if ("overpassAction".equals(eventType)) { // 立交桥事件（如限制行驶、分流等）
            // Within overpassAction, an actionCode starting with diffluence gets the interval icon
            // and any other actionCode gets limit; both are typed CONTROL.
            if (actionCode.startsWith("diffluence")) {
                // 分流事件
                if ("1".equals(isMerge)) { // 多方向合并流
                    // A merged diffluence ignores direction, while any isMerge other than 1
                    // appends the lowercased direction; for example, ws gives interval_ws.
                    markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, null);
                } else { // 单方向处理
                    markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, direction);
                    markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, direction);
                }
            } else {
                markerIcon = getMarkerIconResId(context, "limit", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "limit", MarkerResEnum.BIG, null);
            }
            type = ConditionTypeEnum.CONTROL;
        } else if ("mainlineclose".equals(eventType)) {
            // Mainline closure is the only mainline event drawn with a direction suffix.
            // mainlineinterval and mainlinelimitcar share the undirected limit icon, and only
            // mainlinelimitspeed maps to ROAD_SPEED_LIMIT.
            markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, direction);
            markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, direction);
            type = ConditionTypeEnum.CONTROL;
        } else if ("mainlineinterval".equals(eventType)) {
            markerIcon = getMarkerIconResId(context, "limit", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "limit", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.CONTROL;
        } else if ("mainlinelimitcar".equals(eventType)) {
            markerIcon = getMarkerIconResId(context, "limit", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "limit", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.CONTROL;
        } else if ("mainlinelimitspeed".equals(eventType)) {
            markerIcon = getMarkerIconResId(context, "speed_limit", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "speed_limit", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.ROAD_SPEED_LIMIT;
        } else if ("meteorology".equals(eventType)) {
            // meteorology is the only event type mapped to WEATHER, which addRoadConditionMarkers
            // leaves hidden.
            markerIcon = getMarkerIconResId(context, "weather", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "weather", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.WEATHER;
        } else if ("serviceareaclose".equals(eventType)) {
            // A closed service area is typed CONTROL with the service_area_b icon, the same name
            // assignServiceAreaIcons resolves for closed service areas.
            markerIcon = getMarkerIconResId(context, "service_area_b", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "service_area_b", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.CONTROL;
        } else if (actionCode.startsWith("limitline") || actionCode.startsWith("limitcar")) {
            // Records with isYGSData 1 are classified by the Chinese wording in content; all other
            // records are classified by the structured inoutCode.
            if ("1".equals(isYGSData)) {
                // 出入口 must be tested first because it contains 入口 as a substring, so testing 入口
                // first would give a limit on both directions the entry-only icon. It does not
                // contain 出口, so the 出口 test could not catch it either.
                if (content.contains("出入口")) {
                    markerIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.BIG, null);
                } else if (content.contains("出口")) {
                    markerIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.BIG, null);
                } else if (content.contains("入口")) {
                    markerIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.BIG, null);
                }
            } else {
                // inoutCode must equal IN,OUT, IN or OUT exactly. Any other value, such as OUT,IN
                // or null, leaves both icons at 0 while the type still becomes CONTROL.
                if ("IN,OUT".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.BIG, null);
                } else if ("IN".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.BIG, null);
                } else if ("OUT".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.BIG, null);
                }
            }
            type = ConditionTypeEnum.CONTROL;
        } else if (actionCode.startsWith("close")) {
            // Mirrors the limit branch with close_ icon names, including testing 出入口 before 出口 and
            // 入口 for the same substring reason.
            if ("1".equals(isYGSData)) {
                if (content.contains("出入口")) {
                    markerIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.BIG, null);
                } else if (content.contains("出口")) {
                    markerIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.BIG, null);
                } else if (content.contains("入口")) {
                    markerIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.BIG, null);
                }
            } else {
                if ("IN,OUT".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.BIG, null);
                } else if ("IN".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.BIG, null);
                } else if ("OUT".equals(inoutCode)) {
                    markerIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.SMALL, null);
                    markerBigIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.BIG, null);
                }
            }
            type = ConditionTypeEnum.CONTROL;
        } else if (actionCode.startsWith("interval")) {
            // An actionCode starting with interval uses the limit_in_out icon rather than the
            // interval icon, which this chain gives to diffluence actions.
            markerIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.SMALL, null);
            markerBigIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.BIG, null);
            type = ConditionTypeEnum.CONTROL;
        } else if (actionCode.startsWith("diffluence")) {
            markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, direction);
            markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, direction);
            type = ConditionTypeEnum.CONTROL;
        }

        // 默认类型处理
        if (type == null) {
            // Any event left unmatched by every branch is logged with its eventType and actionCode
            // and typed UNKNOWN, so the method never returns a null type. UNKNOWN has no case in
            // classifyRoadConditions and stays hidden in addRoadConditionMarkers.
            LogUtils.logChunkedWithTag("RoadLogicUtils", "unmapped eventType: " + eventType + ", actionCode: " + actionCode);
            type = ConditionTypeEnum.UNKNOWN;
        }

        // Both ids were resolved by name at runtime through getMarkerIconResId, not taken from R
        // constants, so renaming a drawable silently changes the result.
        return new ConditionMarkerBean(markerIcon, markerBigIcon, type);
    }

    /**
     * Maps a compact status code, such as a station's abnormal code, to small and big icons and a
     * type. Codes take the form name or name_direction, and the direction part becomes the suffix
     * passed to getMarkerIconResId: congestion_wn resolves to icon names ending in congestion_wn
     * and congestion_big_wn.
     */
    public ConditionMarkerBean buildConditionMarkerByCode(Context context, String code) {
        ConditionTypeEnum typeEnum = null;
        int markerIcon;
        int markerBigIcon;

        // Blank codes return the normal-traffic icons with type NONE before the switch, and
        // classifyStations treats NONE as a station with no special state. This early return also
        // keeps a null string out of the switch, where it would throw a NullPointerException.
        if (TextHelper.isBlank(code)) {
            return new ConditionMarkerBean(R.mipmap.icon_traffic_marker_96659_normal_traffic,
                    R.mipmap.icon_traffic_marker_96659_normal_traffic_big, ConditionTypeEnum.NONE);
        }

        // Matching is exact and case-sensitive, so Congestion falls to the default.
        // classifyStations passes its code through TextHelper.trimOrEmpty first, while
        // addStationToThereMarkers passes the sub-area code as it is.
        switch (code) {
            case "congestion":
                // Undirected codes pass a null direction, so the small name ends in a bare
                // underscore, as traced at getMarkerIconResId.
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "close":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            // diffluence and interval codes, with or without a direction, share the interval icons
            // and are typed CONTROL.
            case "diffluence":
            case "interval":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "limit":
                markerIcon = getMarkerIconResId(context, "limit", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "limit", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "wrecker":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "accident":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "weather":
                markerIcon = getMarkerIconResId(context, "weather", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "weather", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.WEATHER;
                break;
            case "construction":
                markerIcon = getMarkerIconResId(context, "construction", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONSTRUCTION;
                break;
            case "speed_limit":
                markerIcon = getMarkerIconResId(context, "speed_limit", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "speed_limit", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.ROAD_SPEED_LIMIT;
                break;
            case "wrecker_b":
                markerIcon = getMarkerIconResId(context, "wrecker_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "wrecker_b", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "limit_in_out":
                markerIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "limit_in_out", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "construction_b":
                markerIcon = getMarkerIconResId(context, "construction_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction_b", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "construction_service_area":
                markerIcon = getMarkerIconResId(context, "construction_service_area", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "construction_service_area", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONSTRUCTION;
                break;
            case "close_in":
                markerIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "close_in", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_in_out":
                markerIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "close_in_out", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_out":
                markerIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "close_out", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "limit_in":
                markerIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "limit_in", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "limit_out":
                markerIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "limit_out", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            // All three station congestion codes, for in, out and both, use the
            // congestion_station_in icons.
            case "congestion_station_in_out":
            case "congestion_station_in":
            case "congestion_station_out":
                markerIcon = getMarkerIconResId(context, "congestion_station_in", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "congestion_station_in", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "service_area_b":
                markerIcon = getMarkerIconResId(context, "service_area_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "service_area_b", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            // Directional codes use the eight suffixes en, es, wn, ws, e, n, s and w for
            // congestion, accident, close, interval, diffluence and wrecker. Any other suffix,
            // such as congestion_ne, is unmatched and gets the normal-traffic default.
            case "congestion_en":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "en");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "en");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_es":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "es");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "es");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_wn":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "wn");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "wn");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_ws":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "ws");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "ws");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_e":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "e");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "e");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_n":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "n");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "n");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_s":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "s");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "s");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "congestion_w":
                markerIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.SMALL, "w");
                markerBigIcon = getMarkerIconResId(context, "congestion", MarkerResEnum.BIG, "w");
                typeEnum = ConditionTypeEnum.CONGESTION;
                break;
            case "accident_en":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "en");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "en");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_es":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "es");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "es");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            // accident_b is the code buildRoadConditionMarker pairs with level-B accidents; like
            // wrecker_b, it carries no direction.
            case "accident_b":
                markerIcon = getMarkerIconResId(context, "accident_b", MarkerResEnum.SMALL, null);
                markerBigIcon = getMarkerIconResId(context, "accident_b", MarkerResEnum.BIG, null);
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_wn":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "wn");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "wn");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_ws":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "ws");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "ws");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_e":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "e");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "e");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_n":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "n");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "n");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_s":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "s");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "s");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "accident_w":
                markerIcon = getMarkerIconResId(context, "accident", MarkerResEnum.SMALL, "w");
                markerBigIcon = getMarkerIconResId(context, "accident", MarkerResEnum.BIG, "w");
                typeEnum = ConditionTypeEnum.ACCIDENT;
                break;
            case "close_en":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "en");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "en");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_es":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "es");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "es");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_wn":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "wn");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "wn");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_ws":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "ws");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "ws");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_e":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "e");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "e");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_n":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "n");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "n");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_s":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "s");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "s");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "close_w":
                markerIcon = getMarkerIconResId(context, "close", MarkerResEnum.SMALL, "w");
                markerBigIcon = getMarkerIconResId(context, "close", MarkerResEnum.BIG, "w");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_en":
            case "diffluence_en":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "en");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "en");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_es":
            case "diffluence_es":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "es");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "es");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_wn":
            case "diffluence_wn":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "wn");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "wn");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_ws":
            case "diffluence_ws":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "ws");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "ws");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_e":
            case "diffluence_e":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "e");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "e");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_n":
            case "diffluence_n":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "n");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "n");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_s":
            case "diffluence_s":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "s");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "s");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "interval_w":
            case "diffluence_w":
                markerIcon = getMarkerIconResId(context, "interval", MarkerResEnum.SMALL, "w");
                markerBigIcon = getMarkerIconResId(context, "interval", MarkerResEnum.BIG, "w");
                typeEnum = ConditionTypeEnum.CONTROL;
                break;
            case "wrecker_en":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "en");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "en");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_es":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "es");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "es");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_wn":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "wn");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "wn");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_ws":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "ws");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "ws");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_e":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "e");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "e");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_n":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "n");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "n");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_s":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "s");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "s");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            case "wrecker_w":
                markerIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.SMALL, "w");
                markerBigIcon = getMarkerIconResId(context, "wrecker", MarkerResEnum.BIG, "w");
                typeEnum = ConditionTypeEnum.WRECKER;
                break;
            // normal_traffic and every unrecognised code use the fixed normal-traffic R ids and
            // type NONE, never UNKNOWN, so classifyStations files stations with unknown codes as
            // normal.
            case "normal_traffic":
            default:
                markerIcon = R.mipmap.icon_traffic_marker_96659_normal_traffic;
                markerBigIcon = R.mipmap.icon_traffic_marker_96659_normal_traffic_big;
                typeEnum = ConditionTypeEnum.NONE;
                break;
        }
        return new ConditionMarkerBean(markerIcon, markerBigIcon, typeEnum);
    }

    /**
     * Builds a drawable name from a fixed prefix, the icon name, a size part and an optional
     * lowercased direction, then looks it up with ResourceUtils.getDrawableId. For iconName close,
     * BIG and directionCode ES, the name is icon_traffic_marker_96659_close_big_es; with SMALL and
     * a null direction, it is icon_traffic_marker_96659_close_ with a trailing underscore.
     */
    public int getMarkerIconResId(Context context, String iconName, MarkerResEnum markerResEnum, String directionCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("icon_traffic_marker_96659_");
        sb.append(iconName);
        // A MarkerResEnum that is neither SMALL nor BIG adds no separator, so a direction would be
        // joined straight onto the icon name.
        if (markerResEnum == MarkerResEnum.SMALL) {
            sb.append("_");
        } else if (markerResEnum == MarkerResEnum.BIG) {
            sb.append("_big_");
        }
        // Only a non-null direction is appended, and it is lowercased, so EN and en select the
        // same resource.
        if (directionCode != null) {
            sb.append(TextHelper.trimOrEmpty(directionCode).toLowerCase());
        }
        // The id is resolved by name at runtime, so renaming or removing a drawable breaks these
        // mappings without any compile error.
        return ResourceUtils.getDrawableId(context, sb.toString());
    }

    /**
     * Scans the nested MoreDataBean groups for the first entry named 通行码 with type H5 and copies
     * its skip link, name, status, getNeedLogin value and brief into static AppConfig fields. When
     * no entry matches, AppConfig keeps its previous values.
     */
    public void extractPassCodeLink(MoreDataBean moreDataBean) {
        List<MoreDataBean.DataDTOX> bigList = moreDataBean.getData();
        // A null top-level list means nothing is copied. Inner lists are iterated without a null
        // check, so every group is expected to carry a non-null data list.
        if (bigList == null) return;
        for (MoreDataBean.DataDTOX dataDTOX : bigList) {
            List<MoreDataBean.DataDTOX.DataDTO> smallList = dataDTOX.getData();
            for (MoreDataBean.DataDTOX.DataDTO dataDTO : smallList) {
                // Both the Chinese name and the type must match exactly; an entry named 通行码 with
                // any other type is skipped.
                if ("通行码".equals(dataDTO.getName()) && "H5".equals(dataDTO.getType())) {
                    AppConfig.district = dataDTO.getSkipLink();
                    AppConfig.address = dataDTO.getName();
                    AppConfig.locationType = dataDTO.getStatus();
                    AppConfig.nickname = dataDTO.getNeedLogin();
                    AppConfig.avatarUrl = dataDTO.getBrief();
                    // Returning rather than breaking ends both loops, so only the first match
                    // counts even if later groups repeat the entry.
                    return;
                }
            }
        }
    }

    /**
     * Gives every hub a small and a big icon and appends it to otherList when its actionCode is
     * blank, or to actionList otherwise, then sorts all three lists in place. otherList and
     * actionList are appended to, not cleared, so their earlier contents stay and are sorted
     * together with the new items.
     */
    public void assignHubIcons(List<HubInterchangeBean.DataDTO> allList, List<HubInterchangeBean.DataDTO> otherList, List<HubInterchangeBean.DataDTO> actionList) {
        for (HubInterchangeBean.DataDTO item : allList) {
            if (TextHelper.isBlank(item.getActionCode())) {
                item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_interchange_other);
                item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_interchange_other_big);
                otherList.add(item);
            } else {
                // When an actionCode is present, overpassAction hubs get the limit icons,
                // construction hubs get the construction icons, and any other event type gets the
                // same other icons as hubs with no action, while still going to actionList.
                String type = TextHelper.trimOrEmpty(item.getEventType());
                if ("overpassAction".equals(type)) {
                    item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_interchange_limit);
                    item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_interchange_limit_big);
                } else if ("construction".equals(type)) {
                    item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_interchange_construction);
                    item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_interchange_construction_big);
                } else {
                    item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_interchange_other);
                    item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_interchange_other_big);
                }
                actionList.add(item);
            }
        }
        // Sorting uses the beans' own compareTo, and allList is reordered too, so callers
        // iterating it afterwards see the sorted order.
        Collections.sort(allList);
        Collections.sort(otherList);
        Collections.sort(actionList);
    }

    /**
     * Returns immediately: a new thread runs postAnimateCamera, which waits 200 ms and then posts
     * the animation to the activity's UI thread. The argument order differs between the two
     * methods, with isMainType last here and second there.
     */
    public void animateCameraAsync(Activity activity, AMap aMap, double lat, double longitude, int zoom, long duration, boolean isMainType) {
        new Thread(() -> postAnimateCamera(activity, isMainType, aMap, lat, longitude, zoom, duration)).start();
    }

    /**
     * Shows a marker in the main activity, swaps it to its big icon, animates the main map to its
     * bean's position over 500 ms, and then hands the marker to the fragment's
     * onMarkerClickedFromMap with 500. Stations zoom to 9 and the other three tagged kinds to 8. A
     * marker whose tag matches none of the four classes is still shown and passed on, but keeps
     * its icon and the camera does not move.
     */
    public void focusMarkerInMain(Marker marker, boolean hideSearchLayout) {
        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        // restoreDefaultView runs first, before the marker is made visible and before the camera
        // moves.
        if (hideSearchLayout) {
            mainActivity.fragment.restoreDefaultView();
        }
        // Visibility is forced on because hidden markers, such as normal stations, hubs and
        // service areas, are created invisible.
        marker.setVisible(true);
        if (marker.getObject() instanceof MarkerStationDataBean) {
            MarkerStationDataBean dataBean = (MarkerStationDataBean) marker.getObject();
            StationBean.DataBean resultBean = dataBean.getStationData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            // The position comes from the station bean, not the marker, so a sub-area marker,
            // whose tag holds the parent station, is centred on the parent station's coordinates.
            mainActivity.fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 9.0F), 500, null);
            RoadMarkerUtils utils = new RoadMarkerUtils();
            // After the 500 ms animation, a worker thread waits 600 ms and then sets the same
            // centre and zoom 9 again with a 1 ms animation.
            utils.startCameraMoveMain(600, resultBean.getLat(), resultBean.getLng(), 9);
        } else if (marker.getObject() instanceof MarkerServiceAreaDataBean) {
            MarkerServiceAreaDataBean dataBean = (MarkerServiceAreaDataBean) marker.getObject();
            ServiceAreaBean.DataDTO resultBean = dataBean.getServiceAreaData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            // Service areas, hubs and road conditions use zoom 8 and get no follow-up move.
            mainActivity.fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        } else if (marker.getObject() instanceof MarkerHubInterchangeDataBean) {
            MarkerHubInterchangeDataBean dataBean = (MarkerHubInterchangeDataBean) marker.getObject();
            HubInterchangeBean.DataDTO resultBean = dataBean.getHubInterchangeData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            mainActivity.fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        } else if (marker.getObject() instanceof MarkerConditionDataBean) {
            MarkerConditionDataBean dataBean = (MarkerConditionDataBean) marker.getObject();
            RoadConditionDataBean.DataBean resultBean = dataBean.getRoadConditionData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            mainActivity.fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        }
        // Called for every marker, whether or not its tag matched; the 500 passed along equals the
        // animation length used above.
        mainActivity.fragment.onMarkerClickedFromMap(marker, 500);
    }

    /**
     * Road-activity counterpart of focusMarkerInMain, with the same branches, zooms of 9 and 8,
     * follow-up move and 500 values. It never resets any view and ends with the road activity's
     * clickMarker.
     */
    public void focusMarkerInRoad(Marker marker) {
        marker.setVisible(true);
        RoadActivity roadActivity = ActivityStackManager.getInstance().getRoadActivity();
        if (marker.getObject() instanceof MarkerStationDataBean) {
            MarkerStationDataBean dataBean = (MarkerStationDataBean) marker.getObject();
            StationBean.DataBean resultBean = dataBean.getStationData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 9.0F), 500, null);
            RoadMarkerUtils utils = new RoadMarkerUtils();
            // startCameraMoveRoad repeats the station move on the road map after 600 ms, just as
            // the main variant does.
            utils.startCameraMoveRoad(600, resultBean.getLat(), resultBean.getLng(), 9);
        } else if (marker.getObject() instanceof MarkerServiceAreaDataBean) {
            MarkerServiceAreaDataBean dataBean = (MarkerServiceAreaDataBean) marker.getObject();
            ServiceAreaBean.DataDTO resultBean = dataBean.getServiceAreaData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        } else if (marker.getObject() instanceof MarkerHubInterchangeDataBean) {
            MarkerHubInterchangeDataBean dataBean = (MarkerHubInterchangeDataBean) marker.getObject();
            HubInterchangeBean.DataDTO resultBean = dataBean.getHubInterchangeData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        } else if (marker.getObject() instanceof MarkerConditionDataBean) {
            MarkerConditionDataBean dataBean = (MarkerConditionDataBean) marker.getObject();
            RoadConditionDataBean.DataBean resultBean = dataBean.getRoadConditionData();
            marker.setIcon(BitmapDescriptorFactory.fromResource(dataBean.getLogoBigResId()));
            roadActivity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(resultBean.getLat(), resultBean.getLng()), 8.0F), 500, null);
        }
        roadActivity.clickMarker(marker, 500);
    }

    /**
     * Applies the same visibility to each marker in the list; an empty list changes nothing.
     */
    public void setMarkersVisible(List<Marker> markerList, boolean visible) {
        for (Marker marker : markerList) {
            marker.setVisible(visible);
        }
    }

    /**
     * Replaces the marker's bitmap with the drawable for markerResId; refreshMarkerIcon uses it to
     * restore small icons.
     */
    public void setMarkerIcon(Marker marker, int markerResId) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(markerResId));
    }

    /**
     * Service-area counterpart of assignHubIcons. A blank actionCode gives the plain service-area
     * icons and sends the item to otherList. Otherwise the item goes to actionList, with the
     * closed icons for serviceareaclose and the control icons for any other event type. Lists are
     * appended to, and then all three are sorted in place.
     */
    public void assignServiceAreaIcons(Context context, List<ServiceAreaBean.DataDTO> allList, List<ServiceAreaBean.DataDTO> otherList, List<ServiceAreaBean.DataDTO> actionList) {
        for (ServiceAreaBean.DataDTO item : allList) {
            if (TextHelper.isBlank(item.getActionCode())) {
                item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_service_area);
                item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_service_area_big);
                otherList.add(item);
            } else {
                String type = item.getEventType();
                if ("serviceareaclose".equals(type)) {
                    // The closed icon is resolved by name through getMarkerIconResId, giving the
                    // same service_area_b drawables that buildRoadConditionMarker and
                    // buildConditionMarkerByCode pick for closed service areas.
                    item.setMarkerIconRes(getMarkerIconResId(context, "service_area_b", MarkerResEnum.SMALL, null));
                    item.setMarkerIconBigRes(getMarkerIconResId(context, "service_area_b", MarkerResEnum.BIG, null));
                } else {
                    item.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_service_area_control);
                    item.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_service_area_control_big);
                }
                actionList.add(item);
            }
        }
        Collections.sort(allList);
        Collections.sort(otherList);
        Collections.sort(actionList);
    }

    /**
     * Puts a marker back on its small icon, undoing the big icon set by focusMarkerInMain or
     * focusMarkerInRoad. A null marker, or a tag of any other class, leaves the marker untouched.
     */
    public void refreshMarkerIcon(Marker marker) {
        if (marker != null) {
            if (marker.getObject() instanceof MarkerStationDataBean) {
                MarkerStationDataBean singleBean = (MarkerStationDataBean) marker.getObject();
                setMarkerIcon(marker, singleBean.getLogoResId());
            } else if (marker.getObject() instanceof MarkerServiceAreaDataBean) {
                MarkerServiceAreaDataBean singleBean = (MarkerServiceAreaDataBean) marker.getObject();
                setMarkerIcon(marker, singleBean.getLogoResId());
            } else if (marker.getObject() instanceof MarkerHubInterchangeDataBean) {
                MarkerHubInterchangeDataBean singleBean = (MarkerHubInterchangeDataBean) marker.getObject();
                setMarkerIcon(marker, singleBean.getLogoResId());
            } else if (marker.getObject() instanceof MarkerConditionDataBean) {
                MarkerConditionDataBean singleBean = (MarkerConditionDataBean) marker.getObject();
                setMarkerIcon(marker, singleBean.getLogoResId());
            }
        }
    }

    /**
     * Turns one station into search results. A station with no sub-areas gives a single result at
     * its own coordinates; otherwise each sub-area gives one result at the sub-area's coordinates,
     * all pointing back to the same station bean and id. A status of -1 leaves listOfId unset, and
     * sortIndex is copied only for STATION_SORT.
     */
    public List<RoadSearchResultBean> buildStationSearchResults(StationBean.DataBean stationBean, int status, int listTag, SortEnum sortEnum) {
        List<RoadSearchResultBean> resultBeanList = new ArrayList<>();
        // A null toThereList and an empty one both take the single-result path.
        if (stationBean.getToThereList() == null || stationBean.getToThereList().isEmpty()) { // 无分站
            RoadSearchResultBean resultBean = new RoadSearchResultBean();
            resultBean.setStationData(stationBean);
            resultBean.setLatLng(new LatLng(stationBean.getLat(), stationBean.getLng()));
            resultBean.setName(TextHelper.trimOrEmpty(stationBean.getStationName()));
            resultBean.setStaticInfo(TextHelper.trimOrEmpty(stationBean.getStaticInfo()));
            if (!TextHelper.isBlank(stationBean.getRoadCode())) {
                resultBean.setRoadCode(stationBean.getRoadCode());
            }
            resultBean.setStakeNum(TextHelper.trimOrEmpty(stationBean.getPileString()));
            if (status != -1) {
                resultBean.setListOfId(status);
            }
            // The single result reuses the distance already stored on the bean, for example by
            // classifyStations, while sub-area results compute theirs fresh below.
            resultBean.setDistanceFloat(stationBean.getDistance());
            resultBean.setId(stationBean.getId());
            String str = TextHelper.trimOrEmpty(stationBean.getStationAbnormalStatus());
            // The whole station's abnormal status becomes the control event name here; sub-area
            // results derive theirs from their own statuses instead.
            resultBean.setControlEventTypeName(str);
            resultBean.setSort(listTag);
            resultBean.setSearchResultType(RoadSearchResultBean.SearchResultType.STATION);
            resultBean.setPasscodeAvailable(stationBean.isOpenPassCode());
            resultBean.setStationAreaData(false);
            resultBean.setSortEnum(sortEnum);
            // 添加排序参数
            if (sortEnum == SortEnum.STATION_SORT) {
                resultBean.setSortIndex(stationBean.getSortIndex());
            }
            resultBeanList.add(resultBean);
        } else { // 有分站
            for (StationBean.DataBean.ToThereListDTO stationAreaBean : stationBean.getToThereList()) {
                RoadSearchResultBean resultBean = new RoadSearchResultBean();
                resultBean.setStationData(stationBean);
                resultBean.setLatLng(new LatLng(stationAreaBean.getLat(), stationAreaBean.getLng()));
                // Names combine station and sub-area with full-width parentheses: station A and
                // sub-area B give A（B）.
                resultBean.setName(TextHelper.trimOrEmpty(stationBean.getStationName()) + "（" + TextHelper.trimOrEmpty(stationAreaBean.getStationAreaName()) + "）");
                resultBean.setStaticInfo(TextHelper.trimOrEmpty(stationBean.getStaticInfo()));
                if (!TextHelper.isBlank(stationBean.getRoadCode())) {
                    resultBean.setRoadCode(stationBean.getRoadCode());
                }
                resultBean.setStakeNum(TextHelper.trimOrEmpty(stationBean.getPileString()));
                if (status != -1) {
                    resultBean.setListOfId(status);
                }
                // Distance is measured through CommonUtils.getDistanceKm from the current
                // AppConfig latitude and longitude to the sub-area point.
                resultBean.setDistanceFloat(CommonUtils.getDistanceKm(AppConfig.latitude, AppConfig.longitude, stationAreaBean.getLat(), stationAreaBean.getLng()));
                resultBean.setId(stationBean.getId());
                // str ends as the last dirStatus when every status contains 正常, as the station's
                // abnormal status at the first status that does not, and as empty when the list is
                // empty. For statuses 正常 then 拥堵, the second lacks 正常, so the result takes the
                // station's abnormal status.
                String str = "";
                for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO statusDTO : stationAreaBean.getStationAreaStatus()) {
                    str = TextHelper.trimOrEmpty(statusDTO.getDirStatus());
                    if (!str.contains("正常")) { // 只要这个站里面有一个异常，就标记这个站为异常状态
                        str = TextHelper.trimOrEmpty(stationBean.getStationAbnormalStatus());
                        break;
                    }
                }
                resultBean.setControlEventTypeName(TextHelper.trimOrEmpty(str));
                resultBean.setSort(listTag);
                resultBean.setSearchResultType(RoadSearchResultBean.SearchResultType.STATION);
                resultBean.setPasscodeAvailable(stationBean.isOpenPassCode());
                // Sub-area results are flagged true and carry the station's whole toThereList, not
                // just their own entry.
                resultBean.setStationAreaData(true);
                resultBean.setStationAreaName(TextHelper.trimOrEmpty(stationAreaBean.getStationAreaName()));
                resultBean.setToThereListDTOList(stationBean.getToThereList());
                resultBean.setSortEnum(sortEnum);
                // 添加排序参数
                if (sortEnum == SortEnum.STATION_SORT) {
                    resultBean.setSortIndex(stationBean.getSortIndex());
                }
                resultBeanList.add(resultBean);
            }
        }
        return resultBeanList;
    }

    /**
     * Sorts stations into normal and condition lists and into one list per condition type, setting
     * icons, type and distance on each bean. Stations whose getInventedStation() is 1 are removed
     * from dataBeanList and appear in no output list. normalList and conditionList may be null,
     * but the seven per-type lists are added to without a check and must be non-null whenever a
     * station of that type occurs.
     */
    public void classifyStations(Context context, List<StationBean.DataBean> dataBeanList, List<StationBean.DataBean> normalList, List<StationBean.DataBean> conditionList, List<StationBean.DataBean> actionListAccident, List<StationBean.DataBean> actionListCongestion, List<StationBean.DataBean> actionListControl, List<StationBean.DataBean> actionListConstruction, List<StationBean.DataBean> actionListWrecker, List<StationBean.DataBean> actionListSpeedLimit, List<StationBean.DataBean> actionListWeather) {
        List<StationBean.DataBean> inventedList = new ArrayList<>();
        for (StationBean.DataBean dataBean : dataBeanList) {
            // Invented stations are collected here and removed after the loop, because removing
            // from dataBeanList while the enhanced for loop iterates it can throw
            // ConcurrentModificationException.
            if (dataBean.getInventedStation() == 1) {
                inventedList.add(dataBean);
                continue;
            }
            boolean isPassCodeAreaOpen = dataBean.isOpenPassCode();
            boolean controlNotice = dataBean.isControlNotice() ? true : false;
            String code = TextHelper.trimOrEmpty(dataBean.getStationAbnormalCode());
            // The station's type comes from its abnormal code, not from event data; a blank or
            // unknown code yields NONE, and the station counts as normal.
            ConditionMarkerBean conditionMarkerBean = buildConditionMarkerByCode(context, code);
            try {
                // Normal stations get the normal-traffic icons, type NONE and their distance to
                // the current AppConfig location, then skip the per-type switch through continue.
                if (conditionMarkerBean.getConditionTypeEnum() == ConditionTypeEnum.NONE) {
                    dataBean.setMarkerIconRes(conditionMarkerBean.getMarkerIcon());
                    dataBean.setMarkerIconBigRes(conditionMarkerBean.getMarkerBigIcon());
                    dataBean.setConditionTypeEnum(conditionMarkerBean.getConditionTypeEnum());
                    dataBean.setDistance(CommonUtils.getDistanceKm(dataBean.getLat(), dataBean.getLng(), AppConfig.latitude, AppConfig.longitude));
                    if (normalList != null) {
                        normalList.add(dataBean);
                    }
                    continue;
                }
                // 只处理有特殊状态的站
                if (isPassCodeAreaOpen) {
                    dataBean.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_control_pass_code);
                    dataBean.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_control_pass_code_big);
                }
                if (controlNotice) {
                    dataBean.setMarkerIconRes(R.mipmap.icon_traffic_marker_96659_control);
                    dataBean.setMarkerIconBigRes(R.mipmap.icon_traffic_marker_96659_control_big);
                }
                dataBean.setMarkerIconRes(conditionMarkerBean.getMarkerIcon());
                dataBean.setMarkerIconBigRes(conditionMarkerBean.getMarkerBigIcon());
                dataBean.setConditionTypeEnum(conditionMarkerBean.getConditionTypeEnum());
                // Distance runs from the station to the current AppConfig location through
                // CommonUtils.getDistanceKm; buildStationSearchResults later reuses this value for
                // stations without sub-areas.
                dataBean.setDistance(CommonUtils.getDistanceKm(dataBean.getLat(), dataBean.getLng(), AppConfig.latitude, AppConfig.longitude));
                // Every abnormal station goes into conditionList when one is given. The switch
                // below also puts it into exactly one per-type list, since
                // buildConditionMarkerByCode returns only NONE or one of these seven types.
                if (conditionList != null) {
                    conditionList.add(dataBean);
                }

                switch (conditionMarkerBean.getConditionTypeEnum()) {
                    case ACCIDENT:
                        actionListAccident.add(dataBean);
                        break;
                    case CONGESTION:
                        actionListCongestion.add(dataBean);
                        break;
                    case CONTROL:
                        actionListControl.add(dataBean);
                        break;
                    case WRECKER:
                        actionListWrecker.add(dataBean);
                        break;
                    case CONSTRUCTION:
                        actionListConstruction.add(dataBean);
                        break;
                    case ROAD_SPEED_LIMIT:
                        actionListSpeedLimit.add(dataBean);
                        break;
                    case WEATHER:
                        actionListWeather.add(dataBean);
                        break;
                }
            } catch (Exception exception) {
                LogUtils.logChunkedWithTag("RoadLogicUtils", "filter station error: " + exception.getMessage());
            }
        }

        for (StationBean.DataBean dataBean : inventedList) {
            dataBeanList.remove(dataBean);
        }

        // dataBeanList, conditionList and normalList are sorted in place by the beans' compareTo,
        // while the per-type lists keep insertion order. A sort failure is caught, so the method
        // still returns normally.
        try {
            Collections.sort(dataBeanList);
            if (conditionList != null) {
                Collections.sort(conditionList);
            }
            if (normalList != null) {
                Collections.sort(normalList);
            }
        } catch (Exception e) {
            StringBuilder abnormalBuilder = new StringBuilder();
            abnormalBuilder.append("排序异常：").append(e.getMessage());
        }
    }

    /**
     * Returns true only when the station's source string is exactly 2 or 3. A null bean, or any
     * other source including null, gives false.
     */
    public boolean isThirdPartySource(StationBean.DataBean dataBean) {
        if (dataBean == null) {
            return false;
        }
        String source = dataBean.getSource();
        return "2".equals(source) || "3".equals(source);
    }

    /**
     * Returns true as soon as any of the seven service info lists (food, scenic spot, post,
     * specialty, gas station, pit, ETC) is non-null and non-empty. A null station, or all lists
     * null or empty, gives false.
     */
    public boolean hasServiceInfo(StationBean.DataBean stationBean) {
        if (stationBean == null) {
            return false;
        }
        
        // 检查所有服务类型列表
        List<StationBean.DataBean.FoodInfoListDTO> foodList = stationBean.getFoodInfoList();
        List<StationBean.DataBean.ScenicSpotInfoListDTO> scenicList = stationBean.getScenicSpotInfoList();
        List<StationBean.DataBean.PostInfoListDTO> postList = stationBean.getPostInfoList();
        List<StationBean.DataBean.SpecialtyInfoListDTO> specialtyList = stationBean.getSpecialtyInfoList();
        List<StationBean.DataBean.GasStationInfoListDTO> gasList = stationBean.getGasStationInfoList();
        List<StationBean.DataBean.PitInfoListDTO> pitList = stationBean.getPitInfoList();
        List<StationBean.DataBean.EtcInfoListDTO> etcList = stationBean.getEtcInfoList();
        
        // 只要任何一个列表有数据，就返回true
        return (foodList != null && !foodList.isEmpty()) ||
               (scenicList != null && !scenicList.isEmpty()) ||
               (postList != null && !postList.isEmpty()) ||
               (specialtyList != null && !specialtyList.isEmpty()) ||
               (gasList != null && !gasList.isEmpty()) ||
               (pitList != null && !pitList.isEmpty()) ||
               (etcList != null && !etcList.isEmpty());
    }

    /**
     * Runs buildRoadConditionMarker on every condition, stores the icons and type on the bean, and
     * appends the bean to the matching per-type list; passing null for a list skips that type.
     * UNKNOWN beans keep their icons and type but join no list, since the switch has no case for
     * them.
     */
    public void classifyRoadConditions(Context context, List<RoadConditionDataBean.DataBean> allList, List<RoadConditionDataBean.DataBean> listAccident, List<RoadConditionDataBean.DataBean> listCongestion, List<RoadConditionDataBean.DataBean> listControl, List<RoadConditionDataBean.DataBean> listConstruction, List<RoadConditionDataBean.DataBean> listWrecker, List<RoadConditionDataBean.DataBean> listSpeedLimit, List<RoadConditionDataBean.DataBean> listWeather) {
        for (RoadConditionDataBean.DataBean dataBean : allList) {
            ConditionMarkerBean markerBean = buildRoadConditionMarker(context, dataBean);
            dataBean.setMarkerIconRes(markerBean.getMarkerIcon());
            dataBean.setMarkerIconBigRes(markerBean.getMarkerBigIcon());
            dataBean.setConditionTypeEnum(markerBean.getConditionTypeEnum());
            // The null check keeps the switch below from throwing, as switching on a null enum
            // raises a NullPointerException.
            if (dataBean.getConditionTypeEnum() == null) {
                continue;
            }
            switch (dataBean.getConditionTypeEnum()) {
                case ACCIDENT:
                    if (listAccident != null) listAccident.add(dataBean);
                    break;
                case CONGESTION:
                    if (listCongestion != null) listCongestion.add(dataBean);
                    break;
                case CONTROL:
                    if (listControl != null) listControl.add(dataBean);
                    break;
                case CONSTRUCTION:
                    if (listConstruction != null) listConstruction.add(dataBean);
                    break;
                case WRECKER:
                    if (listWrecker != null) listWrecker.add(dataBean);
                    break;
                case ROAD_SPEED_LIMIT:
                    if (listSpeedLimit != null) listSpeedLimit.add(dataBean);
                    break;
                case WEATHER:
                    if (listWeather != null) listWeather.add(dataBean);
                    break;
            }
        }
    }

    /**
     * Links each road condition to the station, service area or hub it sits on, sets its distance
     * from the current location, and fills hiddenList with the conditions that are on no station.
     * roadConditionList is then sorted in place. Stations and service areas match by id or by
     * exactly equal coordinates, hubs by coordinates only, and the first match in list order wins.
     */
    public void linkRoadConditions(List<RoadConditionDataBean.DataBean> roadConditionList, List<RoadConditionDataBean.DataBean> hiddenList, List<StationBean.DataBean> stationList, List<ServiceAreaBean.DataDTO> serviceList, List<HubInterchangeBean.DataDTO> hubList) {
        if (roadConditionList != null) {
            // hiddenList starts with every condition, and those matched to a station are removed
            // at the end, so the station-free conditions remain alongside anything the list
            // already held.
            hiddenList.addAll(roadConditionList);
            List<RoadConditionDataBean.DataBean> intersection = new ArrayList<>();
            for (RoadConditionDataBean.DataBean item : roadConditionList) {
                int stationId = item.getStationId();
                int areaId = item.getServiceAreaId();
                double lat = item.getLat();
                double lng = item.getLng();

                // Distance is computed before matching, so every condition gets one, including
                // those skipped by continue.
                item.setDistance(CommonUtils.getDistanceKm(lat, lng, AppConfig.latitude, AppConfig.longitude));

                boolean flag = false;
                if (stationList != null) {
                    for (StationBean.DataBean bean : stationList) {
                        int stationID = bean.getId();
                        double tempLat = bean.getLat();
                        double tempLng = bean.getLng();
                        // Coordinates are compared with ==, so a position match needs exactly
                        // equal doubles; 30.5 and 30.50000001 do not match.
                        if (stationId == stationID || (lat == tempLat && lng == tempLng)) {
                            flag = true;
                            break;
                        }
                    }
                    // Station-linked conditions get no station reference set. They are only
                    // collected for removal from hiddenList, and they skip the service-area and
                    // hub checks.
                    if (flag) {
                        intersection.add(item);
                        continue;
                    }
                }

                if (serviceList != null) {
                    for (ServiceAreaBean.DataDTO serviceAreaBean : serviceList) {
                        int areaID = serviceAreaBean.getServiceAreaId();
                        double tempLat = serviceAreaBean.getLat();
                        double tempLng = serviceAreaBean.getLng();
                        // A service-area match stores the area on the condition, which
                        // addRoadConditionMarkers later turns into MarkerTypeEnum.SERVICE_AREA.
                        if (areaId == areaID || (lat == tempLat && lng == tempLng)) {
                            item.setServiceAreaData(serviceAreaBean);
                            flag = true;
                            break;
                        }
                    }
                    // 已关联服务区的路况不再匹配枢纽
                    if (flag) {
                        continue;
                    }
                }

                if (hubList != null) {
                    for (HubInterchangeBean.DataDTO hubInterchangeBean : hubList) {
                        double tempLat = hubInterchangeBean.getLat();
                        double tempLng = hubInterchangeBean.getLng();
                        // Hubs match on exact coordinates only, since no hub id is compared. A
                        // match stores the hub, which gives marker type HUB_INTERCHANGE in
                        // addRoadConditionMarkers.
                        if (lat == tempLat && lng == tempLng) {
                            item.setHubInterchangeData(hubInterchangeBean);
                            break;
                        }
                    }
                }
            }
            // removeAll removes by equals, so any element equal to a station-linked condition is
            // dropped, including entries hiddenList held before this call.
            hiddenList.removeAll(intersection);
        }
        if (roadConditionList == null) {
            return;
        }
        // Sorting happens on a copy, and the result is written back into the caller's list, so the
        // same list object ends up reordered. If sorting throws, the exception is ignored and the
        // copy's current order is written back.
        List<RoadConditionDataBean.DataBean> roadConditionSortList = new ArrayList<>(roadConditionList);
        try {
            Collections.sort(roadConditionSortList);
        } catch (Exception ignored) {
        }
        roadConditionList.clear();
        roadConditionList.addAll(roadConditionSortList);
    }

    /**
     * 为有分站数据的站添加多个标记点
     *
     * @param context         上下文，用于构建标记
     * @param aMap            地图对象，用于添加标记
     * @param dataBean        站点数据，包含条件类型和位置信息
     * @param toThereList     分站列表，每个分站有独立经纬度
     * @param markerCollection 标记集合，用于存储添加的标记
     */
    public final void addStationToThereMarkers(Context context, AMap aMap, StationBean.DataBean dataBean, List<StationBean.DataBean.ToThereListDTO> toThereList, MarkerCollection markerCollection) {
        // The station's own type decides visibility and which MarkerCollection type list receives
        // the markers. Each sub-area's icon comes from its own abnormal code, so a sub-area can
        // show a different icon from the station's type.
        ConditionTypeEnum conditionTypeEnum = dataBean.getConditionTypeEnum();
        boolean isVisible = isVisibleType(conditionTypeEnum);
        List<Marker> stationAreaMarkerList = new ArrayList<>();

        // 添加分站标记
        for (StationBean.DataBean.ToThereListDTO stationAreaBean : toThereList) {
            // A blank or unrecognised sub-area code gives the normal-traffic icons through the
            // default case of buildConditionMarkerByCode.
            String code = stationAreaBean.getStationAbnormalCode();
            ConditionMarkerBean stationAreaMarkerBean = buildConditionMarkerByCode(context, code);
            MarkerOptions stationAreaMarkerOptions = new MarkerOptions();
            stationAreaMarkerOptions.icon(BitmapDescriptorFactory.fromResource(
                            stationAreaMarkerBean.getMarkerIcon()))
                    .position(new LatLng(stationAreaBean.getLat(), stationAreaBean.getLng()))
                    .title(TextHelper.trimOrEmpty(stationAreaBean.getStationAreaName()))
                    .draggable(false)
                    .visible(isVisible)
                    .zIndex(100.0F);

            // zIndex 100 places station markers above road conditions at 90, service areas at 80
            // and hubs at 20 when they overlap.
            Marker stationAreaMarker = aMap.addMarker(stationAreaMarkerOptions);
            MarkerStationDataBean stationAreaDataTag = new MarkerStationDataBean();
            stationAreaDataTag.setLogoResId(stationAreaMarkerBean.getMarkerIcon());
            stationAreaDataTag.setLogoBigResId(stationAreaMarkerBean.getMarkerBigIcon());
            stationAreaDataTag.setStationAreaData(stationAreaBean);
            stationAreaDataTag.setStationData(dataBean);
            stationAreaMarker.setObject(stationAreaDataTag);

            stationAreaMarkerList.add(stationAreaMarker);
        }

        // 关联分站标记到所有标记点
        for (Marker marker : stationAreaMarkerList) {
            // Each sub-area tag receives the same list instance, so the tag of any one sub-area
            // marker reaches all its siblings, itself included.
            if (marker.getObject() instanceof MarkerStationDataBean) {
                MarkerStationDataBean dataTag = (MarkerStationDataBean) marker.getObject();
                dataTag.setStationAreaMarkerList(stationAreaMarkerList);
                marker.setObject(dataTag);
            }
        }

        // 将分站标记保存到dataBean
        dataBean.setMarkers(stationAreaMarkerList);

        // 更新所有标记列表
        markerCollection.stationExtraMarkers.addAll(stationAreaMarkerList);

        // 根据条件类型更新特定类型的标记列表
        if (conditionTypeEnum == ConditionTypeEnum.ACCIDENT) {
            // Only the seven typed lists are filled here, so a station typed NONE, UNKNOWN or null
            // adds its markers to stationExtraMarkers alone.
            markerCollection.accidentStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONGESTION) {
            markerCollection.congestionStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONTROL) {
            markerCollection.controlStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONSTRUCTION) {
            markerCollection.constructionStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.WRECKER) {
            markerCollection.wreckerStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.ROAD_SPEED_LIMIT) {
            markerCollection.speedLimitStationMarkers.addAll(stationAreaMarkerList);
        } else if (conditionTypeEnum == ConditionTypeEnum.WEATHER) {
            markerCollection.weatherStationMarkers.addAll(stationAreaMarkerList);
        }
    }

    /**
     * 为无分站数据的站添加单个标记点
     *
     * @param context         上下文，用于构建标记
     * @param aMap            地图对象，用于添加标记
     * @param dataBean        站点数据，包含条件类型和位置信息
     * @param markerCollection 标记集合，用于存储添加的标记
     */
    public final void addSingleStationMarker(Context context, AMap aMap, StationBean.DataBean dataBean, MarkerCollection markerCollection) {
        // Single-marker counterpart of addStationToThereMarkers. It uses the icon ids already
        // stored on the bean rather than building them from a code, so they must be set
        // beforehand, as classifyStations does.
        ConditionTypeEnum conditionTypeEnum = dataBean.getConditionTypeEnum();
        boolean isVisible = isVisibleType(conditionTypeEnum);

        // 构建单个标记options
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(dataBean.getMarkerIconRes()))
                .position(new LatLng(dataBean.getLat(), dataBean.getLng()))
                .draggable(false)
                .visible(isVisible)
                .zIndex(100.0F);
        Marker marker = aMap.addMarker(markerOptions);
        
        // 设置标记的附加数据
        MarkerStationDataBean dataTag = new MarkerStationDataBean();
        // Null sub-area data and a null sibling list make this tag look the same as the tags from
        // addStationMarker, marking a plain station.
        dataTag.setLogoResId(dataBean.getMarkerIconRes());
        dataTag.setLogoBigResId(dataBean.getMarkerIconBigRes());
        dataTag.setStationData(dataBean);
        dataTag.setStationAreaMarkerList(null);
        dataTag.setStationAreaData(null);
        marker.setObject(dataTag);
        
        // 保存标记到dataBean
        dataBean.setMarker(marker);
        
        // 更新所有标记列表
        markerCollection.stationExtraMarkers.add(marker);

        // 根据条件类型更新特定类型的标记列表
        if (conditionTypeEnum == ConditionTypeEnum.ACCIDENT) {
            markerCollection.accidentStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONGESTION) {
            markerCollection.congestionStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONTROL) {
            markerCollection.controlStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.CONSTRUCTION) {
            markerCollection.constructionStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.WRECKER) {
            markerCollection.wreckerStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.ROAD_SPEED_LIMIT) {
            markerCollection.speedLimitStationMarkers.add(marker);
        } else if (conditionTypeEnum == ConditionTypeEnum.WEATHER) {
            markerCollection.weatherStationMarkers.add(marker);
        }
    }

    /**
     * 添加站点标记的主函数
     * 根据站点是否有分站数据，选择添加单个标记或多个标记
     *
     * @param context         上下文，用于构建标记
     * @param aMap            地图对象，用于添加标记
     * @param dataBean        站点数据，包含条件类型、分站列表等信息
     * @param markerCollection 标记集合，用于存储添加的标记
     */
    public final void addStationMarkers(Context context, AMap aMap, StationBean.DataBean dataBean, MarkerCollection markerCollection) {
        // Dispatches on toThereList: a non-empty list gives one marker per sub-area, and a null or
        // empty list gives a single marker.
        List<StationBean.DataBean.ToThereListDTO> toThereList = dataBean.getToThereList();
        
        if (toThereList != null && !toThereList.isEmpty()) {
            // 有分站数据，添加多个标记
            addStationToThereMarkers(context, aMap, dataBean, toThereList, markerCollection);
        } else {
            // 无分站数据，添加单个标记
            addSingleStationMarker(context, aMap, dataBean, markerCollection);
        }
    }

    /**
     * Adds one road-condition marker at zIndex 90 with the bean's small icon, tags it with both
     * icon ids, the bean and markerTypeEnum, and stores it on the bean. It files nothing into
     * MarkerCollection; addRoadConditionMarkers does that separately.
     */
    public final void addRoadConditionMarker(AMap aMap, RoadConditionDataBean.DataBean dataBean, boolean isVisible, MarkerTypeEnum markerTypeEnum) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(dataBean.getMarkerIconRes()))
                .position(new LatLng(dataBean.getLat(), dataBean.getLng()))
                .draggable(false)
                .visible(isVisible)
                .zIndex(90.0F);
        Marker marker = aMap.addMarker(markerOptions);
        MarkerConditionDataBean dataTag = new MarkerConditionDataBean();
        dataTag.setLogoResId(dataBean.getMarkerIconRes());
        dataTag.setLogoBigResId(dataBean.getMarkerIconBigRes());
        dataTag.setRoadConditionData(dataBean);
        dataTag.setMarkerTypeEnum(markerTypeEnum);
        marker.setObject(dataTag);
        dataBean.setMarker(marker);
    }

    /**
     * Creates markers for a list of already classified conditions and files each into the
     * MarkerCollection list for its type. UNKNOWN and NONE conditions get a hidden marker that no
     * list holds.
     */
    public void addRoadConditionMarkers(AMap aMap, List<RoadConditionDataBean.DataBean> roadConditionList, MarkerCollection markerCollection) {
        for (RoadConditionDataBean.DataBean dataBean : roadConditionList) {
            ConditionTypeEnum conditionTypeEnum = dataBean.getConditionTypeEnum();
            // The visible set is the same four types that isVisibleType accepts, so construction,
            // speed-limit and weather markers start hidden.
            boolean isVisible = conditionTypeEnum == ConditionTypeEnum.ACCIDENT
                    || conditionTypeEnum == ConditionTypeEnum.WRECKER
                    || conditionTypeEnum == ConditionTypeEnum.CONTROL
                    || conditionTypeEnum == ConditionTypeEnum.CONGESTION;

            // 添加所有路况条件标记
            if (dataBean.getServiceAreaData() != null) {
                // The marker type prefers a linked service area over a linked hub, consistent with
                // linkRoadConditions, which never links both in one pass.
                addRoadConditionMarker(aMap, dataBean, isVisible, MarkerTypeEnum.SERVICE_AREA);
            } else if (dataBean.getHubInterchangeData() != null) {
                addRoadConditionMarker(aMap, dataBean, isVisible, MarkerTypeEnum.HUB_INTERCHANGE);
            } else {
                addRoadConditionMarker(aMap, dataBean, isVisible, MarkerTypeEnum.NONE);
            }

            // 根据条件类型更新特定类型的标记列表
            if (conditionTypeEnum == ConditionTypeEnum.ACCIDENT) {
                // addMarkersToList adds the bean's marker list when it has one, and otherwise the
                // single marker that addRoadConditionMarker just set.
                addMarkersToList(dataBean, markerCollection.accidentMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.CONGESTION) {
                addMarkersToList(dataBean, markerCollection.congestionMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.CONTROL) {
                addMarkersToList(dataBean, markerCollection.controlMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.CONSTRUCTION) {
                addMarkersToList(dataBean, markerCollection.constructionMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.WRECKER) {
                addMarkersToList(dataBean, markerCollection.wreckerMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.ROAD_SPEED_LIMIT) {
                addMarkersToList(dataBean, markerCollection.speedLimitMarkers);
            } else if (conditionTypeEnum == ConditionTypeEnum.WEATHER) {
                addMarkersToList(dataBean, markerCollection.weatherMarkers);
            }
        }
    }

    /**
     * Hub markers start hidden at zIndex 20. Markers with an actionCode go to hubExtraMarkers,
     * the rest to hubMarkers.
     */
    public void addHubInterchangeMarkers(AMap aMap, List<HubInterchangeBean.DataDTO> hubList, MarkerCollection markerCollection) {
        for (HubInterchangeBean.DataDTO dataBean : hubList) {
            MarkerOptions markerOptions = new MarkerOptions();
            // The bean's icon ids must already be set, as assignHubIcons does; the marker is
            // tagged with both ids so focus and refresh can swap them.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(dataBean.getMarkerIconRes())).position(new LatLng(dataBean.getLat(), dataBean.getLng())).draggable(false).visible(false).zIndex(20.0F);
            Marker marker = aMap.addMarker(markerOptions);
            MarkerHubInterchangeDataBean dataTag = new MarkerHubInterchangeDataBean();
            dataTag.setLogoResId(dataBean.getMarkerIconRes());
            dataTag.setLogoBigResId(dataBean.getMarkerIconBigRes());
            dataTag.setHubInterchangeData(dataBean);
            marker.setObject(dataTag);
            dataBean.setMarker(marker);
            if (!TextHelper.isBlank(dataBean.getActionCode())) {
                markerCollection.hubExtraMarkers.add(marker);
            } else {
                markerCollection.hubMarkers.add(marker);
            }
        }
    }
    
    /**
     * 为有分站数据的站点创建隐藏的多个标记
     *
     * @param context 上下文
     * @param aMap    地图对象
     * @param dataBean 站点数据
     * @param toThereList 分站列表
     * @param markerCollection 标记集合
     */
    public final void addHiddenStationToThereMarkers(Context context, AMap aMap, StationBean.DataBean dataBean, List<StationBean.DataBean.ToThereListDTO> toThereList, MarkerCollection markerCollection) {
        // Builds markers the same way as addStationToThereMarkers, but they are always invisible
        // and go only to stationMarkers, with no per-type list.
        List<Marker> stationAreaMarkerList = new ArrayList<>();
        for (StationBean.DataBean.ToThereListDTO stationAreaBean : toThereList) {
            String code = stationAreaBean.getStationAbnormalCode();
            ConditionMarkerBean stationAreaMarkerBean = buildConditionMarkerByCode(context, code);
            MarkerOptions stationAreaMarkerOptions = new MarkerOptions();
            stationAreaMarkerOptions.icon(BitmapDescriptorFactory.fromResource(stationAreaMarkerBean.getMarkerIcon())).position(new LatLng(stationAreaBean.getLat(), stationAreaBean.getLng())).title(TextHelper.trimOrEmpty(stationAreaBean.getStationAreaName())).draggable(false).visible(false).zIndex(100.0F);
            Marker stationAreaMarker = aMap.addMarker(stationAreaMarkerOptions);
            MarkerStationDataBean stationAreaDataTag = new MarkerStationDataBean();
            stationAreaDataTag.setLogoResId(stationAreaMarkerBean.getMarkerIcon());
            stationAreaDataTag.setLogoBigResId(stationAreaMarkerBean.getMarkerBigIcon());
            stationAreaDataTag.setStationData(dataBean);
            stationAreaDataTag.setStationAreaData(stationAreaBean);
            stationAreaMarker.setObject(stationAreaDataTag);
            stationAreaMarkerList.add(stationAreaMarker);
        }
        for (Marker marker : stationAreaMarkerList) {
            if (marker.getObject() instanceof MarkerStationDataBean) {
                MarkerStationDataBean dataTag = (MarkerStationDataBean) marker.getObject();
                // As in the visible variant, all sub-area tags share one list instance.
                dataTag.setStationAreaMarkerList(stationAreaMarkerList);
                marker.setObject(dataTag);
            }
        }
        dataBean.setMarkers(stationAreaMarkerList);
        markerCollection.stationMarkers.addAll(stationAreaMarkerList);
    }
    
    /**
     * 为无分站数据的站点创建隐藏的单个标记
     *
     * @param aMap    地图对象
     * @param activity 主线程活动
     * @param dataBean 站点数据
     * @param markerCollection 标记集合
     */
    public final void addHiddenSingleStationMarker(AMap aMap, Activity activity, StationBean.DataBean dataBean, MarkerCollection markerCollection) {
        // The options are built on the calling thread, but the marker itself is added by
        // addStationMarker.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(dataBean.getMarkerIconRes())).position(new LatLng(dataBean.getLat(), dataBean.getLng())).draggable(false).visible(false).zIndex(100.0F);
        // With an activity, the add runs through runOnUiThread, which posts it when called from
        // another thread. The marker, the bean's marker reference and the stationMarkers entry may
        // therefore appear only after this method returns; without an activity, the add runs
        // inline.
        Runnable addMarker = () -> addStationMarker(aMap, markerOptions, dataBean, markerCollection);
        if (activity != null) {
            activity.runOnUiThread(addMarker);
        } else {
            addMarker.run();
        }
    }
    
    /**
     * 为站点创建隐藏的标记
     * 根据是否有分站数据，选择创建单个或多个标记
     *
     * @param context 上下文
     * @param aMap    地图对象
     * @param activity 主线程活动
     * @param dataBean 站点数据
     * @param markerCollection 标记集合
     */
    public final void addHiddenStationMarkers(Context context, AMap aMap, Activity activity, StationBean.DataBean dataBean, MarkerCollection markerCollection) {
        // Hidden counterpart of addStationMarkers: a non-empty toThereList gives per-sub-area
        // markers and anything else a single marker. Only the single-marker path uses activity.
        List<StationBean.DataBean.ToThereListDTO> toThereList = dataBean.getToThereList();
        
        if (toThereList != null && !toThereList.isEmpty()) {
            // 有分站数据，添加多个隐藏标记
            addHiddenStationToThereMarkers(context, aMap, dataBean, toThereList, markerCollection);
        } else {
            // 无分站数据，添加单个隐藏标记
            addHiddenSingleStationMarker(aMap, activity, dataBean, markerCollection);
        }
    }

    /**
     * Adds hidden service-area markers at zIndex 80 using the icon ids already on each bean, which
     * assignServiceAreaIcons sets. Markers with an actionCode go into serviceAreaExtraMarkers and
     * the rest into serviceAreaMarkers.
     */
    public void addServiceAreaMarkers(AMap aMap, List<ServiceAreaBean.DataDTO> serviceAreaList, MarkerCollection markerCollection) {
        for (ServiceAreaBean.DataDTO dataBean : serviceAreaList) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(dataBean.getMarkerIconRes())).position(new LatLng(dataBean.getLat(), dataBean.getLng())).draggable(false).visible(false).zIndex(80.0F);
            Marker marker = aMap.addMarker(markerOptions);
            MarkerServiceAreaDataBean dataTag = new MarkerServiceAreaDataBean();
            dataTag.setLogoResId(dataBean.getMarkerIconRes());
            dataTag.setLogoBigResId(dataBean.getMarkerIconBigRes());
            dataTag.setServiceAreaData(dataBean);
            marker.setObject(dataTag);
            dataBean.setMarker(marker);
            if (!TextHelper.isBlank(dataBean.getActionCode())) {
                markerCollection.serviceAreaExtraMarkers.add(marker);
            } else {
                markerCollection.serviceAreaMarkers.add(marker);
            }
        }
    }

    /**
     * 添加所有站点标记的主入口函数
     * 遍历所有站点数据，根据条件类型和分站数据添加相应的标记
     *
     * @param context         上下文，用于构建标记
     * @param aMap            地图对象，用于添加标记
     * @param activity        主线程活动，用于在无分站数据时运行UI线程任务
     * @param stationList     站点数据列表，包含所有站点信息
     * @param markerCollection 标记集合，用于存储所有添加的标记
     */
    public void addAllStationMarkers(Context context, AMap aMap, Activity activity, List<StationBean.DataBean> stationList, MarkerCollection markerCollection) {
        // Stations typed NONE get hidden markers in stationMarkers. Every other station, including
        // one whose type is null or UNKNOWN, goes through addStationMarkers, is shown only for the
        // four visible types, and is filed into stationExtraMarkers.
        for (StationBean.DataBean dataBean : stationList) {
            if (dataBean.getConditionTypeEnum() == ConditionTypeEnum.NONE) {
                // 隐藏站点标记
                addHiddenStationMarkers(context, aMap, activity, dataBean, markerCollection);
            } else {
                // 有特殊状态的站点，添加标记
                addStationMarkers(context, aMap, dataBean, markerCollection);
            }
        }
    }

    public final void addMarkersToList(RoadConditionDataBean.DataBean dataBean, List<Marker> markerList) {
        // The bean's marker list is preferred only when it is non-null and non-empty; otherwise
        // the single marker is added.
        if (dataBean.getMarkers() != null && !dataBean.getMarkers().isEmpty()) {
            markerList.addAll(dataBean.getMarkers());
        } else {
            markerList.add(dataBean.getMarker());
        }
    }

    /**
     * Starts a worker thread that sleeps time ms and then snaps the main map to the point, and
     * returns at once. If starting the thread throws, the catch moves the camera directly on the
     * calling thread, with no delay and a 1 ms animation.
     */
    public void startCameraMoveMain(int time, double lat, double lng, int zoom) {
        try {
            new Thread(() -> moveCameraMain(time, lat, lng, zoom)).start();
        } catch (Exception exception) {
            ActivityStackManager.getInstance().getMainActivity().fragment.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom), 1, null);
        }
    }

    /**
     * Road-activity version of startCameraMoveMain, with the same no-delay fallback on the road
     * map.
     */
    public void startCameraMoveRoad(int time, double lat, double lng, int zoom) {
        try {
            new Thread(() -> moveCameraRoad(time, lat, lng, zoom)).start();
        } catch (Exception exception) {
            ActivityStackManager.getInstance().getRoadActivity().aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom), 1, null);
        }
    }

    /**
     * Derives a display state and a tag for a control event and returns them in a raw HashMap
     * under controlEventTypeName and tag. Branches are tried in order and the first match wins.
     * The tag is station, hub, serviceArea or empty.
     */
    public Map buildControlEventMap(String serverReason, String eventType, String actionCode, String constructionType) {
        String state;
        String tag;

        if ("mainlineclose".equals(eventType)) {
            state = "临时关闭";
            tag = "station";
        } else if ("mainlineinterval".equals(eventType)) {
            state = "间隔放行";
            tag = "station";
        } else if (TextHelper.isBlank(eventType) && TextHelper.trimOrEmpty(actionCode).startsWith("close")) {
            // A blank eventType with an actionCode starting with close counts as a temporary
            // closure, the same state as mainlineclose.
            state = "临时关闭";
            tag = "station";
        } else if ("construction".equals(eventType) && "true".equals(constructionType)) {
            // Construction reaches this branch only when constructionType is exactly true, and it
            // is the only case with an empty tag. Other construction events fall to the non-blank
            // branch and use serverReason.
            state = "限行";
            tag = "";
        } else if ("overpassAction".equals(eventType)) {
            state = "限行";
            tag = "hub";
        } else if ("mainlinelimitcar".equals(eventType)) {
            state = "限行";
            tag = "station";
        } else if ("serviceareaclose".equals(eventType)) {
            state = "临时关闭";
            tag = "serviceArea";
        } else if ("mainlinelimitspeed".equals(eventType)) {
            state = "道路限速";
            tag = "station";
        } else if (!TextHelper.isBlank(eventType)) {
            // Any other non-blank eventType uses serverReason, so the actionCode branches after
            // this are reached only with a blank eventType. For eventType breakdown and
            // serverReason 道路通阻, the state becomes 拥堵 after the mapping below, with tag station.
            state = serverReason;
            tag = "station";
        } else if (TextHelper.trimOrEmpty(actionCode).startsWith("limitline") || TextHelper.trimOrEmpty(actionCode).startsWith("limitcar")) {
            state = "限行";
            tag = "station";
        } else if (TextHelper.isBlank(eventType) && TextHelper.trimOrEmpty(actionCode).startsWith("interval")) {
            state = "间隔放行";
            tag = "station";
        } else if (TextHelper.isBlank(eventType) && TextHelper.trimOrEmpty(actionCode).startsWith("diffluence")) {
            state = "分流";
            tag = "station";
        } else {
            // A blank eventType whose actionCode matches nothing also uses serverReason.
            state = serverReason;
            tag = "station";
        }

        // The server texts 道路通阻 and 限速 are compared through TextHelper.trimOrEmpty and replaced
        // with 拥堵 and 道路限速.
        if ("道路通阻".equals(TextHelper.trimOrEmpty(state))) {
            state = "拥堵";
        }
        if ("限速".equals(TextHelper.trimOrEmpty(state))) {
            state = "道路限速";
        }
        // 如果返回空，则设置为默认的正常通行
        if (TextHelper.isBlank(state)) {
            // A null serverReason from either serverReason branch also ends up here.
            state = "正常通行";
        }

        // The map is raw, so callers get values back as Object and must cast them to String.
        Map map = new HashMap();
        map.put("controlEventTypeName", state);
        map.put("tag", tag);
        return map;
    }

    /**
     * Picks an R.mipmap icon for an event. eventType is checked first, and actionCode prefixes
     * only when no eventType name matched; events that match nothing get the other icon.
     */
    public int getConditionIconResId(String eventType, String actionCode, String constructionType, String isRestrictCar) {
        // 根据不同的事件类型获取相应的iconResId
        if ("accident".equals(eventType)) {
            return R.mipmap.traffic_accident64f;
        } else if ("congestion".equals(eventType)) {
            return R.mipmap.traffic_jam64f;
        } else if ("construction".equals(eventType)) {
            // For construction, isRestrictCar Y selects the control icon, and any other value,
            // including null, selects the control_station icon.
            if ("Y".equals(isRestrictCar)) {
                return R.mipmap.traffic_control64f;
            } else {
                return R.mipmap.traffic_control_station64f;
            }
        } else if ("breakdown".equals(eventType)) {
            return R.mipmap.traffic_wrecker64f;
        } else if ("overpassAction".equals(eventType) || "mainlineclose".equals(eventType) || "mainlineinterval".equals(eventType) || "mainlinelimitcar".equals(eventType)) {
            return R.mipmap.traffic_control64f;
        } else if ("mainlinelimitspeed".equals(eventType)) {
            return R.mipmap.traffic_speed64f;
        } else if ("meteorology".equals(eventType)) {
            return R.mipmap.traffic_weather64f;
        } else if ("serviceareaclose".equals(eventType)) {
            return R.mipmap.traffic_control64f;
        } else if ("control".equals(eventType) || "other".equals(eventType)) {
            return R.mipmap.traffic_other64f;
        } else if (actionCode.startsWith("limitline") || actionCode.startsWith("limitcar") || actionCode.startsWith("close") || actionCode.startsWith("interval") || actionCode.startsWith("diffluence")) {
            // Reached only when eventType matched none of the names above. actionCode must then be
            // non-null, because startsWith is called on it directly.
            return R.mipmap.traffic_control64f;
        }
        // 其他情况
        return R.mipmap.traffic_other64f;
    }
}
