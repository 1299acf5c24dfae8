/*
 * Counterpart of PopupDismissListener for the popup opened by the search tap: any other close
 * clears the field and posts a failure tagged with the nearby-station text. Unlike the close
 * button, it does not open the search page itself.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class StationPopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final HomeFragment fragment;

    public StationPopupDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // A button has already closed the popup, cleared it and told its answer.
        if (fragment.getStationPopup() == null) {
            return;
        }
        fragment.getStationPopup().dismiss(true);
        fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION_FAILURE, "点击附近收费站"));
    }
}
