package com.tortetix.sgch.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is assigned directly; getRoot returns null until it is set.
 */
public final class PermissionDescriptionPopupBinding implements ViewBinding {
  public FrameLayout root;

  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
