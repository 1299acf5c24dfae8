/*
 * Shows a page-by-page list of card records for a status taken from the fragment arguments, with
 * "0" as the default. The view model publishes ListResult pages to LiveData. showListResult
 * switches between the empty layout and the list, and hands each page to PageStateHelper together
 * with the shared records list and the adapter. Pull-to-refresh and load-more call the view
 * model's refresh and loadNextPage, and tapping a row opens MyCardInfoActivity with that record's
 * id. initView must run before initListeners, which attaches to the adapter and refresh layout
 * that initView sets up.
 */
package com.tortetix.sgch.module.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.activity.MyCardInfoActivity;
import com.tortetix.sgch.module.business.adapter.CardListAdapter;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.business.viewmodel.CardListViewModel;

import java.util.ArrayList;
import java.util.List;

import result.ListResult;
import paging.PageStateHelper;
import app.util2.CommonUtils;

/**
 * 卡卷列表页
 */
public class CardListFragment extends BaseMVVMFragment<CardListViewModel> {

    /**
     * Set in createView and read by every findViewById in initView, so createView has to run
     * first.
     */
    private View rootView;
    private EditText searchEditText;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsFooter footer;
    /**
     * The same list instance backs the adapter and is passed to PageStateHelper.showPage with each
     * new page; the click handler indexes it by adapter position, so it must stay in step with the
     * adapter's data.
     */
    private final List<CardListBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    private CardListAdapter adapter;

    /**
     * Defaults to "0", but if arguments exist without a "status" key, Bundle.getString returns
     * null and replaces it.
     */
    private String status = "0";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = View.inflate(context, R.layout.fragment_card_list, null);
        return rootView;
    }

    @Override
    public void initView() {
        searchEditText = rootView.findViewById(R.id.et_search);
        recyclerView = rootView.findViewById(R.id.recycler);
        emptyLayout = rootView.findViewById(R.id.ll_empty_root);
        emptyImage = rootView.findViewById(R.id.iv_tip);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        footer = rootView.findViewById(R.id.footer);
        CommonUtils.resetFooterState(footer);

        Bundle bundle = getArguments();
        if (null != bundle) {
            status = bundle.getString("status");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CardListAdapter(R.layout.item_card_coupon, records, status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterInitView() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), this::showListResult);
    }

    private void showListResult(ListResult listResult) {
        // A failed request and an empty page are handled the same way: for a first page the empty
        // layout is shown and the list hidden. isRefresh lets the helper tell a first page from a load-more page.
        if (!listResult.success || listResult.list.isEmpty()) {
            if (listResult.isRefresh) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            PageStateHelper.getInstance().showEmpty(listResult.isRefresh, refreshLayout, null);
        } else {
            // Restores the list after an earlier empty first page had hidden it.
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            PageStateHelper.getInstance().showPage(listResult.isRefresh, listResult.hasMore, records, listResult.list, adapter, refreshLayout, null);
        }
    }

    @Override
    public void loadData() {
        // The type must be set before refresh so the first request uses this tab's status.
        viewModel.setType(status);
        viewModel.refresh();
    }

    @Override
    public void initListeners() {
        /** 卡列表 item 点击事件 */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", records.get(position).getId());
                navigateWithBundle(MyCardInfoActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadNextPage();
            }
        });
    }

}
