/*
 * Wraps the root of activity_permissions as a plain View, with no child lookups, so bind only
 * rejects null and stores the root.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for activity_permissions.xml, whose only bound view is its root.
 */
public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ActivityPermissionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back rather than parent. addView attaches
    // it only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the field. The
    // View cast below accepts a root of any class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityPermissionsBinding((View) rootView);
  }
}
