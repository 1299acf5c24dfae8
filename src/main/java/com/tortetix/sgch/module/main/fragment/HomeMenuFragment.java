/*
 * Shows a grid of menu entries loaded for one menu code, optionally folded to its first foldCount
 * entries, and reports load completion and item choices to a MenuListener. loadData reads the
 * isFold and code arguments and calls loadMenus, which shows the placeholder image and asks the
 * view model for that code's menu. showMenus then copies the result into allItems and derives
 * visibleItems, the list the adapter draws. setFolded re-derives visibleItems from allItems
 * without reloading, unless nothing has loaded yet. Clicks go to MenuRouter, which can call back
 * into notifyChoice.
 */
package com.tortetix.sgch.module.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.databinding.FragmentHomeMenuBinding;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.main.adapter.HomeMenuItemAdapter;
import com.tortetix.sgch.module.main.bean.MenuListBean;
import com.tortetix.sgch.module.main.viewmodel.HomeMenuViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuFragment extends BaseMVVMFragment<HomeMenuViewModel> {
    /**
     * allItems holds every loaded entry. visibleItems is the adapter's list and is only ever
     * rebuilt from allItems, never edited separately.
     */
    public final List<MenuListBean.DataDTO> allItems = new ArrayList<>();
    public final List<MenuListBean.DataDTO> visibleItems = new ArrayList<>();
    /**
     * Also used as the grid's column count, so a folded menu is exactly one row: 12 entries fold
     * to 5, and 3 entries fold to min(3, 5) = 3.
     */
    public final int foldCount = 5;
    public FragmentHomeMenuBinding binding;
    public RequestManager requestManager;
    public HomeMenuItemAdapter adapter;
    public MenuListener listener;
    public boolean isFolded = false;
    public String code;

    public HomeMenuFragment() {
    }

    /**
     * listener is set only here; with the no-arg constructor it stays null and the onFinish and
     * onChoose calls are skipped.
     */
    public HomeMenuFragment(MenuListener listener) {
        this.listener = listener;
    }

    @Override public void loadData() {
        if (getArguments() != null) {
            isFolded = getArguments().getBoolean("isFold");
            code = getArguments().getString("code");
        }
        loadMenus();
    }

    @Override public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentHomeMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void initView() {
        requestManager = Glide.with(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, foldCount) {
            @Override public boolean canScrollVertically() { return false; }
        });
        adapter = new HomeMenuItemAdapter(R.layout.item_menu, visibleItems, requestManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override public void observeViewModel() {
        viewModel.getMenuLiveData().observe(getViewLifecycleOwner(), list -> showMenus((List) list));
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), HomeMenuFragment::onMessage);
    }

    @Override public void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void loadMenus() {
        binding.imageView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        viewModel.loadMenu(code);
    }

    private void showMenus(List<MenuListBean.DataDTO> list) {
        allItems.clear();
        allItems.addAll(list);
        visibleItems.clear();
        if (allItems.isEmpty()) {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.imageView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (isFolded) {
                // subList is copied into visibleItems at once, so later clears of allItems do not
                // affect the shown entries.
                visibleItems.addAll(allItems.subList(0, Math.min(allItems.size(), foldCount)));
            } else {
                visibleItems.addAll(allItems);
            }
            adapter.notifyDataSetChanged();
        }
        // onFinish fires after every result, including an empty one.
        if (listener != null) listener.onFinish();
    }

    private static void onMessage(String msg) {
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int pos) {
        // pos indexes visibleItems, the list the adapter shows. The boolean passed is whether code
        // equals "freightServices", computed with the literal first so a null code from missing
        // arguments gives false.
        MenuRouter.routeMenuItem(context, visibleItems.get(pos), this.getClass().getName(), "freightServices".equals(code), this::notifyChoice);
    }

    public final void notifyChoice(String code, String name) {
        if (listener != null) listener.onChoose(code, name);
    }

    /**
     * When items are already loaded, only visibleItems changes and the adapter is notified. When
     * there are none, loadMenus fetches again and showMenus applies the isFolded value set just
     * above. It uses binding and adapter, so it needs the view to exist.
     */
    public void setFolded(boolean fold) {
        isFolded = fold;
        visibleItems.clear();
        if (!allItems.isEmpty()) {
            if (fold) {
                visibleItems.addAll(allItems.subList(0, Math.min(allItems.size(), foldCount)));
            } else {
                visibleItems.addAll(allItems);
            }
            adapter.notifyDataSetChanged();
        } else {
            loadMenus();
        }
    }

    public interface MenuListener {
        void onFinish();
        void onChoose(String code, String text);
    }
}
