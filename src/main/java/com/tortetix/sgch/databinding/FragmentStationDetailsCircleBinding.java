/*
 * Wraps the root of fragment_station_details_circle. inflate inflates the layout; bind looks up no
 * child ids, so it only checks the root for null and casts it to NestedScrollView.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for fragment_station_details_circle.xml, whose only bound view is its root.
 */
public final class FragmentStationDetailsCircleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentStationDetailsCircleBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailsCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailsCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only supplies
    // LayoutParams. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_station_details_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailsCircleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is caught here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a NestedScrollView throws ClassCastException here.
    return new FragmentStationDetailsCircleBinding((NestedScrollView) rootView);
  }
}
