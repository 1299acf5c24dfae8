package com.tortetix.sgch.module.business.activity;

import androidx.core.content.ContextCompat;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Runs when the city popup opens: the arrow points up and the label turns red. The dismiss
 * listener reverses both.
 */
public class BusinessListActivity$CityShowListener implements BasePopupWindow.OnPopupWindowShowListener {
    public BusinessListActivity$CityShowListener(BusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowing() {
        activity.cityArrow.setImageResource(R.drawable.icon_red_triangle_top);
        activity.cityText.setTextColor(ContextCompat.getColor(activity.getActivityContext(), R.color.bg_red));
    }

    public final BusinessListActivity activity;
}
