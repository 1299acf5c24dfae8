package com.tortetix.sgch.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Nothing here sets rootLayout, so getRoot stays null until a caller assigns it.
 */
public final class FragmentSquareBinding implements ViewBinding {
    public CoordinatorLayout rootLayout;

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
