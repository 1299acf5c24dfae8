/*
 * Binds the three TextViews of activity_privacy under a RelativeLayout root. inflate builds the
 * tree and calls bind, which searches tv_agree, tv_agreement and tv_refuse in that order and
 * constructs the binding only after all three are found.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_privacy.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRefuse;

  public ActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root rather than parent,
    // which bind needs. parent still supplies LayoutParams, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // If both tv_agree and tv_refuse are missing, only tv_agree is reported, because the block is
    // left at the first break.
    missingId: {
      id = R.id.tv_agree;
      // The generic lookup is cast to TextView at this assignment, so a view of an unrelated class
      // under tv_agree throws ClassCastException here.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((RelativeLayout) rootView, tvAgree, tvAgreement, tvRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
