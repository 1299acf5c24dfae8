/*
 * Shows the points of interest around one station as a category tab strip above a list, where
 * tapping a row opens details, starts navigation or dials a phone number. initView finds the
 * station from the host fragment or activity according to the showType argument, falling back to
 * the first station of the main activity. It then copies the station's eight category lists, binds
 * the adapter to the shared dataList, and lets buildTabs decide which tabs exist before inflating
 * one chip per tab. loadData and every chip tap call loadCategory, which empties dataList, turns
 * each entry of one category into a row through addNearbyItem, toggles the empty view and
 * refreshes the adapter. The code needs initView to run before loadData, because loadCategory uses
 * the adapter and emptyView that initView sets up, and loadData reads the tabList it fills.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.view.FlowLayout;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.activity.StationDetailsNearbyDetailsActivity;
import com.tortetix.sgch.module.main.adapter.StationDetailsNearbyAdapter;
import com.tortetix.sgch.module.main.bean.NearbyDataShowListInViewBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppConfig;
import app.util2.TextHelper;
import app.util2.CommonUtils;

/**
 * Reads everything from one StationBean.DataBean and uses no view-model logic, so the no-op view
 * model type is enough for the base class.
 */
public class StationDetailsNearbyFragment extends BaseMVVMFragment<NoOpViewModel> {
    public View rootView;
    public FlowLayout tabLayout;
    public LinearLayout emptyView;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public StationDetailsNearbyAdapter adapter;

    public RequestManager requestManager;
    public StationBean.DataBean station;
    /**
     * The adapter receives this same list object at construction, so loadCategory clears and
     * refills it in place rather than replacing it. The click handlers index into it with the
     * adapter position, so it must always match what the adapter shows.
     */
    public List<NearbyDataShowListInViewBean> dataList = new ArrayList<>();
    /**
     * These eight copies are read only by buildTabs to decide which tabs exist; loadCategory reads
     * the station's getters again instead.
     */
    public List<StationBean.DataBean.FoodInfoListDTO> foodList;
    public List<StationBean.DataBean.ScenicSpotInfoListDTO> scenicSpotList;
    public List<StationBean.DataBean.PostInfoListDTO> postList;
    public List<StationBean.DataBean.SpecialtyInfoListDTO> specialtyList;
    public List<StationBean.DataBean.GasStationInfoListDTO> gasStationList;
    public List<StationBean.DataBean.PitInfoListDTO> pitList;
    public List<StationBean.DataBean.EtcInfoListDTO> etcList;
    public List<StationBean.DataBean.OtherInfoListDTO> otherList;
    /**
     * Filled by buildTabs, turned into chips by initView and read by loadData, whose first entry
     * is the tab shown at start.
     */
    public List<TabItem> tabList = new ArrayList<>();

    /**
     * One chip of the tab strip. type is the category code that loadCategory switches on (0 to 7).
     * selected only sets the chip's first look: it is never written after construction, and taps
     * restyle the views directly.
     */
    public static class TabItem {
        public String label;
        public int type;
        public boolean selected;

        public TabItem(String label, int type, boolean selected) {
            this.label = label;
            this.type = type;
            this.selected = selected;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }
    }



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // rootView is kept because initView looks up every child view from it.
        return rootView = inflater.inflate(R.layout.fragment_station_details_nearby, container, false);
    }

    /**
     * Resolves the station, prepares the list and its click handling, and builds the tab chips, in
     * that order, because the tabs depend on the station's lists.
     */
    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        emptyView = rootView.findViewById(R.id.empty_view);
        scrollView = rootView.findViewById(R.id.scroll_view);
        requestManager = Glide.with(this);
        // The station comes from whichever host opened this page
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without showType takes the
            // SquareFragment branch. A showType outside 0 to 4 leaves station null for the
            // fallback below.
            int showType = getArguments().getInt("showType");
            if (showType == 0) {
                // This branch requires the parent to be a SquareFragment; with no parent, station
                // stays null and the fallback applies.
                SquareFragment fragment = (SquareFragment) getParentFragment();
                if (fragment != null) {
                    station = fragment.selectedStation;
                }
            } else if (showType == 1) {
                RoadFragment fragment = (RoadFragment) getParentFragment();
                if (fragment != null) {
                    station = fragment.selectedStation;
                }
            } else if (showType == 2) {
                // Rebuilds the subscribed stations in record order, so that position indexes the
                // same list the subscribe page showed. Each record's orgId is matched against
                // station ids in the main activity's list, and unmatched records are skipped.
                // Example: orgIds [7, 3] and station ids [3, 5, 7] give [station 7, station 3], so
                // position 1 selects station 3.
                List<StationBean.DataBean> stationList = new ArrayList<>();
                int position = getArguments().getInt("position");
                SquareSubscribeFragment squareSubscribeFragment = (SquareSubscribeFragment) getParentFragment();
                if (squareSubscribeFragment != null && squareSubscribeFragment.getParentFragment() != null) {
                    // The subscribe page's own parent decides which record list is read, either
                    // the square page's subscribeRecords or the attention page's subscribeData.
                    if (squareSubscribeFragment.getParentFragment() instanceof SquareFragment) {
                        SquareFragment squareFragment = (SquareFragment) squareSubscribeFragment.getParentFragment();
                        if (squareFragment.subscribeRecords != null && !squareFragment.subscribeRecords.isEmpty()) {
                            for (SubscribeStationListBean.DataDTO.RecordsDTO recordsDTO : squareFragment.subscribeRecords) {
                                // orgId arrives as a string and is trimmed and parsed so it can be
                                // compared with the integer station id.
                                int orgId = Integer.parseInt(TextHelper.trimOrEmpty(recordsDTO.getOrgId()));
                                for (StationBean.DataBean data : ActivityStackManager.getInstance().getMainActivity().stationDataList) {
                                    if (orgId == data.getId()) {
                                        stationList.add(data);
                                        // Only the first station with a matching id is taken for
                                        // each record.
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (squareSubscribeFragment.getParentFragment() instanceof AttentionStationFragment) {
                        AttentionStationFragment attentionStationFragment = (AttentionStationFragment) squareSubscribeFragment.getParentFragment();
                        if (attentionStationFragment.subscribeData != null && !attentionStationFragment.subscribeData.isEmpty()) {
                            for (SubscribeStationListBean.DataDTO.RecordsDTO recordsDTO : attentionStationFragment.subscribeData) {
                                int orgId = Integer.parseInt(TextHelper.trimOrEmpty(recordsDTO.getOrgId()));
                                for (StationBean.DataBean data : ActivityStackManager.getInstance().getMainActivity().stationDataList) {
                                    if (orgId == data.getId()) {
                                        stationList.add(data);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // position is applied only when at least one record matched; otherwise station
                // stays null and the first-station fallback below takes over.
                if (!stationList.isEmpty()) {
                    station = stationList.get(position);
                }
            } else if (showType == 3) {
                int position = getArguments().getInt("position");
                // For showType 3, position indexes the main activity's full station list directly.
                station = ActivityStackManager.getInstance().getMainActivity().stationDataList.get(position);
            } else if (showType == 4) {
                if (getActivity() != null) {
                    RoadActivity roadActivity = (RoadActivity) getActivity();
                    // For showType 4 the host is an activity rather than a parent fragment, and
                    // its stationData is the station.
                    station = roadActivity.stationData;
                }
            }
        } else {
            // Without arguments the parent is taken to be a RoadFragment, the same as showType 1.
            RoadFragment fragment = (RoadFragment) getParentFragment();
            if (fragment != null) {
                station = fragment.selectedStation;
            }
        }
        // Fallback for every path above: when no host supplied a station, the first station of the
        // main activity's list is used. An empty list leaves station null.
        MainNewActivity mainNewActivity = ActivityStackManager.getInstance().getMainActivity();
        if (station == null) {
            if (!mainNewActivity.stationDataList.isEmpty()) {
                station = mainNewActivity.stationDataList.get(0);
            }
        }
        // If there is still no station, the method stops before the adapter or tabs are built.
        // loadCategory then returns at its own null check before touching the adapter, and
        // loadData finds no tabs.
        if (station == null) {
            return;
        }
        // Snapshots of the station's category lists, taken before buildTabs reads them a few lines
        // below.
        foodList = station.getFoodInfoList();
        scenicSpotList = station.getScenicSpotInfoList();
        postList = station.getPostInfoList();
        specialtyList = station.getSpecialtyInfoList();
        gasStationList = station.getGasStationInfoList();
        pitList = station.getPitInfoList();
        etcList = station.getEtcInfoList();
        otherList = station.getOtherInfoList();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // lat and lon here are the fields declared further down. Java runs field initializers at
        // construction, so they already hold the AppConfig coordinates read when the fragment was
        // created.
        adapter = new StationDetailsNearbyAdapter(R.layout.item_station_nearby, dataList, requestManager, lat, lon);
        recyclerView.setAdapter(adapter);
        // Taps on these three child ids go to the child listener below, and taps elsewhere on a
        // row go to onItemClick.
        adapter.addChildClickViewIds(R.id.nearby_layout, R.id.phone_layout, R.id.goto_layout);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // goto_layout starts a route whose destination (tip) is the tapped item and whose
                // start (tip2) is the station's exit. The local lat and lon shadow the fields only
                // inside this handler.
                if (id == R.id.goto_layout) {
                    Tip tip = new Tip();
                    tip.setName(dataList.get(position).getName());
                    tip.setPostion(new LatLonPoint(dataList.get(position).getLat(), dataList.get(position).getLon()));
                    String name;
                    double lat;
                    double lon;
                    // With no area list, the start point is the station itself, under its own name
                    // and exit coordinates.
                    if (station.getToThereList() == null || station.getToThereList().isEmpty()) {
                        name = station.getStationName();
                        lat = station.getOutLat();
                        lon = station.getOutLng();
                    } else {
                        // With areas listed, the area index comes from the host's detail fragment
                        // (on the road tab, the recommend panel's own one for showType 3).
                        // It is used unchecked as an index into toThereList.
                        if (getParentFragment() instanceof RoadFragment) {
                            RoadFragment roadFragment = (RoadFragment) getParentFragment();
                            int type = (getArguments() != null && getArguments().getInt("showType") == 3
                                    ? roadFragment.areaDetailsFragment : roadFragment.stationDetailsFragment).getSelectedIndex();
                            StationBean.DataBean.ToThereListDTO toThereListDTO = station.getToThereList().get(type);
                            String stationAreaName = toThereListDTO.getStationAreaName();
                            // The start name is the station name with the area name in full-width
                            // parentheses. Example: station "X" with area "East" gives "X（East）",
                            // and the start coordinates are that area's exit.
                            name = station.getStationName() + "（" + stationAreaName + "）";
                            lat = toThereListDTO.getOutLat();
                            lon = toThereListDTO.getOutLng();
                        } else if (getParentFragment() instanceof SquareFragment) {
                            SquareFragment squareFragment = (SquareFragment) getParentFragment();
                            // On the square page, the area index comes from its active road
                            // fragment.
                            int type = squareFragment.activeRoadFragment.getSelectedIndex();
                            StationBean.DataBean.ToThereListDTO toThereListDTO = station.getToThereList().get(type);
                            String stationAreaName = toThereListDTO.getStationAreaName();
                            name = station.getStationName() + "（" + stationAreaName + "）";
                            lat = toThereListDTO.getOutLat();
                            lon = toThereListDTO.getOutLng();
                        } else if (getParentFragment() instanceof SquareSubscribeFragment) {
                            SquareSubscribeFragment squareSubscribeFragment = (SquareSubscribeFragment) getParentFragment();
                            // On the subscribe page, the area index comes from its current road
                            // fragment.
                            int type = squareSubscribeFragment.currentRoadFragment.getSelectedIndex();
                            StationBean.DataBean.ToThereListDTO toThereListDTO = station.getToThereList().get(type);
                            String stationAreaName = toThereListDTO.getStationAreaName();
                            name = station.getStationName() + "（" + stationAreaName + "）";
                            lat = toThereListDTO.getOutLat();
                            lon = toThereListDTO.getOutLng();
                        } else if (getActivity() instanceof RoadActivity) {
                            // When the host is a RoadActivity, its fragment field supplies the
                            // area index.
                            int type = ((RoadActivity) getActivity()).fragment.getSelectedIndex();
                            StationBean.DataBean.ToThereListDTO toThereListDTO = station.getToThereList().get(type);
                            name = station.getStationName() + "（" + toThereListDTO.getStationAreaName() + "）";
                            lat = toThereListDTO.getOutLat();
                            lon = toThereListDTO.getOutLng();
                        } else {
                            // With no recognised host, the start tip gets a blank name and zero
                            // coordinates.
                            name = "";
                            lat = 0;
                            lon = 0;
                        }
                    }
                    Tip tip2 = new Tip();
                    tip2.setName(name);
                    tip2.setPostion(new LatLonPoint(lat, lon));
                    Intent modeIntent = new Intent(context, TravelNavigationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both tips travel in one bundle under the navigation activity's two keys, the
                    // destination under EXTRA_TIP and the start under START_TIP_KEY.
                    bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
                    bundle.putParcelable(TravelNavigationActivity.START_TIP_KEY, tip2);
                    modeIntent.putExtras(bundle);
                    startActivity(modeIntent);
                } else if (id == R.id.nearby_layout) {
                    // nearby_layout opens navigation with only the destination tip; no start tip
                    // is put in the bundle.
                    Tip tip = new Tip();
                    tip.setName(dataList.get(position).getName());
                    tip.setPostion(new LatLonPoint(dataList.get(position).getLat(), dataList.get(position).getLon()));
                    Intent intent = new Intent(context, TravelNavigationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (id == R.id.phone_layout) {
                    // phone_layout passes the row's tel, which addNearbyItem already trimmed to a
                    // non-null string.
                    CommonUtils.callPhone(context, dataList.get(position).getTel());
                }
            }
        });
        // A tap on a row outside the three child views opens the detail page for that row.
        adapter.setOnItemClickListener(this::onItemClick);
        // Must run after the category lists are copied above and before the chip loop, which
        // iterates the tabList it fills.
        buildTabs();
        for (TabItem tabItem : tabList) {
            // Inflated with tabLayout as parent only for layout parameters (attachToRoot false)
            // and then added by hand with addView below.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_item_country, tabLayout, false);
            TextView label = linearLayout.findViewById(R.id.tv_country);
            // Only the first tab built by buildTabs is selected, so exactly one chip starts
            // highlighted whenever any tab exists.
            if (tabItem.isSelected()) {
                label.setBackgroundResource(R.drawable.btn_blue_all);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.default_page_bg_white));
                label.getPaint().setFakeBoldText(true);
            } else {
                label.setBackgroundResource(R.drawable.btn_write_all_grey);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_select_txt_f5));
                label.getPaint().setFakeBoldText(false);
            }
            label.setText(tabItem.getLabel());
            tabLayout.addView(linearLayout);
            // Each listener captures its own label and tabItem from this loop pass. On a tap,
            // every chip in tabLayout is reset to the unselected look, only this one is
            // highlighted, and then its category is loaded.
            linearLayout.setOnClickListener(v -> {
                int childCount = tabLayout.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    LinearLayout tabItemView = (LinearLayout) tabLayout.getChildAt(j);
                    TextView tvLabel = tabItemView.findViewById(R.id.tv_country);
                    tvLabel.setBackgroundResource(R.drawable.btn_write_all_grey);
                    tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_select_txt_f5));
                    tvLabel.getPaint().setFakeBoldText(false);
                }
                label.setBackgroundResource(R.drawable.btn_blue_all);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.default_page_bg_white));
                label.getPaint().setFakeBoldText(true);
                loadCategory(tabItem.getType());
            });
        }
    }

    /**
     * Opens the detail page for the tapped row, passing that row's bean under the key "data".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NearbyDataShowListInViewBean nearbyData = dataList.get(position);
        Intent intent = new Intent(context, StationDetailsNearbyDetailsActivity.class);
        intent.putExtra("data", nearbyData);
        startActivity(intent);
    }

    /**
     * Starting coordinates handed to the adapter in initView. Both the goto handler and
     * addNearbyItem shadow them with locals of the same names.
     */
    public double lat = AppConfig.latitude;
    public double lon = AppConfig.longitude;

    /**
     * Turns one category entry into a row bean and appends it to dataList without notifying the
     * adapter; loadCategory sends one notification after the whole category is added.
     */
    public final void addNearbyItem(List<String> images, String name, String location, String tel, String dataType,
                               String detailLink, List<String> detailImages, String sourceLink,
                               String brief, String disroute) {
        double lat = 0;
        double lon = 0;
        // Location holds two comma-separated numbers; a blank or unparsable part stays 0
        String[] parts = location.split(",", -1);
        if (parts.length == 2) {
            // Each part is parsed in its own try, so an unparsable latitude still lets a valid
            // longitude through, and the reverse.
            try {
                if (!TextHelper.isBlank(parts[0])) {
                    lat = Double.parseDouble(parts[0]);
                }
            } catch (Exception ignored) {
            }
            try {
                if (!TextHelper.isBlank(parts[1])) {
                    lon = Double.parseDouble(parts[1]);
                }
            } catch (Exception ignored) {
            }
        }
        NearbyDataShowListInViewBean nearbyData = new NearbyDataShowListInViewBean(images, TextHelper.trimOrEmpty(name), lon, lat,
                TextHelper.trimOrEmpty(tel), dataType, detailLink, detailImages, sourceLink, brief, disroute
        );
        dataList.add(nearbyData);
    }

    /**
     * Tabs are added in a fixed order by category code: 1, 4, 6, 0, 2, 3, 5, 7. Only categories
     * whose list is non-null and non-empty get a tab, and the first one added is marked selected.
     * Example: if only food and pit entries exist, tabList becomes [food (0, selected), pit (5)].
     * If every list is empty or null, tabList stays empty.
     */
    public final void buildTabs() {
        // Becomes true once a tab has been added, so every later tab is created unselected.
        boolean added = false;
        if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
            tabList.add(new TabItem("景区", 1, true));
            added = true;
        }
        if (gasStationList != null && !gasStationList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("加油站", 4, false));
            } else {
                tabList.add(new TabItem("加油站", 4, true));
                added = true;
            }
        }
        if (etcList != null && !etcList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("ETC网点", 6, false));
            } else {
                tabList.add(new TabItem("ETC网点", 6, true));
                added = true;
            }
        }
        if (foodList != null && !foodList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("美食", 0, false));
            } else {
                tabList.add(new TabItem("美食", 0, true));
                added = true;
            }
        }
        if (postList != null && !postList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("驿站", 2, false));
            } else {
                tabList.add(new TabItem("驿站", 2, true));
                added = true;
            }
        }
        if (specialtyList != null && !specialtyList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("购物", 3, false));
            } else {
                tabList.add(new TabItem("购物", 3, true));
                added = true;
            }
        }
        if (pitList != null && !pitList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("维修站", 5, false));
            } else {
                tabList.add(new TabItem("维修站", 5, true));
                added = true;
            }
        }
        if (otherList != null && !otherList.isEmpty()) {
            if (added) {
                tabList.add(new TabItem("其他", 7, false));
            } else {
                // The last category sets no flag, since no tab is added after it.
                tabList.add(new TabItem("其他", 7, true));
            }
        }
    }

    /**
     * Replaces the list contents with one category of the station. The entries are read again from
     * the station's getters, not from the copied fields. A null or empty category shows the empty
     * view. A type outside 0 to 7 matches no case and leaves the list cleared without changing the
     * empty view.
     */
    public final void loadCategory(int type) {
        // Clearing comes before the null check, so rows from the previously shown tab never stay
        // visible.
        dataList.clear();
        if (station == null) {
            return;
        }
        switch (type) {
            case 0: {
                List<StationBean.DataBean.FoodInfoListDTO> list = station.getFoodInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.FoodInfoListDTO food : list) {
                        // Every text field is trimmed to a non-null string here before it reaches
                        // the row bean.
                        String name = TextHelper.trimOrEmpty(food.getText());
                        List<StationBean.DataBean.FoodInfoListDTO.ImageUrlDTO> imageUrlList = food.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(food.getPhone());
                        String location = TextHelper.trimOrEmpty(food.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        // Image objects are reduced to their URL strings in list order. imageUrl
                        // becomes the row's images, and img, built further down, becomes its
                        // detail images.
                        for (StationBean.DataBean.FoodInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        // textLink becomes the row's detail link and link becomes its source link,
                        // the order addNearbyItem expects.
                        String textLink = TextHelper.trimOrEmpty(food.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(food.getType());
                        List<StationBean.DataBean.FoodInfoListDTO.ImageUrlDTO> imgList = food.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.FoodInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(food.getLink());
                        String brief = TextHelper.trimOrEmpty(food.getBrief());
                        String disroute = TextHelper.trimOrEmpty(food.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Scenic spots (type 1), built with the same field mapping as the food case.
            case 1: {
                List<StationBean.DataBean.ScenicSpotInfoListDTO> list = station.getScenicSpotInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.ScenicSpotInfoListDTO scenicSpot : list) {
                        String name = TextHelper.trimOrEmpty(scenicSpot.getText());
                        List<StationBean.DataBean.ScenicSpotInfoListDTO.ImageUrlDTO> imageUrlList = scenicSpot.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(scenicSpot.getPhone());
                        String location = TextHelper.trimOrEmpty(scenicSpot.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.ScenicSpotInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(scenicSpot.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(scenicSpot.getType());
                        List<StationBean.DataBean.ScenicSpotInfoListDTO.ImageUrlDTO> imgList = scenicSpot.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.ScenicSpotInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(scenicSpot.getLink());
                        String brief = TextHelper.trimOrEmpty(scenicSpot.getBrief());
                        String disroute = TextHelper.trimOrEmpty(scenicSpot.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Posts (type 2), built with the same field mapping as the food case.
            case 2: {

                List<StationBean.DataBean.PostInfoListDTO> list = station.getPostInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.PostInfoListDTO post : list) {
                        String name = TextHelper.trimOrEmpty(post.getText());
                        List<StationBean.DataBean.PostInfoListDTO.ImageUrlDTO> imageUrlList = post.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(post.getPhone());
                        String location = TextHelper.trimOrEmpty(post.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.PostInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(post.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(post.getType());
                        List<StationBean.DataBean.PostInfoListDTO.ImageUrlDTO> imgList = post.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.PostInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(post.getLink());
                        String brief = TextHelper.trimOrEmpty(post.getBrief());
                        String disroute = TextHelper.trimOrEmpty(post.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Specialty shopping (type 3), built with the same field mapping as the food case.
            case 3: {
                List<StationBean.DataBean.SpecialtyInfoListDTO> list = station.getSpecialtyInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.SpecialtyInfoListDTO specialty : list) {
                        String name = TextHelper.trimOrEmpty(specialty.getText());
                        List<StationBean.DataBean.SpecialtyInfoListDTO.ImageUrlDTO> imageUrlList = specialty.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(specialty.getPhone());
                        String location = TextHelper.trimOrEmpty(specialty.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.SpecialtyInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(specialty.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(specialty.getType());
                        List<StationBean.DataBean.SpecialtyInfoListDTO.ImageUrlDTO> imgList = specialty.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.SpecialtyInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(specialty.getLink());
                        String brief = TextHelper.trimOrEmpty(specialty.getBrief());
                        String disroute = TextHelper.trimOrEmpty(specialty.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Gas stations (type 4), built with the same field mapping as the food case.
            case 4: {
                List<StationBean.DataBean.GasStationInfoListDTO> list = station.getGasStationInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.GasStationInfoListDTO gasStation : list) {
                        String name = TextHelper.trimOrEmpty(gasStation.getText());
                        List<StationBean.DataBean.GasStationInfoListDTO.ImageUrlDTO> imageUrlList = gasStation.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(gasStation.getPhone());
                        String location = TextHelper.trimOrEmpty(gasStation.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.GasStationInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(gasStation.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(gasStation.getType());
                        List<StationBean.DataBean.GasStationInfoListDTO.ImageUrlDTO> imgList = gasStation.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.GasStationInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(gasStation.getLink());
                        String brief = TextHelper.trimOrEmpty(gasStation.getBrief());
                        String disroute = TextHelper.trimOrEmpty(gasStation.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Pit entries (type 5), built with the same field mapping as the food case.
            case 5: {
                List<StationBean.DataBean.PitInfoListDTO> list = station.getPitInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.PitInfoListDTO pit : list) {
                        String name = TextHelper.trimOrEmpty(pit.getText());
                        List<StationBean.DataBean.PitInfoListDTO.ImageUrlDTO> imageUrlList = pit.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(pit.getPhone());
                        String location = TextHelper.trimOrEmpty(pit.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.PitInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(pit.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(pit.getType());
                        List<StationBean.DataBean.PitInfoListDTO.ImageUrlDTO> imgList = pit.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.PitInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(pit.getLink());
                        String brief = TextHelper.trimOrEmpty(pit.getBrief());
                        String disroute = TextHelper.trimOrEmpty(pit.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // ETC entries (type 6), built with the same field mapping as the food case.
            case 6: {
                List<StationBean.DataBean.EtcInfoListDTO> list = station.getEtcInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.EtcInfoListDTO etc : list) {
                        String name = TextHelper.trimOrEmpty(etc.getText());
                        List<StationBean.DataBean.EtcInfoListDTO.ImageUrlDTO> imageUrlList = etc.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(etc.getPhone());
                        String location = TextHelper.trimOrEmpty(etc.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.EtcInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(etc.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(etc.getType());
                        List<StationBean.DataBean.EtcInfoListDTO.ImageUrlDTO> imgList = etc.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.EtcInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(etc.getLink());
                        String brief = TextHelper.trimOrEmpty(etc.getBrief());
                        String disroute = TextHelper.trimOrEmpty(etc.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
            // Other entries (type 7), the last case, built with the same field mapping as the food
            // case.
            case 7: {
                List<StationBean.DataBean.OtherInfoListDTO> list = station.getOtherInfoList();
                if (list == null || list.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (StationBean.DataBean.OtherInfoListDTO other : list) {
                        String name = TextHelper.trimOrEmpty(other.getText());
                        List<StationBean.DataBean.OtherInfoListDTO.ImageUrlDTO> imageUrlList = other.getImageUrl();
                        String tel = TextHelper.trimOrEmpty(other.getPhone());
                        String location = TextHelper.trimOrEmpty(other.getLocation());
                        List<String> imageUrl = new ArrayList<>();
                        for (StationBean.DataBean.OtherInfoListDTO.ImageUrlDTO url : imageUrlList) {
                            imageUrl.add(url.getUrl());
                        }
                        String textLink = TextHelper.trimOrEmpty(other.getTextLink());
                        String dataType = TextHelper.trimOrEmpty(other.getType());
                        List<StationBean.DataBean.OtherInfoListDTO.ImageUrlDTO> imgList = other.getImg();
                        List<String> img = new ArrayList<>();
                        for (StationBean.DataBean.OtherInfoListDTO.ImageUrlDTO url : imgList) {
                            img.add(url.getUrl());
                        }
                        String sourceLink = TextHelper.trimOrEmpty(other.getLink());
                        String brief = TextHelper.trimOrEmpty(other.getBrief());
                        String disroute = TextHelper.trimOrEmpty(other.getDisroute());
                        addNearbyItem(imageUrl, name, location, tel, dataType, textLink, img, sourceLink, brief, disroute);
                    }
                }
                break;
            }
        }
        // A single full refresh covers both the cleared list and the rows just added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the first tab's category, which is the tab buildTabs marked selected, so the list
     * matches the highlighted chip. With no tabs nothing is loaded and the list keeps its empty
     * initial state.
     */
    @Override
    public void loadData() {
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        TabItem firstTab = tabList.get(0);
        loadCategory(firstTab.getType());
    }

    /**
     * Left empty because initView already registers every listener: row, child views and tab
     * chips.
     */
    @Override
    public void initListeners() {
    }
}
