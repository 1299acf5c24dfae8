/*
 * Listener for the dialog that RoadActivity.showStationDialog opens. Choosing an option passes its
 * index to the view model's fetchPostApply. Dismissing closes the dialog and nulls refuseDialog so
 * that another dialog can open later.
 */
package com.tortetix.sgch.module.main.activity;

import com.tortetix.sgch.module.main.viewmodel.RoadActivityViewModel;

import app.dialog.StatusDialog;

public class ReasonDialogListener implements StatusDialog.OptionListener {
    public final RoadActivity activity;

    public ReasonDialogListener(RoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int which) {
        ((RoadActivityViewModel) RoadActivity.getViewModelForReason(activity)).fetchPostApply(which);
    }

    @Override
    public void onDismiss() {
        RoadActivity.getRefuseDialog(activity).dismiss();
        RoadActivity.setRefuseDialog(activity, null);
    }
}
