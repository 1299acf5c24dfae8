package com.tortetix.sgch.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding; getRoot returns whatever was last assigned to rootView.
 */
public final class FragmentStationDetailsOverviewsBinding implements ViewBinding {
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
