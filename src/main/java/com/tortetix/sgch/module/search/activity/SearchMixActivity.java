/*
 * Toll-station search screen that copies station and subscription data from the main activity,
 * waits for a location result, then lists stations for the category or city picked on the left.
 * Three flags gate the first query: loadMainData sets stationsLoaded and routesLoaded, the
 * location callbacks set locationReady, and whichever finishes last runs filterStations through
 * tryQuery. Tapping a result shows the main activity's road fragment and, after a delay,
 * highlights and centers the matching map marker. EventBus messages can close the screen or retry
 * the data copy.
 */
package com.tortetix.sgch.module.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.road.activity.RoadSearchActivity;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.SortEnum;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.search.adapter.SearchLeftAdapter;
import com.tortetix.sgch.module.search.adapter.SearchRightAdapter;
import com.tortetix.sgch.module.search.bean.SearchStationLeftBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.ActivityNavigator;

import app.pelvalin.RoadMarkerUtils;

import app.util2.AppConfig;
import util.LogUtils;

/**
 * 收费站搜索页。
 * <p>
 * 左侧为分类及城市列表，右侧展示对应的收费站结果，点击结果后回到主页地图并定位到该收费站。
 */
public class SearchMixActivity extends BaseMVVMActivity<NoOpViewModel> {

  /**
   * Looked up in initView; any method that touches them must run after it.
   */
  public RecyclerView leftRecycler;
  public RecyclerView rightRecycler;
  public LinearLayout emptyLayout;
  public TextView emptyText;
  public LinearLayout searchBar;
  public ImageView backButton;
  public TextView titleText;

  /**
   * Both adapters are created in initView; leftItems is passed to the left adapter, and
   * onLeftItemClick changes selection flags on its elements and then notifies that adapter.
   */
  public SearchLeftAdapter leftAdapter;
  public SearchRightAdapter rightAdapter;
  public List<SearchStationLeftBean> leftItems = new ArrayList<>();

  /**
   * Filled by loadMainData from the main activity; stationDataList is what every filter scans, and
   * subscribeList, copied from the main activity's pendingList, feeds the "2" category.
   */
  public final List<StationBean> stationItems = new ArrayList<StationBean>();
  public final List<StationBean.DataBean> stationDataList = new ArrayList<StationBean.DataBean>();
  public final List<SubscribeStationListBean.DataDTO.RecordsDTO> subscribeList = new ArrayList<SubscribeStationListBean.DataDTO.RecordsDTO>();
  /**
   * Rows for the right list; filterStations clears and refills this same instance before notifying
   * the right adapter, and locateMarker indexes it with the clicked position.
   */
  public final List<RoadSearchResultBean> resultList = new ArrayList<RoadSearchResultBean>();

  /**
   * Code of the chosen left item; "0", "1" and "2" are categories, anything else is compared with
   * station codes. initLeftItems sets it to "0".
   */
  public String selectedCode;
  /**
   * tryQuery needs all three of these true; hasMainData records whether the copy from the main
   * activity found data, so ROAD_DATA_LOAD_FINISH retries the copy only while it is false.
   */
  public boolean routesLoaded = false;
  public boolean stationsLoaded = false;
  public boolean locationReady = false;
  public boolean hasMainData = false;

  /**
   * Written to AppConfig when location fails or the fix reports latitude and longitude of exactly
   * 0.
   */
  public final double defaultLat = 36.652069;
  public final double defaultLng = 117.120128;
  public final String defaultAddress = "";
  /**
   * True only after a non-zero fix; handed to the right adapter through setShowDistance, so
   * distances stay hidden while the fallback coordinates are in use.
   */
  public boolean locationGranted = false;
  /**
   * Passed unchanged to both camera calls in moveToMarker.
   */
  public int searchRadius = 8;
  public Activity hostActivity = this;

  @Override
  public void initView() {
    leftRecycler = findViewById(R.id.left_recycler);
    rightRecycler = findViewById(R.id.right_recycler);
    emptyLayout = findViewById(R.id.empty_layout);
    emptyText = findViewById(R.id.empty_text);
    searchBar = findViewById(R.id.search_bar);
    backButton = findViewById(R.id.back_btn);
    titleText = findViewById(R.id.title_text);

    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .init();

    // The screen opens on the empty panel with a locating message; the location callbacks swap it
    // for the result list.
    titleText.setText("收费站");
    emptyLayout.setVisibility(View.VISIBLE);
    emptyText.setText("定位中...");
    rightRecycler.setVisibility(View.GONE);

    // Must run before the left adapter is built so it starts with the full category list and
    // selectedCode is set.
    initLeftItems();
    initEvents();

    leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    leftAdapter = new SearchLeftAdapter(R.layout.item_collect_left, leftItems);
    leftRecycler.setAdapter(leftAdapter);
    leftAdapter.setOnItemClickListener((adapter, view, position) -> onLeftItemClick(adapter, view, position));

    rightRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    rightAdapter = new SearchRightAdapter(R.layout.item_collect_right, resultList);
    rightRecycler.setAdapter(rightAdapter);
    rightAdapter.setOnItemClickListener((adapter, view, position) -> onRightItemClick(adapter, view, position));

    // Runs last because a successful copy can reach filterStations, which uses rightAdapter and
    // the views set up above.
    loadMainData();
  }

  @Override
  public void initEvents() {
    backButton.setOnClickListener(v -> onBackClick(v));
    searchBar.setOnClickListener(v -> onSearchBarClick(v));
  }

  @Override
  public void initData() {
  }

  @Override
  public View createContentView() {
    return View.inflate(context, R.layout.activity_search_mix, null);
  }

  @Override
  public BaseModelBean[] getModelBeans() {
    // Registers the location listener before returning the location request; both callbacks end by
    // marking location ready and calling tryQuery, so the list fills once station data is present
    // too.
    setLocationListener(new LocationListener() {
      @Override
      public void onLocationReceived(AMapLocation location) {
        getEmptyLayout(SearchMixActivity.this).setVisibility(View.GONE);
        getRightRecycler(SearchMixActivity.this).setVisibility(View.VISIBLE);
        // A fix at exactly 0,0 is treated as no fix: the defaults are stored and distances are
        // hidden.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
          AppConfig.latitude = defaultLat;
          AppConfig.longitude = defaultLng;
          AppConfig.city = defaultAddress;
          setLocationGranted(SearchMixActivity.this, false);
        } else {
          AppConfig.latitude = location.getLatitude();
          AppConfig.longitude = location.getLongitude();
          AppConfig.city = location.getAddress();
          setLocationGranted(SearchMixActivity.this, true);
        }
        setLocationReady(SearchMixActivity.this, true);
        triggerQuery(SearchMixActivity.this);
      }

      @Override
      public void onLocationFailed() {
        // The getters return null if initView has not yet looked up the views, so these checks
        // keep the failure path from throwing in that case.
        if (getEmptyLayout(SearchMixActivity.this) != null) {
          getEmptyLayout(SearchMixActivity.this).setVisibility(View.GONE);
        }
        if (getRightRecycler(SearchMixActivity.this) != null) {
          getRightRecycler(SearchMixActivity.this).setVisibility(View.VISIBLE);
        }
        AppConfig.latitude = defaultLat;
        AppConfig.longitude = defaultLng;
        AppConfig.city = defaultAddress;
        setLocationGranted(SearchMixActivity.this, false);
        setLocationReady(SearchMixActivity.this, true);
        triggerQuery(SearchMixActivity.this);
      }
    });
    return new BaseModelBean[]{
        new ModelBeanLocation(ModelEnum.LOCATION, 0x09)
    };
  }

  /**
   * Static helpers the anonymous location listener uses to reach this activity's views, flags and
   * tryQuery.
   */
  public static RecyclerView getRightRecycler(SearchMixActivity activity) {
    return activity.rightRecycler;
  }

  public static LinearLayout getEmptyLayout(SearchMixActivity activity) {
    return activity.emptyLayout;
  }

  public static void setLocationReady(SearchMixActivity activity, boolean ready) {
    activity.locationReady = ready;
  }

  public static void setLocationGranted(SearchMixActivity activity, boolean granted) {
    activity.locationGranted = granted;
  }

  public static void triggerQuery(SearchMixActivity activity) {
    activity.tryQuery();
  }

  /**
   * Clears every selection flag, marks the tapped item, then stores its code before filtering,
   * because filterStations chooses rows by selectedCode and not by position; tapping index 3 sets
   * "370100" and lists stations whose code equals it.
   */
  private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
    for (SearchStationLeftBean bean : leftItems) {
      bean.setSelected(false);
    }
    leftItems.get(position).setSelected(true);
    leftAdapter.notifyDataSetChanged();
    selectedCode = leftItems.get(position).getCode();
    filterStations(position);
  }

  private void onBackClick(View view) {
    closeActivity();
  }

  private void onSearchBarClick(View view) {
    // Opens road search, tagged with a source extra and this class's simple name.
    Intent intent = new Intent(context, RoadSearchActivity.class);
    intent.putExtra("SEARCH_SOURCE", "SEARCH_MIX");
    intent.putExtra("from", this.getClass().getSimpleName());
    startActivity(intent);
  }

  private void loadMainData() {
    // A non-empty station list in the main activity is taken as loaded data; the three lists are
    // appended and both data flags set. The copy only runs while hasMainData is false and sets it
    // true here, so the lists are never appended twice.
    MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
    if (!mainActivity.stationDataList.isEmpty()) {
      hasMainData = true;
      stationItems.addAll(mainActivity.stationItems);
      stationDataList.addAll(mainActivity.stationDataList);
      subscribeList.addAll(mainActivity.pendingList);
      stationsLoaded = true;
      routesLoaded = true;
      // If location is not ready yet this does nothing, and the location callback runs the query
      // later.
      tryQuery();
    } else {
      hasMainData = false;
    }
  }

  private void tryQuery() {
    // Position 0 is passed, but the rows come from whatever selectedCode holds.
    if (stationsLoaded && routesLoaded && locationReady) {
      filterStations(0);
    }
  }

  /**
   * Insertion order fixes the positions onLeftItemClick uses; only index 0 starts selected,
   * matching selectedCode.
   */
  public final void initLeftItems() {
    leftItems.add(new SearchStationLeftBean("0", "附近收费站", true, R.drawable.appimg_search_left_select_bg, R.color.color_indicator));
    leftItems.add(new SearchStationLeftBean("1", "已订阅收费站", false, R.drawable.appimg_search_left_select_bg_none, R.color.color_text_tertiary));
    leftItems.add(new SearchStationLeftBean("2", "已关注收费站", false, R.drawable.appimg_search_left_select_bg_none, R.color.color_text_tertiary));
    leftItems.add(new SearchStationLeftBean("370100", "济南市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370200", "青岛市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370300", "淄博市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370400", "枣庄市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370500", "东营市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370600", "烟台市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370700", "潍坊市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370800", "济宁市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("370900", "泰安市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371000", "威海市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371100", "日照市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371300", "临沂市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371400", "德州市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371500", "聊城市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371600", "滨州市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    leftItems.add(new SearchStationLeftBean("371700", "菏泽市", false, R.drawable.bg_collect_left_select, R.color.color_text_primary));
    selectedCode = leftItems.get(0).getCode();
  }

  // 分类编码："0" 附近，"1" 已订阅，"2" 已关注，其余为城市编码
  public final void filterStations(int position) {
    try {
      // Each matching station becomes one or more rows through buildStationSearchResults, which
      // also receives the station's index in stationDataList.
      resultList.clear();

      if ("0".equals(selectedCode)) {
        // The "0" category lists every station, built with the distance sort mode.
        for (int i = 0; i < stationDataList.size(); i++) {
          StationBean.DataBean data = stationDataList.get(i);
          List<RoadSearchResultBean> beans = new RoadMarkerUtils().buildStationSearchResults(data, i, 0, SortEnum.DISTANCE);
          resultList.addAll(beans);
        }
      }

      if ("1".equals(selectedCode)) {
      } else if ("2".equals(selectedCode)) {
        // Each record's org id is parsed to an int, falling back to 0 when it cannot be parsed;
        // only the first station with that id adds rows, because the inner loop breaks on the
        // match. An org id of "15" adds the station whose id is 15.
        for (SubscribeStationListBean.DataDTO.RecordsDTO station : subscribeList) {
          int code = 0;
          try {
            code = Integer.parseInt(station.getOrgId());
          } catch (Exception e) {
          }
          for (int i = 0; i < stationDataList.size(); i++) {
            StationBean.DataBean data = stationDataList.get(i);
            if (code == data.getId()) {
              List<RoadSearchResultBean> beans = new RoadMarkerUtils().buildStationSearchResults(data, i, 0, SortEnum.DISTANCE);
              resultList.addAll(beans);
              break;
            }
          }
        }
      } else {
        // For a city code, every station whose code equals it adds rows, built with the station
        // sort mode.
        String sitecode = selectedCode;
        for (int i = 0; i < stationDataList.size(); i++) {
          StationBean.DataBean data = stationDataList.get(i);
          if (sitecode.equals(data.getCode())) {
            List<RoadSearchResultBean> beans = new RoadMarkerUtils().buildStationSearchResults(data, i, 0, SortEnum.STATION_SORT);
            resultList.addAll(beans);
          }
        }
      }

      // No rows shows the no-data message and hides the list.
      if (resultList.isEmpty()) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("暂无数据");
        rightRecycler.setVisibility(View.GONE);
      } else {
        emptyLayout.setVisibility(View.GONE);
        rightRecycler.setVisibility(View.VISIBLE);
        try {
          // Uses RoadSearchResultBean's natural ordering; if sorting throws, the rows keep their
          // build order.
          Collections.sort(resultList);
        } catch (Exception e) {
        }
        // Distances are shown only when a real fix arrived.
        rightAdapter.setShowDistance(locationGranted);
        rightAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      // An exception anywhere in filtering is logged and the views keep their previous state.
      LogUtils.logChunked("================== 处理展示信息异常 ======================");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the bus holds this activity only while it
    // exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, so the handlers can touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceiveMsg(EventMessage message) {
    message.getData();
    switch (message.getCode()) {
      case FOR_RESULT_FINISH_SEARCH_MIX_ACTIVITY:
        closeActivity();
        break;
      case ROAD_DATA_LOAD_FINISH:
        // A repeat copy happens only when the earlier one found no station data.
        if (!hasMainData) {
          loadMainData();
        }
        break;
      default:
        break;
    }
  }

  public final void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
    MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
    // The road fragment is shown with a callback that schedules the marker lookup, then the main
    // activity is brought forward; the position is captured now and read against resultList when
    // the callback runs.
    mainActivity.showRoadFragment(() -> postLocateMarker(position, mainActivity));
    ActivityNavigator.getInstance().startActivity(MainNewActivity.class, context);
  }

  // 延迟 500ms 等待地图页显示后再定位
  public final void postLocateMarker(int position, MainNewActivity mainActivity) {
    // Posting to the main looper keeps the marker and camera changes on the UI thread.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        locateMarker(position, mainActivity);
      }
    }, 500L);
  }

  public final void locateMarker(int position, MainNewActivity mainActivity) {
    // Station-area rows pick the marker whose title equals the area name; other rows take the
    // first marker in the list; with no list the single marker is used; if none exists nothing
    // moves.
    RoadSearchResultBean bean = resultList.get(position);
    StationBean.DataBean item = bean.getStationData();
    boolean station = bean.isStationAreaData();
    List<Marker> markers = item.getMarkers();
    Marker singleMarker = item.getMarker();

    if (markers != null && !markers.isEmpty()) {
      if (station) {
        String markerTitle = bean.getStationAreaName();
        for (Marker marker : markers) {
          if (marker.getOptions().getTitle().equals(markerTitle)) {
            moveToMarker(mainActivity, marker);
            break;
          }
        }
      } else {
        Marker marker = markers.get(0);
        if (marker != null) {
          moveToMarker(mainActivity, marker);
        }
      }
    } else if (singleMarker != null) {
      moveToMarker(mainActivity, singleMarker);
    }
  }

  public final void moveToMarker(MainNewActivity mainActivity, Marker marker) {
    // Always made visible; markers carrying MarkerStationDataBean are also swapped to the large
    // logo, raised to z-index 1000 so they draw above the rest, and the road fragment's map is
    // animated to the station before the fragment handles it as a marker click.
    marker.setVisible(true);
    if (marker.getObject() instanceof MarkerStationDataBean) {
      MarkerStationDataBean _markerStationData = (MarkerStationDataBean) marker.getObject();
      StationBean.DataBean station = _markerStationData.getStationData();
      BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(_markerStationData.getLogoBigResId());
      marker.setIcon(icon);
      marker.setZIndex(1000.0F);

      RoadFragment fragment = mainActivity.roadFragment;
      new RoadMarkerUtils().animateCameraAsync(hostActivity, fragment.getAMap(),
          station.getLat(), station.getLng(), searchRadius, 100L, false);
      fragment.onMarkerClickedFromMap(marker, 500);
      new RoadMarkerUtils().startCameraMoveMain(400, station.getLat(), station.getLng(), searchRadius);
    } else {
      StringBuilder errorLog = new StringBuilder();
      errorLog.append("Marker点击流程：");
      errorLog.append("marker.getObject():" ).append(marker.getObject());
    }
  }
}
