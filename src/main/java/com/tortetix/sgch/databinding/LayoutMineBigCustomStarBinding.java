package com.tortetix.sgch.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding whose root is an ImageView; getRoot returns the current rootView.
 */
public final class LayoutMineBigCustomStarBinding implements ViewBinding {
  public ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
