package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootLayout is public and not final, so callers may replace the root at any time.
 */
public final class FragmentSquareSubscribeBinding implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
