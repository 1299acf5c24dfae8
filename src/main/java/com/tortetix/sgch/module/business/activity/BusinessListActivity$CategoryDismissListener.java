package com.tortetix.sgch.module.business.activity;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Runs on close: the arrow points down and the label takes text_color_8. This also happens right
 * after a selection has set the label red.
 */
public class BusinessListActivity$CategoryDismissListener extends BasePopupWindow.OnDismissListener {
    public BusinessListActivity$CategoryDismissListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.categoryArrow.setImageResource(R.drawable.icon_red_triangle_down);
        activity.categoryText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.text_color_8));
    }

    public final BusinessListActivity activity;
}
