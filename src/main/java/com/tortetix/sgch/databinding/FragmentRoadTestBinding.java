package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns whatever rootLayout holds, which is null before it is assigned.
 */
public final class FragmentRoadTestBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
