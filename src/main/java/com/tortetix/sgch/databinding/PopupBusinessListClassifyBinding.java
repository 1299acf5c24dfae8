/*
 * Holds the LinearLayout root of popup_business_list_classify behind ViewBinding. Inflation with
 * or without a parent ends in bind, which throws on a null view and casts the root.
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
 * Binding for popup_business_list_classify.xml, whose only bound view is its root.
 */
public final class PopupBusinessListClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupBusinessListClassifyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBusinessListClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessListClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_business_list_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessListClassifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Fails with ClassCastException for a root that is not a LinearLayout.
    return new PopupBusinessListClassifyBinding((LinearLayout) rootView);
  }
}
