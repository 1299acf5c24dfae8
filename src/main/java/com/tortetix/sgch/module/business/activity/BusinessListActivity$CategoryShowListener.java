package com.tortetix.sgch.module.business.activity;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Runs when the category popup opens: the arrow points up and the label turns red. The dismiss
 * listener reverses both.
 */
public class BusinessListActivity$CategoryShowListener implements BasePopupWindow.OnPopupWindowShowListener {
    public BusinessListActivity$CategoryShowListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowing() {
        activity.categoryArrow.setImageResource(R.drawable.icon_red_triangle_top);
        activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
    }

    public final BusinessListActivity activity;
}
