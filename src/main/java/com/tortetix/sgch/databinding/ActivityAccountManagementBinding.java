/*
 * Both inflate overloads end in bind, which casts the activity_account_management root to
 * LinearLayout and stores it. bind is also the entry point for a view tree that was inflated
 * elsewhere.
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
 * Binding for activity_account_management.xml, whose only bound view is its root.
 */
public final class ActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAccountManagementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only LayoutParams; the explicit
    // addView below then attaches the root once.
    View root = inflater.inflate(R.layout.activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagementBinding bind(@NonNull View rootView) {
    // Null is rejected here even though the parameter is marked @NonNull, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityAccountManagementBinding((LinearLayout) rootView);
  }
}
