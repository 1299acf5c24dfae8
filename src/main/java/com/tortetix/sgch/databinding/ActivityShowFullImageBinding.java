package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a root RelativeLayout, and this class never assigns rootView itself.
 */
public final class ActivityShowFullImageBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
