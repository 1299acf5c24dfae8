/*
 * Search screen for electronic tickets: typed text drives paged loading through the view model,
 * and the results fill a two-column grid. Each text change stores the text in keyword and calls
 * viewModel.search. Enter, pull-to-refresh and load-more trigger the view model as well. The view
 * model publishes ListResult objects through LiveData, and renderState applies them to the shared
 * items list and the empty view. The adapter, PageStateHelper and the click handler all work on
 * that single items list, so an index from the adapter maps straight into it.
 */
package com.tortetix.sgch.module.culture.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.databinding.ActivityCultureTourismSearchBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.culture.viewmodel.CultureTourismSearchViewModel;
import com.tortetix.sgch.module.main.adapter.CultureTourismElectronicTicketsAdapter;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import paging.PageStateHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import result.ListResult;

import app.util2.TextHelper;

public class CultureTourismSearchActivity extends BaseMVVMActivity<CultureTourismSearchViewModel> {

    public ActivityCultureTourismSearchBinding binding;

    public RequestManager requestManager;
    /**
     * This same list instance is handed to the adapter and to PageStateHelper, so it must never be
     * replaced, only modified in place.
     */
    public final List<CultureTourismListBean.DataDTO.RecordsDTO> items = new ArrayList<>();
    public CultureTourismElectronicTicketsAdapter ticketsAdapter;

    /**
     * Mirrors the edit text after every change; it is the value that Enter re-sends.
     */
    public String keyword = "";

    private void onClearClick(View view) {
        binding.searchEdit.setText("");
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * Three outcomes. Success with rows passes paging to PageStateHelper. Success with no rows
     * shows the empty text and reports onPageEmpty. Failure stops the indicator and swaps to the
     * empty view only when nothing is loaded, and PageStateHelper is not called.
     */
    public final void renderState(ListResult<CultureTourismListBean.DataDTO.RecordsDTO> result) {
        if (result.success) {
            if (!result.list.isEmpty()) {
                // The empty view is hidden before the rows are handed on, so a page that has rows
                // always leaves the list showing.
                binding.includeRvRefresh.emptyLayout.setVisibility(View.GONE);
                binding.includeRvRefresh.recyclerView.setVisibility(View.VISIBLE);

                PageStateHelper.getInstance().showPage(
                        result.isRefresh,
                        result.hasMore,
                        items,
                        result.list,
                        ticketsAdapter,
                        binding.includeRvRefresh.refreshLayout,
                        null
                );
            } else {
                // On a load-more page with no rows, the view is left as is, so earlier rows stay
                // visible and only showEmpty is told.
                if (result.isRefresh) {
                    binding.includeRvRefresh.emptyLayout.setVisibility(View.VISIBLE);
                    binding.includeRvRefresh.emptyText.setText("暂无数据");

                    binding.includeRvRefresh.recyclerView.setVisibility(View.GONE);
                }
                PageStateHelper.getInstance().showEmpty(
                        result.isRefresh,
                        binding.includeRvRefresh.refreshLayout,
                        null
                );
            }
        } else {
            if (result.isRefresh) {
                binding.includeRvRefresh.refreshLayout.finishRefresh(false);
            } else {
                binding.includeRvRefresh.refreshLayout.finishLoadMore(false);
            }
            // When a refresh fails but rows are already loaded, they stay on screen; the empty
            // view appears only when there is nothing to show.
            if (items.isEmpty()) {
                binding.includeRvRefresh.recyclerView.setVisibility(View.GONE);
                binding.includeRvRefresh.emptyLayout.setVisibility(View.VISIBLE);
                binding.includeRvRefresh.emptyText.setText("暂无数据");
            }
        }
    }

    public final void onTicketItemClick(BaseQuickAdapter adapter1, View v, int i) {
        // The index comes from the adapter, and it matches items only because the adapter was
        // built on this same list in initView.
        CultureTourismListBean.DataDTO.RecordsDTO dataBean = items.get(i);
        String url = TextHelper.trimOrEmpty(dataBean.getJumpLink());

        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.KEY_TITLE, "详情");
        bundle.putString(WebLinkActivity.KEY_URL, url);
        // The web page opens with the fixed title "详情" and detail mode turned on.
        bundle.putBoolean(WebLinkActivity.KEY_DETAIL_MODE, true);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    @Override
    public View createContentView() {
        binding = ActivityCultureTourismSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        requestManager = Glide.with(this);

        // Two columns, so items fill the grid row by row, two per row.
        binding.includeRvRefresh.recyclerView.setLayoutManager(
                new GridLayoutManager(context, 2)
        );

        // The adapter gets the Glide manager tied to this activity, so its image loads follow the
        // activity's lifecycle.
        ticketsAdapter = new CultureTourismElectronicTicketsAdapter(
                R.layout.holder_culture_tourism_electronic_item,
                items,
                requestManager
        );
        binding.includeRvRefresh.recyclerView.setAdapter(ticketsAdapter);
    }

    /**
     * LiveData observed with this activity as lifecycle owner delivers results only while the
     * activity is started and drops the observer on destroy.
     */
    @Override
    public void onAfterInit() {
        // ✅ 直接监听搜索结果
        viewModel.getPageLiveData().observe(this, this::renderState);
    }

    /**
     * Uses ticketsAdapter, which initView creates, so initView must run before this method.
     */
    @Override
    public void initEvents() {
        // searchImage works as a clear button: it empties the field, which in turn fires
        // afterTextChanged and a search with "".
        binding.searchImage.setOnClickListener(this::onClearClick);
        binding.backImage.setOnClickListener(this::onBackClick);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // ✅ 实时输入搜索
                String q = binding.searchEdit.getText().toString();
                keyword = q;

                // The clear icon shows only while the text is non-blank. For example, "  " hides
                // it, yet that text is still searched.
                if (!TextHelper.isBlank(q)) {
                    binding.searchImage.setVisibility(View.VISIBLE);
                } else {
                    binding.searchImage.setVisibility(View.GONE);
                }

                // Runs on every change, including deletions, so typing "abc" starts three
                // refreshes for "a", "ab" and "abc".
                viewModel.search(keyword);
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // ✅ 点击搜索（回车立即触发）
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Re-runs the last stored keyword, starting one more refresh even if the text
                    // has not changed. Returning true consumes the Enter action.
                    viewModel.search(keyword);
                    return true;
                }
                return false;
            }
        });

        binding.includeRvRefresh.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Both gestures reuse the keyword already stored in the view model; they do not read
            // the edit text.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // ✅ 下拉刷新
                viewModel.refresh();
            }

            // Asks the view model for the page after the last one loaded; the result comes back
            // through renderState with isRefresh false.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // ✅ 上拉加载
                viewModel.loadNextPage();
            }
        });

        // 点击卡片
        ticketsAdapter.setOnItemClickListener(this::onTicketItemClick);
    }
}
