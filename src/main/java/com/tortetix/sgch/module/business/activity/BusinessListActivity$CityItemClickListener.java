package com.tortetix.sgch.module.business.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BusinessListActivity$CityItemClickListener implements OnItemClickListener {
    public BusinessListActivity$CityItemClickListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the chosen city option: its code goes to setSearchName, and its name goes on the
     * tab. Index 0 is "不限" with an empty code. Then the popup closes and the list reloads.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.getListViewModel().setSearchName(activity.cityList.get(position).getCodeX());
        activity.cityText.setText(activity.cityList.get(position).getName());
        activity.cityText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        activity.cityPopup.dismiss(true);
        activity.hideKeyboardAndReload();
    }

    public final BusinessListActivity activity;
}
