/*
 * Receives menu-page callbacks for HomeFragment: a chosen menu's code and name are stored on the
 * fragment, and the first finish ever shows the location popup. A first-permission flag, stored
 * before the popup is built, keeps later finishes from showing it again. The popup's button and
 * dismiss listeners keep this object so they can reach the fragment.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.view.popupwindow.HomeNearStationPopupWindow;

import app.util2.TextHelper;

public class MenuSelectListener implements HomeMenuFragment.MenuListener {
    public final HomeFragment fragment;

    public MenuSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(String menuCode, String menuName) {
        fragment.setMenuCode(menuCode);
        fragment.setMenuName(menuName);
    }

    @Override
    public void onFinish() {
        if (TextHelper.isBlank(UserInfoStore.getFirstPermission(fragment.getLocationContext()))) {
            UserInfoStore.setFirstPermission(fragment.getSettingsContext(), "1");
            // If a popup from the search tap is already showing, nothing new is shown, though the
            // flag has already been stored.
            if (fragment.getStationPopup() == null) {
                fragment.setStationPopup(new HomeNearStationPopupWindow(fragment.getPopupContext(), new PopupCloseListener(this)));
                fragment.getStationPopup().setOutSideTouchable(true);
                fragment.getStationPopup().setBackgroundColor(0);
                fragment.getStationPopup().setOnDismissListener(new PopupDismissListener(this));
                fragment.getStationPopup().showPopupWindow(fragment.getBinding().textView7);
            }
        }
    }
}
