/*
 * Dismiss callback for the mix-channel popup; onDismiss is empty, so closing the popup changes
 * neither selection nor playback.
 */
package com.tortetix.sgch.module.syndrome.activity;

import razerdp.basepopup.BasePopupWindow;

public class MixPopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final SyndromeNewActivity activity;

    public MixPopupDismissListener(SyndromeNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
