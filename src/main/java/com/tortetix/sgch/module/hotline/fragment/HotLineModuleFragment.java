/*
 * Builds a hot-line module screen whose five labels get part of their text recolored and whose
 * five row layouts react to taps. createView inflates the layout into rootView, initView looks up
 * the labels and rows from it, and initListeners wires the rows, so the base class must call them
 * in that order for the lookups and listeners to find non-null views. The road and search rows
 * open other activities, while the other three rows only show short toast messages. loadData does
 * nothing here.
 */
package com.tortetix.sgch.module.hotline.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.module.base.fragment.BaseMVVMFragment;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;

import navigation.ActivityNavigator;

import app.util2.TextHelper;
import app.util2.ToastUtils;

public class HotLineModuleFragment extends BaseMVVMFragment<NoOpViewModel> {
    public View rootView;

    public TextView textViewOne;
    public TextView textViewTwo;
    public TextView textViewThree;
    public TextView textViewFour;
    public TextView textViewFive;

    public LinearLayout roadLayout;
    public LinearLayout searchLayout;

    public LinearLayout developingLayoutOne;
    public LinearLayout updatingLayout;
    public LinearLayout developingLayoutTwo;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_hot_line_module, container, false);
        return rootView;
    }

    @Override
    public void loadData() {

    }

    /**
     * Reads rootView, so it relies on createView having run first.
     */
    @Override
    public void initView() {
        textViewOne = rootView.findViewById(R.id.textView_one);
        textViewTwo = rootView.findViewById(R.id.textView_two);
        textViewThree = rootView.findViewById(R.id.textView_three);
        textViewFour = rootView.findViewById(R.id.textView_four);
        textViewFive = rootView.findViewById(R.id.textView_five);

        roadLayout = rootView.findViewById(R.id.road_layout);
        searchLayout = rootView.findViewById(R.id.search_layout);
        developingLayoutOne = rootView.findViewById(R.id.developing_layout_one);
        updatingLayout = rootView.findViewById(R.id.updating_layout);
        developingLayoutTwo = rootView.findViewById(R.id.developing_layout_two);

        // Every label gets the same color resource. The two integers after it differ per label: 2
        // and 8 for the first, fourth and fifth labels, and 2 and 9 for the second and third.
        int color_2 = R.color.color2;
        // 设置部分文字颜色
        TextHelper.colorSpan(context, textViewOne, color_2, 2, 8);
        TextHelper.colorSpan(context, textViewTwo, color_2, 2, 9);
        TextHelper.colorSpan(context, textViewThree, color_2, 2, 9);
        TextHelper.colorSpan(context, textViewFour, color_2, 2, 8);
        TextHelper.colorSpan(context, textViewFive, color_2, 2, 8);
    }

    @Override
    public void initListeners() {
        // The road and search handlers are bound to this instance so they can use the fragment's
        // context. The three toast rows use static handlers because they touch no fragment state.
        roadLayout.setOnClickListener(this::onRoadClick);
        searchLayout.setOnClickListener(this::onSearchClick);

        developingLayoutOne.setOnClickListener(HotLineModuleFragment::showDevelopingToastA);
        updatingLayout.setOnClickListener(HotLineModuleFragment::showUpdatingToast);
        developingLayoutTwo.setOnClickListener(HotLineModuleFragment::showDevelopingToastB);

    }

    /**
     * Starts MainNewActivity first, then asks the stack manager's main activity to show its road
     * fragment, passing onRoadReady as the callback.
     */
    private void onRoadClick(View view){
        ActivityNavigator.getInstance().startActivity(MainNewActivity.class, context);
        ActivityStackManager.getInstance().getMainActivity().showRoadFragment(HotLineModuleFragment::onRoadReady);
    }

    // 切换完成后无需额外处理
    public static void onRoadReady() {

    }


    private void onSearchClick(View view){
        ActivityNavigator.getInstance().startActivity(SearchMixActivity.class, context);
    }

    /**
     * A and B show the same message; each is the handler for its own developing row.
     */
    private static void showDevelopingToastA(View view) {
        ToastUtils.getInstance().showToast("功能开发中...");
    }

    private static void showUpdatingToast(View view){
        ToastUtils.getInstance().showToast("功能更新中");
    }

    private static void showDevelopingToastB(View view) {
        ToastUtils.getInstance().showToast("功能开发中...");
    }

}
