/*
 * Listener for the refuse-reason StatusDialog. Option taps are ignored. Dismissal closes the
 * fragment's feedbackDialog and clears that field, so the fragment's null check lets a later
 * dialog be built.
 */
package com.tortetix.sgch.module.main.fragment;

import app.dialog.StatusDialog;

class FeedbackDialogListener implements StatusDialog.OptionListener {
    private final RoadFragment roadFragment;

    public FeedbackDialogListener(RoadFragment roadFragment) {
        this.roadFragment = roadFragment;
    }

    @Override
    public void onOptionSelected(int index) {
    }

    @Override
    public void onDismiss() {
        RoadFragment.getFeedbackDialog(roadFragment).dismiss();
        RoadFragment.setFeedbackDialog(roadFragment, null);
    }
}
