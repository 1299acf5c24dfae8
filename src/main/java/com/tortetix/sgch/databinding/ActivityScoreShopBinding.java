/*
 * Binds the back ImageView, points TextView, records LinearLayout, RecyclerView and right-hand
 * title of activity_score_shop under a RelativeLayout root. inflate creates the tree, bind
 * searches five ids in order, and the constructor stores the results in final fields. No binding
 * is returned unless all five exist.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_score_shop.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityScoreShopBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; another root class fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backHomeBt;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout recordsEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTitleText;

  /**
   * Stores its arguments as given, with no null checks. Two parameters share TextView, so swapping
   * pointsText and rightTitleText compiles.
   */
  public ActivityScoreShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backHomeBt,
      @NonNull TextView pointsText, @NonNull LinearLayout recordsEntry,
      @NonNull RecyclerView recyclerView, @NonNull TextView rightTitleText) {
    this.rootView = rootView;
    this.backHomeBt = backHomeBt;
    this.pointsText = pointsText;
    this.recordsEntry = recordsEntry;
    this.recyclerView = recyclerView;
    this.rightTitleText = rightTitleText;
  }

  /**
   * Narrows getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout root rather than parent, which
    // bind searches. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_score_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreShopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // With back_home_bt and right_title_text both missing, only back_home_bt is named.
    missingId: {
      id = R.id.back_home_bt;
      // The generic lookup is cast to ImageView at this assignment, so a view of another class
      // throws ClassCastException.
      ImageView backHomeBt = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBt == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.records_entry;
      LinearLayout recordsEntry = ViewBindings.findChildViewById(rootView, id);
      if (recordsEntry == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_title_text;
      TextView rightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleText == null) {
        break missingId;
      }

      return new ActivityScoreShopBinding((RelativeLayout) rootView, backHomeBt, pointsText,
          recordsEntry, recyclerView, rightTitleText);
    }
    // Converts the id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
