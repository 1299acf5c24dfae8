/*
 * inflate builds the activity_invite tree and optionally attaches it. bind looks up six views by
 * id in a fixed order, and the constructor stores them in final fields with the root
 * RelativeLayout.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_invite.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * An ImageView under qr_code_view; this class only exposes it and sets no content on it.
   */
  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final TextView recordsText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores its arguments without checks; the order matches bind's lookups.
   */
  public ActivityInviteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull ImageView qrCodeView,
      @NonNull TextView recordsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.qrCodeView = qrCodeView;
    this.recordsText = recordsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.back_image;
      // First lookup; if back_image is absent, it is the id reported, whatever else is missing.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      // nameText, phoneText, recordsText and titleText are all TextViews, so only their ids keep
      // them apart.
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.records_text;
      TextView recordsText = ViewBindings.findChildViewById(rootView, id);
      if (recordsText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Four arguments share the TextView type, so a swap in their order would compile yet bind
      // the wrong views.
      return new ActivityInviteBinding((RelativeLayout) rootView, backImage, nameText, phoneText,
          qrCodeView, recordsText, titleText);
    }
    // getResourceName turns the failed id into its full resource name, or throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
