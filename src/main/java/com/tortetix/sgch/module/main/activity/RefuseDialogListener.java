/*
 * Listener for the refusal dialog from RoadActivity.showRefuseDialog. Option choices are ignored.
 * Dismissing closes the dialog and nulls refuseDialog, which both dialog openers require before
 * they open a new one.
 */
package com.tortetix.sgch.module.main.activity;

import app.dialog.StatusDialog;

// ---------------- 弹窗回调 listener --------------
public class RefuseDialogListener implements StatusDialog.OptionListener {
    public final RoadActivity activity;

    public RefuseDialogListener(RoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int which) {
        // No immediate action needed here
    }

    @Override
    public void onDismiss() {
        RoadActivity.getRefuseDialog(activity).dismiss();
        RoadActivity.setRefuseDialog(activity, null);
    }
}
