/*
 * inflate builds the activity_input_invite_code tree and optionally attaches it. bind looks up
 * et_invite_code, iv_back and tv_confirm in that order and otherwise stores the three views with
 * the root LinearLayout.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_input_invite_code.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityInputInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed EditText; a plain TextView under et_invite_code fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the arguments as given; bind is what ensures none is null.
   */
  public ActivityInputInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInviteCode, @NonNull ImageView ivBack, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at this step; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.activity_input_invite_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is the same app-wide id that several other bindings here use, each searching only
      // its own root.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityInputInviteCodeBinding((LinearLayout) rootView, etInviteCode, ivBack,
          tvConfirm);
    }
    // getResourceName turns the failed id into its full resource name, or throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
