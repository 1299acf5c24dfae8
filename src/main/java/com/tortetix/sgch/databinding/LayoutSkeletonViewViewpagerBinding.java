/*
 * Binds layout_skeleton_view_viewpager, exposing only its LinearLayout root. Callers either
 * inflate, optionally attaching to a parent, or bind an existing view; both routes converge on
 * bind, which enforces a non-null root of the right class.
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
 * Binding for layout_skeleton_view_viewpager.xml, whose only bound view is its root.
 */
public final class LayoutSkeletonViewViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutSkeletonViewViewpagerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonViewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonViewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root receives its layout params, but false keeps the inflater from
    // attaching; addView below attaches only when asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.layout_skeleton_view_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonViewViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The explicit check gives a named NullPointerException even though the parameter is
      // annotated non-null.
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout causes ClassCastException.
    return new LayoutSkeletonViewViewpagerBinding((LinearLayout) rootView);
  }
}
