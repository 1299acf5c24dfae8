/*
 * Shows one category of a merchant's coupons as a paged list with pull-to-refresh and load-more.
 * The arguments give the category, merchant and button mode, and loadData hands the merchant and
 * category to the view model as its filter. The refresh and load-more gestures and onResume ask
 * the view model for pages, and results come back through getPageLiveData into showCoupons, which
 * merges them into the records list the adapter also reads. A row tap opens a web details page,
 * and each row button, depending on the category, updates or cancels the coupon through the view
 * model or opens CreateCouponActivity; operation results appear as toasts.
 */
package com.tortetix.sgch.module.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.business.activity.CreateCouponActivity;
import com.tortetix.sgch.module.business.adapter.CouponManageItemAdapter;
import com.tortetix.sgch.module.business.bean.CouponManageBean;
import com.tortetix.sgch.module.business.viewmodel.CouponManageViewModel;
import com.tortetix.sgch.module.common.bean.NormalBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import paging.PageStateHelper;

import app.net.H5PageUrls;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import result.ListResult;

public class CouponManageItemFragment extends BaseMVVMFragment<CouponManageViewModel> {

    private View rootView;
    private RecyclerView recyclerView;
    private ClassicsFooter footer;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    private CouponManageItemAdapter adapter;

    private int type = 1; // list category from the arguments, also decides what the row buttons do
    public static String typeKey = "type";
    private String merchantId = "";
    public static String merchantIdKey = "merchantId";
    /**
     * When the arguments lack this key, getInt yields 0, the same as this default; the value goes
     * both to the adapter and into the details URL.
     */
    private int operateButton = 0;
    public static String operateButtonKey = "operateButton";

    /**
     * The adapter holds this same list instance and the click handlers index it by adapter
     * position, so it must always match the rows on screen; in this file it changes only through
     * PageStateHelper.showPage.
     */
    private final List<CouponManageBean.DataDTO.RecordsDTO> records = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = View.inflate(context, R.layout.fragment_coupon_manage_item, null);
        return rootView;
    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        footer = rootView.findViewById(R.id.footer);
        emptyView = rootView.findViewById(R.id.l_emptyView);

        // If arguments exist, a missing key overwrites the defaults (0 for the ints, null for
        // merchantId); with no arguments, type 1, "" and 0 stay.
        if (getArguments() != null) {
            type = getArguments().getInt(typeKey);
            merchantId = getArguments().getString(merchantIdKey);
            operateButton = getArguments().getInt(operateButtonKey);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets type and operateButton once, so it must be built after the arguments
        // are read above.
        adapter = new CouponManageItemAdapter(R.layout.adapter_coupon_manage_layout, records, type, operateButton);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // The gestures only forward to the view model; the answer arrives later through
        // showCoupons, which passes refreshLayout back to PageStateHelper.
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
                // For example, record id "42", type 3 and operateButton 1 give couponManageDetails
                // + "?id=42&type=3&operateButton=1".
                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponManageDetails + "?id=" + records.get(position).getId() + "&type=" + type + "&operateButton=" + operateButton);
                bundle.putString(WebLinkActivity.EXTRA_TITLE, "优惠券详情");
                bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                navigateWithBundle(WebLinkActivity.class, bundle);
            }
        });

        // Child clicks are delivered only for views registered here, so a new row button needs its
        // id added before the listener below sees it.
        adapter.addChildClickViewIds(R.id.btn1, R.id.btn2);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For btn1, type 4 sends status "1", type 1 sends "2", and types 3 and 5 open the
                // edit screen; any other type does nothing. btn2 acts only for type 3.
                switch (view.getId()) {
                    case R.id.btn1:
                        if (type == 4) {
                            viewModel.updateCoupon(merchantId, records.get(position).getId(), "1", "");
                            // autoRefresh starts the refresh gesture, which reaches onRefresh and
                            // viewModel.refresh so the list reloads.
                            refreshLayout.autoRefresh();
                        } else if (type == 1) {
                            viewModel.updateCoupon(merchantId, records.get(position).getId(), "2", "");
                            refreshLayout.autoRefresh();
                        } else if(type == 5 || type == 3){
                            String couponId = records.get(position).getId();
                            // This local shadows the field, so the edit screen gets the merchant
                            // id stored on the record, not the one from the arguments.
                            String merchantId = records.get(position).getMerchantId();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("couponId", couponId);
                            bundle1.putString("merchantId", merchantId);
                            navigateWithBundle(CreateCouponActivity.class, bundle1);
                        }
                        break;
                    case R.id.btn2:
                        if (type == 3) {
                            viewModel.cancelCoupon(records.get(position).getId());
                            refreshLayout.autoRefresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // This only sets the filter and starts no request; the pages come from onResume and the
        // refresh gestures.
        viewModel.setFilter(merchantId, type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the details page or
        // CreateCouponActivity.
        viewModel.refresh();
    }

    @Override
    public void afterInitView() {
        // Observers bound to the view lifecycle stop delivering once the view is destroyed, so
        // showCoupons never touches released views.
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), this::showCoupons);
        viewModel.getOperationResult().observe(getViewLifecycleOwner(), this::showMessage);
    }

    private void showCoupons(ListResult<CouponManageBean.DataDTO.RecordsDTO> result) {
        // A failed request and an empty page both show the empty view, unless earlier pages are
        // already listed during a load-more.
        if (result.success && !result.list.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            PageStateHelper.getInstance().showPage(result.isRefresh, result.hasMore, records, result.list, adapter, refreshLayout, null);
        } else {
            // Example: a load-more that returns an empty page while 20 rows are listed has
            // isRefresh false and records non-empty, so the list stays visible and only showEmpty
            // runs.
            if (result.isRefresh || records.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            PageStateHelper.getInstance().showEmpty(result.isRefresh, refreshLayout, null);
        }
    }

    /**
     * Called for each NormalBean emitted by getOperationResult, showing its message text.
     */
    public final void showMessage(NormalBean normalBean) {
        ToastUtils.getInstance().showToast(normalBean.getMsg());
    }


}
