/*
 * Shows a short vertical list of news records for one news code and opens a tapped record's link
 * in WebLinkActivity. loadData takes code and name from the arguments and asks the view model for
 * news with that code. The news LiveData fills newsList through showNews, while the error LiveData
 * switches the list to its no-data text. An optional LoadListener is told when news has been
 * shown.
 */
package com.tortetix.sgch.module.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.databinding.FragmentHomeNewsBinding;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.main.adapter.HomeNewsAdapter;
import com.tortetix.sgch.module.main.bean.NewsListBean;
import com.tortetix.sgch.module.main.viewmodel.HomeNewsViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.ActivityNavigator;

import app.util2.TextHelper;

public class HomeNewsFragment extends BaseMVVMFragment<HomeNewsViewModel> {
    /**
     * Backing list given to newsAdapter; showNews clears and refills it in place and then notifies
     * the adapter.
     */
    public final List<NewsListBean.DataDTO.RecordsDTO> newsList = new ArrayList<>();
    public FragmentHomeNewsBinding binding;
    public RequestManager requestManager;
    public String newsCode;
    public String newsName;
    public HomeNewsAdapter newsAdapter;
    public LoadListener listener;

    public HomeNewsFragment() {
    }

    /**
     * listener is set only here, so fragments built with the no-arg constructor skip onLoaded.
     */
    public HomeNewsFragment(LoadListener listener) {
        this.listener = listener;
    }

    @Override public void loadData() {
        if (getArguments() != null) {
            newsCode = getArguments().getString("code");
            newsName = getArguments().getString("name");
        }
        loadNews();
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void initView() {
        requestManager = Glide.with(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        newsAdapter = new HomeNewsAdapter(R.layout.item_news, newsList, requestManager);
        binding.recyclerView.setAdapter(newsAdapter);
        // The list starts hidden behind linearLayout, which shows loading text until showNews or
        // showEmpty runs.
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.textView.setText("数据加载中");
    }

    @Override public void observeViewModel() {
        viewModel.getNewsLiveData().observe(getViewLifecycleOwner(), this::showNews);
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), this::showEmpty);
    }

    private void loadNews() {
        viewModel.loadNews(newsCode, 1, 4);
    }

    /**
     * msg is not displayed; any error only swaps in the no-data text.
     */
    private void showEmpty(String msg) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.textView.setText("暂无数据");
    }

    public final void showNews(NewsListBean bean) {
        NewsListBean.DataDTO data = bean.getData();
        newsList.clear();
        newsList.addAll(data.getRecords());
        newsAdapter.notifyDataSetChanged();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.linearLayout.setVisibility(View.GONE);
        // onLoaded fires only after a news result is shown, not from showEmpty.
        if (listener != null) listener.onLoaded();
    }

    @Override public void initListeners() {
        newsAdapter.setOnItemClickListener(this::onNewsClick);
    }

    private void onNewsClick(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        // The record's trimmed serialNo is sent to viewModel.clearNews before the page opens. The
        // page title is newsName from the arguments, and the title bar gets a button icon set to
        // WebLinkActivity.REFRESH_TYPE.
        viewModel.clearNews(TextHelper.trimOrEmpty(newsList.get(pos).getSerialNo()));
        NewsListBean.DataDTO.RecordsDTO rec = newsList.get(pos);
        Map<String, Object> data = new HashMap<>();
        data.put(WebLinkActivity.EXTRA_URL, TextHelper.trimOrEmpty(rec.getLink()));
        data.put(WebLinkActivity.EXTRA_TITLE, newsName);
        data.put(WebLinkActivity.EXTRA_HAS_TITLE, true);
        data.put(WebLinkActivity.EXTRA_HAS_BTN_ICON, true);
        data.put(WebLinkActivity.EXTRA_BTN_ICON_USE, WebLinkActivity.REFRESH_TYPE);
        ActivityNavigator.getInstance().startActivityWithExtras(WebLinkActivity.class, data, context);
    }

    public interface LoadListener {
        void onLoaded();
    }
}
