/*
 * Runs a station page that shows up to ten recommended stations, the selected station's details
 * with a pager of info pages, and the user's subscribed stations in a tabbed pager plus a
 * bottom-sheet grid. loadData copies the station list reference from the main activity. When the
 * user is logged in it asks the view model to refresh; the result reaches onSubscribeDataChanged,
 * which stores the subscription records and calls loadRecommendStations. That method picks the
 * selected station, calls updateStationDetails and, when subscriptions exist, calls
 * updateSubscribedStations. The other view model results feed the weather, post-apply and
 * subscribe-result handlers, and EventBus messages start refreshes between onViewCreated and
 * onDestroy.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.common.adapter.SquareSubscribeViewPagerAdapter;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.SquareActivity;
import com.tortetix.sgch.module.main.activity.SubscribeStationListActivity;
import com.tortetix.sgch.module.main.adapter.SquareBottomBehaviorSubscribeAdapter;
import com.tortetix.sgch.module.main.adapter.SquareRecommendStationAdapter;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SquareSubscribeStationBean;
import com.tortetix.sgch.module.main.bean.StationDirectionTypeBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;
import com.tortetix.sgch.module.main.viewmodel.SquareViewModel;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearStationActivity;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.dialog.StationInfoDialog;
import app.dialog.StatusDialog;

import app.net.H5PageUrls;

import app.pelvalin.RoadMarkerUtils;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import app.util2.ResourceUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;
import app.util2.WeChatShare;

import navigation.ActivityNavigator;

import login.LoginManager;

import share.ShareReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

import result.ListResult;

/**
 * 广场页
 */
public class SquareFragment extends BaseMVVMFragment<SquareViewModel> {

    /**
     * Set to true only when loadRecommendStations finds a non-empty station list. While it is
     * false, a ROAD_DATA_LOAD_FINISH message runs loadData again, so a page that opened before the
     * station data arrived still fills in later.
     */
    public boolean dataLoaded = false;
    public SmartRefreshLayout refreshLayout;
    public ClassicsFooter footer;
    public LinearLayout subscribeHeaderLayout;
    public ImageView subscribeEntryIcon;
    public ImageView searchIcon;
    public RelativeLayout emptyStateLayout;
    public RecyclerView recommendRecycler;
    public ImageView roadIcon;
    public TextView stationNameText;
    public TextView roadCodeText;
    public TextView pileText;
    public TextView weatherText;
    public LinearLayout pileLayout;
    public TextView managementUnitText;
    public LinearLayout phoneLayout;
    public LinearLayout emptyLayout;
    public TextView tabRoad;
    public TextView tabCircle;
    public TextView tabNearby;
    public TextView tabOverview;
    public TextView tabTel;
    public ViewPager pageViewPager;
    public LinearLayout weatherLayout;
    public LinearLayout navigationLayout;
    public TextView distanceText;
    public LinearLayout costLayout;
    public LinearLayout nearbyLayout;
    public LinearLayout subscribeLayout;
    public LinearLayout postLayout;
    public TextView postText;
    public ImageView postIcon;
    public LinearLayout shareLayout;
    public ImageView closeIcon;
    public LinearLayout subscribeListLayout;
    public SlidingTabLayout tabLayout;
    public ImageView expandIcon;
    public ViewPager subscribeViewPager;
    public LinearLayout bottomSheetLayout;
    public RecyclerView subscribeGrid;
    public LinearLayout subscribeListEntry;
    public RecyclerView subscribeRecycler;
    public ImageView menuIcon;
    public ViewPagerBottomSheetBehavior bottomSheetBehavior;
    /**
     * loadData replaces this with the main activity's stationDataList by reference, not by copy.
     * Subscribe flags set on recommended beans therefore land on objects that list also holds. It
     * is the lookup table that maps subscription org ids to full station beans.
     */
    public List<StationBean.DataBean> allStations = new ArrayList<>();
    /**
     * Holds the first ten entries of allStations. Both the recommend strip and the subscribe strip
     * adapters are built over this same list object, so any change here shows in both after a
     * notify.
     */
    public List<StationBean.DataBean> recommendStations = new ArrayList<>();
    /**
     * Passed to the road page as its "data" argument. addRoadInfo appends to it, and
     * fillToThereArea clears it first, so callers of addRoadInfo must clear it themselves
     * beforehand.
     */
    public List<StationDirectionTypeBean> roadInfoList = new ArrayList<>();
    public SquareRecommendStationAdapter recommendAdapter;
    public SquareRecommendStationAdapter subscribeRecommendAdapter;
    public List<Fragment> pageFragments = new ArrayList<>();

    public List<String> pageTitles = new ArrayList<>();
    public RequestManager glideManager;
    public List<Fragment> subscribeFragments = new ArrayList<>();
    public List<String> subscribeTitles = new ArrayList<>();
    /**
     * True only after a successful load that returned at least one record. loadRecommendStations
     * reads it to choose between the subscription pager and the empty-state layout.
     */
    public boolean hasSubscribeData = false;
    /**
     * Backs the bottom-sheet grid and, through the titles, the subscription pager, in the same
     * order. At most one entry is checked at a time, and it mirrors the current pager page.
     */
    public List<SquareSubscribeStationBean> subscribedStations = new ArrayList<>();
    /**
     * Parallel to subscribedStations: index i holds the full station bean for the subscription at
     * index i, filled in updateSubscribedStations.
     */
    public final List<StationBean.DataBean> subscribedStationBeans = new ArrayList<>();
    public SquareBottomBehaviorSubscribeAdapter bottomSubscribeAdapter;
    /**
     * Both fields point at the road page built by the latest updateStationDetails call. Each
     * selection replaces them with a new instance.
     */
    public StationDetailsRoadFragment roadFragment;
    public StationDetailsRoadFragment activeRoadFragment;
    /**
     * hasCircle and hasNearby record whether the optional community and nearby pages were added.
     * Every tab click handler and the page listener use them to translate between tab views and
     * pager indices, because the indices shift when a page is missing.
     */
    public boolean hasCircle;
    public boolean hasNearby;

    /**
     * The selected station's area list. When it is non-empty, area 0 supplies the coordinates,
     * action tags and road info instead of the station itself.
     */
    public List<StationBean.DataBean.ToThereListDTO> toThereList;
    /**
     * Must be set before updateStationDetails reaches fillToThereArea, which reads its name. The
     * subscribe, share and dialog paths do nothing while it is null.
     */
    public StationBean.DataBean selectedStation;
    /**
     * Non-null while a StatusDialog built by this fragment is open. Both dialog paths check for
     * null first so dialogs never stack, and each dialog's onDismiss resets it to null.
     */
    public StatusDialog optionDialog;
    /**
     * The latest subscription records from the view model. They are matched to stations by
     * comparing getOrgIdNumber() with the station id.
     */
    public List<SubscribeStationListBean.DataDTO.RecordsDTO> subscribeRecords = new ArrayList<>();
    /**
     * Index of the highlighted recommended station, kept across reloads. loadRecommendStations
     * clamps it to the last index if the list shrinks.
     */
    public int recommendIndex = 0;
    public StationInfoDialog shareDialog;
    /**
     * Coordinates of the station, or of its first area when one exists, written by
     * updateStationDetails and fillToThereArea.
     */
    public double longitude;
    public double latitude;
    /**
     * Id of the station on display. handleStationOption uses it as orgId when it opens the publish
     * page.
     */
    public int stationId;
    /**
     * Index of the subscription tab to show. updateSubscribedStations recomputes it from
     * pendingStationId on every rebuild.
     */
    public int selectedTabIndex = 0;
    /**
     * Station id of the last subscription page the user selected. It is matched by id so the same
     * station stays selected after a rebuild reorders the list. Example: tabs [A id 5, B id 9]
     * with B shown gives 9; after a refresh the list is [C id 3, A id 5, B id 9], so
     * selectedTabIndex becomes 2.
     */
    public int pendingStationId = 0;

    /**
     * Updates the post entry from the apply-station result that updateStationDetails asked for.
     * The entry is hidden unless isCanApply() is true. The apply status is stored as the entry's
     * tag, and onPostApplyClick later hands it to handleStationOption as its position. Statuses 0
     * and 3 look the same; a status outside 0 to 3 keeps the previous icon and text but still
     * replaces the tag.
     */
    public final void updatePostApplyState(ApplyStationCirclePostBean.DataDTO data) {
        if (data.isCanApply()) {
            postLayout.setVisibility(View.VISIBLE);
            int applyStatus = data.getApplyStatus();
            // The tag is the only record of the status; showReviewingState overwrites it with 2
            // after a successful apply request.
            postLayout.setTag(applyStatus);
            if (applyStatus == 0) {
                postIcon.setImageResource(R.drawable.ic_post_apply);
                postText.setText("申请发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
            } else if (applyStatus == 1) {
                postIcon.setImageResource(R.drawable.ic_post_publish);
                postText.setText("发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
            } else if (applyStatus == 2) {
                postIcon.setImageResource(R.drawable.ic_post_reviewing);
                postText.setText("审核中");
                postText.setTextColor(ContextCompat.getColor(context, R.color.status_reviewing_text));
            } else if (applyStatus == 3) {
                postIcon.setImageResource(R.drawable.ic_post_apply);
                postText.setText("申请发帖");
                postText.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
            }
            int firstShowStatus = data.getFirstShowStatus();
            // A status of 3 with firstShowStatus 1 opens a mode 2 dialog that shows the refusal
            // reason. Any other combination opens no dialog.
            if (applyStatus == 3) {
                if (firstShowStatus == 1) {
                    // Skipped when another dialog is already open, or when no station is selected,
                    // because the dialog needs the station's id and name.
                    if (optionDialog == null && selectedStation != null) {
                        StatusDialog statusDialog = new StatusDialog(context);
                        statusDialog.setMode(2);
                        statusDialog.setReason(TextHelper.trimOrEmpty(data.getRefuseReason()));
                        statusDialog.setDismissible(true);
                        statusDialog.setCode(selectedStation.getId());
                        statusDialog.setMessage(selectedStation.getStationName());
                        // Choosing an option in this dialog does nothing; only dismissal has an
                        // effect, which is to release optionDialog.
                        statusDialog.setListener(new StatusDialog.OptionListener() {
                            @Override
                            public void onOptionSelected(int type) {
                            }

                            @Override
                            public void onDismiss() {
                                // optionDialog is assigned from build() before show(), so it is
                                // already set when this callback can run.
                                optionDialog.dismiss();
                                optionDialog = null;
                            }
                        });
                        optionDialog = statusDialog.build(R.style.DialogMessageTheme);
                        optionDialog.show();
                        // The width is forced to 280dp after show(), using the window attributes
                        // of the built dialog.
                        WindowManager.LayoutParams params = optionDialog.getWindow().getAttributes();
                        params.width = DensityUtils.dp2px(context, 280.0f);
                        optionDialog.getWindow().setAttributes(params);
                    }
                }
            }
        } else {
            postLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires the three lists and the pull-to-refresh. Both horizontal strips share
     * recommendStations, but the recommend strip has item and child clicks, while the subscribe
     * strip reacts only to its subscribe button. Pulling to refresh runs loadData, and load-more
     * is turned off.
     */
    private void initRecyclerViews() {
        recommendRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new SquareRecommendStationAdapter(R.layout.adapter_square_recommend_station, recommendStations);
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.addChildClickViewIds(R.id.itemSubscribeLayout);
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> onRecommendChildClick(adapter, view, position));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(adapter, view, position));

        subscribeRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        subscribeRecommendAdapter = new SquareRecommendStationAdapter(R.layout.adapter_square_recommend_station, recommendStations);
        // -1 means no item in the subscribe strip is drawn as selected; only the recommend strip
        // tracks a selection.
        subscribeRecommendAdapter.setSelectedPosition(-1);
        subscribeRecycler.setAdapter(subscribeRecommendAdapter);
        subscribeRecommendAdapter.addChildClickViewIds(R.id.itemSubscribeLayout);
        subscribeRecommendAdapter.setOnItemChildClickListener((adapter, view, position) -> onSubscribeChildClick(adapter, view, position));

        subscribeGrid.setLayoutManager(new GridLayoutManager(context, 3));
        bottomSubscribeAdapter = new SquareBottomBehaviorSubscribeAdapter(R.layout.adapter_square_bottom_subscribe, subscribedStations);
        subscribeGrid.setAdapter(bottomSubscribeAdapter);
        // A tap on a grid cell selects that subscription's page, using the grid position as the
        // pager index.
        bottomSubscribeAdapter.setOnItemClickListener((adapter, view, position) -> onSubscribedStationSelected(adapter, view, position));

        refreshLayout.setOnRefreshListener(refreshLayout1 -> onRefreshLoad(refreshLayout1));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Checks only the tapped subscription, hides the bottom sheet, and moves both the pager and
     * the tab strip to the same index. This relies on updateSubscribedStations building the grid
     * list and the pager titles in the same order.
     */
    public final void onSubscribedStationSelected(BaseQuickAdapter adapter, View view, int position) {
        for (SquareSubscribeStationBean bean : subscribedStations) {
            bean.setChecked(false);
        }
        subscribedStations.get(position).setChecked(true);
        bottomSubscribeAdapter.notifyDataSetChanged();
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        subscribeViewPager.setCurrentItem(position);
        tabLayout.setCurrentTab(position);
    }

    /**
     * Rebuilds everything for the subscriptions. Each record is matched to a station by org id,
     * and unmatched records are dropped. Example: records [7, 12, 99] with stations 7 and 12 known
     * gives two entries. The method then flags subscribed recommended stations, creates one page
     * fragment per entry, restores the selected tab by station id, and rebinds the pager, the tab
     * strip and their listeners.
     */
    private void updateSubscribedStations(List<SubscribeStationListBean.DataDTO.RecordsDTO> records) {
        subscribeFragments.clear();
        subscribeTitles.clear();
        subscribedStations.clear();
        for (SubscribeStationListBean.DataDTO.RecordsDTO record : records) {
            int orgId = record.getOrgIdNumber();
            for (StationBean.DataBean dataBean : allStations) {
                if (orgId == dataBean.getId()) {
                    SquareSubscribeStationBean bean = new SquareSubscribeStationBean();
                    bean.setName(dataBean.getStationName());
                    bean.setStationId(dataBean.getId());
                    subscribedStations.add(bean);
                    break;
                }
            }
            if (records.size() == subscribedStations.size()) {
                break;
            }
        }
        bottomSubscribeAdapter.notifyDataSetChanged();
        // Only sets flags to true. loadRecommendStations resets every recommended station to false
        // just before calling here, so stale flags are cleared there.
        for (StationBean.DataBean dataBean : recommendStations) {
            int id = dataBean.getId();
            for (SubscribeStationListBean.DataDTO.RecordsDTO record : records) {
                if (id == record.getOrgIdNumber()) {
                    dataBean.setSubscribeState(true);
                    break;
                }
            }
        }
        subscribeRecommendAdapter.notifyDataSetChanged();
        // Page i gets position i and subscribeState true as arguments, and its title is the
        // station name at the same index.
        for (int i = 0; i < subscribedStations.size(); i++) {
            SquareSubscribeFragment fragment1 = new SquareSubscribeFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("position", i);
            bundle1.putBoolean("subscribeState", true);
            fragment1.setArguments(bundle1);
            subscribeFragments.add(fragment1);
            subscribeTitles.add(subscribedStations.get(i).getName());
        }
        // selectedTabIndex starts at 0 and moves to the index whose station id equals
        // pendingStationId. If that station is no longer subscribed, the first tab is used.
        subscribedStationBeans.clear();
        selectedTabIndex = 0;
        for (int i = 0; i < subscribedStations.size(); i++) {
            int stationId = subscribedStations.get(i).getStationId();
            if (pendingStationId == stationId) {
                selectedTabIndex = i;
            }
            for (StationBean.DataBean dataBean : allStations) {
                if (stationId == dataBean.getId()) {
                    subscribedStationBeans.add(dataBean);
                    break;
                }
            }
            if (subscribedStationBeans.size() == subscribedStations.size()) {
                break;
            }
        }
        subscribeViewPager.setOffscreenPageLimit(2);
        // This method runs on every load that has subscriptions, so old listeners are cleared
        // before new ones are added. Otherwise each refresh would add another set of callbacks.
        subscribeViewPager.clearOnPageChangeListeners();
        // The pager adapter receives only the titles. Page count and order follow subscribeTitles.
        subscribeViewPager.setAdapter(new SquareSubscribeViewPagerAdapter(getChildFragmentManager(), subscribeTitles));
        tabLayout.setViewPager(subscribeViewPager);
        // On a page change it stores the index and that station's id for the next rebuild, checks
        // the matching grid cell, and restyles the tab titles so only the current one is bold and
        // in the checked color.
        subscribeViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedTabIndex = position;
                if (!subscribedStations.isEmpty()) {
                    pendingStationId = subscribedStations.get(position).getStationId();
                }
                for (SquareSubscribeStationBean bean : subscribedStations) {
                    bean.setChecked(false);
                }
                subscribedStations.get(position).setChecked(true);
                bottomSubscribeAdapter.notifyDataSetChanged();
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    tabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                tabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
            }
        });
        // Both callbacks clear bold and color on every tab, then highlight tab i. onTabSelect also
        // sets the strip's current tab; onTabReselect also moves the pager.
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                int tabCount = tabLayout.getTabCount();
                for (int j = 0; j < tabCount; j++) {
                    tabLayout.getTitleView(j).getPaint().setFakeBoldText(false);
                    tabLayout.getTitleView(j).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                tabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
                tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onTabReselect(int i) {
                int tabCount = tabLayout.getTabCount();
                for (int j = 0; j < tabCount; j++) {
                    tabLayout.getTitleView(j).getPaint().setFakeBoldText(false);
                    tabLayout.getTitleView(j).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                tabLayout.getTitleView(i).getPaint().setFakeBoldText(true);
                tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
                subscribeViewPager.setCurrentItem(i);
            }
        };
        tabLayout.setOnTabSelectListener(tabSelectListener);
        // Keeps the grid's checked flag in step with the page. It is also called directly below to
        // apply the initial selection.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (SquareSubscribeStationBean bean : subscribedStations) {
                    bean.setChecked(false);
                }
                subscribedStations.get(position).setChecked(true);
            }
        };
        subscribeViewPager.addOnPageChangeListener(pageChangeListener);
        // setAdapter reports no page change, so the listeners are called directly here.
        // onTabReselect moves the pager to the chosen index and styles its tab. The empty-list
        // check avoids get(0) on an empty list when no subscription matched a station.
        if (selectedTabIndex != 0) {
            pageChangeListener.onPageSelected(selectedTabIndex);
            tabSelectListener.onTabReselect(selectedTabIndex);
        } else if (!subscribedStations.isEmpty()) {
            pageChangeListener.onPageSelected(0);
            tabSelectListener.onTabReselect(0);
        }
    }

    /**
     * Highlights the tapped recommended station, remembers its index for later reloads, and shows
     * its details.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        recommendIndex = position;
        recommendAdapter.setSelectedPosition(position);
        recommendAdapter.notifyDataSetChanged();
        selectedStation = recommendStations.get(position);
        if (selectedStation != null) {
            updateStationDetails(selectedStation, null, null);
        }
    }

    /**
     * Derives the recommended list from allStations. Example: 25 stations give indices 0 to 9; if
     * only 4 remain, a stored recommendIndex of 7 is clamped to 3. It resets the subscribe flags
     * from subscribeRecords, scrolls to and selects the remembered station, shows its details, and
     * then shows either the subscription pager or the empty state. An empty station list only
     * clears dataLoaded and ends the refresh.
     */
    private void loadRecommendStations() {
        if (!allStations.isEmpty()) {
            dataLoaded = true;
            recommendStations.clear();
            // subList of a 25-item list gives items 0 to 9; a shorter list is taken whole.
            if (allStations.size() > 10) {
                recommendStations.addAll(allStations.subList(0, 10));
            } else {
                recommendStations.addAll(allStations.subList(0, allStations.size()));
            }
            for (StationBean.DataBean dataBean : recommendStations) {
                int id = dataBean.getId();
                // Each flag is reset to false before matching, so a station whose subscription was
                // removed no longer shows as subscribed.
                dataBean.setSubscribeState(false);
                for (SubscribeStationListBean.DataDTO.RecordsDTO record : subscribeRecords) {
                    if (id == record.getOrgIdNumber()) {
                        dataBean.setSubscribeState(true);
                        break;
                    }
                }
            }
            if (recommendIndex >= recommendStations.size()) {
                recommendIndex = recommendStations.size() - 1;
            }
            recommendRecycler.smoothScrollToPosition(recommendIndex);
            recommendAdapter.setSelectedPosition(recommendIndex);
            recommendAdapter.notifyDataSetChanged();
            subscribeRecommendAdapter.notifyDataSetChanged();
            selectedStation = recommendStations.get(recommendIndex);
            if (selectedStation != null) {
                updateStationDetails(selectedStation, null, null);
            }
            if (hasSubscribeData) {
                subscribeListLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
                // Each branch ends the refresh animation after a 500 ms delay.
                refreshLayout.finishRefresh(500);
                updateSubscribedStations(subscribeRecords);
            } else {
                subscribeListLayout.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh(500);
            }
        } else {
            dataLoaded = false;
            refreshLayout.finishRefresh(500);
        }
    }

    /**
     * The recommend strip's button always sends state 0, whatever the station's current flag. Only
     * the subscribe strip sends 1 for a station that is already subscribed.
     */
    private void onRecommendChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.itemSubscribeLayout) {
            if (!UserInfoStore.getLoginState(context)) {
                ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
            } else {
                checkLoginAndSubscribe(false, recommendStations.get(position).getId(), 0);
            }
        }
    }

    public final void reloadRecommend() {
        loadRecommendStations();
    }

    /**
     * The position argument is the apply status taken from the post entry's tag. Unless the
     * running-order flag is "1", the real-name verification web page opens instead. Status 1 opens
     * the publish page. Statuses 0 and 3 open a mode 0 dialog and 2 opens mode 1; any other status
     * opens the dialog with no mode set. A chosen option is sent to viewModel.fetchPostApply,
     * whose success reaches showReviewingState.
     */
    public final void handleStationOption(int position) {
        if ("1".equals(UserInfoStore.getIsRunningOrderInfo(context))) {
            if (position == 1) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.EXTRA_TITLE, "发帖");
                // Example: stationId 42 gives publishingCircle + "?orgId=42".
                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.publishingCircle + "?orgId=" + stationId);
                navigateWithBundle(WebLinkActivity.class, bundle);
            } else if (optionDialog == null && selectedStation != null) {
                StatusDialog statusDialog = new StatusDialog(context);
                if (position == 0) {
                    statusDialog.setMode(0);
                } else if (position == 2) {
                    statusDialog.setMode(1);
                } else if (position == 3) {
                    statusDialog.setMode(0);
                }
                statusDialog.setDismissible(true);
                statusDialog.setCode(selectedStation.getId());
                statusDialog.setMessage(selectedStation.getStationName());
                statusDialog.setListener(new StatusDialog.OptionListener() {
                    @Override
                    public void onOptionSelected(int type) {
                        viewModel.fetchPostApply(type);
                    }

                    @Override
                    public void onDismiss() {
                        optionDialog.dismiss();
                        optionDialog = null;
                    }
                });
                optionDialog = statusDialog.build(R.style.DialogMessageTheme);
                optionDialog.show();
                WindowManager.LayoutParams params = optionDialog.getWindow().getAttributes();
                params.width = DensityUtils.dp2px(context, 280.0f);
                optionDialog.getWindow().setAttributes(params);
            }
        } else {
            // These parameters go as intent extras, including a flag that asks the web page to
            // show a title bar.
            Map<String, Object> params = new HashMap<>();
            params.put(WebLinkActivity.EXTRA_URL, H5PageUrls.enterpriseAuthenticationPage);
            params.put(WebLinkActivity.EXTRA_TITLE, "实名认证");
            params.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
            ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, params, context);
        }
    }

    /**
     * With current true the stationId argument is ignored and the selected station's id is used;
     * nothing happens when no station is selected. State is passed to fetchSubscribe unchanged.
     * Callers send 0 for a station not yet subscribed and 1 for one that is, and onSubscribeClick
     * sends 0. A logged-out user is sent to the login chooser.
     */
    private void checkLoginAndSubscribe(boolean current, int stationId, int state) {
        if (current) {
            if (selectedStation != null) {
                if (!UserInfoStore.getLoginState(context)) {
                    ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
                } else {
                    viewModel.fetchSubscribe(selectedStation.getId(), state);
                }
            }
        } else if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else {
            viewModel.fetchSubscribe(stationId, state);
        }
    }

    /**
     * Path for a logged-out user. With no records, the reload clears every subscribe flag and
     * shows the empty state, and an expanded bottom sheet is hidden.
     */
    public final void clearSubscribeState() {
        hasSubscribeData = false;
        subscribeRecords.clear();
        reloadRecommend();
        if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Chooses the state from the station's current flag: 0 when not subscribed, 1 when already
     * subscribed.
     */
    public final void onSubscribeChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.itemSubscribeLayout) {
            if (!UserInfoStore.getLoginState(context)) {
                ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
            } else if (!recommendStations.get(position).isSubscribeState()) {
                checkLoginAndSubscribe(false, recommendStations.get(position).getId(), 0);
            } else {
                checkLoginAndSubscribe(false, recommendStations.get(position).getId(), 1);
            }
        }
    }

    public final void onRefreshLoad(RefreshLayout refreshLayout1) {
        loadData();
    }

    /**
     * Ends any running refresh or load-more indicator first, because this method is also the
     * refresh listener. It then takes the station list from the main activity if that activity is
     * on the stack; otherwise the previous list stays. A logged-in user goes through
     * viewModel.refresh, whose result reaches onSubscribeDataChanged. A logged-out user goes
     * straight to clearSubscribeState.
     */
    @Override
    public void loadData() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        refreshLayout.finishLoadMore();

        MainNewActivity mainActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainActivity!=null){
            allStations=mainActivity.stationDataList;
        }

        if (UserInfoStore.getLoginState(context)) {
            viewModel.refresh();
        } else {
            clearSubscribeState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated. Without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. A subscription-change message starts a
     * visible auto refresh, which runs the refresh listener and so loadData. A road-data-finished
     * message reloads only if no stations had been loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        switch (message.getCode()) {
            case RECEIVER_REFRESH_SUBSCRIBE_STATION:
                refreshLayout.autoRefresh();
                break;
            case ROAD_DATA_LOAD_FINISH:
                if(!dataLoaded){
                    loadData();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_square, container, false);
    }

    /**
     * Returns early if the view does not exist yet. It binds every view, creates a Glide request
     * manager tied to this fragment for the share dialog, resets the list footer, and hides the
     * bottom sheet at start. initRecyclerViews runs last because it uses the bound views.
     */
    @Override
    public void initView() {
        View rootView = getView();
        if (rootView == null) return;

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        footer = rootView.findViewById(R.id.footer);
        subscribeHeaderLayout = rootView.findViewById(R.id.subscribeHeaderLayout);
        subscribeEntryIcon = rootView.findViewById(R.id.subscribeEntryIcon);
        searchIcon = rootView.findViewById(R.id.searchIcon);
        emptyStateLayout = rootView.findViewById(R.id.emptyStateLayout);
        recommendRecycler = rootView.findViewById(R.id.recommendRecycler);
        roadIcon = rootView.findViewById(R.id.roadIcon);
        stationNameText = rootView.findViewById(R.id.stationNameText);
        roadCodeText = rootView.findViewById(R.id.roadCodeText);
        pileText = rootView.findViewById(R.id.pileText);
        weatherText = rootView.findViewById(R.id.weatherText);
        pileLayout = rootView.findViewById(R.id.pileLayout);
        managementUnitText = rootView.findViewById(R.id.managementUnitText);
        phoneLayout = rootView.findViewById(R.id.phoneLayout);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        tabRoad = rootView.findViewById(R.id.tabRoad);
        tabCircle = rootView.findViewById(R.id.tabCircle);
        tabNearby = rootView.findViewById(R.id.tabNearby);
        tabOverview = rootView.findViewById(R.id.tabOverview);
        tabTel = rootView.findViewById(R.id.tabTel);
        pageViewPager = rootView.findViewById(R.id.pageViewPager);
        weatherLayout = rootView.findViewById(R.id.weatherLayout);
        navigationLayout = rootView.findViewById(R.id.navigationLayout);
        distanceText = rootView.findViewById(R.id.distanceText);
        costLayout = rootView.findViewById(R.id.costLayout);
        nearbyLayout = rootView.findViewById(R.id.nearbyLayout);
        subscribeLayout = rootView.findViewById(R.id.subscribeLayout);
        postLayout = rootView.findViewById(R.id.postLayout);
        postText = rootView.findViewById(R.id.postText);
        postIcon = rootView.findViewById(R.id.postIcon);
        shareLayout = rootView.findViewById(R.id.shareLayout);
        closeIcon = rootView.findViewById(R.id.closeIcon);
        subscribeListLayout = rootView.findViewById(R.id.subscribeListLayout);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        expandIcon = rootView.findViewById(R.id.expandIcon);
        subscribeViewPager = rootView.findViewById(R.id.subscribeViewPager);
        bottomSheetLayout = rootView.findViewById(R.id.bottomSheetLayout);
        subscribeGrid = rootView.findViewById(R.id.subscribeGrid);
        subscribeListEntry = rootView.findViewById(R.id.subscribeListEntry);
        subscribeRecycler = rootView.findViewById(R.id.subscribeRecycler);
        menuIcon = rootView.findViewById(R.id.menuIcon);

        glideManager = Glide.with(this);
        CommonUtils.resetFooterState(footer);
        // The behavior is taken from the sheet layout, so that layout must use
        // ViewPagerBottomSheetBehavior in the XML.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        initRecyclerViews();
    }

    /**
     * Observers are tied to the view lifecycle, so they detach when the view is destroyed and
     * attach again when it is rebuilt. Each stream goes to one handler: the subscription list, the
     * subscribe result and error, the weather, the apply-station result and error, and the
     * post-apply result and error.
     */
    @Override
    public void observeViewModel() {
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), listResult -> onSubscribeDataChanged(listResult));
        viewModel.getSubscribeData().observe(getViewLifecycleOwner(), bean -> onSubscribeSuccess(bean));
        viewModel.getSubscribeErrorData().observe(getViewLifecycleOwner(), error -> showSubscribeError(error));
        viewModel.getWeatherData().observe(getViewLifecycleOwner(), weatherData -> updateWeather(weatherData));
        viewModel.getApplyStationData().observe(getViewLifecycleOwner(), postData -> updatePostApplyState(postData));
        viewModel.getApplyErrorData().observe(getViewLifecycleOwner(), error -> hideSubscribeEntry(error));
        viewModel.getPostApplyData().observe(getViewLifecycleOwner(), applyData -> showReviewingState(applyData));
        viewModel.getPostErrorData().observe(getViewLifecycleOwner(), error -> showToast(error));
    }

    /**
     * Runs after a successful post-apply request. Tag 2 makes the next tap on the entry open the
     * mode 1 dialog through handleStationOption.
     */
    public final void showReviewingState(PostApplyStationCircleBean data) {
        postIcon.setImageResource(R.drawable.ic_post_reviewing);
        postText.setText("审核中");
        postText.setTextColor(ContextCompat.getColor(context, R.color.status_reviewing_text));
        postLayout.setTag(2);
    }

    public final void showToast(String error) {
        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(error));
    }

    /**
     * Any error from the apply-station request hides the post entry; the error text is not used.
     */
    public final void hideSubscribeEntry(String error) {
        postLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The weather layout opens the pass-code page, and the last detail tab goes through
     * onLastTabClick, which works out its shifting pager index.
     */
    @Override
    public void initListeners() {
        tabRoad.setOnClickListener(v -> onTabRoadClick(v));
        tabCircle.setOnClickListener(v -> onTabCircleClick(v));
        tabNearby.setOnClickListener(v -> onTabNearbyClick(v));
        tabOverview.setOnClickListener(v -> onTabOverviewClick(v));
        tabTel.setOnClickListener(v -> onLastTabClick(v));

        phoneLayout.setOnClickListener(v -> onPhoneClick(v));
        navigationLayout.setOnClickListener(v -> onNavigateClick(v));
        weatherLayout.setOnClickListener(v -> onCallDialogClick(v));
        subscribeLayout.setOnClickListener(v -> onSubscribeClick(v));
        postLayout.setOnClickListener(v -> onPostApplyClick(v));
        shareLayout.setOnClickListener(v -> onShareClick(v));

        nearbyLayout.setOnClickListener(v -> onNearbyClick(v));
        subscribeListEntry.setOnClickListener(v -> onSubscribeListClick(v));
        costLayout.setOnClickListener(v -> onCostClick(v));
        subscribeHeaderLayout.setOnClickListener(v -> onSubscribeHeaderClick(v));
        subscribeEntryIcon.setOnClickListener(v -> onSubscribeEntryClick(v));
        expandIcon.setOnClickListener(v -> onExpandSheetClick(v));
        closeIcon.setOnClickListener(v -> onCollapseSheetClick(v));
        menuIcon.setOnClickListener(v -> onMenuClick(v));
    }

    /**
     * Shows a station and rebuilds its detail pager. Only logged-in inviters fetch the apply
     * status; everyone else has the post entry hidden. Weather is fetched by adCode. The action
     * tags come from the first area when areas exist, otherwise from the station. The pager holds
     * road, optional community, optional nearby, overview and contact pages, so 3 to 5 pages. The
     * last step sets share visibility. Within this class, callers pass null for the other two
     * arguments.
     */
    public void updateStationDetails(StationBean.DataBean stationBean, StationBean.DataBean.ToThereListDTO listDTO, List<StationDirectionTypeBean> roadInfo) {
        // Stored before anything else, for the publish link in handleStationOption.
        stationId = stationBean.getId();
        if (!UserInfoStore.getLoginState(context)) {
            postLayout.setVisibility(View.INVISIBLE);
        } else if ("1".equals(UserInfoStore.getIsInviter(context))) {
            viewModel.fetchApplyStation(stationBean.getId());
        } else {
            postLayout.setVisibility(View.INVISIBLE);
        }
        String roadCode = stationBean.getRoadCode();
        // Resource lookup by the lower-cased road code: "G15" looks for a drawable named "g15". A
        // result of 0 means no such drawable, and the icon is hidden.
        if (!TextHelper.isBlank(roadCode) && ResourceUtils.getDrawableId(context, roadCode.toLowerCase()) != 0) {
            roadIcon.setVisibility(View.VISIBLE);
            roadIcon.setImageResource(ResourceUtils.getDrawableId(context, roadCode.toLowerCase()));
        } else {
            roadIcon.setVisibility(View.GONE);
        }
        if (listDTO != null) {
            // With an area the title reads "name（area）" using full-width brackets; otherwise just
            // the name.
            stationNameText.setText(String.format("%s（%s）", TextHelper.trimOrEmpty(stationBean.getStationName()), TextHelper.trimOrEmpty(listDTO.getStationAreaName())));
        } else {
            stationNameText.setText(TextHelper.trimOrEmpty(stationBean.getStationName()));
        }
        roadCodeText.setText(TextHelper.trimOrEmpty(stationBean.getRoadCodeName()));
        viewModel.fetchWeather(stationBean.getAdCode());
        pileText.setText(String.format("%s", TextHelper.trimOrEmpty(stationBean.getPileString())));
        pileLayout.setVisibility(View.VISIBLE);
        toThereList = stationBean.getToThereList();
        managementUnitText.setText(TextHelper.trimOrEmpty(stationBean.getManagementUnit()));
        phoneLayout.setTag(TextHelper.trimOrEmpty(stationBean.getManagementPhone()));
        // Distance from the device location held in AppConfig to the station. The road page can
        // later replace it through updateDistanceText.
        distanceText.setText(String.format("直线距离%s", CommonUtils.formatDistanceKm(
                stationBean.getLat(), stationBean.getLng(), AppConfig.latitude, AppConfig.longitude)));
        // fillToThereArea(0) sets the action tags, coordinates and roadInfoList from the first
        // area. The else branch builds the same things from the station itself.
        if (toThereList != null && !toThereList.isEmpty()) {
            fillToThereArea(0);
        } else {
            double lat = stationBean.getLat();
            double lng = stationBean.getLng();
            String stationName = stationBean.getStationName();
            int id = stationBean.getId();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lng);
            bundle.putString("stationName", stationName);
            bundle.putInt("stationId", id);
            // The same Bundle becomes the tag of all three action views. It is read back in
            // onNavigateClick, onCostClick and onNearbyClick.
            navigationLayout.setTag(bundle);
            costLayout.setTag(bundle);
            nearbyLayout.setTag(bundle);
            latitude = stationBean.getLat();
            longitude = stationBean.getLng();
            // addRoadInfo only appends, so the previous station's sections must be cleared here.
            roadInfoList.clear();
            addRoadInfo(stationBean);
        }
        // The pass-code entry shows only for stations with the pass-code flag set.
        if (stationBean.isOpenPassCode()) {
            weatherLayout.setVisibility(View.VISIBLE);
        } else {
            weatherLayout.setVisibility(View.GONE);
        }
        // Tab styles are reset to "road selected" before the pager is rebuilt. The page listener
        // call below also resets tabCircle.
        tabRoad.setTextColor(ContextCompat.getColor(context, R.color.white));
        tabRoad.setBackgroundResource(R.drawable.bg_square_tab_selected);
        tabNearby.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabNearby.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabOverview.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabOverview.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabTel.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabTel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        pageFragments.clear();
        pageTitles.clear();
        // A new road page is created on every selection, and both fields are repointed to it. Its
        // arguments carry the road sections, the device location and the first area's name when
        // one exists.
        roadFragment = new StationDetailsRoadFragment();
        activeRoadFragment = roadFragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) roadInfoList);
        bundle.putDouble("lat", AppConfig.latitude);
        bundle.putDouble("lon", AppConfig.longitude);
        if (toThereList != null && !toThereList.isEmpty()) {
            bundle.putString("stationAreaName", toThereList.get(0).getStationAreaName());
        }
        bundle.putInt("showType", 0);
        bundle.putBoolean("useForMain", false);
        roadFragment.setArguments(bundle);
        pageFragments.add(roadFragment);
        pageTitles.add("路况");
        // The road page reports coordinates back, which updates the distance text.
        roadFragment.setOnRoadInfoListener((lat1, lng1) -> updateDistanceText(lat1, lng1));
        // The community page is added only when this check passes, and the nearby page only when
        // the next one does. These flags decide the later index shifts.
        hasCircle = new RoadMarkerUtils().isThirdPartySource(stationBean);
        if (hasCircle) {
            tabCircle.setVisibility(View.VISIBLE);
            StationDetailsCircleFragment circleFragment = new StationDetailsCircleFragment();
            Bundle circleBundle = new Bundle();
            circleBundle.putInt("stationId", stationBean.getId());
            circleFragment.setArguments(circleBundle);
            pageFragments.add(circleFragment);
            pageTitles.add("社群");
        } else {
            tabCircle.setVisibility(View.GONE);
        }
        hasNearby = new RoadMarkerUtils().hasServiceInfo(stationBean);
        if (hasNearby) {
            tabNearby.setVisibility(View.VISIBLE);
            StationDetailsNearbyFragment nearbyFragment = new StationDetailsNearbyFragment();
            Bundle nearbyBundle = new Bundle();
            nearbyBundle.putInt("showType", 0);
            nearbyFragment.setArguments(nearbyBundle);
            pageFragments.add(nearbyFragment);
            pageTitles.add("周边");
        } else {
            tabNearby.setVisibility(View.GONE);
        }
        StationDetailsOverviewsFragment overviewsFragment = new StationDetailsOverviewsFragment();
        Bundle overviewBundle = new Bundle();
        overviewBundle.putInt("showType", 0);
        overviewsFragment.setArguments(overviewBundle);
        pageFragments.add(overviewsFragment);
        pageTitles.add("概况");
        StationDetailsTelFragment telFragment = new StationDetailsTelFragment();
        Bundle telBundle = new Bundle();
        telBundle.putInt("showType", 0);
        telFragment.setArguments(telBundle);
        pageFragments.add(telFragment);
        pageTitles.add("联系渠道");
        // With at most 5 pages, an offscreen limit of 4 keeps every page alive while the user
        // swipes.
        pageViewPager.setOffscreenPageLimit(4);
        pageViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), pageFragments, pageTitles));
        // Maps the page index to its tab, depending on which optional pages exist. Example: no
        // community page but a nearby page gives road 0, nearby 1, overview 2, contact 3.
        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetTabColors();
                // 社群、周边两页可能不存在，同一下标对应的标签随之变化
                switch (position) {
                    case 0:
                        tabRoad.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tabRoad.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        break;
                    case 1:
                        if (hasNearby && hasCircle) {
                            tabCircle.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabCircle.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasNearby) {
                            tabNearby.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabNearby.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasCircle) {
                            tabCircle.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabCircle.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else {
                            tabOverview.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabOverview.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        }
                        break;
                    case 2:
                        if (hasNearby && hasCircle) {
                            tabNearby.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabNearby.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasNearby) {
                            tabOverview.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabOverview.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasCircle) {
                            tabOverview.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabOverview.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else {
                            tabTel.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabTel.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        }
                        break;
                    case 3:
                        if (hasNearby && hasCircle) {
                            tabOverview.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabOverview.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasNearby) {
                            tabTel.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabTel.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else if (hasCircle) {
                            tabTel.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabTel.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        } else {
                            tabTel.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tabTel.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        }
                        break;
                    case 4:
                        tabTel.setTextColor(ContextCompat.getColor(context, R.color.white));
                        tabTel.setBackgroundResource(R.drawable.bg_square_tab_selected);
                        break;
                }
            }
        };
        // This runs on every station selection, so the previous listener is removed before the new
        // one is attached.
        pageViewPager.clearOnPageChangeListeners();
        pageViewPager.addOnPageChangeListener(pageChangeListener);
        // Called directly so the road tab is styled even when the pager stays on page 0, where
        // setCurrentItem(0) reports no page change.
        pageChangeListener.onPageSelected(0);
        // When a community page exists, it is shown first instead of the road page.
        if (hasCircle) {
            pageViewPager.setCurrentItem(1);
        } else {
            pageViewPager.setCurrentItem(0);
        }
        // Share is hidden for logged-out users. A can-share value of "0" shows it only to
        // inviters, and any other value shows it to all logged-in users.
        if (!UserInfoStore.getLoginState(context)) {
            shareLayout.setVisibility(View.GONE);
        } else if ("0".equals(UserInfoStore.getCanShareStation(context))) {
            if ("1".equals(UserInfoStore.getIsInviter(context))) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }
        } else {
            shareLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the pass-code page with the device's address and district from AppConfig, not the
     * station's.
     */
    public final void onCallDialogClick(View v) {
        MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, 0);
    }

    /**
     * Example: weather "Rain" and temperature "18" give "Rain 18℃". A null result hides the text.
     */
    public final void updateWeather(WeatherBean.DataDTO data) {
        if (data != null) {
            weatherText.setVisibility(View.VISIBLE);
            String weather = data.getWeather();
            String temperature = data.getTemperature();
            weatherText.setText(TextHelper.trimOrEmpty(weather) + " " + TextHelper.trimOrEmpty(temperature) + "℃");
        } else {
            weatherText.setVisibility(View.GONE);
        }
    }

    /**
     * Restores every one of the five tabs, including the optional ones, to the unselected style
     * before the page listener highlights one.
     */
    public final void resetTabColors() {
        tabRoad.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabRoad.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabCircle.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabCircle.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabNearby.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabNearby.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabOverview.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabOverview.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabTel.setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
        tabTel.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Appends up to two sections, on-ramp statuses first and then off-ramp statuses, each only
     * when its list is non-empty. A status becomes an item titled by its direction name when
     * rampControl is "false", and by its special direction name otherwise, including a null
     * rampControl. Each section's items are grouped two per row by splitIntoPairs.
     */
    public final void addRoadInfo(StationBean.DataBean stationBean) {
        List<StationBean.DataBean.StationInStatusDTO> stationInStatus = stationBean.getStationInStatus();
        if (stationInStatus != null && !stationInStatus.isEmpty()) {
            StationDirectionTypeBean directionTypeBean = new StationDirectionTypeBean();
            directionTypeBean.setTitle("上高速");
            List<StationDirectionTypeBean.DirectionBeanItem> items = new ArrayList<>();
            for (StationBean.DataBean.StationInStatusDTO inStatus : stationInStatus) {
                StationDirectionTypeBean.DirectionBeanItem item = new StationDirectionTypeBean.DirectionBeanItem();
                item.setContent(TextHelper.trimOrEmpty(inStatus.getDirStatus()));
                // A blank car type leaves the item's car type unset instead of storing an empty
                // string.
                if (!TextHelper.isBlank(inStatus.getCarTypeName())) {
                    item.setCarType(inStatus.getCarTypeName());
                }
                item.setExpandDetails(false);
                item.setReason(TextHelper.trimOrEmpty(inStatus.getControlReason()));
                item.setDuration(TextHelper.trimOrEmpty(inStatus.getControlTime()));
                item.setTitle(TextHelper.trimOrEmpty("false".equals(inStatus.getRampControl()) ? inStatus.getDirectionName() : inStatus.getSpecialDirName()));
                items.add(item);
            }
            directionTypeBean.setSpecialNormalBeanList(splitIntoPairs(items));
            roadInfoList.add(directionTypeBean);
        }
        List<StationBean.DataBean.StationOutStatusDTO> stationOutStatus = stationBean.getStationOutStatus();
        if (stationOutStatus != null && !stationOutStatus.isEmpty()) {
            StationDirectionTypeBean directionTypeBean = new StationDirectionTypeBean();
            directionTypeBean.setTitle("下高速");
            List<StationDirectionTypeBean.DirectionBeanItem> items = new ArrayList<>();
            for (StationBean.DataBean.StationOutStatusDTO outStatus : stationOutStatus) {
                StationDirectionTypeBean.DirectionBeanItem item = new StationDirectionTypeBean.DirectionBeanItem();
                item.setContent(TextHelper.trimOrEmpty(outStatus.getDirStatus()));
                if (!TextHelper.isBlank(outStatus.getCarTypeName())) {
                    item.setCarType(outStatus.getCarTypeName());
                }
                item.setExpandDetails(false);
                item.setReason(TextHelper.trimOrEmpty(outStatus.getControlReason()));
                item.setDuration(TextHelper.trimOrEmpty(outStatus.getControlTime()));
                item.setTitle(TextHelper.trimOrEmpty("false".equals(outStatus.getRampControl()) ? outStatus.getDirectionName() : outStatus.getSpecialDirName()));
                items.add(item);
            }
            directionTypeBean.setSpecialNormalBeanList(splitIntoPairs(items));
            roadInfoList.add(directionTypeBean);
        }
    }

    /**
     * Callback target for the road page; it measures from the given point to the device location.
     */
    public final void updateDistanceText(double lat, double lng) {
        distanceText.setText(String.format("直线距离%s", CommonUtils.formatDistanceKm(lat, lng, AppConfig.latitude, AppConfig.longitude)));
    }

    /**
     * Uses area index as the source of coordinates, action tags and road sections. The tag name
     * joins the station and area names with no separator: "X" + "Y" gives "XY". It reads
     * selectedStation, so that must be set. With a null area the old tags stay. With no area
     * statuses it returns with roadInfoList empty.
     */
    public final void fillToThereArea(int index) {
        roadInfoList.clear();
        StationBean.DataBean.ToThereListDTO areaData = toThereList.get(index);
        if (areaData != null) {
            double lat = areaData.getLat();
            double lng = areaData.getLng();
            String stationName = TextHelper.trimOrEmpty(selectedStation.getStationName());
            String areaName = TextHelper.trimOrEmpty(areaData.getStationAreaName());
            int stationId = areaData.getStationId();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lng);
            bundle.putString("stationName", stationName + areaName);
            bundle.putInt("stationId", stationId);
            navigationLayout.setTag(bundle);
            costLayout.setTag(bundle);
            nearbyLayout.setTag(bundle);
            latitude = areaData.getLat();
            longitude = areaData.getLng();
        }
        if (areaData != null) {
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> areaStatus = areaData.getStationAreaStatus();
            if (areaStatus == null || areaStatus.isEmpty()) {
                return;
            }
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> inList = new ArrayList<>();
            List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> outList = new ArrayList<>();
            for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO status : areaStatus) {
                // Matching ignores case, so "in" and "IN" are treated alike. Codes other than IN
                // and OUT are dropped.
                if ("IN".equalsIgnoreCase(status.getInOutCode())) {
                    inList.add(status);
                } else if ("OUT".equalsIgnoreCase(status.getInOutCode())) {
                    outList.add(status);
                }
            }
            if (!inList.isEmpty()) {
                StationDirectionTypeBean typeBean = new StationDirectionTypeBean();
                typeBean.setTitle("上高速");
                typeBean.setSpecialNormalBeanList(groupDirectionItems(inList));
                roadInfoList.add(typeBean);
            }
            if (!outList.isEmpty()) {
                StationDirectionTypeBean typeBean = new StationDirectionTypeBean();
                typeBean.setTitle("下高速");
                typeBean.setSpecialNormalBeanList(groupDirectionItems(outList));
                roadInfoList.add(typeBean);
            }
        }
    }

    /**
     * Converts area statuses into items with the same rules as addRoadInfo, including the title
     * choice driven by rampControl, and returns them grouped two per row.
     */
    public static List<List<StationDirectionTypeBean.DirectionBeanItem>> groupDirectionItems(List<StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO> statusList) {
        List<StationDirectionTypeBean.DirectionBeanItem> items = new ArrayList<>();
        for (StationBean.DataBean.ToThereListDTO.StationAreaStatusDTO status : statusList) {
            StationDirectionTypeBean.DirectionBeanItem item = new StationDirectionTypeBean.DirectionBeanItem();
            item.setContent(TextHelper.trimOrEmpty(status.getDirStatus()));
            if (!TextHelper.isBlank(status.getCarTypeName())) {
                item.setCarType(status.getCarTypeName());
            }
            item.setExpandDetails(false);
            item.setReason(TextHelper.trimOrEmpty(status.getControlReason()));
            item.setDuration(TextHelper.trimOrEmpty(status.getControlTime()));
            item.setTitle(TextHelper.trimOrEmpty("false".equals(status.getRampControl()) ? status.getDirectionName() : status.getSpecialDirName()));
            items.add(item);
        }
        return splitIntoPairs(items);
    }

    /**
     * Up to two items become a single group, so an empty list gives one empty group. Longer lists
     * are cut into pairs, with any odd item in a final group of one. Example: 5 items give groups
     * of 2, 2 and 1. Each group is a new list, so reusing the pair buffer cannot change groups
     * already added.
     */
    public static List<List<StationDirectionTypeBean.DirectionBeanItem>> splitIntoPairs(List<StationDirectionTypeBean.DirectionBeanItem> items) {
        List<List<StationDirectionTypeBean.DirectionBeanItem>> result = new ArrayList<>();
        if (items.size() <= 2) {
            result.add(new ArrayList<>(items));
        } else {
            List<StationDirectionTypeBean.DirectionBeanItem> pair = new ArrayList<>();
            for (StationDirectionTypeBean.DirectionBeanItem item : items) {
                pair.add(item);
                if (pair.size() == 2) {
                    result.add(new ArrayList<>(pair));
                    pair = new ArrayList<>();
                }
            }
            if (!pair.isEmpty()) {
                result.add(new ArrayList<>(pair));
            }
        }
        return result;
    }

    /**
     * Reads the apply status from the tag and uses 0 when the tag is missing or not an Integer. A
     * logged-out user goes to login; otherwise user info is fetched, and handleStationOption runs
     * only from onLoginSuccess. The other callbacks do nothing.
     */
    private void onPostApplyClick(View v) {
        int applyStatus = 0;
        if (v.getTag() != null) {
            if (v.getTag() instanceof Integer) {
                applyStatus = (Integer) v.getTag();
            }
        }
        if (!UserInfoStore.getLoginState(context)) {
            ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
        } else {
            int finalApplyStatus = applyStatus;
            LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    handleStationOption(finalApplyStatus);
                }

                @Override
                public void onLoginExpired() {
                }

                @Override
                public void onLoginCancel() {
                }

                @Override
                public void onUserInfoLoaded(UserBean userBean) {
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * shareDialog is read inside the callbacks, so it must hold the shown dialog before either
     * fires. The road layout is captured and shared as an image, and wxShared is 1 only if
     * shareImage returns true. AppConfig.email and appKey receive the station id and name and go
     * to ShareReporter.report, with 1 for onDetailClick and 2 for onNavigateClick.
     */
    private void onShareClick(View v) {
        // Does nothing until a station is selected.
        if (selectedStation != null) {
            shareDialog = StationInfoDialog.show(context, true, true, selectedStation, glideManager, new StationInfoDialog.StationInfoListener() {
                @Override
                public void onDetailClick() {
                    Bitmap bitmap1 = CommonUtils.captureViewWithCache(shareDialog.getRoadLayout());
                    int wxShared1 = 0;
                    if (WeChatShare.shareImage(context, bitmap1, 1)) {
                        wxShared1 = 1;
                    }
                    AppConfig.netType = 1;
                    AppConfig.loginStatus = 1;
                    AppConfig.email = String.valueOf(selectedStation.getId());
                    AppConfig.appKey = selectedStation.getStationName();
                    ShareReporter.getInstance().report(AppConfig.email, 1, wxShared1, AppConfig.appKey);
                    shareDialog.dismiss();
                }

                @Override
                public void onNavigateClick() {
                    Bitmap bitmap1 = CommonUtils.captureViewWithCache(shareDialog.getRoadLayout());
                    int wxShared1 = 0;
                    if (WeChatShare.shareImage(context, bitmap1, 0)) {
                        wxShared1 = 1;
                    }
                    AppConfig.netType = 1;
                    AppConfig.loginStatus = 0;
                    AppConfig.email = String.valueOf(selectedStation.getId());
                    AppConfig.appKey = selectedStation.getStationName();
                    ShareReporter.getInstance().report(AppConfig.email, 2, wxShared1, AppConfig.appKey);
                    shareDialog.dismiss();
                }
            });
        }
    }

    /**
     * A visible auto refresh reloads the subscription list. The two posted codes are for other
     * screens; this fragment's own handler reacts to different codes.
     */
    private void onSubscribeSuccess(SubscribeStationBean data) {
        refreshLayout.autoRefresh();
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
        EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));
    }

    private void showSubscribeError(String error) {
        // Uses a default failure message when the error text is blank.
        ToastUtils.getInstance().showToast(TextHelper.isBlank(error) ? "关注失败" : error);
    }

    /**
     * Any result ends in reloadRecommend, so the recommend flags and the subscription views follow
     * the stored records. A failed load also clears the records and hides an expanded bottom
     * sheet.
     */
    private void onSubscribeDataChanged(ListResult result) {
        if (result.success) {
            subscribeRecords.clear();
            if (!result.list.isEmpty()) {
                subscribeRecords.addAll(result.list);
                hasSubscribeData = true;
            } else {
                hasSubscribeData = false;
            }
        } else {
            hasSubscribeData = false;
            subscribeRecords.clear();
            if (bottomSheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
            }
        }
        reloadRecommend();
    }

    /**
     * The contact page index is 2 plus the number of optional pages present: both give 4, one
     * gives 3, none gives 2.
     */
    private void onLastTabClick(View v) {
        if (hasNearby && hasCircle) {
            pageViewPager.setCurrentItem(4);
        } else if (!hasNearby && !hasCircle) {
            pageViewPager.setCurrentItem(2);
        } else {
            pageViewPager.setCurrentItem(3);
        }
    }

    private void onPhoneClick(View v) {
        // The tag is the trimmed management phone set in updateStationDetails. Before any station
        // is shown the tag is null, and trimOrEmpty handles that.
        String phone = (String) v.getTag();
        CommonUtils.callPhone(context, TextHelper.trimOrEmpty(phone));
    }

    /**
     * The tag is set only once a station has been shown, hence the null return. The name and point
     * go into a Tip, which is passed to the navigation screen as a parcelable extra.
     */
    private void onNavigateClick(View v) {
        Bundle bundle = (Bundle) v.getTag();
        if (bundle == null) return;
        double lat = bundle.getDouble("lat");
        double lng = bundle.getDouble("lng");
        String stationName = bundle.getString("stationName");
        Tip tip = new Tip();
        tip.setName(stationName);
        tip.setPostion(new LatLonPoint(lat, lng));
        Intent intent = new Intent(context, TravelNavigationActivity.class);
        Bundle nextBundle = new Bundle();
        nextBundle.putParcelable(TravelNavigationActivity.EXTRA_TIP, tip);
        intent.putExtras(nextBundle);
        startActivity(intent);
    }

    private void onSubscribeClick(View v) {
        checkLoginAndSubscribe(true, 0, 0);
    }

    /**
     * The coordinates are passed under the keys "lat" and "lon", together with this class's simple
     * name as "sources".
     */
    private void onNearbyClick(View v) {
        Bundle bundle = (Bundle) v.getTag();
        if (bundle == null) return;
        double lat = bundle.getDouble("lat");
        double lng = bundle.getDouble("lng");
        Intent intent = new Intent(context, NearStationActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lng);
        intent.putExtra("sources", getClass().getSimpleName());
        startActivity(intent);
    }

    private void onSubscribeListClick(View v) {
        navigateTo(SubscribeStationListActivity.class);
    }

    /**
     * Opens the cost calculator with the shown station or area as its entry station.
     */
    private void onCostClick(View v) {
        Bundle bundle = (Bundle) v.getTag();
        if (bundle == null) return;
        String stationName = bundle.getString("stationName");
        int stationId = bundle.getInt("stationId");
        Bundle nextBundle = new Bundle();
        nextBundle.putString("inStationName", stationName);
        nextBundle.putInt("inStationId", stationId);
        ActivityNavigator.getInstance().startActivityWithBundle(CostCalculationActivity.class, nextBundle, context);
    }

    /**
     * The header, the entry icon and the list entry all open the subscription list screen.
     */
    private void onSubscribeHeaderClick(View v) {
        navigateTo(SubscribeStationListActivity.class);
    }

    private void onSubscribeEntryClick(View v) {
        navigateTo(SubscribeStationListActivity.class);
    }

    /**
     * The expand and close icons switch the bottom sheet between expanded and hidden; it is never
     * left collapsed.
     */
    private void onExpandSheetClick(View v) {
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
    }

    private void onCollapseSheetClick(View v) {
        bottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The cast requires the host activity to be a SquareActivity.
     */
    private void onMenuClick(View v) {
        if (getActivity() != null) {
            ((SquareActivity) getActivity()).closeActivity();
        }
    }

    /**
     * The road page is index 0 in every layout.
     */
    private void onTabRoadClick(View v) {
        pageViewPager.setCurrentItem(0);
    }

    private void onTabCircleClick(View v) {
        if (hasCircle) {
            pageViewPager.setCurrentItem(1);
        } else {
            pageViewPager.setCurrentItem(1);
        }
    }

    /**
     * The nearby page is index 2 when a community page comes before it, and 1 otherwise.
     */
    private void onTabNearbyClick(View v) {
        if (hasCircle) {
            pageViewPager.setCurrentItem(2);
        } else {
            pageViewPager.setCurrentItem(1);
        }
    }

    /**
     * The overview index is 1 plus the number of optional pages: both give 3, none give 1, one
     * gives 2.
     */
    private void onTabOverviewClick(View v) {
        if (hasNearby && hasCircle) {
            pageViewPager.setCurrentItem(3);
        } else if (!hasNearby && !hasCircle) {
            pageViewPager.setCurrentItem(1);
        } else {
            pageViewPager.setCurrentItem(2);
        }
    }
}
