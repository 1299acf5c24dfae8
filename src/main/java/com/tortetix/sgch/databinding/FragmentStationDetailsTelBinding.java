/*
 * Wraps a layout whose root is a NestedScrollView and binds no child view, so no id lookup can
 * fail. Both inflate overloads end in bind, which rejects a null root and casts what it gets; the
 * root is added to parent only when attachToParent is true.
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
 * Binding for fragment_station_details_tel.xml, whose only bound view is its root.
 */
public final class FragmentStationDetailsTelBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentStationDetailsTelBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailsTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailsTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's root rather than
    // parent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_station_details_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailsTelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a NestedScrollView or subclass throws ClassCastException here.
    return new FragmentStationDetailsTelBinding((NestedScrollView) rootView);
  }
}
