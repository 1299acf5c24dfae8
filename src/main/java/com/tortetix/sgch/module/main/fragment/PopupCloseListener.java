/*
 * Handles the buttons of the location popup shown on the first menu finish. Both close it and null
 * the fragment's field before posting, which makes PopupDismissListener skip its own post. Confirm
 * posts a permission check, close posts a failure, both tagged with the first-open text.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.view.popupwindow.HomeNearStationPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class PopupCloseListener implements HomeNearStationPopupWindow.StationActionListener {
    public final MenuSelectListener listener;

    public PopupCloseListener(MenuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.fragment.getStationPopup().dismiss(true);
        listener.fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION, "首次打开首页"));
    }

    @Override
    public void onClose() {
        listener.fragment.getStationPopup().dismiss(true);
        listener.fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION_FAILURE, "首次打开首页"));
    }
}
