/*
 * Runs the home screen: a pull-to-refresh page with a banner, menu tabs, news tabs,
 * culture-tourism tabs, an activity list, a ticker of nearby toll stations and a plate label.
 * loadData starts every view-model request at once, and observeViewModel sends each LiveData
 * result to a bind method that rebuilds one ViewPager of child fragments or updates one view.
 * EventBus messages carry road data, scan results, WeChat login codes, location updates and
 * refresh requests into the same methods; registration happens in onViewCreated and unregistration
 * in onDestroy. The location popup and the camera dialog live in fields that the listener classes
 * in this package read and clear through the getters at the end, so a null field means nothing is
 * showing. initView must run before initListeners, because it creates the adapter that
 * initListeners attaches a click listener to.
 */
package com.tortetix.sgch.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.popupwindow.HomeNearStationPopupWindow;
import com.tortetix.sgch.core.view.zbar.CaptureWriteOffActivity;
import com.tortetix.sgch.databinding.FragmentHomeBinding;
import com.tortetix.sgch.module.announcement.activity.AnnouncementActivity;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.adapter.CultureTourismActivityAdapter;
import com.tortetix.sgch.module.main.bean.ActivityListBean;
import com.tortetix.sgch.module.main.bean.BannerListBean;
import com.tortetix.sgch.module.main.bean.CultureTourismTagBean;
import com.tortetix.sgch.module.main.bean.H5UrlSplicingBean;
import com.tortetix.sgch.module.main.bean.MenuTagBean;
import com.tortetix.sgch.module.main.bean.NewsModuleBean;
import com.tortetix.sgch.module.main.bean.ScanResultBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.main.viewmodel.HomeViewModel;
import com.tortetix.sgch.module.more.bean.MoreDataBean;
import com.tortetix.sgch.module.notice.activity.NoticeMainActivity;
import com.tortetix.sgch.module.road.activity.RoadSearchActivity;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.SortEnum;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;
import com.tortetix.sgch.module.user.activity.MyInviteUserActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import login.LoginManager;

import permission.PermissionRequest;

import navigation.ActivityNavigator;

import app.dialog.TipDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import constant.PermissionConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.pelvalin.RoadMarkerUtils;
import app.pelvalin.PelvaLinViews;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.net.H5PageUrls;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.DensityUtils;
import util.LogUtils;
import app.util2.PermissionUtils;
import app.util2.RsaDecryptor;
import app.util2.SignUtils2;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 首页
 */
public class HomeFragment extends BaseMVVMFragment<HomeViewModel> {
    /**
     * Assigned in createView; every other method reaches views through it, so none of them may run
     * before the layout is inflated.
     */
    public FragmentHomeBinding binding;//视图
    public RequestManager glideManager;
    /**
     * Built in initView over activityList itself, so updateActivities only refills that list and
     * notifies the adapter.
     */
    public CultureTourismActivityAdapter activityAdapter;
    /**
     * Kept parallel to menuTitles: entry i of each describes the same tab, and bindMenuTags clears
     * and rebuilds both together.
     */
    public final List<Fragment> menuFragments = new ArrayList<>();
    public final List<String> menuTitles = new ArrayList<>();
    /**
     * Handed to each new menu page as its starting state and pushed to existing pages by
     * toggleFold, so pages rebuilt later keep the current state.
     */
    public boolean isFolded = false;//是否折叠
    /**
     * Code of the selected news tab: set to the first module in bindNewsTabs, updated by the
     * viewPager3 page listener, and sent along when the news web page opens.
     */
    public String newsCode = "";//资讯code
    /**
     * News modules from the last response with the first entry already removed; page i of
     * viewPager3 maps to entry i.
     */
    public List<NewsModuleBean.DataBean> newsModules;//新闻列表
    public final List<Fragment> newsFragments = new ArrayList<>();
    public final List<String> newsTitles = new ArrayList<>();
    /**
     * Copy of the main activity's station list, replaced on each ROAD_DATA_LOAD_FINISH; at most
     * its first five entries feed the ticker.
     */
    public final List<StationBean.DataBean> stations = new ArrayList<>();
    /**
     * Set through setMenuCode by MenuSelectListener; after a WeChat login, a non-blank code or
     * name makes the pass-code page open with this code instead of the address.
     */
    public String menuCode = "";//菜单code
    public String menuName = "";//菜单name
    /**
     * Carries an error message from the invite submission to the invite page and is reset to empty
     * once that page is opened.
     */
    public String toastMsg;//toast
    /**
     * Non-null only while a location popup is showing; the button listeners null it before the
     * dismiss listeners run, so a dismiss listener can tell a button close from any other close.
     */
    public HomeNearStationPopupWindow stationPopup;//收费站
    /**
     * Non-null only while the camera-permission dialog is showing; PermissionRequestListener
     * dismisses it and clears this field.
     */
    public TipDialog permissionDialog;
    /**
     * A RECEIVER_WECHAT_LOGIN message is handled only while this is true.
     */
    public boolean wechatLoginPending = false;
    /**
     * Index i matches page i of viewPager1, so the page listener can map a selected position back
     * to its label.
     */
    public List<CultureTourismTagBean.DataDTO> cultureTags = new ArrayList<>();
    public final List<Fragment> cultureFragments = new ArrayList<>();
    public final List<String> cultureTitles = new ArrayList<>();
    /**
     * Label of the selected culture tab; onDetailClick opens a page only when it equals
     * "electron".
     */
    public String cultureCode = "";//当前选中的文旅分类
    public final List<ActivityListBean.DataDTO.RecordsDTO> activityList = new ArrayList<>();//活动列表

    //显示暂无数据
    private void showEmptyState(String message) {
        // A fixed empty-data label replaces the list and the loading text that initView set.
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayout3.setVisibility(View.VISIBLE);
        binding.textView2.setText("暂无数据");
    }

    public static void postMoreData(MoreDataBean data) {
        // Static, so it touches no view; the response only goes to RoadMarkerUtils to pull out the
        // pass-code link.
        new RoadMarkerUtils().extractPassCodeLink(data);
    }

    private static void logPassCodeError(String message) {
        new StringBuilder().append("获取通行码地址失败：").append(message);
    }

//绑定菜单
    //菜单数据绑定
    private void bindMenuTags(List<MenuTagBean.DataDTO> data) {
        // Both lists are cleared first so titles and pages stay aligned when the menu response
        // arrives again after a refresh.
        menuFragments.clear();
        menuTitles.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each page reports a chosen menu through MenuSelectListener, which writes the code
            // and name back into this fragment.
            Fragment fragment = new HomeMenuFragment(new MenuSelectListener(this));
            Bundle bundle = new Bundle();
            bundle.putString("code", data.get(i).getCode());
            // New pages start in the current fold state, so a rebuild after a toggle keeps it.
            bundle.putBoolean("isFold", isFolded);
            fragment.setArguments(bundle);
            menuTitles.add(data.get(i).getName());
            menuFragments.add(fragment);
        }
        // With the limit equal to the page count, no menu page is destroyed while swiping, so
        // toggleFold can update every page.
        binding.viewPager2.setOffscreenPageLimit(menuFragments.size());  //缓存全部fragment
        binding.viewPager2.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), menuFragments, menuTitles));  //viewpager加载adapter
        //tablayout连接viewpager
        binding.tabLayout2.setViewPager(binding.viewPager2);
    }

    //加载错误
    private static void onLoadError(String message) {
    }

    private static void onRefreshError(String message) {
    }

    //显示路况信息
    private void showRouteList(List<StationBean.DataBean> data) {
        // The nearby-station result goes straight to the notice text; clearRouteList passes null
        // to the same helper, so a failed request empties it.
        PelvaLinViews.showNoticeText(data, binding.textView8);
    }

    //当请求周边站点失败时，直接清空路况信息
    private void clearRouteList(String message) {
        PelvaLinViews.showNoticeText(null, binding.textView8);
    }

    //切换菜单栏是否折叠展示的
    private void toggleFold(View v) {
        if (isFolded) {//当前是折叠的，要展示
            isFolded = false;
            binding.imageView1.setImageResource(R.drawable.home_close);
        } else {//当前是展开的，要折叠
            isFolded = true;
            binding.imageView1.setImageResource(R.drawable.home_open);
        }
        // The cast relies on bindMenuTags filling menuFragments only with HomeMenuFragment
        // instances.
        for (Fragment fragment : menuFragments) {
            ((HomeMenuFragment) fragment).setFolded(isFolded);
        }
    }

    //跳转资讯
    private void onNewsClick(View v) {
        Bundle bundle2 = new Bundle();
        bundle2.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.newsHome);
        bundle2.putString(WebLinkActivity.EXTRA_TITLE, "资讯");
        bundle2.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        // The selected news tab's code goes with the request so the web page can open on that
        // category.
        bundle2.putString("code", newsCode);
        navigateWithBundle(WebLinkActivity.class, bundle2);
    }

    //搜索
    private void onSearchClick(View view) {
        List<String> permissions = new ArrayList<>();
        permissions.add(PermissionConstants.getLocationPermission());
        permissions.add(PermissionConstants.getCoarseLocationPermission());
        // The popup appears only when location permission is missing and the system would show no
        // rationale for coarse location. When permission is held, or is missing but a rationale is
        // available, the search page opens directly.
        if (!PermissionUtils.hasLocationPermission(context) && !PermissionRequest.shouldShowRationale(getActivity(), PermissionConstants.getCoarseLocationPermission())) {
            // A popup that is already showing is not rebuilt, and the method still returns without
            // navigating. StationPopupListener's close button opens search itself, and a
            // GET_LOCATION_FINISH message tagged with the nearby-station text opens it in
            // onReceiveMsg.
            if (stationPopup == null) {
                stationPopup = new HomeNearStationPopupWindow(context, new StationPopupListener(this));
                stationPopup.setOutSideTouchable(true);
                // Color 0 is fully transparent ARGB.
                stationPopup.setBackgroundColor(0);
                stationPopup.setOnDismissListener(new StationPopupDismissListener(this));
                stationPopup.showPopupWindow(binding.textView7);
            }
            return;
        }
        navigateTo(SearchMixActivity.class);
    }

    //跳转到公告页面
    private void onAnnouncementClick(View v) {
        navigateTo(AnnouncementActivity.class);
    }

    //扫码
    private void onScanClick(View v) {
        // The capture flow is passed as a callback to the navigator's login check instead of being
        // started directly; the camera check happens later inside startCaptureWithPermission.
        ActivityNavigator.getInstance().checkLoginThen(context, () -> startCaptureWithPermission());
    }

    //跳转通知页面
    private void onNoticeClick(View v) {
        ActivityNavigator.getInstance().checkLoginThen(context, () -> openNoticeList());
    }

    //检查登录后打开车辆网页
    private void onPassCodeClick(View v) {
        ActivityNavigator.getInstance().checkLoginThen(context, () -> openWebLink());
    }

    //跳转通行路况界面
    private void onRoadSearchClick(View view) {
        Intent intent = new Intent(context, RoadSearchActivity.class);
        intent.putExtra("SEARCH_SOURCE", "HOME");
        // getClass().getSimpleName() gives "HomeFragment" here, telling the road search page where
        // it was opened from.
        intent.putExtra("from", getClass().getSimpleName());
        startActivity(intent);
    }

    //跳转详情
    private void onDetailClick(View v) {
        // Only the "electron" category has a detail page, and taps on any other category do
        // nothing; cultureCode follows the selected culture tab.
        if ("electron".equals(cultureCode)) {
            Bundle bundle1 = new Bundle();
            bundle1.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.brigadeHome);
            bundle1.putString(WebLinkActivity.EXTRA_TITLE, "详情");
            bundle1.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
            navigateWithBundle(WebLinkActivity.class, bundle1);
        }
    }

//活动点击

    //跳转活动首页
    private void onActivityClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.activityHome);
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "活动");
        navigateWithBundle(WebLinkActivity.class, bundle);
    }

    //刷新附近收费站的滚动路况信息
    private void updateRoadTicker() {
        // Coordinates of exactly 0,0 count as no location fix, which drops the distance from every
        // entry below.
        final boolean hasLocation = AppConfig.latitude != 0.0 || AppConfig.longitude != 0.0;
        final List<Map<String, Object>> marqueeList = new ArrayList<>();
        // At most the first five stations are used: with seven stations entries 0 to 4 are taken,
        // with three all of them. The subList is a view of stations and is only read here.
        final List<StationBean.DataBean> source = stations.size() >= 5 ? stations.subList(0, 5) : stations.subList(0, stations.size());
        final List<RoadSearchResultBean> results = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            // addAll lets one station add any number of results, all appended in station order.
            results.addAll(new RoadMarkerUtils().buildStationSearchResults(source.get(i), i, 0, SortEnum.DISTANCE));
        }
        for (RoadSearchResultBean item : results) {
            final Map<String, Object> map = new HashMap<>();
            // A blank event type counts as normal traffic, the same as the explicit normal-traffic
            // label.
            if (TextHelper.isBlank(item.getControlEventTypeName()) || "正常通行".equals(item.getControlEventTypeName())) {
                map.put("state", true);
                map.put("stateStr", "正常通行");
            } else {
                map.put("state", false);
                map.put("stateStr", TextHelper.trimOrEmpty(item.getControlEventTypeName()));
            }
            // Four content shapes: pass-code tag with distance, pass-code tag alone, distance
            // alone, or the bare name. The 0.00 pattern writes a distance of 3.456 km as 3.46.
            if (item.isPasscodeAvailable()) {
                if (hasLocation) {
                    // The content holds an HTML font tag that colors the pass-code label.
                    map.put("content", item.getName() + "【 <font color='#2A8F42'>通行码</font> | 距离" + new DecimalFormat("0.00").format(item.getDistanceFloat()) + "km 】");
                } else {
                    map.put("content", item.getName() + "【 <font color='#2A8F42'>通行码</font>");
                }
            } else if (hasLocation) {
                map.put("content", item.getName() + "【 距离" + new DecimalFormat("0.00").format(item.getDistanceFloat()) + "km 】");
            } else {
                map.put("content", item.getName());
            }
            marqueeList.add(map);
        }

        // Flipping stops before the new notices are set, and the filled ticker takes the place of
        // both permission hint labels.
        binding.marqueeView.stopFlipping();
        binding.marqueeView.showNotices(marqueeList);
        binding.marqueeView.setVisibility(View.VISIBLE);
        binding.textView3.setVisibility(View.GONE);
        binding.textView4.setVisibility(View.GONE);
    }

    public final void loadBanners() {
        // Calls the view model's list loader; the getListLiveData observer feeds updateActivities,
        // and its error observer shows the empty state.
        viewModel.loadList(1, 2);
    }

    public final void loadNotices() {
        // Calls loadMoreData; its observer only passes the result to postMoreData, which extracts
        // the pass-code link.
        viewModel.loadMoreData();
    }

    public final void loadMenus() {
        // Calls loadPending; in observeViewModel the pending LiveData feeds onBannerLoaded.
        viewModel.loadPending();
    }

    public final void loadUnreadCount() {
        // Calls loadStoreList; in observeViewModel the store-list LiveData feeds bindCultureTags.
        viewModel.loadStoreList();
    }

    public final void loadNewsTags() {
        // Calls loadHomeList; in observeViewModel the home-list LiveData feeds bindMenuTags, which
        // is why REFRESH_HOME_MENU calls this method.
        viewModel.loadHomeList();
    }

    public final void loadCultureTags() {
        // Calls loadNewsModule; in observeViewModel the news-module LiveData feeds onNewsLoaded.
        viewModel.loadNewsModule();
    }

    //绑定通知
    public final void loadUnreadNotice() {
        // When logged out, the red dot is hidden and no request is made; when logged in,
        // updateBadge sets the dot once the count arrives.
        if (!UserInfoStore.getLoginState(context)) {
            binding.imageView5.setVisibility(View.INVISIBLE);
            return;
        }
        viewModel.loadCount();
    }

    //附近站点信息
    public final void loadLocationStations() {
        // Uses whatever coordinates AppConfig holds, so it is called again on GET_LOCATION_FINISH
        // once a fix exists.
        viewModel.loadNearby(AppConfig.longitude, AppConfig.latitude);
    }

    //上报位置
    public final void loadRoadStatus() {
        // Only logged-in users report a position; "android" is sent as the client platform.
        if (UserInfoStore.getLoginState(context)) {
            viewModel.reportLocation(AppConfig.longitude, AppConfig.latitude, "android");
        }
    }

    //用户信息
    public final void loadCarInfo() {
        // Logged in, the plate label updates when onUserLoaded fires; logged out, it is refreshed
        // at once from stored values.
        if (UserInfoStore.getLoginState(context)) {
            viewModel.loadUser(context);
        } else {
            refreshCarInfo();
        }
    }

    //刷新车牌
    public final void onUserLoaded(UserBean data) {
        refreshCarInfo();
    }

    //banner
    public final void onBannerLoaded(BannerListBean data) {
        PelvaLinViews.bindBanner(context, data, binding.banner);
    }

    //根据文旅列表高度调整viewpager高度
    public final void onCultureHeightMeasured(List<Integer> list, int height) {
        // Each culture page reports a height into the shared list created in bindCultureTags, and
        // the detail label becomes visible on the first report.
        binding.textView5.setVisibility(View.VISIBLE);
        // Each height is halved and rounded up. Once the list holds one entry per tag, the pager
        // height becomes the largest entry times 260dp in pixels. For example, heights 3, 5 and 4
        // with three tags give 2, 3 and 2, so the pager is 3 × 260dp.
        list.add((int) Math.ceil(height / 2f));
        if (list.size() == cultureTags.size()) {
            int max = Collections.max(list);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewPager1.getLayoutParams();
            params.height = (max * DensityUtils.dp2px(context, 260.0F));
            binding.viewPager1.setLayoutParams(params);
        }
    }

    //绑定文旅分类
    public final void bindCultureTags(List<CultureTourismTagBean.DataDTO> data) {
        // Tags are copied into the field so the page listener can map an index back to its label
        // later.
        cultureTags.clear();
        cultureTags.addAll(data);
        if (!cultureTags.isEmpty()) {
            // The first tag becomes the selection because the pager starts on page 0; with no
            // tags, cultureCode keeps its previous value.
            cultureCode = TextHelper.trimOrEmpty(cultureTags.get(0).getLabel());
        }
        // A new list for each rebuild, captured by every page's callback, so heights from an
        // earlier set of pages never reach this one.
        List<Integer> heights = new ArrayList<>();
        cultureFragments.clear();
        cultureTitles.clear();
        for (int i = 0; i < cultureTags.size(); i++) {
            Fragment fragment = new CultureTourismFragment(height -> onCultureHeightMeasured(heights, height));
            Bundle bundle = new Bundle();
            bundle.putString("categoryType", cultureTags.get(i).getLabel());
            fragment.setArguments(bundle);
            cultureTitles.add(cultureTags.get(i).getName());
            cultureFragments.add(fragment);
        }
        binding.viewPager1.setOffscreenPageLimit(cultureFragments.size());  //缓存全部fragment
        binding.viewPager1.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), cultureFragments, cultureTitles));  //viewpager加载adapter
        //tablayout连接viewpager
        binding.tabLayout1.setViewPager(binding.viewPager1);
        // A tab click jumps straight to its page instead of scrolling through the pages between.
        binding.tabLayout1.setSnapOnTabClick(true);
    }

    //更新小红点
    public final void updateBadge(Integer num) {
        // The count drives both the in-app red dot and the launcher badge set through the push
        // SDK; zero or below hides the dot.
        if (num > 0) {
            binding.imageView5.setVisibility(View.VISIBLE);
        } else {
            binding.imageView5.setVisibility(View.INVISIBLE);
        }
        PushManager.getInstance().setBadgeNum(context, num);
    }

//绑定活动
    public final void updateActivities(List<ActivityListBean.DataDTO.RecordsDTO> records) {
        // The shared list is refilled in place so the adapter's reference stays valid; the list is
        // shown and the empty panel hidden even when records is empty.
        activityList.clear();
        activityList.addAll(records);
        activityAdapter.notifyDataSetChanged();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.linearLayout3.setVisibility(View.GONE);
    }

//绑定新闻资讯
    public final void onNewsLoaded(NewsModuleBean data) {
        // The first module is dropped before tabs are built, so module 1 of the response becomes
        // tab 0: a response of four modules builds three tabs.
        newsModules = data.getData();
        if (!newsModules.isEmpty()) {
            newsModules.remove(0);
        }
        bindNewsTabs();
    }

    //刷新调用
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The news and culture labels stay hidden until their pages report content again through
        // showNewsLabel and onCultureHeightMeasured.
        binding.textView6.setVisibility(View.INVISIBLE);
        binding.textView5.setVisibility(View.INVISIBLE);
        loadData();
        // finishRefresh runs right after the requests are started, so the spinner does not wait
        // for any result.
        binding.refreshLayout.finishRefresh();
        // 判断是否有权限
        if (PermissionUtils.hasLocationPermission(context)) {
            // One of the two hint labels is shown, depending on location permission;
            // updateRoadTicker hides both once station data arrives.
            binding.textView3.setVisibility(View.VISIBLE);
            binding.textView4.setVisibility(View.GONE);
        } else {
            binding.textView3.setVisibility(View.GONE);
            binding.textView4.setVisibility(View.VISIBLE);
        }
        // The ticker is emptied and stopped so old station notices do not show after a refresh.
        binding.marqueeView.setVisibility(View.GONE);
        binding.marqueeView.removeAllViews();
        binding.marqueeView.clearAnimation();
        binding.marqueeView.stopFlipping();
        //刷新地图
        MainNewActivity activity = ActivityStackManager.getInstance().getMainActivity();
        // The map refreshes only when the main activity exists and has already fetched road data.
        if (activity == null || !activity.roadDataFetched) {
            return;
        }
        activity.refreshMap();
    }

    //检查相机权限后打开扫码页面
    public final void startCaptureWithPermission() {
        // Three outcomes: with permission the scanner opens; without it on the first try, a flag
        // is stored and an explanation dialog is shown, whose buttons continue the flow; on later
        // tries a toast is shown and the scanner opens anyway.
        if (!PermissionUtils.hasCameraPermission(context)) {
            if (TextHelper.isBlank(UserInfoStore.getFirstCameraPermission(context))) {
                // The flag is stored before the dialog is shown, so later attempts take the toast
                // branch instead.
                UserInfoStore.setFirstCameraPermission(context, "1");
                // An existing dialog is not stacked with a second one.
                if (permissionDialog == null) {
                    TipDialog.Builder custom = new TipDialog.Builder(context);
                    custom.setCancelable3(false);
                    custom.setListener(new PermissionRequestListener(this));
                    permissionDialog = custom.create(R.style.MyDialog);
                    permissionDialog.show();
                    // The width, 280dp converted to pixels, is applied after show(), once the
                    // dialog window exists.
                    WindowManager.LayoutParams params = permissionDialog.getWindow().getAttributes();
                    params.width = DensityUtils.dp2px(context, 280.0F);
                    permissionDialog.getWindow().setAttributes(params);
                }
            } else {
                ToastUtils.getInstance().showToast("未获取到拍照权限，请前往畅和通权限管理打开拍照权限");
                Intent intent = new Intent(context, CaptureWriteOffActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, CaptureWriteOffActivity.class);
            intent.putExtra("type", "main");
            startActivity(intent);
        }
    }

    //跳转到通知页面
    public final void openNoticeList() {
        navigateTo(NoticeMainActivity.class);
    }

    //打开车辆网页
    public final void openWebLink() {
        Intent intent = new Intent(context, WebLinkActivity.class);
        intent.putExtra(WebLinkActivity.EXTRA_URL, H5PageUrls.carBinding);
        intent.putExtra(WebLinkActivity.EXTRA_TITLE, "");
        intent.putExtra(WebLinkActivity.EXTRA_HAS_TITLE, true);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // Every home request starts in one pass without waiting; each result reaches its view
        // through the observers set in observeViewModel.
        loadCarInfo();
        loadMenus();
        loadNewsTags();
        loadCultureTags();
        loadNotices();
        loadUnreadCount();
        loadUnreadNotice();
        loadRoadStatus();
        loadBanners();
        // The same permission hint choice as in onRefresh, made here for the first load.
        if (PermissionUtils.hasLocationPermission(context)) {
            binding.textView3.setVisibility(View.VISIBLE);
            binding.textView4.setVisibility(View.GONE);
        } else {
            binding.textView3.setVisibility(View.GONE);
            binding.textView4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onViewCreated so EventBus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ticker stops while the page is hidden; onResume starts it again.
        binding.marqueeView.stopFlipping();
    }

    /*****
     *
     * EventBus 回调
     *
     * @param message 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // The road data is copied from the hosting main activity, not from the message.
        if ((message.getCode() == EventMessageCode.ROAD_DATA_LOAD_FINISH) && (getActivity() != null && getActivity() instanceof MainNewActivity)) {
            MainNewActivity activity = (MainNewActivity) getActivity();
            if (activity != null) {
                stations.clear();
                stations.addAll(activity.stationList);
                updateRoadTicker();
            }
        }
        // A license upload of either kind reloads the user, so the plate label updates through
        // onUserLoaded.
        if (message.getCode() == EventMessageCode.FOR_RESULT_UPLOAD_DRIVING_LICENSE) {
            viewModel.loadUser(context);
        }

        if (message.getCode() == EventMessageCode.FOR_RESULT_UPLOAD_DRIVER_LICENSE) {
            viewModel.loadUser(context);
        }
        // Scan codes are routed in this order: share link with a query, any other http or https
        // URL, decrypted JSON with a known platform, module and function, and otherwise the raw
        // text opened as a URL.
        if (message.getCode() == EventMessageCode.FOR_RESULT_QR_CODE_SCAN) {
            Intent data = message.getData();
            if (data != null) {
                String code = TextHelper.trimOrEmpty(data.getStringExtra("extra_string"));
                new StringBuilder().append("扫码结果：").append(code);
                if (TextHelper.isBlank(code)) {
                    return;
                }
                // Every code is decrypted and parsed, even URLs; a parse failure is logged and
                // leaves scanResult null, which sends a non-URL code to the last branch.
                String jsonStr = RsaDecryptor.decrypt(code);
                ScanResultBean scanResult = null;
                try {
                    scanResult = new Gson().fromJson(jsonStr, ScanResultBean.class);
                } catch (Exception e) {
                    LogUtils.logChunkedWithTag("HomeFragment", "scanResult parse error: " + e.getMessage());
                }
                if (code.startsWith(H5PageUrls.share)) {//得到你的邀请码
                    // The -1 limit keeps trailing empty parts, so exactly one '?' is required; a
                    // share code with two question marks splits into three parts and is ignored.
                    String[] split = code.split("\\?", -1);
                    if (split.length == 2) {
                        // The query part becomes the parameter map, and its JSON form s is what
                        // gets signed once login succeeds.
                        Map<String, Object> map = CommonUtils.buildSignedParams(split[1]);
                        String s = CommonUtils.mapToJson(map);
                        LoginManager.getInstance().checkLogin(context, new LoginManager.LoginCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(UserBean userBean) {
                                String missile = TextHelper.trimOrEmpty(UserInfoStore.getInviteSecret(context));
                                // The stored invite secret signs the JSON, and the signature is
                                // added to the map under the missile key before it is submitted.
                                String sign = SignUtils2.sign(missile, s);
                                map.put("missile", sign);
                                LoginManager.getInstance().submit(map, new LoginManager.ResultCallback() {
                                    @Override
                                    public void onStart() {
                                        LoginManager.getInstance().checkLogin(context, new LoginManager.LoginCallback() {
                                            @Override
                                            public void onStart() {
                                                //跳转到 我的邀请页面
                                                Bundle intent = new Bundle();
                                                // The invite page receives the current toastMsg,
                                                // which only the onError below sets, and the field
                                                // is reset after navigating.
                                                intent.putString("toastMsg", toastMsg);
                                                navigateWithBundle(MyInviteUserActivity.class, intent);
                                                toastMsg = "";
                                            }

                                            @Override
                                            public void onSuccess(UserBean userBean) {

                                            }

                                            @Override
                                            public void onError(String message) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onSuccess(String data) {

                                    }

                                    @Override
                                    public void onError(String msg) {
                                        if (!TextHelper.isBlank(msg)) {
                                            toastMsg = msg;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                } else if (code.startsWith("http://") || code.startsWith("https://")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebLinkActivity.EXTRA_URL, code);
                    bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
                    bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    navigateWithBundle(WebLinkActivity.class, bundle);
                } else if (scanResult != null) {
                    String platform = TextHelper.trimOrEmpty(scanResult.getPlatform());
                    String module = TextHelper.trimOrEmpty(scanResult.getModule());
                    String function = TextHelper.trimOrEmpty(scanResult.getFunction());
                    String data1 = TextHelper.trimOrEmpty(scanResult.getData());
                    if ("cht".equals(platform)) {
                        if ("b".equals(module)) {
                            if ("wo".equals(function)) {
                                Bundle bundle = new Bundle();
                                // For a data value X this opens the coupon page with
                                // ?code=X&type=1&writeOffType=0; the awo branch sends
                                // writeOffType=1 with no type and hides the title bar.
                                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerification + "?code=" + data1 + "&type=1&writeOffType=0");
                                bundle.putString(WebLinkActivity.EXTRA_TITLE, "券码核销");
                                bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                                navigateWithBundle(WebLinkActivity.class, bundle);
                            } else if ("awo".equals(function)) {
                                Bundle bundle = new Bundle();
                                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerification + "?code=" + data1 + "&writeOffType=1");
                                bundle.putString(WebLinkActivity.EXTRA_TITLE, "券码核销");
                                bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, false);
                                navigateWithBundle(WebLinkActivity.class, bundle);
                            }
                        } else if ("a".equals(module)) {
                            if ("ss".equals(function)) {
                                H5UrlSplicingBean h5UrlSplicing = null;
                                try {
                                    // The data field is itself JSON naming a page and a query
                                    // string.
                                    h5UrlSplicing = new Gson().fromJson(data1, H5UrlSplicingBean.class);
                                } catch (Exception e) {
                                    LogUtils.logChunkedWithTag("HomeFragment", "h5UrlSplicing parse error: " + e.getMessage());
                                }
                                if (h5UrlSplicing != null) {
                                    String page = TextHelper.trimOrEmpty(h5UrlSplicing.getPage());
                                    String value = TextHelper.trimOrEmpty(h5UrlSplicing.getValue());
                                    Bundle bundle2 = new Bundle();
                                    // The URL is the stored H5 prefix + pages/page/page?value;
                                    // page home with value a=1 gives prefix + pages/home/home?a=1.
                                    bundle2.putString(WebLinkActivity.EXTRA_URL, UserInfoStore.getH5Prefix(context) + "pages/" + page + "/" + page + "?" + value);
                                    bundle2.putString(WebLinkActivity.EXTRA_TITLE, "详情");
                                    bundle2.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                                    ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle2, context);
                                }
                            }
                        }
                    }
                } else {
                    // Neither a URL nor parseable JSON: the raw code still goes to the web page as
                    // its URL.
                    Bundle bundle = new Bundle();
                    bundle.putString(WebLinkActivity.EXTRA_URL, code);
                    bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
                    bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    navigateWithBundle(WebLinkActivity.class, bundle);
                }
            }

        }
        if (message.getCode() == EventMessageCode.RECEIVER_MAIN_INFO) {
            // Starts the refresh animation, which calls onRefresh through the listener set in
            // initListeners.
            binding.refreshLayout.autoRefresh();
        }
        if (message.getCode() == EventMessageCode.RECEIVER_WECHAT_LOGIN) {
            if (wechatLoginPending) {
                // The flag is cleared before the code is used, so a second message with the same
                // code is ignored.
                wechatLoginPending = false;
                Intent intent = message.getData();
                if (intent != null) {
                    String code = intent.getStringExtra("code");
                    LoginManager.getInstance().loginWithWechatCode(code, context, new LoginManager.LoginCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(UserBean userBean) {
                            // A chosen menu passes its code in the first slot; otherwise the
                            // current address goes there, with the district and -1 in both cases.
                            if (!TextHelper.isBlank(menuCode) || !TextHelper.isBlank(menuName)) {
                                MenuRouter.openPassCodePage(context, menuCode, AppConfig.district, -1);
                            } else {
                                MenuRouter.openPassCodePage(context, AppConfig.address, AppConfig.district, -1);
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        }
        if (message.getCode() == EventMessageCode.GET_LOCATION_FINISH) {
            // A new fix reloads nearby stations and the map; search opens only when the location
            // request came from the nearby-station tap, recognized by its message text.
            loadLocationStations();
            //刷新地图
            MainNewActivity activity = ActivityStackManager.getInstance().getMainActivity();
            if (activity != null && activity.roadDataFetched) {
                activity.refreshMap();
            }
            if ("点击附近收费站".equals(message.getMessage())) {
                navigateTo(SearchMixActivity.class);
            }
        }
        if (message.getCode() == EventMessageCode.REFRESH_MAIN_NO_READ_NOTICE) {
            loadUnreadNotice();
        }
        // loadNewsTags rebuilds the menu tabs through its observer, not the news tabs.
        if (message.getCode() == EventMessageCode.REFRESH_HOME_MENU) {
            loadNewsTags();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.marqueeView.startFlipping();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists, because every handler reaches views through binding.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the inflated root is returned for the fragment manager to
        // attach.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Glide is bound to this fragment's lifecycle and passed to the adapter for item images.
        glideManager = Glide.with(this);
        binding.refreshLayout.setEnableLoadMore(false);
        CommonUtils.resetFooterState(binding.footer);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            //禁止纵向滚动，交给外层滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        activityAdapter = new CultureTourismActivityAdapter(R.layout.item_culture_tourism_activity, activityList, glideManager);
        binding.recyclerView.setAdapter(activityAdapter);
        // The empty panel shows loading text until updateActivities or showEmptyState replaces it.
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayout3.setVisibility(View.VISIBLE);
        binding.textView2.setText("数据加载中");
    }

    public final void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Past 100dp of scroll the top bar switches to a white background, dark text and the
        // alternate icons; scrolling back above restores the original look. The check runs on
        // every scroll event, so the switch happens right at the threshold.
        if (scrollY >= DensityUtils.dp2px(context, 100.0F)) {
            binding.linearLayout7.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.textView1.setTextColor(ContextCompat.getColor(context, R.color.text_main_black));
            binding.linearLayout6.setBackground(ContextCompat.getDrawable(context, R.drawable.location_judge_bg2));
            binding.imageView4.setImageResource(R.drawable.home_scan2);
            binding.imageView2.setImageResource(R.drawable.home_search2);
            binding.imageView3.setImageResource(R.drawable.home_notice2);
        } else {
            binding.linearLayout7.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_main));
            binding.textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.linearLayout6.setBackground(ContextCompat.getDrawable(context, R.drawable.location_judge_bg));
            binding.imageView4.setImageResource(R.drawable.home_scan);
            binding.imageView2.setImageResource(R.drawable.home_search);
            binding.imageView3.setImageResource(R.drawable.home_notice1);
        }
    }

    @Override
    public void observeViewModel() {
        // Observers use the view lifecycle owner, so they are removed with the view and not added
        // twice when the view is recreated.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), data -> onUserLoaded(data));
        viewModel.getPendingLiveData().observe(getViewLifecycleOwner(), data -> onBannerLoaded((BannerListBean) data));
        viewModel.getMoreDataLiveData().observe(getViewLifecycleOwner(), HomeFragment::postMoreData);
        viewModel.getMoreDataErrorLiveData().observe(getViewLifecycleOwner(), HomeFragment::logPassCodeError);
        // The raw List casts leave element types unchecked, so each bind method relies on the view
        // model delivering the right elements.
        viewModel.getHomeListLiveData().observe(getViewLifecycleOwner(), data -> bindMenuTags((List) data));
        viewModel.getHomeListErrorLiveData().observe(getViewLifecycleOwner(), HomeFragment::onLoadError);
        viewModel.getNewsModuleLiveData().observe(getViewLifecycleOwner(), data -> onNewsLoaded(data));
        viewModel.getNewsModuleErrorLiveData().observe(getViewLifecycleOwner(), HomeFragment::onRefreshError);
        viewModel.getNearbyListLiveData().observe(getViewLifecycleOwner(), data -> showRouteList((List) data));
        viewModel.getNearbyErrorLiveData().observe(getViewLifecycleOwner(), this::clearRouteList);
        viewModel.getStoreListLiveData().observe(getViewLifecycleOwner(), data -> bindCultureTags((List) data));
        viewModel.getStoreListErrorLiveData().observe(getViewLifecycleOwner(), HomeFragment::onNoticeEmpty);
        viewModel.getCountLiveData().observe(getViewLifecycleOwner(), data -> updateBadge(data));
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), data -> updateActivities((List) data));
        viewModel.getListErrorLiveData().observe(getViewLifecycleOwner(), HomeFragment.this::showEmptyState);
    }

    public static void onNoticeEmpty(String message) {
    }

    @Override
    public void initListeners() {
        binding.viewPager3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions map to newsModules entries, because bindNewsTabs built one page
                // per entry in order after assigning the list.
                newsCode = newsModules.get(position).getCode();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip and the pager are kept at the same position in both directions.
        binding.tabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //当tabLayout选中哪个，viewpager就显示哪一个
                binding.viewPager2.setCurrentItem(position);
                binding.tabLayout2.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                //同上
                binding.tabLayout2.setCurrentTab(position);
                binding.viewPager2.setCurrentItem(position);
            }
        });
        // The plate label textView1 opens the car page after login, and linearLayout6 opens road
        // search.
        binding.imageView1.setOnClickListener(this::toggleFold);
        binding.textView6.setOnClickListener(this::onNewsClick);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.linearLayout4.setOnClickListener(this::onSearchClick);
        binding.linearLayout5.setOnClickListener(this::onAnnouncementClick);
        binding.imageView4.setOnClickListener(this::onScanClick);
        binding.noticeLayout.setOnClickListener(this::onNoticeClick);
        binding.textView1.setOnClickListener(this::onPassCodeClick);
        binding.linearLayout6.setOnClickListener(this::onRoadSearchClick);
        binding.nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //当tabLayout选中哪个，viewpager就显示哪一个
                binding.viewPager1.setCurrentItem(position);
                binding.tabLayout1.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                //同上
                binding.tabLayout1.setCurrentTab(position);
                binding.viewPager1.setCurrentItem(position);
            }
        });
        binding.viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes cultureTags directly, since bindCultureTags built the pages
                // in tag order.
                cultureCode = TextHelper.trimOrEmpty(cultureTags.get(position).getLabel());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.textView5.setOnClickListener(this::onDetailClick);
        activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An activity without an id only shows a toast; otherwise its type and id build
                // the detail URL, so type 2 and id 15 give ?activeType=2&id=15.
                if (TextHelper.isBlank(activityList.get(position).getId())) {
                    ToastUtils.getInstance().showToast("暂无信息");
                } else {
                    Bundle bundle = new Bundle();
                    int type = activityList.get(position).getActiveType();
                    String id = activityList.get(position).getId();
                    bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.activityListDetail + "?activeType=" + type + "&id=" + id);
                    bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                    bundle.putString(WebLinkActivity.EXTRA_TITLE, "活动详情");
                    navigateWithBundle(WebLinkActivity.class, bundle);
                }
            }
        });
        binding.linearLayout1.setOnClickListener(this::onActivityClick);
    }

    //绑定新闻资讯
    public final void bindNewsTabs() {
        // A null or empty list returns early and leaves the previous tabs in place.
        if (newsModules == null || newsModules.isEmpty()) {
            return;
        }
        // The first module is preselected because the pager starts on page 0.
        newsCode = newsModules.get(0).getCode();
        newsFragments.clear();
        newsTitles.clear();
        for (NewsModuleBean.DataBean module : newsModules) {
            // Each page gets showNewsLabel as its callback, which reveals the news link.
            Fragment fragment = new HomeNewsFragment(this::showNewsLabel);
            Bundle bundle = new Bundle();
            bundle.putString("code", module.getCode());
            bundle.putString("name", module.getName());
            fragment.setArguments(bundle);
            newsFragments.add(fragment);
            newsTitles.add(module.getName());
        }
        binding.viewPager3.setOffscreenPageLimit(newsFragments.size());  //缓存全部fragment
        binding.viewPager3.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), newsFragments, newsTitles));  //viewpager加载adapter
        //tablayout连接viewpager
        binding.tabLayout3.setViewPager(binding.viewPager3);
        // All titles start gray; then the first is bolded and darkened as the starting selection.
        for (int index = 0; index < binding.tabLayout3.getTabCount(); index++) {
            binding.tabLayout3.getTitleView(index).setTextColor(CommonUtils.getColorCompat(context, R.color.text_gray));
        }
        if (binding.tabLayout3.getChildCount() > 0) {
            binding.tabLayout3.getTitleView(0).getPaint().setFakeBoldText(true);
            binding.tabLayout3.getTitleView(0).setTextColor(CommonUtils.getColorCompat(context, R.color.text_black));
        }
    }

    //设置车牌号
    public final void refreshCarInfo() {
        // A blank stored plate shows the bind prompt; otherwise the trimmed plate is shown.
        if (TextHelper.isBlank(UserInfoStore.getIsDriverCarNumber(context))) {
            binding.textView1.setText("请绑定车辆");
        } else {
            binding.textView1.setText(TextHelper.trimOrEmpty(UserInfoStore.getIsDriverCarNumber(context)));
        }
    }

    public final void showNewsLabel() {
        binding.textView6.setVisibility(View.VISIBLE);
    }

    //供弹窗和权限监听器访问
    public HomeNearStationPopupWindow getStationPopup() {
        return stationPopup;
    }

    public void setStationPopup(HomeNearStationPopupWindow stationPopup) {
        this.stationPopup = stationPopup;
    }

    public FragmentHomeBinding getBinding() {
        return binding;
    }

    public TipDialog getPermissionDialog() {
        return permissionDialog;
    }

    public void setPermissionDialog(TipDialog permissionDialog) {
        this.permissionDialog = permissionDialog;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * All five Context getters below return the same fragment context.
     */
    public Context getLocationContext() {
        return context;
    }

    public Context getSettingsContext() {
        return context;
    }

    public Context getPopupContext() {
        return context;
    }

    public Context getCaptureContext() {
        return context;
    }

    public Context getCameraContext() {
        return context;
    }
}
