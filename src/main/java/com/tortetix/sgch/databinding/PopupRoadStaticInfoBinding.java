/*
 * Creates or wraps popup_road_static_info and exposes its LinearLayout root. All creation routes
 * meet in bind, which null-checks and casts the root before building the binding.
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
 * Binding for popup_road_static_info.xml, whose only bound view is its root.
 */
public final class PopupRoadStaticInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupRoadStaticInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoadStaticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoadStaticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but does not receive the view here; attaching happens
    // below and throws if parent is null.
    View root = inflater.inflate(R.layout.popup_road_static_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoadStaticInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new PopupRoadStaticInfoBinding((LinearLayout) rootView);
  }
}
