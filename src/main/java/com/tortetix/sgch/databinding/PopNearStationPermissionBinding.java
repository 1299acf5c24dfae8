/*
 * Wraps pop_near_station_permission, whose LinearLayout root is its only bound view. Creation by
 * inflation or from an existing view always passes through bind, which null-checks and casts the
 * root.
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
 * Binding for pop_near_station_permission.xml, whose only bound view is its root.
 */
public final class PopNearStationPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopNearStationPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNearStationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNearStationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives correct layout params while attaching only on
    // request below; a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.pop_near_station_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNearStationPermissionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class throws ClassCastException.
    return new PopNearStationPermissionBinding((LinearLayout) rootView);
  }
}
