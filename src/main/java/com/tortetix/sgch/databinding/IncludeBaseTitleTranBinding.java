/*
 * Wraps a layout with a RelativeLayout root and no bound children, so bind performs no id lookup.
 * inflate loads the layout detached, adds it to parent only when asked, and hands it to bind,
 * which throws NullPointerException for a null root and casts any other.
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
 * Binding for include_base_title_tran.xml, whose only bound view is its root.
 */
public final class IncludeBaseTitleTranBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBaseTitleTranBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseTitleTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes produce no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseTitleTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_base_title_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseTitleTranBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException results here for a root that is not a RelativeLayout.
    return new IncludeBaseTitleTranBinding((RelativeLayout) rootView);
  }
}
