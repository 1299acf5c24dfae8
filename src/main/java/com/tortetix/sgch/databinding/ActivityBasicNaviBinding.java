package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Returns rootView as the root. It is null until assigned.
 */
public final class ActivityBasicNaviBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
