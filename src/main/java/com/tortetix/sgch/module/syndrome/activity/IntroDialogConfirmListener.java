/*
 * Dismisses the intro message dialog when its confirm button is pressed and nulls the activity's
 * reference, so the next intro tap builds a fresh dialog.
 */
package com.tortetix.sgch.module.syndrome.activity;

import android.content.DialogInterface;

public class IntroDialogConfirmListener implements DialogInterface.OnClickListener {
    public final SyndromeNewActivity activity;

    public IntroDialogConfirmListener(SyndromeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SyndromeNewActivity.getMessageDialog3(activity).dismiss();
        SyndromeNewActivity.setMessageDialog3(activity, null);
    }
}
