/*
 * Listener passed to MessageDialog by the station details fragment when the cross-info dialog
 * opens; it holds that fragment, and confirming runs no code here.
 */
package com.tortetix.sgch.module.main.fragment;

import app.dialog.MessageDialog;

class DetailsDialogCallback implements MessageDialog.ConfirmListener {
    private final StationDetailsRoadFragment fragment;

    DetailsDialogCallback(StationDetailsRoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }
}
