/*
 * inflate builds the activity_exchange_records_details tree and optionally attaches it, and bind
 * casts whatever root it is given to LinearLayout and stores it.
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
 * Binding for activity_exchange_records_details.xml, whose only bound view is its root.
 */
public final class ActivityExchangeRecordsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityExchangeRecordsDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no LayoutParams to go into, so they are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_records_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordsDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivityExchangeRecordsDetailsBinding((LinearLayout) rootView);
  }
}
