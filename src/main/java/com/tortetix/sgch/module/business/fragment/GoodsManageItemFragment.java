/*
 * Shows one category of a merchant's goods as a paged list with pull-to-refresh and load-more,
 * following the same flow as the coupon list. initView reads the category and merchant from the
 * arguments and builds the adapter with a Glide request manager. loadData sets the view model's
 * filter and then requests the first page. Pages arrive through getPageLiveData into showGoods,
 * which merges them into the records list the adapter shares, and a row tap opens the goods
 * details web page. Unlike the coupon list, it has no row buttons and does not reload on resume.
 */
package com.tortetix.sgch.module.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.adapter.GoodsManageItemAdapter;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;
import com.tortetix.sgch.module.business.viewmodel.GoodsManageViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import paging.PageStateHelper;

import app.net.H5PageUrls;
import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import result.ListResult;

public class GoodsManageItemFragment extends BaseMVVMFragment<GoodsManageViewModel> {

    private View rootView;
    private RecyclerView recyclerView;
    private ClassicsFooter footer;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    private GoodsManageItemAdapter adapter;
    /**
     * Created with Glide.with(this) and handed to the adapter, so image requests follow this
     * fragment's lifecycle.
     */
    private RequestManager requestManager;

    /**
     * The adapter holds this same list instance and row taps index it by position; in this file
     * only PageStateHelper.showPage changes it.
     */
    private final List<GoodsManageBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    private int type = 1; // list category from the arguments
    public static String typeKey = "type";
    private String merchantId = "";
    public static String merchantIdKey = "merchantId";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = View.inflate(context, R.layout.fragment_goods_manage_item, null);
        return rootView;
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        footer = rootView.findViewById(R.id.footer);
        emptyView = rootView.findViewById(R.id.l_emptyView);

        // If arguments exist, a missing type key reads as 0 and a missing merchantId as null,
        // replacing the defaults.
        if (getArguments() != null) {
            type = getArguments().getInt(typeKey);
            merchantId = getArguments().getString(merchantIdKey);
        }

        requestManager = Glide.with(this);
        CommonUtils.resetFooterState(footer);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // type and requestManager must be set before this line, since the adapter takes them at
        // construction.
        adapter = new GoodsManageItemAdapter(R.layout.adapter_goods_manage_item_layout, records, type, requestManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // Both callbacks only ask the view model; showGoods later passes refreshLayout to
        // PageStateHelper with the result.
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

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // For example, a record with id "7" opens goodsDetails + "?id=7".
                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.goodsDetails + "?id=" + records.get(position).getId());
                bundle.putString(WebLinkActivity.EXTRA_TITLE, "商品详情");
                bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                navigateWithBundle(WebLinkActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // The filter is set first so that the refresh right after it asks for this merchant and
        // category.
        viewModel.setFilter(merchantId, type);
        viewModel.refresh();
    }


    @Override
    public void afterInitView() {
        // Tied to the view lifecycle, so results arriving after the view is destroyed are not
        // delivered to showGoods.
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), this::showGoods);
    }

    private void showGoods(ListResult<GoodsManageBean.DataDTO.RecordsDTO> result) {
        // A failed request and an empty page both show the empty view, unless earlier pages are shown.
        if (result.success && !result.list.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            PageStateHelper.getInstance().showPage(result.isRefresh, result.hasMore, records, result.list, adapter, refreshLayout, null);
        } else {
            // Example: a refresh that fails or returns nothing shows the empty view even if old
            // rows exist, while an empty load-more with rows listed leaves the list visible.
            if (result.isRefresh || records.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            PageStateHelper.getInstance().showEmpty(result.isRefresh, refreshLayout, null);
        }
    }
}
