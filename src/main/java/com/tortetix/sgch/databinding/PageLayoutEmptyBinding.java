package com.tortetix.sgch.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is assigned directly; getRoot returns null until it is set.
 */
public final class PageLayoutEmptyBinding implements ViewBinding {
  public RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
