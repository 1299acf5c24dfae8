/*
 * Searches toll stations, service areas and hub interchanges copied from the main activity. It
 * matches the typed text against each name, the name's pinyin and the pinyin initials. When the
 * box is empty it shows recent picks, rebuilt from a JSON history. Searching waits for two things:
 * a location result (or its fallback) and non-empty copied data. applyPendingSearchIfReady joins
 * those two conditions and replays text typed too early. Tapping a row saves it to the front of
 * the history, focuses its marker on the map page named by the "from" extra, and closes the page.
 */
package com.tortetix.sgch.module.road.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.bean.MarkerHubInterchangeDataBean;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.RoadFacilityEnum;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.road.adapter.RoadSearchAdapter;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.RoadSearchSaveBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.SortEnum;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pelvalin.RoadMarkerUtils;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import util.LogUtils;
import utils.PinyinUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 路段搜索页。
 * 负责关键词搜索、历史记录展示，并将用户选择结果回传给地图页面或完成跳转。
 */
public class RoadSearchActivity extends BaseMVVMActivity<NoOpViewModel> {
    /** 页面入口传入的数据来源标记。 */
    private static final String EXTRA_SEARCH_SOURCE = "SEARCH_SOURCE";
    /** 入口页面类名，用于区分 RoadFragment 与 RoadActivity。 */
    private static final String EXTRA_FROM = "from";
    /**
     * Fallback coordinates written to AppConfig when location fails or reports exactly 0,0; result
     * distances are then measured from this point.
     */
    private static final double DEFAULT_LAT = 36.652069;
    private static final double DEFAULT_LNG = 117.120128;
    /**
     * Written to AppConfig.city alongside the fallback coordinates.
     */
    private static final String DEFAULT_ADDRESS = "";
    /**
     * Values stored on each result through setSort; updateSearchResult orders results with
     * Collections.sort, so how these numbers rank depends on RoadSearchResultBean's own ordering.
     */
    private static final int STATION_DEFAULT_SORT = 101;
    private static final int SERVICE_AREA_DEFAULT_SORT = 102;
    private static final int HUB_DEFAULT_SORT = 103;
    /**
     * Sort value for stations that match only through their static info text, not their name.
     */
    private static final int STATION_AREA_DEFAULT_SORT = 201;
    private static final int STATION_MATCH_SORT = 202;
    private static final int HUB_MATCH_SORT = 203;
    /**
     * Shown when no history entries resolve, when none are stored, and after the delete button
     * clears the history.
     */
    private static final String EMPTY_HISTORY_TEXT = "暂无历史数据";

    /**
     * Source of stationDataList, serviceAreas, hubs and roadFragment; set in initView before
     * loadRoadData reads its lists.
     */
    public MainNewActivity mainNewActivity;
    public ImageView ivBack;
    public EditText etSearch;
    public LinearLayout rlTop;
    public RecyclerView recyclerView;
    public LinearLayout llResultEmpty;
    public TextView tvEmptyHint;
    public ImageView ivDeleteText;
    public TextView tvHistoryHint;
    public RoadSearchAdapter adapter;

    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter always sees the same instance.
     */
    public List<RoadSearchResultBean> searchResults = new ArrayList<>();
    /**
     * History rows resolved against live data, newest first, since saveSearchHistory inserts at
     * index 0.
     */
    public List<RoadSearchResultBean> historyResults = new ArrayList<>();
    /**
     * Set by either location callback, so a failed fix still unblocks searching.
     */
    public boolean isMapReady = false;
    /**
     * Becomes true only in applyPendingSearchIfReady once location and data are both ready; until
     * then typed text is parked in pendingQuery.
     */
    public boolean isSearchReady;
    public int stationDefaultSort = STATION_DEFAULT_SORT;
    public int serviceAreaDefaultSort = SERVICE_AREA_DEFAULT_SORT;
    public int hubDefaultSort = HUB_DEFAULT_SORT;
    public int stationAreaDefaultSort = STATION_AREA_DEFAULT_SORT;
    public int stationMatchSort = STATION_MATCH_SORT;
    public int hubMatchSort = HUB_MATCH_SORT;
    /**
     * Set by showHistory so applyPendingSearchIfReady loads the history only on its first
     * successful pass.
     */
    public boolean isHistoryShowing;
    /**
     * Id of the row whose operate button was last tapped; the login success callback reuses it.
     */
    public int selectedId = -1;
    /**
     * True only for a non-zero fix; passed to the adapter's setShowDistance so distances are
     * hidden when the fallback point is used.
     */
    public boolean isGettingLocation;
    /**
     * Compared with "SEARCH_MIX" in showMarkerForResult; getStringExtra gives null when the extra
     * is absent, and the constant-first equals calls just fail to match then.
     */
    public String searchSource = "";
    /**
     * Simple class name of the opening page; decides which map focusMarker drives and how
     * returnResult hands the result back.
     */
    public String fromPage = "";
    /**
     * Local copies searched by updateSearchResult, filled by loadRoadData.
     */
    public final List<ServiceAreaBean.DataDTO> serviceAreaLists = new ArrayList<>();
    public final List<StationBean.DataBean> stationLists = new ArrayList<>();
    public final List<HubInterchangeBean.DataDTO> hubLists = new ArrayList<>();
    /**
     * Serialized form of the history: only facility type, ids and station area name, written as
     * JSON by saveSearchHistory.
     */
    public List<RoadSearchSaveBean> historyApplyList = new ArrayList<>();
    /**
     * True when at least one of the three copied lists is non-empty.
     */
    public boolean isCacheDataReady;
    /**
     * Last text typed before search was ready; replayed into the box by applyPendingSearchIfReady.
     */
    public String pendingQuery = "";
    /**
     * Passed as the activity argument to RoadMarkerUtils.animateCameraAsync.
     */
    public Activity currentActivity = this;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_road_search, null);
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // Both callbacks write the shared AppConfig location, mark the map as ready, then try to
        // start the search.
        setLocationListener(new BaseMVVMActivity.LocationListener() {
            @Override
            public void onLocationReceived(AMapLocation location) {
                // An exact 0,0 fix is treated like a failure: fallback point, and distances
                // hidden.
                if (location.getLatitude() == 0 && location.getLongitude() == 0) {
                    AppConfig.latitude = DEFAULT_LAT;
                    AppConfig.longitude = DEFAULT_LNG;
                    AppConfig.city = DEFAULT_ADDRESS;
                    // False here so the adapter hides distances measured from the fallback point.
                    isGettingLocation = false;
                } else {
                    AppConfig.latitude = location.getLatitude();
                    AppConfig.longitude = location.getLongitude();
                    // The fix's address is stored as the city value.
                    AppConfig.city = location.getAddress();
                    isGettingLocation = true;
                }
                isMapReady = true;
                applyPendingSearchIfReady();
            }

            @Override
            public void onLocationFailed() {
                AppConfig.latitude = DEFAULT_LAT;
                AppConfig.longitude = DEFAULT_LNG;
                AppConfig.city = DEFAULT_ADDRESS;
                isGettingLocation = false;
                isMapReady = true;
                applyPendingSearchIfReady();
            }
        });
        return new BaseModelBean[]{new ModelBeanLocation(ModelEnum.LOCATION, 9)};
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.et_search);
        rlTop = findViewById(R.id.rl_top);
        recyclerView = findViewById(R.id.recyclerView);
        llResultEmpty = findViewById(R.id.ll_result_empty);
        tvEmptyHint = findViewById(R.id.tv_empty_hint);
        ivDeleteText = findViewById(R.id.iv_delete_text);
        tvHistoryHint = findViewById(R.id.tv_history_hint);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // Registration is paired with the unregister in onDestroy; onReceiveMsg gets events only
        // between the two.
        EventBus.getDefault().register(this);
        searchSource = getIntent().getStringExtra(EXTRA_SEARCH_SOURCE);
        fromPage = getIntent().getStringExtra(EXTRA_FROM);
        // Must run before loadRoadData, which reads this activity's lists.
        mainNewActivity = ActivityStackManager.getInstance().getMainActivity();
        initRecyclerView();
        // If the main activity has no data yet, isCacheDataReady stays false; a
        // ROAD_DATA_LOAD_FINISH event later calls this again.
        loadRoadData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = etSearch.getText().toString();
                // Until data is copied, the text is parked and a toast shown. Calling setText
                // later from applyPendingSearchIfReady fires this watcher again with the same
                // text.
                if (!isCacheDataReady) {
                    ToastUtils.getInstance().showToast("数据加载中...请稍后");
                    pendingQuery = query;
                    return;
                }
                if (!TextHelper.isBlank(query)) {
                    ivDeleteText.setVisibility(View.VISIBLE);
                    tvHistoryHint.setVisibility(View.GONE);
                    llResultEmpty.setVisibility(View.GONE);
                    // Data is ready but location is not yet known, so the query waits for the
                    // location callback.
                    if (isSearchReady) {
                        updateSearchResult(query);
                    } else {
                        pendingQuery = query;
                    }
                } else {
                    // An empty or blank box swaps the list back to the history rows, with the
                    // last-item display turned on as in showHistory.
                    ivDeleteText.setVisibility(View.GONE);
                    tvHistoryHint.setVisibility(View.VISIBLE);

                    searchResults.clear();
                    // The history is copied into the adapter's list rather than swapped in,
                    // keeping the adapter's list instance unchanged.
                    searchResults.addAll(historyResults);

                    if (!historyResults.isEmpty()) {
                        llResultEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.setShowLast(true);
                        adapter.setShowDistance(isGettingLocation);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        llResultEmpty.setVisibility(View.VISIBLE);
                        tvEmptyHint.setText(EMPTY_HISTORY_TEXT);
                    }
                }
            }
        });
    }

    @Override
    public void initEvents() {
        // Clearing sets empty text, which runs the watcher's blank branch and restores the history
        // view.
        ivDeleteText.setOnClickListener(this::onClearClick);
        ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any intent delivered to an existing instance closes the page instead of reusing it.
        closeActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        switch (msg.getCode()) {
            case RECEIVER_WECHAT_LOGIN:
                // The code extra from the event's intent is passed to LoginManager. Only onSuccess
                // acts: it opens the passcode page for selectedId, the row whose operate button
                // started this flow.
                String code = msg.getData().getStringExtra("code");
                LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, selectedId);
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
            // Retries the copy only while data is not yet ready, so lists that are already filled
            // are not appended to again.
            case ROAD_DATA_LOAD_FINISH:
                if (!isCacheDataReady) {
                    loadRoadData();
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the searchResults instance itself, so every clear and addAll on that
        // list followed by notifyDataSetChanged updates the rows.
        adapter = new RoadSearchAdapter(R.layout.item_road_search_result, searchResults, new RoadSearchAdapterListener());
        recyclerView.setAdapter(adapter);
        // Only these child ids are routed to onItemChildClick; taps elsewhere on a row go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.tv_operate, R.id.cl_navi, R.id.iv_delete);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
    }

    private void onClearClick(View view) {
        etSearch.setText("");
    }

    private void applyPendingSearchIfReady() {
        // Called from both location callbacks and from loadRoadData, so whichever of location or
        // data finishes last gets past this check.
        if (!isMapReady || !isCacheDataReady) {
            return;
        }
        isSearchReady = true;
        // The history is loaded once; later passes only replay pendingQuery.
        if (!isHistoryShowing) {
            showHistory();
        }
        if (!TextHelper.isBlank(pendingQuery)) {
            // setText fires afterTextChanged, which now passes both readiness checks and runs
            // updateSearchResult; setSelection puts the cursor after the replayed text.
            etSearch.setText(pendingQuery);
            etSearch.setSelection(pendingQuery.length());
        }
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * Builds a one-item list for a single named area of a station. It uses the first toThereList
     * entry whose trimmed area name equals stationAreaName for coordinates, the name
     * "station（area）" and the distance in km from the AppConfig point. If no entry matches, those
     * fields stay unset.
     */
    public final List<RoadSearchResultBean> buildStationAreaResults(StationBean.DataBean data, String stationAreaName, int position, int sort) {
        List<RoadSearchResultBean> list = new ArrayList<>();
        RoadSearchResultBean searchResultBean = new RoadSearchResultBean();
        searchResultBean.setStationData(data);
        List<StationBean.DataBean.ToThereListDTO> toThePilelist = data.getToThereList();
        if (!toThePilelist.isEmpty()) {
            for (StationBean.DataBean.ToThereListDTO dataDTO : toThePilelist) {
                String areaName = TextHelper.trimOrEmpty(dataDTO.getStationAreaName());
                if (areaName.equals(stationAreaName)) {
                    LatLng latLng = new LatLng(dataDTO.getLat(), dataDTO.getLng());
                    searchResultBean.setLatLng(latLng);
                    searchResultBean.setName(TextHelper.trimOrEmpty(data.getStationName()) + "（" + areaName + "）");
                    double distance = CommonUtils.getDistanceKm(dataDTO.getLat(), dataDTO.getLng(), AppConfig.latitude, AppConfig.longitude);
                    searchResultBean.setDistanceFloat((float) distance);
                    String straight = "";
                    // 所有方向都正常时展示最后一个方向状态，否则展示收费站异常状态
                    boolean isAllNormal = true;
                    List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> stationAreaStatusDTOList = dataDTO.getStationAreaStatus();
                    for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO stationAreaStatusDTO : stationAreaStatusDTOList) {
                        straight = TextHelper.trimOrEmpty(stationAreaStatusDTO.getDirStatus());
                        if (!straight.contains("正常")) {
                            isAllNormal = false;
                            break;
                        }
                    }
                    // straight holds the last status read. Example: statuses "正常通行" then "正常" both
                    // contain 正常, so "正常" is shown. An empty status list leaves isAllNormal true
                    // and straight empty.
                    if (isAllNormal) {
                        searchResultBean.setControlEventTypeName(TextHelper.trimOrEmpty(straight));
                    } else {
                        searchResultBean.setControlEventTypeName(TextHelper.trimOrEmpty(data.getStationAbnormalStatus()));
                    }
                    break;
                }
            }
        } else {
            // A station with no area entries always shows its station-level abnormal status.
            searchResultBean.setControlEventTypeName(TextHelper.trimOrEmpty(data.getStationAbnormalStatus()));
        }
        searchResultBean.setStaticInfo(TextHelper.trimOrEmpty(data.getStaticInfo()));
        if (!TextHelper.isBlank(data.getRoadCode())) {
            searchResultBean.setRoadCode(data.getRoadCode());
        }
        searchResultBean.setStakeNum(TextHelper.trimOrEmpty(data.getPileString()));
        // -1 means no list index; showHistory passes 0 and updateSearchResult passes the index in
        // stationLists.
        if (position != -1) {
            searchResultBean.setListOfId(position);
        }
        searchResultBean.setId(data.getId());
        searchResultBean.setSort(sort);
        searchResultBean.setSearchResultType(RoadSearchResultBean.SearchResultType.STATION);
        searchResultBean.setPasscodeAvailable(data.isOpenPassCode());
        // The area flag and name are read by saveSearchHistory, for duplicate checks and
        // persistence, and by showMarkerForResult, to pick the marker by title.
        searchResultBean.setStationAreaData(true);
        searchResultBean.setStationAreaName(stationAreaName);
        list.add(searchResultBean);
        return list;
    }

    /**
     * Fills a bean supplied by the caller, so one bean can be created per match and added straight
     * to the result list.
     */
    public final void applyServiceAreaResult(ServiceAreaBean.DataDTO data, RoadSearchResultBean resultBean, int position, int sort) {
        resultBean.setServiceAreaData(data);
        LatLng latLng = new LatLng(data.getLat(), data.getLng());
        resultBean.setLatLng(latLng);
        resultBean.setName(TextHelper.trimOrEmpty(data.getName()));
        if (!TextHelper.isBlank(data.getRoadCode1())) {
            resultBean.setRoadCode(data.getRoadCode1());
        }
        // Stake text joins main and secondary road names with a full-width comma. Example: main A
        // and other B give "A，B". Only A gives "A，", trimmed to "A". Neither gives the plain road
        // name.
        String stakeNum = "";
        if (!TextHelper.isBlank(data.getMainRoadName())) {
            stakeNum = data.getMainRoadName() + "，";
        }
        if (!TextHelper.isBlank(data.getNotMainRoadName())) {
            stakeNum = stakeNum + data.getNotMainRoadName();
        } else if (stakeNum.length() > 0) {
            stakeNum = stakeNum.substring(0, stakeNum.length() - 1);
        }
        if (TextHelper.isBlank(stakeNum)) {
            stakeNum = data.getRoadName();
        }
        resultBean.setStakeNum(stakeNum);
        if (position != -1) {
            resultBean.setListOfId(position);
        }
        // Distance comes precomputed from the data, unlike station areas where it is computed
        // here.
        resultBean.setDistanceFloat(data.getDistance());
        resultBean.setId(data.getServiceAreaId());
        // Values below 1 give a null status. Otherwise a blank action code shows the default 正常通行
        // text and a non-blank one shows its name.
        if (data.getIsManager() < 1) {
            resultBean.setControlEventTypeName(null);
        } else {
            if (TextHelper.isBlank(data.getActionCode())) {
                resultBean.setControlEventTypeName("正常通行");
            } else {
                resultBean.setControlEventTypeName(data.getActionCodeName());
            }
        }
        resultBean.setSort(sort);
        resultBean.setSearchResultType(RoadSearchResultBean.SearchResultType.SERVICE_AREA);
        resultBean.setIsManager(data.getIsManager());
    }

    /**
     * Same filling as applyServiceAreaResult but for a hub; hubs always get a status, with no
     * isManager check.
     */
    public final void applyHubResult(HubInterchangeBean.DataDTO data, RoadSearchResultBean resultBean, int position, int sort) {
        resultBean.setHubInterchangeData(data);
        LatLng latLng = new LatLng(data.getLat(), data.getLng());
        resultBean.setLatLng(latLng);
        resultBean.setName(TextHelper.trimOrEmpty(data.getName()));
        resultBean.setStakeNum(TextHelper.trimOrEmpty(data.getRoadName()));
        if (position != -1) {
            resultBean.setListOfId(position);
        }
        resultBean.setDistanceFloat(data.getDistance());
        // overpassId is the id that showHistory and saveSearchHistory match hubs on.
        resultBean.setId(data.getOverpassId());
        if (TextHelper.isBlank(data.getActionCode())) {
            resultBean.setControlEventTypeName("正常通行");
        } else {
            resultBean.setControlEventTypeName(TextHelper.trimOrEmpty(data.getActionCodeName()));
        }
        resultBean.setSort(sort);
        resultBean.setSearchResultType(RoadSearchResultBean.SearchResultType.HUB_INTERCHANGE);
    }

    /**
     * position indexes searchResults directly, because that list is the adapter's data.
     */
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_operate) {
            // Stored so the login event handler can reuse it if checkAndNavigate leads to a login.
            selectedId = searchResults.get(position).getId();
            CommonUtils.checkAndNavigate(context, AppConfig.locationType, AppConfig.avatarUrl, AppConfig.nickname,
                    AppConfig.district, AppConfig.address, selectedId);
        } else if (view.getId() == R.id.cl_navi) {
            RoadSearchResultBean resultBean = searchResults.get(position);
            String name = resultBean.getName();
            Tip tip = new Tip();
            tip.setName(name);
            // Builds an AMap search Tip from the row's name and stored LatLng and passes it to the
            // navigation page as a parcelable extra.
            tip.setPostion(new LatLonPoint(resultBean.getLatLng().latitude, resultBean.getLatLng().longitude));
            Intent intent = new Intent(context, TravelNavigationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_delete) {
            // Storing an empty string makes showHistory treat the history as blank on the next
            // load; both in-memory lists are cleared too.
            UserInfoStore.setRoadSearchHistory(context, "");
            historyResults.clear();
            searchResults.clear();
            adapter.setShowLast(true);
            adapter.setShowDistance(isGettingLocation);
            adapter.notifyDataSetChanged();
            llResultEmpty.setVisibility(View.VISIBLE);
            tvEmptyHint.setText(EMPTY_HISTORY_TEXT);
        }
    }

    /**
     * Parses the stored JSON and rebuilds each entry from current main activity data by id,
     * keeping the stored order. Entries whose id is no longer found are dropped. Any exception is
     * logged and swallowed, leaving the lists as they were.
     */
    public final void showHistory() {
        try {
            isHistoryShowing = true;
            String json = UserInfoStore.getRoadSearchHistory(context);
            if (!TextHelper.isBlank(json)) {
                List<RoadSearchSaveBean> saveBeanList = new Gson().fromJson(json, new TypeToken<List<RoadSearchSaveBean>>() {}.getType());
                List<RoadSearchResultBean> resultBeanList = new ArrayList<>();
                for (RoadSearchSaveBean searchSaveBean : saveBeanList) {
                    RoadFacilityEnum roadFacilityEnum = searchSaveBean.getRoadFacilityEnum();
                    if (roadFacilityEnum == RoadFacilityEnum.STATION) {
                        if (searchSaveBean.isStationAreaData()) {
                            String stationAreaName = searchSaveBean.getStationAreaName();
                            int stationId = searchSaveBean.getStationId();
                            // Only the first station with a matching id is used.
                            for (StationBean.DataBean stationBean : mainNewActivity.stationDataList) {
                                if (stationId == stationBean.getId()) {
                                    // Area entries are rebuilt with list index 0 and the default
                                    // station sort.
                                    List<RoadSearchResultBean> areaResultList = buildStationAreaResults(stationBean, stationAreaName, 0, stationDefaultSort);
                                    resultBeanList.addAll(areaResultList);
                                    break;
                                }
                            }
                        } else {
                            int stationId = searchSaveBean.getStationId();
                            for (StationBean.DataBean stationBean : mainNewActivity.stationDataList) {
                                if (stationId == stationBean.getId()) {
                                    // Whole-station entries go through RoadMarkerUtils, the same
                                    // builder used for name matches in updateSearchResult.
                                    List<RoadSearchResultBean> stationResultList = new RoadMarkerUtils().buildStationSearchResults(stationBean, 0, stationDefaultSort, SortEnum.SORT_DISTANCE);
                                    resultBeanList.addAll(stationResultList);
                                    break;
                                }
                            }
                        }
                    } else if (roadFacilityEnum == RoadFacilityEnum.SERVICE_AREA) {
                        int serviceAreaId = searchSaveBean.getServiceAreaId();
                        // Reads the main activity again from ActivityStackManager rather than
                        // through mainNewActivity.
                        for (ServiceAreaBean.DataDTO serviceAreaBean : ActivityStackManager.getInstance().getMainActivity().serviceAreas) {
                            if (serviceAreaId == serviceAreaBean.getServiceAreaId()) {
                                RoadSearchResultBean resultBean = new RoadSearchResultBean();
                                applyServiceAreaResult(serviceAreaBean, resultBean, 0, serviceAreaDefaultSort);
                                resultBeanList.add(resultBean);
                                break;
                            }
                        }
                    } else if (roadFacilityEnum == RoadFacilityEnum.HUB_INTERCHANGE) {
                        int hubInterchangeId = searchSaveBean.getHubInterchangeId();
                        for (HubInterchangeBean.DataDTO hubBean : ActivityStackManager.getInstance().getMainActivity().hubs) {
                            if (hubInterchangeId == hubBean.getOverpassId()) {
                                RoadSearchResultBean resultBean = new RoadSearchResultBean();
                                applyHubResult(hubBean, resultBean, 0, hubDefaultSort);
                                resultBeanList.add(resultBean);
                                break;
                            }
                        }
                    }
                }
                historyResults.clear();
                historyResults.addAll(resultBeanList);

                // The empty hint is set from the resolved list, so stored entries that all fail to
                // resolve still show the empty text.
                if (!this.historyResults.isEmpty()) {
                    llResultEmpty.setVisibility(View.GONE);
                } else {
                    llResultEmpty.setVisibility(View.VISIBLE);
                    tvEmptyHint.setText(EMPTY_HISTORY_TEXT);
                }
                searchResults.clear();
                // The rows are displayed at once; they do not wait for the text watcher.
                searchResults.addAll(resultBeanList);
                adapter.setShowLast(true);
                adapter.setShowDistance(isGettingLocation);
                adapter.notifyDataSetChanged();
            } else {
                llResultEmpty.setVisibility(View.VISIBLE);
                tvEmptyHint.setText(EMPTY_HISTORY_TEXT);
            }
        } catch (Exception e) {
            LogUtils.logChunkedWithTag("RoadSearchActivity", "showHistory error: " + e.getMessage());
        }
    }

    /**
     * History is saved before returnResult closes the page.
     */
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RoadSearchResultBean searchResultBean = searchResults.get(position);
        saveSearchHistory(searchResultBean);
        returnResult(searchResultBean);
    }

    /**
     * Removes earlier entries matching the picked row, inserts it at the front, then writes the
     * list as JSON capped at 10 entries. A match needs the same result type and id, plus the same
     * area name when the new row is a station area.
     */
    public final void saveSearchHistory(RoadSearchResultBean resultBean) {
        List<RoadSearchResultBean> repeatedList = new ArrayList<>();
        for (int i = 0; i < historyResults.size(); i++) {
            if (!resultBean.isStationAreaData()) {
                if (resultBean.getSearchResultType() == historyResults.get(i).getSearchResultType()) {
                    if (resultBean.getId() == historyResults.get(i).getId()) {
                        RoadSearchResultBean historyBean = historyResults.get(i);
                        repeatedList.add(historyBean);
                    }
                }
            } else {
                String stationAreaName = resultBean.getStationAreaName();
                if (resultBean.getSearchResultType() == historyResults.get(i).getSearchResultType()) {
                    if (resultBean.getId() == historyResults.get(i).getId()
                            && stationAreaName.equals(historyResults.get(i).getStationAreaName())) {
                        RoadSearchResultBean historyBean = historyResults.get(i);
                        repeatedList.add(historyBean);
                    }
                }
            }
        }
        // Removal happens after the index loop, so deleting entries cannot shift indices while
        // they are still being scanned.
        for (RoadSearchResultBean repeatBean : repeatedList) {
            historyResults.remove(repeatBean);
        }
        // Example: history B, A, C and a tap on A gives A, B, C.
        historyResults.add(0, resultBean);
        // Only type, ids and area data are kept. Name, distance and status are rebuilt from live
        // data when showHistory reads the list back.
        for (RoadSearchResultBean historyBean : historyResults) {
            RoadSearchSaveBean saveBean = new RoadSearchSaveBean();
            RoadSearchResultBean.SearchResultType searchResultType = historyBean.getSearchResultType();
            if (searchResultType == RoadSearchResultBean.SearchResultType.STATION) {
                // Stations are saved by their station data id, the value showHistory compares
                // against getId of each station.
                int id = historyBean.getStationData().getId();
                saveBean.setRoadFacilityEnum(RoadFacilityEnum.STATION);
                saveBean.setStationId(id);
                boolean isStationAreaData = historyBean.isStationAreaData();
                saveBean.setStationAreaData(historyBean.isStationAreaData());
                if (isStationAreaData) {
                    String stationAreaName = TextHelper.trimOrEmpty(historyBean.getStationAreaName());
                    saveBean.setStationAreaName(stationAreaName);
                }
            } else if (searchResultType == RoadSearchResultBean.SearchResultType.SERVICE_AREA) {
                int id = historyBean.getServiceAreaData().getServiceAreaId();
                saveBean.setRoadFacilityEnum(RoadFacilityEnum.SERVICE_AREA);
                saveBean.setServiceAreaId(id);
            } else if (searchResultType == RoadSearchResultBean.SearchResultType.HUB_INTERCHANGE) {
                int id = historyBean.getHubInterchangeData().getOverpassId();
                saveBean.setRoadFacilityEnum(RoadFacilityEnum.HUB_INTERCHANGE);
                saveBean.setHubInterchangeId(id);
            }
            historyApplyList.add(saveBean);
        }
        // subList keeps the first 10 entries as a view of the list. Example: 12 entries become the
        // first 10, and 7 stay 7.
        if (historyApplyList.size() >= 10) {
            historyApplyList = historyApplyList.subList(0, 10);
        } else {
            historyApplyList = historyApplyList.subList(0, historyApplyList.size());
        }
        Gson gson = new Gson();
        String json = gson.toJson(historyApplyList);
        UserInfoStore.setRoadSearchHistory(context, json);
    }

    /**
     * 显示结果在地图
     */
    public final void showResultOnMap(RoadSearchResultBean resultBean) {
        // returnResult passes this as the callback to showRoadFragment, so marker focusing runs
        // after the main page shows its road fragment.
        showMarkerForResult(resultBean);
    }

    /**
     * The ready flag is set after copying, once any of the lists holds data. Each call appends
     * the main activity's current stations, service areas and hubs to the local lists.
     */
    public final void loadRoadData() {
        stationLists.addAll(mainNewActivity.stationDataList);
        serviceAreaLists.addAll(mainNewActivity.serviceAreas);
        hubLists.addAll(mainNewActivity.hubs);
        isCacheDataReady = !stationLists.isEmpty() || !serviceAreaLists.isEmpty() || !hubLists.isEmpty();
        // If no list had data, this returns at its readiness check and the page waits for the next
        // load event.
        applyPendingSearchIfReady();
    }

    /**
     * Highlights a marker: it is made visible, given its large icon and z-index 1000, and the map
     * of the opening page animates to it. Stations use zoom argument 9 plus an extra camera move;
     * service areas and hubs use 8. If fromPage matches neither page, only the marker itself
     * changes.
     */
    public final void focusMarker(Marker resultMarker) {
        // Both holders are fetched, but each branch uses only the one named by fromPage.
        RoadFragment roadFragment = mainNewActivity.roadFragment;
        RoadActivity roadActivity = ActivityStackManager.getInstance().getRoadActivity();
        resultMarker.setVisible(true);
        if (resultMarker.getObject() instanceof MarkerStationDataBean) {
            MarkerStationDataBean markerStationDataBean = (MarkerStationDataBean) resultMarker.getObject();
            StationBean.DataBean dataBean = markerStationDataBean.getStationData();
            resultMarker.setIcon(BitmapDescriptorFactory.fromResource(markerStationDataBean.getLogoBigResId()));
            resultMarker.setZIndex(1000f);
            if (RoadFragment.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadFragment.getAMap(), dataBean.getLat(), dataBean.getLng(), 9, 500L, false);
            } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadActivity.aMap, dataBean.getLat(), dataBean.getLng(), 9, 500L, false);
            }
            if (RoadFragment.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().startCameraMoveMain(600, dataBean.getLat(), dataBean.getLng(), 9);
            } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().startCameraMoveRoad(600, dataBean.getLat(), dataBean.getLng(), 9);
            }
        } else if (resultMarker.getObject() instanceof MarkerServiceAreaDataBean) {
            MarkerServiceAreaDataBean markerServiceAreaDataBean = (MarkerServiceAreaDataBean) resultMarker.getObject();
            ServiceAreaBean.DataDTO dataDTO = markerServiceAreaDataBean.getServiceAreaData();
            resultMarker.setIcon(BitmapDescriptorFactory.fromResource(markerServiceAreaDataBean.getLogoBigResId()));
            resultMarker.setZIndex(1000f);
            if (RoadFragment.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadFragment.getAMap(), dataDTO.getLat(), dataDTO.getLng(), 8, 500L, true);
            } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadActivity.aMap, dataDTO.getLat(), dataDTO.getLng(), 8, 500L, true);
            }
        } else if (resultMarker.getObject() instanceof MarkerHubInterchangeDataBean) {
            MarkerHubInterchangeDataBean markerHubInterchangeDataBean = (MarkerHubInterchangeDataBean) resultMarker.getObject();
            HubInterchangeBean.DataDTO dataDTO = markerHubInterchangeDataBean.getHubInterchangeData();
            resultMarker.setIcon(BitmapDescriptorFactory.fromResource(markerHubInterchangeDataBean.getLogoBigResId()));
            resultMarker.setZIndex(1000f);
            if (RoadFragment.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadFragment.getAMap(), dataDTO.getLat(), dataDTO.getLng(), 8, 500L, true);
            } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
                new RoadMarkerUtils().animateCameraAsync(currentActivity, roadActivity.aMap, dataDTO.getLat(), dataDTO.getLng(), 8, 500L, true);
            }
        }
        // Passes the marker to the opening page's own marker-click handling, as if the user had
        // tapped it on the map.
        if (RoadFragment.class.getSimpleName().equals(fromPage)) {
            roadFragment.onMarkerClickedFromMap(resultMarker, 500);
        } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
            roadActivity.clickMarker(resultMarker, 500);
        }
    }

    /**
     * Finds the marker for a result. For a station area it is the marker whose options title
     * equals the area name. For a whole station it is the first marker in the list. If the list is
     * missing or empty, the station's single marker is used. Results without a marker are skipped
     * without error.
     */
    public final void showMarkerForResult(RoadSearchResultBean resultBean) {
        RoadSearchResultBean.SearchResultType searchResultType = resultBean.getSearchResultType();
        if (searchResultType == RoadSearchResultBean.SearchResultType.STATION) {
            StationBean.DataBean stationData = resultBean.getStationData();
            boolean isStationAreaData = resultBean.isStationAreaData();
            List<Marker> stationMarkerList = stationData.getMarkers();
            Marker amapMarker = stationData.getMarker();
            if (stationMarkerList != null && !stationMarkerList.isEmpty()) {
                if (isStationAreaData) {
                    String stationAreaName = resultBean.getStationAreaName();
                    for (Marker marker : stationMarkerList) {
                        if (marker.getOptions().getTitle().equals(stationAreaName)) {
                            focusMarker(marker);
                            break;
                        }
                    }
                } else {
                    Marker marker = stationMarkerList.get(0);
                    if (marker != null) {
                        focusMarker(marker);
                    }
                }
            } else if (amapMarker != null) {
                focusMarker(amapMarker);
            }
        } else if (searchResultType == RoadSearchResultBean.SearchResultType.SERVICE_AREA) {
            ServiceAreaBean.DataDTO serviceAreaData = resultBean.getServiceAreaData();
            Marker amapMarker = serviceAreaData.getMarker();
            if (amapMarker != null) {
                focusMarker(amapMarker);
            }
        } else if (searchResultType == RoadSearchResultBean.SearchResultType.HUB_INTERCHANGE) {
            HubInterchangeBean.DataDTO hubInterchangeData = resultBean.getHubInterchangeData();
            Marker amapMarker = hubInterchangeData.getMarker();
            if (amapMarker != null) {
                focusMarker(amapMarker);
            }
        }
        // The finish event is posted whether or not a marker was found.
        if ("SEARCH_MIX".equals(searchSource)) {
            EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_FINISH_SEARCH_MIX_ACTIVITY));
        }
    }

    /**
     * From RoadFragment, the main page first switches to the road fragment and then focuses the
     * marker in its callback. From RoadActivity, the marker is focused at once. The page closes
     * right away in every case, and the lambda holds resultBean for later.
     */
    public final void returnResult(RoadSearchResultBean resultBean) {
        if (RoadFragment.class.getSimpleName().equals(fromPage)) {
            mainNewActivity.showRoadFragment(() -> showResultOnMap(resultBean));
        } else if (RoadActivity.class.getSimpleName().equals(fromPage)) {
            showMarkerForResult(resultBean);
        }
        closeActivity();
    }

    /**
     * Rebuilds searchResults in three passes: stations, then service areas, then hubs.
     * String.contains compares the input exactly as typed against the trimmed name, its pinyin and
     * its pinyin initials. Example: input "ab" matches any name whose initials string contains
     * "ab".
     */
    public final void updateSearchResult(String inputText) {
        try {
            searchResults.clear();
            for (int i = 0; i < stationLists.size(); i++) {
                StationBean.DataBean stationData = stationLists.get(i);
                String stationName = TextHelper.trimOrEmpty(stationData.getStationName());
                String pinyinName = TextHelper.trimOrEmpty(PinyinUtils.toPinyin(stationName));
                String initialName = TextHelper.trimOrEmpty(PinyinUtils.toPinyinInitials(stationName));
                if (stationName.contains(inputText)
                        || pinyinName.contains(inputText)
                        || initialName.contains(inputText)) { //匹配收费站
                    // i is the index in stationLists and is stored as the result's list id.
                    List<RoadSearchResultBean> stationResultList = new RoadMarkerUtils().buildStationSearchResults(stationData, i, stationDefaultSort, SortEnum.SORT_DISTANCE);
                    searchResults.addAll(stationResultList);
                } else {
                    // Static info is checked only when all name checks fail, so each station is
                    // added through at most one of the two paths.
                    if (TextHelper.trimOrEmpty(stationData.getStaticInfo()).contains(inputText)) {  //按静态信息匹配
                        List<RoadSearchResultBean> stationResultList = new RoadMarkerUtils().buildStationSearchResults(stationData, i, stationAreaDefaultSort, SortEnum.SORT_DISTANCE);
                        searchResults.addAll(stationResultList);
                    }
                }
            }
            for (int i = 0; i < serviceAreaLists.size(); i++) {
                ServiceAreaBean.DataDTO serviceAreaData = serviceAreaLists.get(i);
                String name = TextHelper.trimOrEmpty(serviceAreaData.getName());
                String pinyinName = TextHelper.trimOrEmpty(PinyinUtils.toPinyin(name));
                String initialName = TextHelper.trimOrEmpty(PinyinUtils.toPinyinInitials(name));
                if (name.contains(inputText)
                        || pinyinName.contains(inputText)
                        || initialName.contains(inputText)) {
                    RoadSearchResultBean searchResultBean = new RoadSearchResultBean();
                    applyServiceAreaResult(serviceAreaData, searchResultBean, i, serviceAreaDefaultSort);
                    searchResults.add(searchResultBean);
                }
            }
            for (int i = 0; i < hubLists.size(); i++) {
                HubInterchangeBean.DataDTO hubData = hubLists.get(i);
                String name = TextHelper.trimOrEmpty(hubData.getName());
                String pinyinName = TextHelper.trimOrEmpty(PinyinUtils.toPinyin(name));
                String initialName = TextHelper.trimOrEmpty(PinyinUtils.toPinyinInitials(name));
                if (name.contains(inputText)
                        || pinyinName.contains(inputText)
                        || initialName.contains(inputText)) {
                    RoadSearchResultBean searchResultBean = new RoadSearchResultBean();
                    applyHubResult(hubData, searchResultBean, i, hubDefaultSort);
                    searchResults.add(searchResultBean);
                }
            }
            try {
                // If sorting throws, the error is ignored and results stay in build order:
                // stations, service areas, hubs.
                Collections.sort(searchResults);
            } catch (Exception e) {
            }
            if (!searchResults.isEmpty()) {
                tvHistoryHint.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                llResultEmpty.setVisibility(View.GONE);
                // Search rows turn the last-item display off; history views turn it on.
                adapter.setShowLast(false);
                adapter.setShowDistance(isGettingLocation);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llResultEmpty.setVisibility(View.VISIBLE);
                tvEmptyHint.setText("暂无匹配数据");
            }
        } catch (Exception e) {
            LogUtils.logChunkedWithTag("RoadSearchActivity", "updateSearchResult error: " + e.getMessage());
        }
    }
}
