package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootLayout has no null check, so getRoot returns it unchanged, null included.
 */
public final class FragmentStationDetailsNearbyBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
