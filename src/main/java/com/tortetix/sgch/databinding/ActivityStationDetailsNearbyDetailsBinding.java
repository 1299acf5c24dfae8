package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only getRoot is offered, and it returns rootView exactly as assigned elsewhere.
 */
public final class ActivityStationDetailsNearbyDetailsBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
