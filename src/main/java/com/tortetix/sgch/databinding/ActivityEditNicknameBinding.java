/*
 * inflate builds the activity_edit_nickname tree and optionally attaches it. bind looks up input,
 * iv_back, iv_clear and tv_save in that order, and the constructor keeps the four views with the
 * root LinearLayout.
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
 * Views of activity_edit_nickname.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An EditText found under the id input; bind casts to EditText, so a plain TextView there fails
   * with ClassCastException.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores its arguments unchecked; bind is what ensures each is present.
   */
  public ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.input = input;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, since attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // ivBack and ivClear are both ImageViews, so only their ids keep them apart; if both are
      // missing, iv_back is the one reported.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityEditNicknameBinding((LinearLayout) rootView, input, ivBack, ivClear,
          tvSave);
    }
    // getResourceName turns the failed id into its full resource name, or throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
