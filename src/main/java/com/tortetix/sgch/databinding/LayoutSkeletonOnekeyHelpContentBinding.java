package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root LinearLayout; getRoot returns the mutable rootView field.
 */
public final class LayoutSkeletonOnekeyHelpContentBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
