/*
 * Shows the signed-in user's subscribed stations as a tab strip over a ViewPager, with a
 * bottom-sheet grid for jumping between them, and a horizontal row of recommended stations, each
 * with a subscribe toggle. A refresh calls loadData, which takes the station list held by the main
 * activity and asks the view model for the subscription records. observeColl then passes those
 * records to refreshSubscribeList, which matches each one by id against stationInfo to build the
 * tab and grid items and to mark the recommended row. After that, setFragmentAdapter rebuilds the
 * pager. A subscribe or unsubscribe goes through the view model, and its success triggers another
 * refresh and EventBus notices to other screens.
 */
package com.tortetix.sgch.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.common.adapter.SquareSubscribeViewPagerAdapter;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.MyAttentionActivity;
import com.tortetix.sgch.module.main.activity.SubscribeStationListActivity;
import com.tortetix.sgch.module.main.adapter.SquareBottomBehaviorSubscribeAdapter;
import com.tortetix.sgch.module.main.adapter.SquareRecommendStationAdapter;
import com.tortetix.sgch.module.main.bean.SquareSubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.viewmodel.SquareViewModel;
import com.tortetix.sgch.module.road.bean.StationBean;

import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tortetix.sgch.R;

public class AttentionStationFragment extends BaseMVVMFragment<SquareViewModel> {

    public SmartRefreshLayout swipeRefreshLayout;
    public ClassicsFooter classicsFooter;
    public ImageView imgBack;
    public ImageView imgExpand;
    public ImageView imgCollapse;
    public LinearLayout llTabsGroup;
    public TextView txtTabs;
    public LinearLayout llLine;
    public ViewPager viewPager;
    public LinearLayout bottomSheet;
    public SlidingTabLayout tabLayout;
    public LinearLayout llSubscribeList;
    public RecyclerView rvRecList;
    public ImageView imgAddIcon;
    public RecyclerView rvActivityList;
    public SquareRecommendStationAdapter mAdapter;
    public RequestManager imageLoader;
    /**
     * Recommended row data: at most the first ten entries of stationInfo, refilled on every
     * refreshSubscribeList call.
     */
    public final List<StationBean.DataBean> mData = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    public ViewPagerBottomSheetBehavior<LinearLayout> behavior;

    public SquareBottomBehaviorSubscribeAdapter mSubscribeAdapter;
    /**
     * Copy of the latest non-empty subscription records. An empty result does not clear it; a
     * failed load does.
     */
    public List<SubscribeStationListBean.DataDTO.RecordsDTO> subscribeData = new ArrayList<>();
    /**
     * Index of the page to show after the pager is rebuilt. It is recomputed from lastStationId on
     * each refresh and falls back to 0.
     */
    public int currentPosition = 0;
    /**
     * Station id of the page the user last selected. Because it is stored by id, the same station
     * stays selected after a refresh even if its index moves.
     */
    public int lastStationId = 0;
    /**
     * True only after a successful load that returned at least one record.
     */
    public boolean subType = false;
    /**
     * Only read by requestSubscribe when flag is true; while it is null, that path does nothing.
     */
    public StationBean.DataBean subInfo;
    /**
     * One item per subscription record whose id matched a station in stationInfo, in record order.
     * It drives both the bottom-sheet grid and the tab titles, so index i is the same station in
     * both.
     */
    public List<SquareSubscribeStationBean> mStationData = new ArrayList<>();

    public final List<StationBean.DataBean> mSubData = new ArrayList<>();
    public boolean isInit = false;
    /**
     * After loadData this refers to the main activity's own list object, so subscribe flags set on
     * its entries are visible wherever that list is used.
     */
    public List<StationBean.DataBean> stationInfo = new ArrayList<>();
    /**
     * Kept so setFragmentAdapter can remove the previous listener before adding a new one;
     * otherwise each refresh would stack one more listener on the pager.
     */
    private ViewPager.OnPageChangeListener pageSelectListener;
    private ViewPager.OnPageChangeListener pageCheckListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive before the view
        // model is observed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Road data becoming available is one trigger for the first load; it loads only while
            // isInit is false.
            case ROAD_DATA_LOAD_FINISH:
                if (!isInit) {
                    loadData();
                }
                break;
            case RECEIVER_REFRESH_SUBSCRIBE_STATION:
                // autoRefresh fires the refresh listener set in initRecyclerViews, which calls
                // loadData.
                swipeRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View fragmentView = inflater.inflate(R.layout.fragment_attention_station, container, false);
        return fragmentView;
    }

    @Override
    public void initView() {
        View v = getView();
        // Every view field stays null when there is no view. Later calls such as initListeners
        // dereference them, so this return only avoids a crash inside this method.
        if (v == null) return;

        swipeRefreshLayout = v.findViewById(R.id.smartRefresh);
        classicsFooter = v.findViewById(R.id.classicsFooter);
        imgCollapse = v.findViewById(R.id.iv_close);
        imgAddIcon = v.findViewById(R.id.iv_station_list);
        llTabsGroup = v.findViewById(R.id.ll_subscribe);
        llLine = v.findViewById(R.id.ll_no_data);
        txtTabs = v.findViewById(R.id.tv_go_attention);
        tabLayout = v.findViewById(R.id.tab_layout);
        imgExpand = v.findViewById(R.id.iv_menu);
        viewPager = v.findViewById(R.id.view_pager_sub);
        bottomSheet = v.findViewById(R.id.ll_body);
        rvActivityList = v.findViewById(R.id.recyclerView_subscribe_station);
        llSubscribeList = v.findViewById(R.id.ll_bottom_nearby_station);
        rvRecList = v.findViewById(R.id.recyclerView_bottom_top);
        imgBack = v.findViewById(R.id.iv_back);

        imageLoader = Glide.with(this);
        CommonUtils.resetFooterState(classicsFooter);
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        // The bottom sheet starts hidden and is only shown by the expand icon.
        behavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
        initRecyclerViews();
    }

    @Override
    public void observeViewModel() {
        observeColl();
        observeSubscribe();
        observeErrorMsg();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(this::onBackClick);
        llSubscribeList.setOnClickListener(this::onSubscribeListClick);
        imgExpand.setOnClickListener(this::onExpandClick);
        imgCollapse.setOnClickListener(this::onCollapseClick);
        imgAddIcon.setOnClickListener(this::onAddClick);
        txtTabs.setOnClickListener(this::onManageTextClick);
    }

    private void onBackClick(View view) {
        // The host must be a MyAttentionActivity, otherwise the cast throws ClassCastException.
        if (getActivity() != null) {
            ((MyAttentionActivity) getActivity()).closeActivity();
        }
    }

    private void onSubscribeListClick(View view) {
        navigateTo(SubscribeStationListActivity.class);
    }

    private void onExpandClick(View view) {
        behavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
    }

    private void onCollapseClick(View view) {
        behavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
    }

    private void onAddClick(View view) {
        navigateTo(SubscribeStationListActivity.class);
    }

    private void onManageTextClick(View view) {
        navigateTo(SubscribeStationListActivity.class);
    }

    /**
     * 数据加载
     */
    @Override
    public void loadData() {
        // If the main activity is not on the stack, stationInfo keeps its previous contents, which
        // can be the initial empty list. In that case no record can match a station.
        MainNewActivity mainNewActivity = ActivityStackManager.getInstance().getMainActivity();
        if (mainNewActivity != null) {
            stationInfo = mainNewActivity.stationList;
        }
        viewModel.refresh();
    }

    private void observeColl() {
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result.success) {
                // A non-empty result rebuilds the pages through onSubscribeListLoaded. An empty
                // one shows the no-data layout and refreshes the lists without touching the pager.
                if (!result.list.isEmpty()) {
                    subscribeData.clear();
                    subscribeData.addAll(result.list);
                    subType = true;
                    llLine.setVisibility(View.GONE);
                    llTabsGroup.setVisibility(View.VISIBLE);
                    onSubscribeListLoaded(subscribeData);
                } else {
                    subType = false;
                    llLine.setVisibility(View.VISIBLE);
                    llTabsGroup.setVisibility(View.GONE);
                    refreshSubscribeList(new ArrayList<>(), false);
                }
            } else {
                // On failure the existing tabs and pages are kept; only the open sheet is hidden,
                // since its grid may no longer match.
                subType = false;
                subscribeData.clear();
                if (behavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
                }
            }
            // Runs on every result, success or not, so the refresh indicator always stops.
            swipeRefreshLayout.finishRefresh();
        });
    }
    private void observeSubscribe() {
        viewModel.getSubscribeData().observe(getViewLifecycleOwner(), temp -> {
            // A completed subscribe change reloads this screen and tells the main and road screens
            // through two separate event codes. RECEIVER_REFRESH_SUBSCRIBE_STATION is not posted
            // here.
            swipeRefreshLayout.autoRefresh();
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_MAIN_SUBSCRIBE_STATION));
            EventBus.getDefault().post(new EventMessage(EventMessageCode.RECEIVER_ROAD_FRAGMENT_SUBSCRIBE_STATION));

        });
    }
    private void showSubscribeError(String message) {
        // A blank server message falls back to a fixed failure text.
        ToastUtils.getInstance().showToast(TextHelper.isBlank(message) ? "关注失败" : message);
    }

    private void observeErrorMsg() {
        viewModel.getSubscribeErrorData().observe(getViewLifecycleOwner(), this::showSubscribeError);
    }



    public final void initRecyclerViews() {



        rvRecList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new SquareRecommendStationAdapter(R.layout.adapter_square_recommend_station, mData);

        // -1 is passed so that no recommended item starts out selected.
        mAdapter.setSelectedPosition(-1);

        rvRecList.setAdapter(mAdapter);

        mAdapter.addChildClickViewIds(R.id.tv_sub);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_sub) {
                if (!UserInfoStore.getLoginState(context)) {
                    ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
                    return;
                }
                // The second argument to requestSubscribe is the action code: 0 subscribes an
                // unsubscribed station and 1 unsubscribes a subscribed one.
                if (!mData.get(position).isSubscribeState()) {
                    requestSubscribe(false, mData.get(position).getId(), 0);
                } else {
                    requestSubscribe(false, mData.get(position).getId(), 1);
                }
            }
        });


        // Three-column grid inside the bottom sheet, backed by mStationData.
        rvActivityList.setLayoutManager(new GridLayoutManager(context, 3));
        mSubscribeAdapter = new SquareBottomBehaviorSubscribeAdapter(R.layout.adapter_square_bottom_subscribe, mStationData);
        rvActivityList.setAdapter(mSubscribeAdapter);

        mSubscribeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 取消所有的选择状态
            for (SquareSubscribeStationBean itemData : mStationData) {
                itemData.setChecked(false);
            }
            // 设置选中当前位置的状态
            mStationData.get(position).setChecked(true);
            // 刷新适配器以更新界面
            mSubscribeAdapter.notifyDataSetChanged();
            behavior.setState(ViewPagerBottomSheetBehavior.STATE_HIDDEN);
            viewPager.setCurrentItem(position);
            tabLayout.setCurrentTab(position);
        });

        // Load-more is disabled, so every pull reloads the whole list through loadData.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        swipeRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * 推荐站点收藏
     */
    public final void requestSubscribe(boolean flag, int stationId, int subType) {
        // With flag true the stationId argument is ignored and subInfo's id is used. With flag
        // false the given stationId is used. Both paths send a logged-out user to the login screen
        // instead of calling the view model. The subType parameter here shadows the boolean field
        // of the same name.
        if (flag) {
            if (subInfo != null) {
                if (!UserInfoStore.getLoginState(context)) {
                    ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
                    return;
                }
                /*type 0:关注，1取消关注*/
                viewModel.fetchSubscribe(this.subInfo.getId(),  subType);
            }
        }
        else {
            if (!UserInfoStore.getLoginState(context)) {
                ActivityNavigator.getInstance().startActivity(LoginChooseActivity.class, context);
                return;
            }
            viewModel.fetchSubscribe(stationId,  subType);
        }
    }


    public final void refreshSubscribeList(List<SubscribeStationListBean.DataDTO.RecordsDTO> result, boolean isInitPages) {
        int stationId;

        // Records whose id matches no station are skipped, so mStationData can end up shorter than
        // result. The size check breaks only once every record so far has matched, which cannot
        // happen before the last record.
        mStationData.clear();
        for (SubscribeStationListBean.DataDTO.RecordsDTO recordsDTO : result) {
            stationId = recordsDTO.getOrgIdNumber();

            for (StationBean.DataBean info : stationInfo) {
                if (stationId == info.getId()) {
                    SquareSubscribeStationBean s1 = new SquareSubscribeStationBean();
                    s1.setName(info.getStationName());
                    s1.setStationId(info.getId());
                    mStationData.add(s1);
                    break;
                }
            }

            if (result.size() != mStationData.size()) {
                continue;
            }
            break;
        }
        mSubscribeAdapter.notifyDataSetChanged();

        this.mData.clear();
        // subList copies references, not objects, so mData shares its DataBean instances with
        // stationInfo. For example, with 15 stations, entries 0 to 9 are shown.
        if (stationInfo.size() > 10) {
            this.mData.addAll(stationInfo.subList(0, 10));
        } else {
            this.mData.addAll(stationInfo.subList(0, stationInfo.size()));
        }

        // First pass: clear every flag, then set it for stations found in subscribeData.
        for (StationBean.DataBean info : this.mData) {
            int mId = info.getId();
            info.setSubscribeState(false);
            for (SubscribeStationListBean.DataDTO.RecordsDTO item : subscribeData) {
                int subId = item.getOrgIdNumber();
                if (mId == subId) {
                    info.setSubscribeState(true);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        // Second pass only sets flags, for stations found in result. When result is subscribeData
        // itself (the non-empty load), this pass marks the same stations again.
        for (StationBean.DataBean info : this.mData) {
            int mId = info.getId();
            for (SubscribeStationListBean.DataDTO.RecordsDTO item : result) {
                int subId = item.getOrgIdNumber();
                if (mId == subId) {
                    info.setSubscribeState(true);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        this.mSubData.clear();
        currentPosition = 0;
        // Builds mSubData in grid order and finds where the last selected station now sits. For
        // example, with lastStationId 42 and station ids [7, 42, 9], currentPosition becomes 1.
        for (int i = 0; i < mStationData.size(); i++) {
            int id = mStationData.get(i).getStationId();
            if (lastStationId == id) {
                currentPosition = i;
            }
            for (StationBean.DataBean info : stationInfo) {
                if (id == info.getId()) {
                    this.mSubData.add(info);
                    break;
                }
            }

            if (this.mSubData.size() != mStationData.size()) {
                continue;
            }
            break;
        }

        // Only the non-empty path rebuilds the pager; the empty path just updates the lists.
        if (isInitPages) {
            setFragmentAdapter();
        }
    }

    /**
     * 已关注数据加载监听
     **/
    public final void onSubscribeListLoaded(List<SubscribeStationListBean.DataDTO.RecordsDTO> listBean) {
        refreshSubscribeList(listBean, true);
    }

    /**
     * 初始化子Fragment
     */
    public final void setFragmentAdapter() {
        fragmentList.clear();
        titleList.clear();
        // Each child page receives only its index and a subscribed flag; the pager adapter is
        // built from titleList, so the title count sets the page count.
        for (int i = 0; i < mStationData.size(); i++) {
            Fragment fragment = new SquareSubscribeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putBoolean("subscribeState", true);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            titleList.add(mStationData.get(i).getName());
        }

        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        SquareSubscribeViewPagerAdapter pagerAdapter = new SquareSubscribeViewPagerAdapter(getChildFragmentManager(), titleList);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);

        if (pageSelectListener != null) {
            viewPager.removeOnPageChangeListener(pageSelectListener);
        }
        pageSelectListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recording the station id here is what lets the next refreshSubscribeList restore
                // this page.
                currentPosition = position;
                // The emptiness check guards only lastStationId; the get on the next lines still
                // needs a valid position.
                if (!mStationData.isEmpty()) {
                    lastStationId = mStationData.get(position).getStationId();
                }

                // 取消所有的选择状态
                for (SquareSubscribeStationBean itemData : mStationData) {
                    itemData.setChecked(false);
                }
                // 设置选中当前位置的状态
                mStationData.get(position).setChecked(true);
                // 刷新适配器以更新界面
                mSubscribeAdapter.notifyDataSetChanged();

                // 获取总的标签数量
                int count = tabLayout.getTabCount();
                // 循环遍历所有标签
                for (int i = 0; i < count; i++) {
                    // 设置每个标签文字为非加粗状态
                    tabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    // 设置每个标签文字为默认颜色
                    tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                // 设置当前选中标签的文字为加粗状态
                tabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                // 设置当前选中标签文字的颜色为选中颜色
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageSelectListener);

        // Both callbacks restyle all tabs and bold the given one. onTabSelect also sets the current
        // tab; onTabReselect also moves the pager to that page.
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 获取总的标签数量
                int count = tabLayout.getTabCount();
                // 循环遍历所有标签
                for (int i = 0; i < count; i++) {
                    // 设置每个标签非加粗字体
                    tabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    // 设置每个标签的字体颜色为默认颜色
                    tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                // 设置当前选中标签的字体为加粗
                tabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                // 设置当前选中标签的字体颜色为选中颜色
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
                // 设置 tabLayout 的当前标签项
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 获取总的标签数量
                int count = tabLayout.getTabCount();
                // 循环遍历所有标签
                for (int i = 0; i < count; i++) {
                    // 设置每个标签非加粗字体
                    tabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
                    // 设置每个标签的字体颜色为默认颜色
                    tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(context, R.color.text_color_default));
                }
                // 设置当前选中标签的字体为加粗
                tabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
                // 设置当前选中标签的字体颜色为选中颜色
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(context, R.color.tab_text_checked));
                // 设置 viewPager 的当前页面项
                viewPager.setCurrentItem(position);
            }
        };
        tabLayout.setOnTabSelectListener(onTabSelectListener);

        // 使用匿名类初始化OnPageChangeListener
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Updates the checked flags like the listener above, but without notifying the grid
            // adapter or restyling tabs.
            @Override
            public void onPageSelected(int position) {
                // 取消所有的选择状态
                for (SquareSubscribeStationBean itemData : mStationData) {
                    itemData.setChecked(false);
                }
                // 设置选中当前位置的状态
                mStationData.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        // Same removal as for pageSelectListener, so a rebuild leaves exactly one listener of each
        // kind.
        if (pageCheckListener != null) {
            viewPager.removeOnPageChangeListener(pageCheckListener);
        }
        pageCheckListener = listener;
        viewPager.addOnPageChangeListener(listener);

        // With no stations there is no tab or item to select, and the calls below would index an
        // empty list.
        if (mStationData.isEmpty()) {
            return;
        }

        // Both branches call the same two methods with currentPosition. They mark the grid item,
        // style the tab and move the pager to the restored page.
        if (currentPosition != 0) {
            listener.onPageSelected(currentPosition);
            onTabSelectListener.onTabReselect(currentPosition);
        } else {
            listener.onPageSelected(0);
            onTabSelectListener.onTabReselect(0);
        }
    }
}
