package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No bind or inflate is shown, so rootLayout must be assigned from outside.
 */
public final class FragmentStationDetailsCommunityBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
