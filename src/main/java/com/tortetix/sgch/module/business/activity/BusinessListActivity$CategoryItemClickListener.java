package com.tortetix.sgch.module.business.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BusinessListActivity$CategoryItemClickListener implements OnItemClickListener {
    public BusinessListActivity$CategoryItemClickListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the chosen category option: its code goes to setSortType, and its name goes on the
     * tab. Index 0 is "不限" with an empty code. Then the popup closes and the list reloads.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.getListViewModel().setSortType(activity.categoryList.get(position).getCodeX());
        activity.categoryText.setText(activity.categoryList.get(position).getName());
        activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        activity.categoryPopup.dismiss(true);
        activity.hideKeyboardAndReload();
    }

    public final BusinessListActivity activity;
}
