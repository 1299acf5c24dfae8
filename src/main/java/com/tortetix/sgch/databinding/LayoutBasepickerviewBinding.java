package com.tortetix.sgch.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a FrameLayout root; getRoot returns the current rootView field.
 */
public final class LayoutBasepickerviewBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
