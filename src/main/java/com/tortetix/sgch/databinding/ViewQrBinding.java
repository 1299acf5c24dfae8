package com.tortetix.sgch.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a plain View; getRoot returns null until it is set.
 */
public final class ViewQrBinding implements ViewBinding {
  public View root;

  @Override
  public View getRoot() {
    return root;
  }
}
