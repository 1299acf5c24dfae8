package com.tortetix.sgch.module.business.activity;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Runs when the classify popup opens: the arrow points up and the label turns red. The dismiss
 * listener reverses both.
 */
public class BusinessListActivity$ClassifyShowListener implements BasePopupWindow.OnPopupWindowShowListener {
    public BusinessListActivity$ClassifyShowListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowing() {
        activity.classifyArrow.setImageResource(R.drawable.icon_red_triangle_top);
        activity.classifyText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
    }

    public final BusinessListActivity activity;
}
