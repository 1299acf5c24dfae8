package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with a RelativeLayout root; getRoot returns the mutable rootView as is.
 */
public final class LayoutBannerBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
