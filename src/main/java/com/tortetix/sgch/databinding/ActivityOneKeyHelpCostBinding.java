/*
 * Wraps the root of activity_one_key_help_cost without any child lookups, so inflate and bind come
 * down to a null check and a cast.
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
 * Binding for activity_one_key_help_cost.xml, whose only bound view is its root.
 */
public final class ActivityOneKeyHelpCostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityOneKeyHelpCostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHelpCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHelpCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent. addView then attaches
    // it when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_key_help_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHelpCostBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would end up
    // in a @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityOneKeyHelpCostBinding((LinearLayout) rootView);
  }
}
