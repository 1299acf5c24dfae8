/*
 * Wraps the root LinearLayout of include_traffic_statistics; both inflate overloads end in bind,
 * which only null-checks and casts the root.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for include_traffic_statistics.xml, whose only bound view is its root.
 */
public final class IncludeTrafficStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeTrafficStatisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrafficStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrafficStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the root take layout params from parent, and
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.include_traffic_statistics, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrafficStatisticsBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, because casting null would succeed and yield a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than LinearLayout or a subclass throws ClassCastException here.
    return new IncludeTrafficStatisticsBinding((LinearLayout) rootView);
  }
}
