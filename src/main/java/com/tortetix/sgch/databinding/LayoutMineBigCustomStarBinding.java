/*
 * Wraps layout_mine_big_custom_star, whose root is a single ImageView; inflate inflates it and
 * bind only null-checks and casts that root.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for layout_mine_big_custom_star.xml, whose only bound view is its root.
 */
public final class LayoutMineBigCustomStarBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public LayoutMineBigCustomStarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineBigCustomStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBigCustomStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the ImageView takes layout params from parent
    // before the single addView below.
    View root = inflater.inflate(R.layout.layout_mine_big_custom_star, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineBigCustomStarBinding bind(@NonNull View rootView) {
    // Checked before the cast, since casting null would succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ImageView throws ClassCastException here.
    return new LayoutMineBigCustomStarBinding((ImageView) rootView);
  }
}
