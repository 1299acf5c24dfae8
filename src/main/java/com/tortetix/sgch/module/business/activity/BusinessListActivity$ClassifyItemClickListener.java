package com.tortetix.sgch.module.business.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortetix.sgch.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BusinessListActivity$ClassifyItemClickListener implements OnItemClickListener {
    public BusinessListActivity$ClassifyItemClickListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the chosen classify option: its code goes to setCategory, and its name goes on the
     * tab. Index 0 is "不限" with an empty code. Then the popup closes and the list reloads.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.getListViewModel().setCategory(activity.classifyList.get(position).getCodeX());
        activity.classifyText.setText(activity.classifyList.get(position).getName());
        activity.classifyText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
        activity.classifyPopup.dismiss(true);
        activity.hideKeyboardAndReload();
    }

    public final BusinessListActivity activity;
}
