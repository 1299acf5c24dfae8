/*
 * Resolves one station record for the details panel, then fills that panel: the notice lines, the
 * cross info and a row of area tabs taken from the station's toThereList. initView picks the
 * station from the "showType" argument, looking it up through the parent fragment, the
 * grandparent's subscription list, the main activity's station list or the host RoadActivity, and
 * uses the first main-activity station when none is found. Tapping a tab goes to onAreaClick,
 * which restyles the tabs, shows that area's description and reports its coordinates to
 * RoadInfoListener. With useForMain, the tap then swaps the highlighted map marker; without it,
 * buildDirectionList rebuilds the in/out restriction sections. The listener must be set before
 * initView runs, or the initial selection is not reported.
 */
package com.tortetix.sgch.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.adapter.StationStatusDirectionAdapter;
import com.tortetix.sgch.module.main.bean.MarkerConditionDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import app.dialog.MessageDialog;
import app.pelvalin.RoadMarkerUtils;
import util.LogUtils;
import app.util2.TextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Station details panel — shows notice area, cross info, toThereList areas
 * and a status RecyclerView for directional traffic restrictions.
 *
 * Usage:
 *   Set the listener via setOnRoadInfoListener() to receive the location
 *   of the selected area.
 */
public class StationDetailsRoadFragment extends BaseMVVMFragment<NoOpViewModel> {
    /**
     * Set by createView and read by every lookup in initView, so createView has to run first.
     */
    public View rootView;

    /**
     * buildDirectionList replaces this with a new instance each time it runs; the old adapter is
     * never notified of changes.
     */
    public StationStatusDirectionAdapter adapter;
    public RecyclerView stationRecycler;
    public LinearLayout noticeLayout;
    public TextView     contentText, controlNoticeText;
    public LinearLayout crossInfoLayout;
    public TextView     crossInfoText;
    public View         crossInfoDivider;
    public LinearLayout toThereContainer;
    public LinearLayout toThereHeader;
    public TextView     describeText;

    /**
     * Starts as the serialized "data" argument and later holds the StationDirectionTypeBean
     * sections from buildDirectionList, which clears and refills this same object.
     */
    public List directionList  = new ArrayList<>();
    /**
     * The station's area entries in tab order; the Integer tag on each tab view indexes into this
     * list, so it must stay aligned with toThereContainer's children.
     */
    public List toThereViewList = new ArrayList<>();

    public StationBean.DataBean stationData;

    /**
     * Marker enlarged for the last tapped area when useForMain; its icon is reset through
     * refreshMarkerIcon before the next marker is picked.
     */
    public Marker selectedMarker = null;
    /**
     * Taken from the "useForMain" argument; when true, tab taps drive the map markers, and when
     * false they rebuild the direction list.
     */
    public boolean useForMain    = false;
    public boolean hasToThere    = false;
    /**
     * Area to preselect among the tabs; a blank value selects the first area instead.
     */
    public String  stationAreaName = "";

    /**
     * Index into toThereViewList of the highlighted tab; it is only meaningful while hasToThere is
     * true.
     */
    public int selectedIndex = 0;

    public RoadInfoListener roadInfoListener;

    /**
     * Receives the latitude and longitude of whichever area becomes selected, both at initial
     * layout and on each tab tap.
     */
    public interface RoadInfoListener {
        void onLocationSelected(double lat, double lng);
    }

    /**
     * Returns -1 when the station has no areas, so a caller can tell "no tabs" apart from the
     * first tab at index 0.
     */
    public int getSelectedIndex() {
        return hasToThere ? selectedIndex : -1;
    }
    @Override
    public void loadData() {
        ;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.layout_stationdetails_roadfragment, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        stationRecycler    = rootView.findViewById(R.id.stationRecycler);
        noticeLayout       = rootView.findViewById(R.id.ll_notice);
        contentText        = rootView.findViewById(R.id.contentText);
        controlNoticeText  = rootView.findViewById(R.id.controlNoticeText);
        crossInfoLayout    = rootView.findViewById(R.id.ll_cross_info);
        crossInfoText      = rootView.findViewById(R.id.crossInfoText);
        crossInfoDivider   = rootView.findViewById(R.id.crossInfoDivider);
        toThereContainer   = rootView.findViewById(R.id.layout_area);
        toThereHeader      = rootView.findViewById(R.id.ll_area);
        describeText       = rootView.findViewById(R.id.stationAreaDescribeText);

        // The list sizes itself inside the panel with nested scrolling off, so the surrounding
        // layout does the scrolling.
        stationRecycler.setLayoutManager(new LinearLayoutManager(context));
        stationRecycler.setNestedScrollingEnabled(false);
        stationRecycler.setHasFixedSize(true);

        // With no arguments, the station comes from a RoadFragment parent instead of the showType
        // switch.
        if (getArguments() != null) {
            directionList   = (List) getArguments().getSerializable("data");
            // The adapter starts on the "data" list; later tab taps in non-main mode replace it
            // through buildDirectionList.
            adapter         = new StationStatusDirectionAdapter(R.layout.item_station_status_direction, directionList);
            stationRecycler.setAdapter(adapter);
            stationAreaName = getArguments().getString("stationAreaName");
            useForMain      = getArguments().getBoolean("useForMain");

            // Cases 0 and 1 read the parent fragment's selected station, 2 reads a subscribed
            // station, 3 reads the main list by position and 4 reads the host RoadActivity. Any
            // other value leaves stationData null for the fallback below.
            int comeFrom = getArguments().getInt("showType");
            if (comeFrom == 0) {
                // Cases 0, 1, 2 and 4 cast the host to a fixed type, so a different parent or
                // activity type makes the cast throw ClassCastException.
                SquareFragment f = (SquareFragment) getParentFragment();
                if (f != null) stationData = f.selectedStation;
            } else if (comeFrom == 1) {
                RoadFragment f = (RoadFragment) getParentFragment();
                if (f != null) stationData = f.selectedStation;
            } else if (comeFrom == 2) {
                // Collects the full station records for the subscriptions, in subscription order,
                // and "position" then indexes into this list.
                List tmp      = new ArrayList<>();
                int position  = getArguments().getInt("position");
                SquareSubscribeFragment sub = (SquareSubscribeFragment) getParentFragment();
                if (sub != null && sub.getParentFragment() != null) {
                    Fragment grandParent = sub.getParentFragment();
                    // The subscription list sits on the grandparent, which is either a
                    // SquareFragment or an AttentionStationFragment; any other grandparent leaves
                    // tmp empty.
                    if (grandParent instanceof SquareFragment) {
                        List ids = ((SquareFragment) sub.getParentFragment()).subscribeRecords;
                        if (ids != null && !ids.isEmpty()) {
                            for (Object o : ids) {
                                SubscribeStationListBean.DataDTO.RecordsDTO bean =
                                        (SubscribeStationListBean.DataDTO.RecordsDTO) o;
                                // A blank or non-numeric org id makes parseInt throw
                                // NumberFormatException and aborts initView.
                                int orgId = Integer.parseInt(TextHelper.trimOrEmpty(bean.getOrgId()));
                                List stationList = ActivityStackManager.getInstance()
                                        .getMainActivity().stationList;
                                // Linear scan that keeps only the first station whose id matches.
                                // A subscription with no match adds nothing, so later entries
                                // shift down: for subscriptions A, B and C with B missing, tmp is
                                // [A, C] and position 1 yields C.
                                for (Iterator iterator = stationList.iterator(); iterator.hasNext(); ) {
                                    StationBean.DataBean item = (StationBean.DataBean) iterator.next();
                                    if (orgId == item.getId()) { tmp.add(item); break; }
                                }
                            }
                        }
                    } else if (grandParent instanceof AttentionStationFragment) {
                        List ids = ((AttentionStationFragment) sub.getParentFragment()).subscribeData;
                        if (ids != null && !ids.isEmpty()) {
                            for (Object o : ids) {
                                SubscribeStationListBean.DataDTO.RecordsDTO bean =
                                        (SubscribeStationListBean.DataDTO.RecordsDTO) o;
                                int orgId = Integer.parseInt(TextHelper.trimOrEmpty(bean.getOrgId()));
                                List stationList = ActivityStackManager.getInstance()
                                        .getMainActivity().stationList;
                                for (Iterator iterator = stationList.iterator(); iterator.hasNext(); ) {
                                    StationBean.DataBean item = (StationBean.DataBean) iterator.next();
                                    if (orgId == item.getId()) { tmp.add(item); break; }
                                }
                            }
                        }
                    }
                }
                // An empty tmp leaves stationData null; a position at or past tmp's size throws
                // IndexOutOfBoundsException.
                if (!tmp.isEmpty()) stationData = (StationBean.DataBean) tmp.get(position);
            } else if (comeFrom == 3) {
                int position = getArguments().getInt("position");
                MainNewActivity act = ActivityStackManager.getInstance().getMainActivity();
                // The main activity's station list is indexed directly, so position must be below
                // its size.
                if (!act.stationList.isEmpty()) stationData = (StationBean.DataBean) act.stationList.get(position);
            } else if (comeFrom == 4) {
                RoadActivity f = (RoadActivity) getActivity();
                if (f != null) stationData = f.stationData;
            }
        } else {
            RoadFragment parentFragment = (RoadFragment) getParentFragment();
            if (parentFragment != null) stationData = parentFragment.selectedStation;
        }

        // Fallback: when nothing above produced a station, the first entry of the main activity's
        // list is shown. When that list is empty too, the method stops at the next check.
        MainNewActivity mainAct = ActivityStackManager.getInstance().getMainActivity();
        if (stationData == null && !mainAct.stationList.isEmpty()) {
            stationData = (StationBean.DataBean) mainAct.stationList.get(0);
        }

        // Without a station, no view is filled and the tabs, listener and hasToThere are left
        // untouched.
        if (stationData == null) return;

        // cross info (full info dialog target)
        String cruxStaticInfo = stationData.getCruxStaticInfo();
        // The bundle stored as the tag is what showFullInfo reads later. It is set even when the
        // cross-info row ends up hidden.
        Bundle crossInfoBundle = new Bundle();
        crossInfoBundle.putString("cruxStaticInfo", cruxStaticInfo);
        crossInfoLayout.setTag(crossInfoBundle);

        // notice / control content
        String content      = stationData.getContent();
        String controlInfo  = TextHelper.trimOrEmpty(stationData.getControlInfo());
        boolean isControlNotice = stationData.isControlNotice();
        // The notice block shows when either text exists, and each line is toggled on its own. For
        // example, blank content with isControlNotice true shows the block with contentText gone
        // and controlNoticeText visible.
        if (!TextHelper.isBlank(content) || isControlNotice) {
            noticeLayout.setVisibility(View.VISIBLE);
            if (!TextHelper.isBlank(content)) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(TextHelper.trimOrEmpty(content));
            } else { contentText.setVisibility(View.GONE); contentText.setText(""); }
            if (isControlNotice) {
                controlNoticeText.setVisibility(View.VISIBLE);
                controlNoticeText.setText(TextHelper.trimOrEmpty(controlInfo));
            } else { controlNoticeText.setVisibility(View.GONE); controlNoticeText.setText(""); }
        } else {
            noticeLayout.setVisibility(View.GONE);
            contentText.setText("");
            controlNoticeText.setText("");
        }

        // cross info text
        if (!TextHelper.isBlank(stationData.getCruxStaticInfo())) {
            crossInfoLayout.setVisibility(View.VISIBLE);
            crossInfoDivider.setVisibility(View.VISIBLE);
            crossInfoText.setText(TextHelper.trimOrEmpty(stationData.getCruxStaticInfo()));
        } else {
            crossInfoLayout.setVisibility(View.GONE);
            crossInfoDivider.setVisibility(View.GONE);
        }

        // to-there area tabs
        List toThereDtoS = stationData.getToThereList();
        // Tabs are built only for a non-null, non-empty area list; hasToThere records this for
        // getSelectedIndex.
        if (toThereDtoS != null && !toThereDtoS.isEmpty()) {
            hasToThere = true;
            toThereContainer.setVisibility(View.VISIBLE);
            toThereHeader.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated initView from appending a second copy of the areas.
            toThereViewList.clear();

            for (int i = 0; i < toThereDtoS.size(); i++) {
                StationBean.DataBean.ToThereListDTO toThere =
                        (StationBean.DataBean.ToThereListDTO) toThereDtoS.get(i);
                // With no preset name, only index 0 is selected and reported. With a name, every
                // area whose name equals the trimmed preset is selected; if several match, the
                // last one sets selectedIndex and the description, and the listener fires once per
                // match. If none match, no tab is selected and selectedIndex keeps its old value.
                if (TextHelper.isBlank(stationAreaName)) {
                    if (i == 0) {
                        toThere.setSelected(true);
                        selectedIndex = i;
                        describeText.setText(TextHelper.trimOrEmpty(toThere.getDescribe()));
                        if (roadInfoListener != null) {
                            roadInfoListener.onLocationSelected(toThere.getLat(), toThere.getLng());
                        }
                    } else {
                        toThere.setSelected(false);
                    }
                } else {
                    // Only the argument is trimmed; the area's own name is compared as stored, so
                    // stray spaces on that side prevent a match.
                    if (TextHelper.trimOrEmpty(stationAreaName).equals(toThere.getStationAreaName())) {
                        toThere.setSelected(true);
                        selectedIndex = i;
                        describeText.setText(TextHelper.trimOrEmpty(toThere.getDescribe()));
                        if (roadInfoListener != null) {
                            roadInfoListener.onLocationSelected(toThere.getLat(), toThere.getLng());
                        }
                    } else {
                        toThere.setSelected(false);
                    }
                }
            }

            toThereViewList.addAll(toThereDtoS);
            // Old tab views are dropped so the container's children line up one-to-one with
            // toThereViewList.
            toThereContainer.removeAllViews();

            for (int j = 0; j < toThereViewList.size(); j++) {
                // Inflated with a null parent, so the item's own root layout parameters are not
                // applied before addView.
                View itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_station_over_area, null);
                TextView areaNameText = itemView.findViewById(R.id.stationAreaNameText);
                areaNameText.setText(TextHelper.trimOrEmpty(
                        ((StationBean.DataBean.ToThereListDTO) toThereViewList.get(j))
                                .getStationAreaName()));

                // Tab styling mirrors the selected flag set in the loop above, and only the text
                // view is restyled.
                if (((StationBean.DataBean.ToThereListDTO) toThereViewList.get(j)).isSelected()) {
                    areaNameText.setBackgroundResource(R.drawable.shape_station_detail_selected);
                    areaNameText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    areaNameText.setBackgroundResource(R.drawable.shape_station_detail_not_selected);
                    areaNameText.setTextColor(ContextCompat.getColor(getContext(), R.color.textNormal));
                }

                // The tab's position is stored as an Integer so onAreaClick can find the matching
                // entry in toThereViewList and, in main mode, the matching marker.
                itemView.setTag(j);
                // Each listener captures this tab's own text view, which onAreaClick passes to
                // buildDirectionList as the area name.
                itemView.setOnClickListener(view -> onAreaClick(mainAct, toThereDtoS, areaNameText, view));

                toThereContainer.addView(itemView);
            }

            if (useForMain) {
                // Holds the main fragment's area markers, which onAreaClick indexes by tab
                // position. This assumes the markers are in the same order as the areas.
                toThereContainer.setTag(mainAct.fragment.stationAreaMarkers);
            }

        } else {
            // Without areas, the tabs and header are hidden and the list is emptied, so
            // getSelectedIndex returns -1.
            hasToThere = false;
            toThereContainer.setVisibility(View.GONE);
            toThereHeader.setVisibility(View.GONE);
            toThereViewList.clear();
        }
    }

    /**
     * Handles a tap on one area tab. It clears the highlight from every tab, highlights the tapped
     * one by its tag index, shows that area's description and reports its coordinates. It then
     * either moves the map highlight (useForMain) or rebuilds the direction sections for that
     * area.
     */
    public final void onAreaClick(MainNewActivity mainAct, List toThereDtoS, TextView areaNameText, View view) {
        // Resetting every child first leaves exactly the tapped tab highlighted once the code
        // below runs.
        for (int k = 0; k < toThereContainer.getChildCount(); k++) {
            View child = toThereContainer.getChildAt(k);
            TextView childText = child.findViewById(R.id.stationAreaNameText);
            childText.setBackgroundResource(R.drawable.shape_station_detail_not_selected);
            childText.setTextColor(ContextCompat.getColor(getContext(), R.color.textNormal));
        }

        // When the tag is missing or not an Integer, the error is logged and the first tab (index
        // 0) is used.
        int selectedIdx = 0;
        try {
            selectedIdx = ((Integer) view.getTag()).intValue();
        } catch (Exception e) {
            LogUtils.logChunkedWithTag("StationDetailsRoadFragment",
                    "get tag error: " + e.getMessage());
        }
        View childView = toThereContainer.getChildAt(selectedIdx);
        TextView selectedText = childView.findViewById(R.id.stationAreaNameText);
        selectedText.setBackgroundResource(R.drawable.shape_station_detail_selected);
        selectedText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        // The description and coordinates come from toThereViewList at the tag index, not from
        // toThereDtoS, so both lists must hold the same entries.
        StationBean.DataBean.ToThereListDTO toThere =
                (StationBean.DataBean.ToThereListDTO) toThereViewList.get(selectedIdx);
        describeText.setText(TextHelper.trimOrEmpty(toThere.getDescribe()));

        if (roadInfoListener != null) {
            roadInfoListener.onLocationSelected(toThere.getLat(), toThere.getLng());
        }

        if (useForMain) {
            // The previously highlighted marker is reset before the selection moves; on the first
            // tap selectedMarker is still null here.
            new RoadMarkerUtils().refreshMarkerIcon(selectedMarker);
            List markerList = new ArrayList<>();
            // The marker list comes from the container tag set in initView; with no tag, the empty
            // list leaves selectedMarker null and nothing more happens.
            if (toThereContainer.getTag() != null) {
                markerList = (List) toThereContainer.getTag();
            }
            selectedMarker = null;
            if (!markerList.isEmpty()) {
                // A marker list shorter than the tab count throws IndexOutOfBoundsException for
                // later tabs.
                selectedMarker = (Marker) markerList.get(selectedIdx);
            }
            // A station marker is enlarged, and the main fragment is asked to show details for the
            // station, area and markers the marker carries.
            if (selectedMarker != null
                    && selectedMarker.getObject() instanceof MarkerStationDataBean) {
                MarkerStationDataBean dataBean =
                        (MarkerStationDataBean) selectedMarker.getObject();
                StationBean.DataBean stationData = dataBean.getStationData();
                new RoadMarkerUtils().setMarkerIcon(selectedMarker, dataBean.getLogoBigResId());
                StationBean.DataBean.ToThereListDTO areaData = dataBean.getStationAreaData();
                List<Marker> areaMarkers = dataBean.getStationAreaMarkerList();
                mainAct.fragment.showStationDetails(stationData, areaData, areaMarkers);
            } else if (selectedMarker != null
                    && selectedMarker.getObject() instanceof MarkerConditionDataBean) {
                MarkerConditionDataBean dataBean =
                        (MarkerConditionDataBean) selectedMarker.getObject();
                Marker m = selectedMarker;
                new RoadMarkerUtils().setMarkerIcon(m, dataBean.getLogoBigResId());
            }
        } else {
            // In non-main mode, the tapped tab's displayed name selects the area whose statuses
            // fill the list.
            selectedIndex = selectedIdx;
            buildDirectionList(toThereDtoS, areaNameText.getText().toString());
        }
    }

    public void setOnRoadInfoListener(RoadInfoListener listener) {
        this.roadInfoListener = listener;
    }

    @Override
    public void initListeners() {
        // The cross-info row opens the full text in a dialog; this relies on initView having
        // stored the bundle tag.
        crossInfoLayout.setOnClickListener(this::showFullInfo);
    }

    private void showFullInfo(View view) {
        // Reads the bundle placed by initView and defaults a missing text to empty before trimming
        // it for the dialog body.
        Bundle tag = (Bundle) view.getTag();
        String cruxStaticInfo = tag.getString("cruxStaticInfo", "");
        MessageDialog.show(context, "全部信息", TextHelper.trimOrEmpty(cruxStaticInfo), new DetailsDialogCallback(StationDetailsRoadFragment.this));
    }

    /**
     * Rebuilds directionList as at most two sections, in entries first and out entries second.
     * With a non-empty area list, it uses the statuses of the first area whose stored name equals
     * the trimmed areaName. Otherwise it uses the station-level status lists, so stationData must
     * be set. Either way it installs a new adapter at the end, so an unmatched name or an area
     * without statuses shows an empty list.
     */
    public final void buildDirectionList(List toThereDtoS, String areaName) {
        if (toThereDtoS != null && !toThereDtoS.isEmpty()) {
            directionList.clear();
            StationBean.DataBean.ToThereListDTO matchedToThere = null;
            // The first matching area wins; a later area with the same name is never used.
            for (Object o : toThereDtoS) {
                StationBean.DataBean.ToThereListDTO toThere =
                        (StationBean.DataBean.ToThereListDTO) o;
                if (TextHelper.trimOrEmpty(areaName).equals(toThere.getStationAreaName())) {
                    matchedToThere = toThere;
                    break;
                }
            }
            if (matchedToThere != null) {
                List statusList = matchedToThere.getStationAreaStatus();
                if (statusList != null && !statusList.isEmpty()) {
                    List inList  = new ArrayList<>();
                    List outList = new ArrayList<>();
                    for (Object o : statusList) {
                        StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO statusValue =
                                (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO) o;
                        // The code is compared without regard to case, and statuses that are
                        // neither IN nor OUT are dropped.
                        if ("IN".equalsIgnoreCase(statusValue.getInOutCode())) {
                            inList.add(statusValue);
                        } else if ("OUT".equalsIgnoreCase(statusValue.getInOutCode())) {
                            outList.add(statusValue);
                        }
                    }
                    if (!inList.isEmpty()) {
                        StationDirectionTypeBean inRoadBean = new StationDirectionTypeBean();
                        inRoadBean.setTitle("上高速");
                        List specialNormalBeanList = new ArrayList<>();
                        List directionItemList      = new ArrayList<>();
                        for (Object o : inList) {
                            StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO sub =
                                    (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO) o;
                            StationDirectionTypeBean.DirectionBeanItem item =
                                    new StationDirectionTypeBean.DirectionBeanItem();
                            item.setContent(TextHelper.trimOrEmpty(sub.getDirStatus()));
                            // The car type is set only when non-blank; otherwise the item keeps
                            // its own default.
                            if (!TextHelper.isBlank(sub.getCarTypeName())) item.setCarType(sub.getCarTypeName());
                            item.setExpandDetails(false);
                            item.setReason(TextHelper.trimOrEmpty(sub.getControlReason()));
                            item.setDuration(TextHelper.trimOrEmpty(sub.getControlTime()));
                            // Only the exact string "false" uses the direction name; null or any
                            // other value falls back to the special direction name.
                            if ("false".equals(sub.getRampControl())) {
                                item.setTitle(TextHelper.trimOrEmpty(sub.getDirectionName()));
                            } else {
                                item.setTitle(TextHelper.trimOrEmpty(sub.getSpecialDirName()));
                            }
                            directionItemList.add(item);
                        }
                        // Items are grouped into rows for the adapter. Above two items they form
                        // rows of two with any odd item alone in the last row, so five items give
                        // rows of 2, 2 and 1. Two or fewer items become one row that is the item
                        // list itself.
                        if (directionItemList.size() > 2) {
                            List currentRow = new ArrayList<>();
                            Iterator i = directionItemList.iterator();
                            while (i.hasNext()) {
                                StationDirectionTypeBean.DirectionBeanItem next =
                                        (StationDirectionTypeBean.DirectionBeanItem) i.next();
                                currentRow.add(next);
                                if (currentRow.size() == 2) {
                                    specialNormalBeanList.add(currentRow);
                                    currentRow = new ArrayList<>();
                                }
                            }
                            // Adds the final row of one item left over from an odd count.
                            if (!currentRow.isEmpty()) { specialNormalBeanList.add(currentRow); new ArrayList<>(); }
                        } else {
                            specialNormalBeanList.add(directionItemList);
                        }
                        inRoadBean.setSpecialNormalBeanList(specialNormalBeanList);
                        directionList.add(inRoadBean);
                    }
                    // The out section is built the same way as the in section and is added after
                    // it, so it always appears below.
                    if (!outList.isEmpty()) {
                        StationDirectionTypeBean outRoadBean = new StationDirectionTypeBean();
                        outRoadBean.setTitle("下高速");
                        List loopSpecialNormalBeanList = new ArrayList<>();
                        List hdl = new ArrayList<>();
                        for (Object o : outList) {
                            StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO sub =
                                    (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO) o;
                            StationDirectionTypeBean.DirectionBeanItem item =
                                    new StationDirectionTypeBean.DirectionBeanItem();
                            item.setContent(TextHelper.trimOrEmpty(sub.getDirStatus()));
                            if (!TextHelper.isBlank(sub.getCarTypeName())) item.setCarType(sub.getCarTypeName());
                            item.setExpandDetails(false);
                            item.setReason(TextHelper.trimOrEmpty(sub.getControlReason()));
                            item.setDuration(TextHelper.trimOrEmpty(sub.getControlTime()));
                            if ("false".equals(sub.getRampControl())) {
                                item.setTitle(TextHelper.trimOrEmpty(sub.getDirectionName()));
                            } else {
                                item.setTitle(TextHelper.trimOrEmpty(sub.getSpecialDirName()));
                            }
                            hdl.add(item);
                        }
                        // Same pairing rule as the in section: for example, four out items give
                        // two rows of two.
                        if (hdl.size() > 2) {
                            List currentRow = new ArrayList<>();
                            Iterator i = hdl.iterator();
                            while (i.hasNext()) {
                                StationDirectionTypeBean.DirectionBeanItem next =
                                        (StationDirectionTypeBean.DirectionBeanItem) i.next();
                                currentRow.add(next);
                                if (currentRow.size() == 2) {
                                    loopSpecialNormalBeanList.add(currentRow);
                                    currentRow = new ArrayList<>();
                                }
                            }
                            if (!currentRow.isEmpty()) { loopSpecialNormalBeanList.add(currentRow); new ArrayList<>(); }
                        } else {
                            loopSpecialNormalBeanList.add(hdl);
                        }
                        outRoadBean.setSpecialNormalBeanList(loopSpecialNormalBeanList);
                        directionList.add(outRoadBean);
                    }
                }
            }
        } else {
            // Without areas, the station's own in and out status lists feed the sections directly.
            directionList.clear();
            List stationInStatus = stationData.getStationInStatus();
            if (stationInStatus != null && !stationInStatus.isEmpty()) {
                StationDirectionTypeBean inRoadBean = new StationDirectionTypeBean();
                inRoadBean.setTitle("上高速");
                List specialNormalBeanList = new ArrayList<>();
                List itemList2              = new ArrayList<>();
                for (Object o : stationInStatus) {
                    StationBean.DataBean.StationInStatusDTO statusValue =
                            (StationBean.DataBean.StationInStatusDTO) o;
                    StationDirectionTypeBean.DirectionBeanItem item =
                            new StationDirectionTypeBean.DirectionBeanItem();
                    item.setContent(TextHelper.trimOrEmpty(statusValue.getDirStatus()));
                    if (!TextHelper.isBlank(statusValue.getCarTypeName())) item.setCarType(statusValue.getCarTypeName());
                    item.setExpandDetails(false);
                    item.setReason(TextHelper.trimOrEmpty(statusValue.getControlReason()));
                    item.setDuration(TextHelper.trimOrEmpty(statusValue.getControlTime()));
                    // Same title rule as the area path: only "false" picks the direction name.
                    if ("false".equals(statusValue.getRampControl())) {
                        item.setTitle(TextHelper.trimOrEmpty(statusValue.getDirectionName()));
                    } else {
                        item.setTitle(TextHelper.trimOrEmpty(statusValue.getSpecialDirName()));
                    }
                    itemList2.add(item);
                }
                // Same pairing: three items give a row of two and a row of one.
                if (itemList2.size() > 2) {
                    List currentRow = new ArrayList<>();
                    Iterator i = itemList2.iterator();
                    while (i.hasNext()) {
                        StationDirectionTypeBean.DirectionBeanItem next =
                                (StationDirectionTypeBean.DirectionBeanItem) i.next();
                        currentRow.add(next);
                        if (currentRow.size() == 2) { specialNormalBeanList.add(currentRow); currentRow = new ArrayList<>(); }
                    }
                    if (!currentRow.isEmpty()) { specialNormalBeanList.add(currentRow); new ArrayList<>(); }
                } else {
                    specialNormalBeanList.add(itemList2);
                }
                inRoadBean.setSpecialNormalBeanList(specialNormalBeanList);
                directionList.add(inRoadBean);
            }
            List stationOutStatus = stationData.getStationOutStatus();
            // The out section is skipped when the station-level out list is null or empty, leaving
            // only the in section, or nothing.
            if (stationOutStatus != null && !stationOutStatus.isEmpty()) {
                StationDirectionTypeBean outRoadBean = new StationDirectionTypeBean();
                outRoadBean.setTitle("下高速");
                List loopSpecialNormalBeanList2 = new ArrayList<>();
                List itemList3                  = new ArrayList<>();
                for (Object o : stationOutStatus) {
                    StationBean.DataBean.StationOutStatusDTO statusValue =
                            (StationBean.DataBean.StationOutStatusDTO) o;
                    StationDirectionTypeBean.DirectionBeanItem item =
                            new StationDirectionTypeBean.DirectionBeanItem();
                    item.setContent(TextHelper.trimOrEmpty(statusValue.getDirStatus()));
                    if (!TextHelper.isBlank(statusValue.getCarTypeName())) item.setCarType(statusValue.getCarTypeName());
                    item.setExpandDetails(false);
                    item.setReason(TextHelper.trimOrEmpty(statusValue.getControlReason()));
                    item.setDuration(TextHelper.trimOrEmpty(statusValue.getControlTime()));
                    if ("false".equals(statusValue.getRampControl())) {
                        item.setTitle(TextHelper.trimOrEmpty(statusValue.getDirectionName()));
                    } else {
                        item.setTitle(TextHelper.trimOrEmpty(statusValue.getSpecialDirName()));
                    }
                    itemList3.add(item);
                }
                if (itemList3.size() > 2) {
                    List currentRow = new ArrayList<>();
                    Iterator i = itemList3.iterator();
                    while (i.hasNext()) {
                        StationDirectionTypeBean.DirectionBeanItem next =
                                (StationDirectionTypeBean.DirectionBeanItem) i.next();
                        currentRow.add(next);
                        if (currentRow.size() == 2) {
                            loopSpecialNormalBeanList2.add(currentRow);
                            currentRow = new ArrayList<>();
                        }
                    }
                    if (!currentRow.isEmpty()) { loopSpecialNormalBeanList2.add(currentRow); new ArrayList<>(); }
                } else {
                    loopSpecialNormalBeanList2.add(itemList3);
                }
                outRoadBean.setSpecialNormalBeanList(loopSpecialNormalBeanList2);
                directionList.add(outRoadBean);
            }
        }
        // A fresh adapter is bound on every path, including when directionList stayed empty.
        adapter = new StationStatusDirectionAdapter(R.layout.item_station_status_direction, directionList);
        stationRecycler.setAdapter(adapter);
    }
}
