package com.tortetix.sgch.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is assigned directly; getRoot returns null until it is set.
 */
public final class PickerviewTimeBinding implements ViewBinding {
  public LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
