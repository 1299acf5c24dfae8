/*
 * Handles the buttons of the location popup opened by the search tap when location permission is
 * missing. Each closes the popup and nulls the fragment's field first, so
 * StationPopupDismissListener skips its post. Confirm posts a permission check tagged with the
 * nearby-station text, the same text onReceiveMsg looks for on GET_LOCATION_FINISH before opening
 * search.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.view.popupwindow.HomeNearStationPopupWindow;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;

import org.greenrobot.eventbus.EventBus;

public class StationPopupListener implements HomeNearStationPopupWindow.StationActionListener {
    public final HomeFragment fragment;

    public StationPopupListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getStationPopup().dismiss(true);
        fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION, "点击附近收费站"));
    }

    @Override
    public void onClose() {
        fragment.getStationPopup().dismiss(true);
        fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION_FAILURE, "点击附近收费站"));
        // Declining still opens search right away, only without a location fix.
        fragment.navigateTo(SearchMixActivity.class);
    }
}
