/*
 * Wraps a layout with a RelativeLayout root and no bound children, so bind needs no id lookups and
 * cannot report a missing view. inflate loads the layout without attaching, adds it to parent only
 * when attachToParent is true, then calls bind for the null check and cast.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for include_base_title.xml, whose only bound view is its root.
 */
public final class IncludeBaseTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBaseTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_base_title, parent, false);
    // parent must be non-null on this path, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException for a root that is not a RelativeLayout.
    return new IncludeBaseTitleBinding((RelativeLayout) rootView);
  }
}
