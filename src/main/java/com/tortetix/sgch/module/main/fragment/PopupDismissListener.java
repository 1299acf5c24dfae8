/*
 * Handles the first-open location popup closing any other way, such as an outside touch, in the
 * same way as its close button: it clears the fragment's field and posts a permission failure
 * tagged with the first-open text.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final MenuSelectListener listener;

    public PopupDismissListener(MenuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // A button has already closed the popup, cleared it and told its answer.
        if (listener.fragment.getStationPopup() == null) {
            return;
        }
        listener.fragment.getStationPopup().dismiss(true);
        listener.fragment.setStationPopup(null);
        EventBus.getDefault().post(new EventMessage(EventMessageCode.CHECK_POSITION_PERMISSION_FAILURE, "首次打开首页"));
    }
}
