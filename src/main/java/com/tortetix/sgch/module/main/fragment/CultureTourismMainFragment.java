/*
 * Builds the culture-tourism home screen: a pull-to-refresh scrolling page with an image banner,
 * two two-column grids filled from the same record list, and entry points that open web pages or
 * other screens. observeViewModel subscribes to the view model's banner and list LiveData and then
 * starts both loads. renderLists and showBanners turn the results into views, and onRefresh
 * repeats the same two loads. ticketItems and driveItems are the lists the two adapters were built
 * on, so they are refilled in place rather than replaced. initListeners dereferences both
 * adapters, so it needs initView to have run first, and almost every click ends in WebLinkActivity
 * with a URL, a title and the title-bar flag.
 */
package com.tortetix.sgch.module.main.fragment;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.glide.GlideImageLoaderPlaceholder;
import com.tortetix.sgch.databinding.FragmentCultureTourismMainBinding;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.activity.BusinessListActivity;
import com.tortetix.sgch.module.culture.activity.CultureTourismSearchActivity;
import com.tortetix.sgch.module.main.adapter.CultureTourismDriveAdapter;
import com.tortetix.sgch.module.main.adapter.CultureTourismElectronicTicketsAdapter;
import com.tortetix.sgch.module.main.bean.BannerListBean;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;
import com.tortetix.sgch.module.main.viewmodel.CultureTourismMainViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.youth.banner.Transformer;

import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.H5PageUrls;

import app.util2.TextHelper;
import app.util2.DensityUtils;

public class CultureTourismMainFragment extends BaseMVVMFragment<CultureTourismMainViewModel> {
    /**
     * Backing lists handed to the adapters in initView; renderLists clears and refills them in
     * place so the adapters keep reading the same list objects.
     */
    public final List<CultureTourismListBean.DataDTO.RecordsDTO> ticketItems = new ArrayList<>();
    public final List<CultureTourismListBean.DataDTO.RecordsDTO> driveItems = new ArrayList<>();
    public FragmentCultureTourismMainBinding binding;
    public RequestManager requestManager;
    public CultureTourismElectronicTicketsAdapter ticketsAdapter;
    public CultureTourismDriveAdapter driveAdapter;

    /**
     * Left empty because both network loads are started from observeViewModel, after the observers
     * are attached.
     */
    @Override public void loadData() {}

    @Override public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCultureTourismMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void initView() {
        requestManager = Glide.with(this);
        binding.refreshLayout.setEnableLoadMore(false);
        // canScrollVertically is forced to false so the grid never scrolls on its own and the
        // outer scrollView moves the whole page, grid included.
        binding.driveRecyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override public boolean canScrollVertically() { return false; }
        });
        driveAdapter = new CultureTourismDriveAdapter(R.layout.item_culture_tourism_drive, driveItems, requestManager);
        binding.driveRecyclerView.setAdapter(driveAdapter);
        // Both grids start hidden behind their empty layouts showing loading text until
        // renderLists receives a result.
        binding.driveRecyclerView.setVisibility(View.GONE);
        binding.driveEmptyLayout.setVisibility(View.VISIBLE);
        binding.driveEmptyText.setText("数据加载中");

        binding.ticketsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override public boolean canScrollVertically() { return false; }
        });
        ticketsAdapter = new CultureTourismElectronicTicketsAdapter(R.layout.item_culture_tourism_electronic_tickets, ticketItems, requestManager);
        binding.ticketsRecyclerView.setAdapter(ticketsAdapter);
        binding.ticketsRecyclerView.setVisibility(View.GONE);
        binding.ticketsEmptyLayout.setVisibility(View.VISIBLE);
        binding.ticketsEmptyText.setText("数据加载中");
    }

    @Override public void observeViewModel() {
        // Observers are tied to getViewLifecycleOwner, so they stop delivering when the fragment's
        // view is destroyed even if the fragment itself lives on.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> renderLists((List) list));
        viewModel.getBannerLiveData().observe(getViewLifecycleOwner(), this::showBanners);
        // The loads are started only after both observers are registered, so results posted by
        // these calls already have a receiver.
        viewModel.loadBanners();
        viewModel.loadCultureList();
    }

    /**
     * A null or empty result puts both sections into the no-data text and returns early. Otherwise
     * the same records fill both grids: for example, 6 records give 6 ticket cells and 6 drive
     * cells, three rows in each two-column grid.
     */
    private void renderLists(List<CultureTourismListBean.DataDTO.RecordsDTO> list) {
        if (list == null || list.isEmpty()) {
            binding.driveRecyclerView.setVisibility(View.GONE);
            binding.driveEmptyLayout.setVisibility(View.VISIBLE);
            binding.driveEmptyText.setText("暂无数据");
            binding.ticketsRecyclerView.setVisibility(View.GONE);
            binding.ticketsEmptyLayout.setVisibility(View.VISIBLE);
            binding.ticketsEmptyText.setText("暂无数据");
            return;
        }
        ticketItems.clear();
        ticketItems.addAll(list);
        // notifyDataSetChanged is needed because the list was changed directly rather than through
        // the adapter's own methods.
        ticketsAdapter.notifyDataSetChanged();
        binding.ticketsRecyclerView.setVisibility(View.VISIBLE);
        binding.ticketsEmptyLayout.setVisibility(View.GONE);
        driveItems.clear();
        driveItems.addAll(list);
        driveAdapter.notifyDataSetChanged();
        binding.driveRecyclerView.setVisibility(View.VISIBLE);
        binding.driveEmptyLayout.setVisibility(View.GONE);
    }

    @Override public void initListeners() {
        binding.searchView.setOnClickListener(this::openSearch);
        ticketsAdapter.setOnItemClickListener(this::onTicketClick);
        binding.introView.setOnClickListener(this::openIntroLink);
        binding.noticeView.setOnClickListener(this::openNoticeLink);
        driveAdapter.setOnItemClickListener(this::onDriveItemClick);
        binding.emptyLinkViewA.setOnClickListener(this::openEmptyLinkA);
        binding.emptyLinkViewB.setOnClickListener(this::openEmptyLinkB);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // The cast selects the View.OnScrollChangeListener overload, and the lambda only forwards
        // the new and old scroll offsets to onScrollChanged.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, x, y, oldX, oldY) -> onScrollChanged(v, x, y, oldX, oldY));
        binding.businessView.setOnClickListener(this::openBusinessList);
        binding.ordersView.setOnClickListener(this::openOrdersAfterLogin);
    }

    private void openSearch(View v) {
        navigateTo(CultureTourismSearchActivity.class);
    }

    private void openOrdersAfterLogin(View v) {
        // The orders page opens only through checkLoginThen, which is given openMyOrders as the
        // action to run.
        ActivityNavigator.getInstance().checkLoginThen(context, this::openMyOrders);
    }

    private void openBusinessList(View v) {
        ActivityNavigator.getInstance().startActivity(BusinessListActivity.class, context);
    }

    private void onTicketClick(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        // pos indexes ticketItems, which is the adapter's own list, so the record matches the
        // tapped cell; trimOrEmpty hands the web page a trimmed link string.
        String url = TextHelper.trimOrEmpty(ticketItems.get(pos).getJumpLink());
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putString(WebLinkActivity.EXTRA_URL, url);
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    private void openIntroLink(View v) {
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.brigadeHome);
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    private void openNoticeLink(View v) {
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.brigadeHome);
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    private void openEmptyLinkA(View v) {
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_URL, "");
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    private void openEmptyLinkB(View v) {
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_URL, "");
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    /**
     * Public and parameterless so it fits the action that checkLoginThen runs; it opens
     * H5PageUrls.brigadeOrderList with the title bar shown.
     */
    public final void openMyOrders() {
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.brigadeOrderList);
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        data.putString(WebLinkActivity.EXTRA_TITLE, "我的订单");
        navigateWithBundle(WebLinkActivity.class, data);
    }

    public final void onDriveItemClick(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        String url = TextHelper.trimOrEmpty("");
        Bundle data = new Bundle();
        data.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        data.putString(WebLinkActivity.EXTRA_URL, url);
        data.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        navigateWithBundle(WebLinkActivity.class, data);
    }

    /**
     * Repeats the two loads from observeViewModel, and their results come back through the
     * existing observers. finishRefresh(2000) ends the pull indicator after 2000 ms without
     * waiting for those loads to finish.
     */
    public final void onRefresh(RefreshLayout layout) {
        viewModel.loadBanners();
        viewModel.loadCultureList();
        binding.refreshLayout.finishRefresh(2000);
    }

    // The title bar switches colours once the content has scrolled past 80dp
    public final void onScrollChanged(View v, int x, int y, int oldX, int oldY) {
        // y is the vertical scroll offset. Because the test is >=, an offset exactly equal to 80dp
        // in pixels already gets the white bar with js_blue_base text; anything below gets the
        // js_blue_base_30 bar with white text.
        if (y >= DensityUtils.dp2px(context, 80f)) {
            binding.titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.js_blue_base));
        } else {
            binding.titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.js_blue_base_30));
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * A null bean is ignored and the banner keeps its current state. Each record adds its url in
     * order, so banner position i shows record i, and onBannerClick looks up that same index in
     * list. The banner autoplays with a 3000 ms delay and uses R.mipmap.img_test as its loader
     * placeholder.
     */
    public final void showBanners(BannerListBean bean) {
        if (bean == null) return;
        List<String> urls = new ArrayList<>();
        List<BannerListBean.DataBean.RecordsBean> list = bean.getData().getRecords();
        for (BannerListBean.DataBean.RecordsBean item : list) {
            urls.add(item.getUrl());
        }
        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.setBannerStyle(1);
        binding.banner.setImageLoader(new GlideImageLoaderPlaceholder(R.mipmap.img_test));
        binding.banner.setImages(urls);
        // The outline is the full view rectangle with a 0 corner radius, so with setClipToOutline
        // the images are clipped to the banner's bounds.
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 0f);
            }
        });
        binding.banner.setClipToOutline(true);
        binding.banner.setBannerAnimation(Transformer.Default);
        binding.banner.isAutoPlay(true);
        binding.banner.setDelayTime(3000);
        binding.banner.setIndicatorGravity(6);
        // The lambda captures this call's record list, so a later showBanners call installs a new
        // listener bound to the new list.
        binding.banner.setOnBannerListener(idx -> onBannerClick(list, idx));
        binding.banner.start();
    }

    public final void onBannerClick(List<BannerListBean.DataBean.RecordsBean> list, int index) {
        // A record with a blank link makes the click do nothing. Otherwise the trimmed link opens
        // in WebLinkActivity, passed as a Map through startActivityWithExtras instead of as a
        // Bundle.
        if (TextHelper.isBlank(list.get(index).getLink())) return;
        Map<String, Object> data = new HashMap<>();
        data.put(WebLinkActivity.EXTRA_URL, TextHelper.trimOrEmpty(list.get(index).getLink()));
        data.put(WebLinkActivity.EXTRA_TITLE, "详情");
        data.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, data, context);
    }
}
