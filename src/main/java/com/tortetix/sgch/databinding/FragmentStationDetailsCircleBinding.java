package com.tortetix.sgch.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot simply returns the field, so it yields null until the field is set.
 */
public final class FragmentStationDetailsCircleBinding implements ViewBinding {
    public NestedScrollView rootLayout;

    @Override
    public NestedScrollView getRoot() {
        return rootLayout;
    }
}
