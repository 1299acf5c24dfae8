/*
 * Loads a list of ticket records for the category given in the fragment arguments, then shows them
 * in a two-column grid. The grid cannot scroll vertically on its own. An empty view stays visible
 * until the first non-empty result, and each result reports its item count to an optional
 * CountListener. Tapping a ticket opens its jump link in WebLinkActivity.
 */
package com.tortetix.sgch.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.databinding.FragmentCultureTourismBinding;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.main.adapter.CultureTourismElectronicTicketsAdapter;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;
import com.tortetix.sgch.module.main.viewmodel.CultureTourismViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppConfig;
import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class CultureTourismFragment extends BaseMVVMFragment<CultureTourismViewModel> {

    /**
     * Sent unchanged to loadList when the fragment has no arguments.
     */
    public String categoryType = "";
    public FragmentCultureTourismBinding binding;
    public RequestManager imageLoader;

    public CultureTourismElectronicTicketsAdapter ticketsAdapter;
    public final List<CultureTourismListBean.DataDTO.RecordsDTO> tickets = new ArrayList<>();

    /**
     * Notified after each list result with the number of records, or 0 when the result is null or
     * empty.
     */
    public interface CountListener {
        void onCountChanged(int count);
    }

    public CountListener countListener;

    /**
     * The no-argument form leaves countListener null, so counts are simply not reported.
     */
    public CultureTourismFragment()
    {

    }

    public CultureTourismFragment(CountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public void loadData() {
        // Bundle.getString returns null for a missing key, so categoryType can become null. It
        // must be read before it is passed to loadList; the base class observes the view model
        // before loadData runs, so the load starts here.
        if (getArguments() != null) {
            categoryType = getArguments().getString("categoryType");
        }
        viewModel.loadList(categoryType);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCultureTourismBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        imageLoader = Glide.with(this);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                // 竖直方向不可以滚动，禁止滑动
                return false;
            }
        });
        ticketsAdapter = new CultureTourismElectronicTicketsAdapter(R.layout.adapter_culture_tourism_tickets, tickets, imageLoader);
        binding.recyclerView.setAdapter(ticketsAdapter);

        // The first result is shown with a loading message until observeViewModel delivers data.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.tvEmpty.setText("数据加载中");

    }

    @Override
    public void observeViewModel() {
        // The LiveData value is cast to a raw List before it is handed to showTickets.
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), list -> showTickets((List) list));
    }

    @Override
    public void initListeners() {
        ticketsAdapter.setOnItemClickListener(this::onTicketClick);
    }

    public final void onTicketClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // These two static AppConfig fields are changed for the whole process on each tap, before
        // the web page opens.
        AppConfig.wxAppId = "dianzipiao";
        AppConfig.wxSecret = "H5";
        // A missing link becomes an empty string through trimOrEmpty rather than being skipped.
        String jumpLink = TextHelper.trimOrEmpty(tickets.get(position).getJumpLink());
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "详情");
        bundle.putString(WebLinkActivity.EXTRA_URL, jumpLink);
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        bundle.putBoolean(WebLinkActivity.EXTRA_BURYING_POINT, true);
        navigateWithBundle(WebLinkActivity.class, bundle);
    }

    private void showTickets(java.util.List<CultureTourismListBean.DataDTO.RecordsDTO> list) {
        // An empty result hides the grid but does not clear tickets, so the adapter keeps the
        // earlier items behind the empty view.
        if (list == null || list.isEmpty()) {
            if (countListener != null) {
                countListener.onCountChanged(0);
            }
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setText("暂无数据");
        } else {
            tickets.clear();
            tickets.addAll(list);
            ticketsAdapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            if (countListener != null) {
                countListener.onCountChanged(list.size());
            }
        }
    }
}
