/*
 * Holds the back ImageView, ClassicsFooter, SmartRefreshLayout, RecyclerView and title TextView of
 * activity_score_details. inflate creates the layout and calls bind, which searches the five ids
 * in order and builds the binding only when all of them exist. The constructor just stores them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Views of activity_score_details.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityScoreDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root class fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backHomeBt;

  /**
   * The footer is its own field, found under the root by id classics_footer. This class does not
   * connect it to the refresh layout.
   */
  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final SmartRefreshLayout detailsRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the five views without checks. bind passes them in field order, and that order must stay
   * matched because two parameters share no type checks beyond their classes.
   */
  public ActivityScoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backHomeBt,
      @NonNull ClassicsFooter classicsFooter, @NonNull SmartRefreshLayout detailsRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backHomeBt = backHomeBt;
    this.classicsFooter = classicsFooter;
    this.detailsRefreshLayout = detailsRefreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root rather than parent, which
    // bind needs. parent only supplies LayoutParams, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_score_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // If both back_home_bt and title_text are missing, only back_home_bt is reported.
    missingId: {
      id = R.id.back_home_bt;
      ImageView backHomeBt = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBt == null) {
        break missingId;
      }

      id = R.id.classics_footer;
      // The generic result is cast to ClassicsFooter here, so another view class under
      // classics_footer throws ClassCastException.
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.details_refresh_layout;
      SmartRefreshLayout detailsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityScoreDetailsBinding((LinearLayout) rootView, backHomeBt, classicsFooter,
          detailsRefreshLayout, recyclerView, titleText);
    }
    // Converts the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
