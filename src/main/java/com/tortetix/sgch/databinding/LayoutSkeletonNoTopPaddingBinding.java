package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root LinearLayout; getRoot returns the current rootView field.
 */
public final class LayoutSkeletonNoTopPaddingBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
