/*
 * Listener for the station action StatusDialog. Each chosen option index goes to the view model's
 * fetchPostApply. Dismissal closes the dialog and clears feedbackDialog, so the fragment's null
 * check allows another dialog.
 */
package com.tortetix.sgch.module.main.fragment;

import com.tortetix.sgch.module.main.viewmodel.RoadFragmentViewModel;

import app.dialog.StatusDialog;

class StationDialogListener implements StatusDialog.OptionListener {
    private final RoadFragment roadFragment;

    public StationDialogListener(RoadFragment roadFragment) {
        this.roadFragment = roadFragment;
    }

    @Override
    public void onOptionSelected(int index) {
        ((RoadFragmentViewModel) RoadFragment.getPostViewModel(roadFragment)).fetchPostApply(index);
    }

    @Override
    public void onDismiss() {
        RoadFragment.getFeedbackDialog(roadFragment).dismiss();
        RoadFragment.setFeedbackDialog(roadFragment, null);
    }
}
