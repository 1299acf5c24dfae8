/*
 * Lists the road conditions of one category for the hosting RoadConditionClassifyActivity, merging
 * toll-station records and road-event records into one sorted list of rows. initViews calls
 * loadData, which reads the fragment arguments and points the fragment at the activity's station
 * and event lists for the requested ConditionTypeEnum. loadData also copies the user's position
 * and then calls buildItems, which turns each record into a ClassifyConvertBean that remembers its
 * index in the list it came from. refreshList then shows either the empty view or a RecyclerView
 * whose adapter is given the items list. Row clicks use the remembered index to reach the original
 * record's marker, dial a phone, start navigation or open TravelNavigationActivity, and fromPage
 * decides which map gets focused.
 */
package com.tortetix.sgch.module.road.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.view.popupwindow.RoadStaticInfoPopUpWindow;
import com.tortetix.sgch.module.announcement.activity.AnnouncementActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.fragment.BaseFragment;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.bean.ConditionMarkerBean;
import com.tortetix.sgch.module.main.bean.ConditionTypeEnum;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.road.adapter.RoadConditionClassifyAdapter;
import com.tortetix.sgch.module.road.bean.ClassifyConvertBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.pelvalin.RoadMarkerUtils;

import app.util2.AppConfig;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import app.util2.CommonUtils;
import app.util2.DensityUtils;

public class RoadConditionClassifyFragment extends BaseFragment {

    /**
     * Event records of the selected category, assigned by reference from the hosting activity. The
     * oldDataPosition of non-station rows indexes into this same list.
     */
    public List<RoadConditionDataBean.DataBean> sourceList;
    /**
     * Toll-station records of the selected category, taken from the activity the same way. They
     * are converted before sourceList, so they come first in items until sorting.
     */
    public List<StationBean.DataBean> stationList;
    /**
     * Category read from the "type" argument. It chooses which pair of activity lists loadData
     * uses.
     */
    public ConditionTypeEnum conditionType;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    /**
     * Display rows built by buildItems, which only appends to this list. Adapter click positions
     * are read as indices into it after it has been sorted.
     */
    public List<ClassifyConvertBean> items = new ArrayList<>();
    public RoadConditionClassifyAdapter adapter;
    /**
     * User position copied from the activity in loadData. It must be set before buildItems,
     * because every row's distance is computed from it, and it is also passed to the adapter.
     */
    public double userLat, userLng;
    /**
     * Simple class name of the calling screen, read from the "from" argument. It is compared
     * against RoadActivity, RoadFragment and AnnouncementActivity to decide where a selected
     * marker is focused.
     */
    public String fromPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_road_condition_classify;
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // loadData must run before refreshList, since refreshList only inspects items. Without
        // arguments, items stays empty and the empty view is shown.
        loadData();
        refreshList();
    }

    /**
     * Toggles between the empty view and the list. The adapter is created only when items is
     * non-empty, so with no rows the adapter field stays null.
     */
    private void refreshList() {

        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // 刷新界面数据
            RoadConditionClassifyActivity activity = (RoadConditionClassifyActivity) getActivity();
            if (activity == null) {
                return;
            }

            // The adapter receives the user's coordinates along with items, and the positions it
            // reports on click refer to items.
            adapter = new RoadConditionClassifyAdapter(R.layout.item_fragment_road_condition_classify, items, userLat, userLng);
            recyclerView.setAdapter(adapter);

            // 添加item点击子控件ID
            adapter.addChildClickViewIds(R.id.tvDetail, R.id.tvPhone, R.id.tvNavigation, R.id.mainLayout);
            // Clicks on the registered child view ids are routed to onChildClick; plain row clicks
            // go to onItemClick.
            adapter.setOnItemChildClickListener(this::onChildClick);
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    /**
     * Reads the category and the caller from the fragment arguments and points sourceList and
     * stationList at the matching lists of the hosting RoadConditionClassifyActivity. Nothing is
     * loaded when arguments are absent or the fragment has no activity, which leaves items empty.
     */
    public final void loadData() {
        if (getArguments() != null) {
            conditionType = (ConditionTypeEnum) getArguments().getSerializable("type");
            fromPage = getArguments().getString("from");

            RoadConditionClassifyActivity activity = (RoadConditionClassifyActivity) getActivity();
            if (activity == null) {
                return;
            }

            switch (conditionType) {

                // 全部
                case ALL:
                    // ALL pairs the activity's road info list with its control info list, and the
                    // control info list serves as the station list.
                    sourceList = activity.roadInfoList;
                    stationList = activity.controlInfoList;
                    break;

                //天气
                case WEATHER:
                    sourceList = activity.weatherEvents;
                    stationList = activity.weatherMarkers;
                    break;

                // 道路限速
                case ROAD_SPEED_LIMIT:
                    sourceList = activity.speedLimitEvents;
                    stationList = activity.speedLimitMarkers;
                    break;

                // 施工
                case CONSTRUCTION:
                    sourceList = activity.constructionEvents;
                    stationList = activity.constructionMarkers;
                    break;

                // 拥堵
                case CONGESTION:
                    sourceList = activity.congestionEvents;
                    stationList = activity.congestionMarkers;
                    break;

                // 管制
                case CONTROL:
                    sourceList = activity.controlEvents;
                    stationList = activity.controlMarkers;
                    break;

                // 事故
                case ACCIDENT:
                    sourceList = activity.accidentEvents;
                    stationList = activity.accidentMarkers;
                    break;

                // 拖车
                case WRECKER:
                    sourceList = activity.wreckerEvents;
                    stationList = activity.wreckerMarkers;
                    break;

                default:
                    break;
            }

            // 用户当前的位置坐标
            userLat = activity.latitude;
            userLng = activity.longitude;

            // 添加items
            buildItems();
        }
    }

    /**
     * Converts stationList and then sourceList into ClassifyConvertBean rows and sorts them, so
     * both lists must be non-null. A row's oldDataPosition is its index within its own source
     * list. The facility type tells which list that is: "收费站" rows index stationList and all
     * others index sourceList, which is how showMarker finds the record after sorting has
     * reordered items.
     */
    public final void buildItems() {

        for (int i = 0; i < stationList.size(); i++) {
            StationBean.DataBean dataBean = stationList.get(i);
            ClassifyConvertBean tempBean = new ClassifyConvertBean();

            // 数据填充
            tempBean.setName(TextHelper.trimOrEmpty(dataBean.getStationName()));
            tempBean.setRoadCode(TextHelper.trimOrEmpty(dataBean.getRoadCode()));
            tempBean.setStationPile(TextHelper.trimOrEmpty(dataBean.getStationPile()));
            tempBean.setLat(dataBean.getLat());
            tempBean.setLng(dataBean.getLng());

            // 利用工具类 计算当前位置到该事件点的距离
            tempBean.setDistance(CommonUtils.getDistanceKm(dataBean.getLat(), dataBean.getLng(), userLat, userLng));

            // This toll-station label is what onChildClick and showMarker test to recognise rows
            // from stationList. Changing it here requires changing those checks as well.
            tempBean.setFacilityType("收费站");
            tempBean.setStationAbnormalStatus(TextHelper.trimOrEmpty(dataBean.getStationAbnormalStatus()));
            tempBean.setOpenPassCode(dataBean.isOpenPassCode());

            // The row's category comes from the marker built for the station's abnormal code, not
            // from the fragment's conditionType.
            ConditionMarkerBean markerBean = new RoadMarkerUtils().buildConditionMarkerByCode(context, dataBean.getStationAbnormalCode());
            tempBean.setConditionTypeEnum(markerBean.getConditionTypeEnum());

            // 详情
            tempBean.setContent(TextHelper.trimOrEmpty(dataBean.getContent()));

            // 静态信息
            tempBean.setStaticInfo("");

            // 养护单位
            tempBean.setManagementUnit("");

            // 联系电话
            tempBean.setManagementPhone("");

            // 收费站数据 id
            tempBean.setStationId(dataBean.getId());

            // 旧数据的position
            tempBean.setOldDataPosition(i);

            // 添加到集合中
            items.add(tempBean);
        }

        // Each event record becomes one row. A condition marker is built for every record to
        // supply the row's category, and the row's form depends on its optional payload:
        // service-area data is checked before hub-interchange data, and anything else is a plain
        // road event.
        for (int i = 0; i < sourceList.size(); i++) {
            RoadConditionDataBean.DataBean dataBean = sourceList.get(i);

            // 获取服务区数据
            Object serviceAreaData = dataBean.getServiceAreaData();
            ServiceAreaBean.DataDTO dataDTO = null;
            // The payload is an untyped Object, so a value of any other type is treated as absent.
            if (serviceAreaData instanceof ServiceAreaBean.DataDTO) {
                dataDTO = (ServiceAreaBean.DataDTO) serviceAreaData;
            }

            // 获取枢纽立交数据
            Object hubInterchangeData = dataBean.getHubInterchangeData();
            HubInterchangeBean.DataDTO dataDTO1 = null;
            if (hubInterchangeData instanceof HubInterchangeBean.DataDTO) {
                dataDTO1 = (HubInterchangeBean.DataDTO) hubInterchangeData;
            }

            // 源数据转换
            ConditionMarkerBean conditionMarkerBean = new RoadMarkerUtils().buildRoadConditionMarker(context, dataBean);
            ClassifyConvertBean tempBean = new ClassifyConvertBean();
            if (dataDTO != null) {
                //如果不为null，说明是服务区数据
                tempBean.setName(TextHelper.trimOrEmpty(dataDTO.getName()));
                tempBean.setRoadCode(TextHelper.trimOrEmpty(dataDTO.getRoadCode1()));

                // Joins the main and secondary road names with a full-width comma. Example: main
                // "G1" with a blank secondary gives "G1，", and the trailing comma is then removed
                // to leave "G1". A blank main with secondary "S2" gives "S2". When both are blank
                // the string is empty, and the length check keeps delete from running on it.
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextHelper.isBlank(dataDTO.getMainRoadName())) {
                    stringBuilder.append(dataDTO.getMainRoadName() + "，");
                }
                if (!TextHelper.isBlank(dataDTO.getNotMainRoadName())) {
                    stringBuilder.append(dataDTO.getNotMainRoadName());
                } else {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    }
                }

                tempBean.setStationPile(TextHelper.trimOrEmpty(stringBuilder.toString()));
                tempBean.setLat(dataDTO.getLat());
                tempBean.setLng(dataDTO.getLng());

                // 利用工具类 计算当前位置到该事件点的距离
                tempBean.setDistance(CommonUtils.getDistanceKm(dataDTO.getLat(), dataDTO.getLng(), userLat, userLng));

                tempBean.setFacilityType("服务区");

                // 构建管制信息的集合
                String eventType = dataBean.getEventType();
                String roadEventCode = dataBean.getActionCode();
                String constructionLocal = dataBean.getConstructionLocal();
                String eventTypeName = dataBean.getEventTypeName();
                // buildControlEventMap returns a raw Map. Only its "controlEventTypeName" entry is
                // used, cast to String as the row's status text.
                Map map = new RoadMarkerUtils().buildControlEventMap(eventTypeName, eventType, roadEventCode, constructionLocal);
                tempBean.setStationAbnormalStatus((String) map.get("controlEventTypeName"));

                // Only toll-station rows take the pass-code flag from their record; every event
                // row gets false.
                tempBean.setOpenPassCode(false);
                tempBean.setConditionTypeEnum(conditionMarkerBean.getConditionTypeEnum());

                // 详情
                tempBean.setContent(TextHelper.trimOrEmpty(dataBean.getContent()));

                // 静态信息
                tempBean.setStaticInfo("");

                // 养护单位
                tempBean.setManagementUnit(TextHelper.trimOrEmpty(dataDTO.getManageUnit()));

                // 联系电话
                tempBean.setManagementPhone(TextHelper.trimOrEmpty(dataDTO.getPhone()));


            } else if (dataDTO1 != null) {
                // 枢纽立交数据

                // 数据填充
                tempBean.setName(TextHelper.trimOrEmpty(dataDTO1.getName()));
                // Hub interchanges get no road code here, and their road name fills the pile slot
                // instead.
                tempBean.setRoadCode("");
                tempBean.setStationPile(TextHelper.trimOrEmpty(dataDTO1.getRoadName()));
                tempBean.setLat(dataDTO1.getLat());
                tempBean.setLng(dataDTO1.getLng());

                // 利用工具类 计算当前位置到该事件点的距离
                tempBean.setDistance(CommonUtils.getDistanceKm(dataDTO1.getLat(), dataDTO1.getLng(), userLat, userLng));

                tempBean.setFacilityType("枢纽立交");

                // 构建管制信息的集合
                String eventType = dataBean.getEventType();
                String eventCode = dataBean.getActionCode();
                String constructionLocal = dataBean.getConstructionLocal();
                String eventTypeName = dataBean.getEventTypeName();
                Map map = new RoadMarkerUtils().buildControlEventMap(eventTypeName, eventType, eventCode, constructionLocal);
                tempBean.setStationAbnormalStatus((String) map.get("controlEventTypeName"));

                tempBean.setOpenPassCode(false);
                tempBean.setConditionTypeEnum(conditionMarkerBean.getConditionTypeEnum());

                // 详情
                tempBean.setContent(TextHelper.trimOrEmpty(dataBean.getContent()));

                // 静态信息
                tempBean.setStaticInfo("");

                // 养护单位
                tempBean.setManagementUnit(TextHelper.trimOrEmpty(dataDTO1.getManageUnit()));

                // 联系电话
                tempBean.setManagementPhone("");

            } else {
                // 其他道路路况数据

                String title = dataBean.getTitle();
                // When a plain event has a blank title, its cause text is used as the name.
                if (TextHelper.isBlank(title)) {
                    title = dataBean.getCauseContent();
                }

                // 数据填充
                tempBean.setName(TextHelper.trimOrEmpty(title));
                tempBean.setRoadCode(TextHelper.trimOrEmpty(dataBean.getRoadCode()));
                tempBean.setStationPile(TextHelper.trimOrEmpty(dataBean.getRoadName()));
                tempBean.setLat(dataBean.getLat());
                tempBean.setLng(dataBean.getLng());

                // 利用工具类 计算当前位置到该事件点的距离
                tempBean.setDistance(CommonUtils.getDistanceKm(dataBean.getLat(), dataBean.getLng(), userLat, userLng));

                // An empty facility type marks a plain road event. The detail, phone and
                // navigation clicks do nothing for such a row, and showMarker looks it up in
                // sourceList.
                tempBean.setFacilityType("");

                // 构建管制信息的集合
                String eventType = dataBean.getEventType();
                String eventCode = dataBean.getActionCode();
                String constructionLocal = dataBean.getConstructionLocal();
                String eventTypeName = dataBean.getEventTypeName();
                Map map = new RoadMarkerUtils().buildControlEventMap(eventTypeName, eventType, eventCode, constructionLocal);
                tempBean.setStationAbnormalStatus((String) map.get("controlEventTypeName"));

                tempBean.setOpenPassCode(false);
                tempBean.setConditionTypeEnum(conditionMarkerBean.getConditionTypeEnum());

                // 详情
                tempBean.setContent(TextHelper.trimOrEmpty(dataBean.getContent()));

                // 静态信息
                tempBean.setStaticInfo("");

                // 养护单位
                tempBean.setManagementUnit("");

                // 联系电话
                tempBean.setManagementPhone("");
            }

            // Index into sourceList. Station rows use the same numbering for stationList, with
            // both starting at 0, so only the facility type tells them apart.
            tempBean.setOldDataPosition(i);

            items.add(tempBean);
        }

        // 集合排序
        try {
            // The order comes from ClassifyConvertBean's own comparison. Any exception it throws
            // is caught, so a failed sort does not stop the list from being shown.
            Collections.sort(items);
        } catch (Exception e) {
            // 排序失败时保持原顺序
        }
    }

    /**
     * Handles the four registered child views of a row, looking the row up in items by the adapter
     * position.
     */
    public final void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClassifyConvertBean bean = items.get(position);
        if (view.getId() == R.id.tvDetail) {
            // Only toll-station rows open the detail popup, which is built from the row's static
            // info text.
            if ("收费站".equals(bean.getFacilityType())) {
                // 收费站的事件详情
                String staticInfo = bean.getStaticInfo();

                // 显示详细信息的弹窗
                // 根据当前view的位置进行弹窗位置展示
                int[] location = new int[2];
                view.getLocationInWindow(location);

                view.getLocationOnScreen(location);
                RoadStaticInfoPopUpWindow popupWindow = new RoadStaticInfoPopUpWindow(context, staticInfo);
                popupWindow.setPopupGravity(Gravity.TOP);
                // The popup is anchored 40 dp below the clicked view's on-screen position,
                // converted to pixels by dp2px. For example, if that conversion yields 80 px, a
                // view at y=300 places the popup at y=380.
                popupWindow.showPopupWindow(location[0], location[1] + DensityUtils.dp2px(context, 40.0F));

            }
        } else if (view.getId() == R.id.tvPhone) {

            // Toll stations and service areas dial the row's management phone, while hub
            // interchanges and plain events do nothing.
            if ("收费站".equals(bean.getFacilityType())) {
                // 收费站的负责人电话
                CommonUtils.callPhone(context, bean.getManagementPhone());
            } else if ("服务区".equals(bean.getFacilityType())) {
                // 服务区的负责人的电话
                CommonUtils.callPhone(context, bean.getManagementPhone());
            }
        } else if (view.getId() == R.id.tvNavigation) {
            if ("收费站".equals(bean.getFacilityType())) {
                // The station id, not the row position, is stored as the activity's selectedIndex.
                // The same id is passed to checkAndNavigate together with the AppConfig location
                // and user values.
                int currentStationIndex = bean.getStationId();
                RoadConditionClassifyActivity activity = (RoadConditionClassifyActivity) getActivity();
                activity.selectedIndex = currentStationIndex;
                CommonUtils.checkAndNavigate(context, AppConfig.locationType, AppConfig.avatarUrl, AppConfig.nickname, AppConfig.district, AppConfig.address, currentStationIndex);

            }
        } else if (view.getId() == R.id.mainLayout) {
            // 跳转至导航页面
            String name = bean.getName();
            // Any row type opens TravelNavigationActivity with an AMap Tip holding the row's name
            // and coordinates, passed as a Parcelable under EXTRA_TIP.
            Tip tip = new Tip();
            tip.setName(name);
            tip.setPostion(new LatLonPoint(bean.getLat(), bean.getLng()));
            Intent intent = new Intent(context, TravelNavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Focuses the tapped row's marker on a map and closes the hosting activity. For callers other
     * than AnnouncementActivity, the marker is focused first and the activity is closed
     * afterwards.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() != null) {
            // Coming from the announcement screen, no map is showing yet. So the activity is
            // closed, a FOR_RESULT_NOTICE message is posted on the default EventBus, and the main
            // activity is asked to show its road fragment. The marker is focused only in the
            // callback passed to showRoadFragment.
            if (AnnouncementActivity.class.getSimpleName().equals(fromPage)) {
                ToastUtils.getInstance().showToast("加载中...");
                RoadConditionClassifyActivity activity = (RoadConditionClassifyActivity) getActivity();
                if (activity != null) {
                    activity.closeActivity();
                }
                EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_NOTICE, "接收RoadConditionClassifyFragment结果", null));
                //先finish RoadConditionClassifyActivity，然后回到主页，定位至RoadFragment
                ActivityStackManager.getInstance().getMainActivity().showRoadFragment(() -> {
                    showMarkerAfterReturn(position);
                });
            } else {
                showMarker(position);
                RoadConditionClassifyActivity activity = (RoadConditionClassifyActivity) getActivity();
                if (activity != null) {
                    activity.closeActivity();
                }
            }
        }
    }

    /**
     * Maps the row back to its original record through the facility type and oldDataPosition, then
     * focuses that record's marker. The first entry of the record's marker list is preferred, the
     * single marker is the fallback when the list is null or empty, and a null marker is skipped.
     */
    public final void showMarker(int position) {
        ClassifyConvertBean bean = items.get(position);
        if ("收费站".equals(bean.getFacilityType())) {
            int index = bean.getOldDataPosition();
            List<Marker> markerList = stationList.get(index).getMarkers();
            Marker marker = stationList.get(index).getMarker();
            if (markerList == null || markerList.isEmpty()) {
                if (marker != null) {
                    // RoadActivity callers focus the marker on the road map; every other caller
                    // focuses it on the main map.
                    if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInRoad(marker);
                    } else {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInMain(marker, true);
                    }
                }
                return;
            }
            marker = markerList.get(0);
            if (marker != null) {

                if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInRoad(marker);
                } else {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInMain(marker, true);
                }
            }
        } else {
            int index = bean.getOldDataPosition();
            List<Marker> markerList = sourceList.get(index).getMarkers();
            Marker marker = sourceList.get(index).getMarker();
            // In this fallback for event rows, only the three known callers get a focus, and any
            // other fromPage focuses nothing. The list branch below instead sends every
            // non-RoadActivity caller to the main map.
            if (markerList == null || markerList.isEmpty()) {
                if (marker != null) {
                    if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInRoad(marker);
                    } else if (RoadFragment.class.getSimpleName().equals(fromPage)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInMain(marker, true);
                    } else if (AnnouncementActivity.class.getSimpleName().equals(fromPage)) {
                        RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                        markerUtils.focusMarkerInMain(marker, true);
                    }
                }
                return;
            }
            marker = markerList.get(0);
            if (marker != null) {
                if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInRoad(marker);
                } else {
                    RoadMarkerUtils markerUtils = new RoadMarkerUtils();
                    markerUtils.focusMarkerInMain(marker, true);
                }
            }
        }
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // The fragment declares no model beans and returns an empty array.
        return new BaseModelBean[0];
    }

    /**
     * Used as the showRoadFragment callback from onItemClick. It delegates to showMarker with the
     * same items position.
     */
    public final void showMarkerAfterReturn(int position) {
        showMarker(position);
    }
}
