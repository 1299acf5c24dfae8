/*
 * Collects thirteen views of activity_permission_manage: LinearLayout rows, TextViews shown beside
 * several of them, a back ImageView and a title. inflate creates the tree and calls bind. bind
 * searches the ids in the order written and builds the instance through the constructor, which
 * only assigns final fields. Because the search stops at the first gap, a binding exists only when
 * all thirteen views were found.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_permission_manage.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityPermissionManageBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so a layout whose root is another class fails
   * there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ids in this layout use the same camelCase spelling as the fields, so each field name is
   * also the id that bind searches for.
   */
  @NonNull
  public final LinearLayout albumItem;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cameraItem;

  @NonNull
  public final TextView cameraStatusText;

  @NonNull
  public final LinearLayout locationItem;

  @NonNull
  public final TextView locationStatusText;

  @NonNull
  public final LinearLayout microphoneItem;

  @NonNull
  public final TextView microphoneStatusText;

  @NonNull
  public final LinearLayout notificationItem;

  @NonNull
  public final TextView notificationStatusText;

  @NonNull
  public final LinearLayout revokeItem;

  @NonNull
  public final TextView storageStatusText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores its arguments without checks. Several parameters share LinearLayout or TextView, so
   * swapping two of them compiles and quietly puts a view under the wrong name.
   */
  public ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumItem, @NonNull ImageView backButton,
      @NonNull LinearLayout cameraItem, @NonNull TextView cameraStatusText,
      @NonNull LinearLayout locationItem, @NonNull TextView locationStatusText,
      @NonNull LinearLayout microphoneItem, @NonNull TextView microphoneStatusText,
      @NonNull LinearLayout notificationItem, @NonNull TextView notificationStatusText,
      @NonNull LinearLayout revokeItem, @NonNull TextView storageStatusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.albumItem = albumItem;
    this.backButton = backButton;
    this.cameraItem = cameraItem;
    this.cameraStatusText = cameraStatusText;
    this.locationItem = locationItem;
    this.locationStatusText = locationStatusText;
    this.microphoneItem = microphoneItem;
    this.microphoneStatusText = microphoneStatusText;
    this.notificationItem = notificationItem;
    this.notificationStatusText = notificationStatusText;
    this.revokeItem = revokeItem;
    this.storageStatusText = storageStatusText;
    this.titleText = titleText;
  }

  /**
   * Narrows the root's declared type to LinearLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so parent.addView is never reached from
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; true would return parent,
    // and bind would then search the wrong view. parent supplies LayoutParams only, and it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // With several ids absent, the message names only the earliest in this order, for example
    // albumItem ahead of revokeItem, and later ids are not searched at all.
    missingId: {
      id = R.id.albumItem;
      // The generic lookup is cast to LinearLayout at this assignment, so a view of another type
      // under this id throws ClassCastException.
      LinearLayout albumItem = ViewBindings.findChildViewById(rootView, id);
      if (albumItem == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cameraItem;
      LinearLayout cameraItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.cameraStatusText;
      TextView cameraStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusText == null) {
        break missingId;
      }

      id = R.id.locationItem;
      LinearLayout locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.locationStatusText;
      TextView locationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusText == null) {
        break missingId;
      }

      id = R.id.microphoneItem;
      LinearLayout microphoneItem = ViewBindings.findChildViewById(rootView, id);
      if (microphoneItem == null) {
        break missingId;
      }

      id = R.id.microphoneStatusText;
      TextView microphoneStatusText = ViewBindings.findChildViewById(rootView, id);
      if (microphoneStatusText == null) {
        break missingId;
      }

      id = R.id.notificationItem;
      LinearLayout notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.notificationStatusText;
      TextView notificationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusText == null) {
        break missingId;
      }

      id = R.id.revokeItem;
      LinearLayout revokeItem = ViewBindings.findChildViewById(rootView, id);
      if (revokeItem == null) {
        break missingId;
      }

      id = R.id.storageStatusText;
      TextView storageStatusText = ViewBindings.findChildViewById(rootView, id);
      if (storageStatusText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out of the block.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, albumItem, backButton,
          cameraItem, cameraStatusText, locationItem, locationStatusText, microphoneItem,
          microphoneStatusText, notificationItem, notificationStatusText, revokeItem,
          storageStatusText, titleText);
    }
    // Converts the numeric id into its package:id/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
