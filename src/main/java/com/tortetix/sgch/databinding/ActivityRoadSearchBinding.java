/*
 * Gives activity_road_search's EditText, two ImageViews, the empty-result layout and its hint, a
 * history hint, a top LinearLayout and the RecyclerView as typed fields. inflate hands the tree to
 * bind, which searches eight ids in the order written and then calls the constructor. The fields
 * are final and set only there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_road_search.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityRoadSearchBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final LinearLayout llResultEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlTop is a LinearLayout found under id rl_top. bind casts it to LinearLayout, so changing that
   * element to another layout class would fail at that cast.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvHistoryHint;

  /**
   * Stores its arguments without checks. Several parameters share ImageView, LinearLayout or
   * TextView, so swapped arguments compile and attach the wrong view to a name.
   */
  public ActivityRoadSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeleteText,
      @NonNull LinearLayout llResultEmpty, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlTop, @NonNull TextView tvEmptyHint, @NonNull TextView tvHistoryHint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDeleteText = ivDeleteText;
    this.llResultEmpty = llResultEmpty;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvEmptyHint = tvEmptyHint;
    this.tvHistoryHint = tvHistoryHint;
  }

  /**
   * Narrows getRoot to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, rather than parent, is returned for bind. parent
    // supplies only LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_road_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // If et_search and tv_history_hint are both absent, et_search is reported, because the search
    // stops at the first break.
    missingId: {
      id = R.id.et_search;
      // The cast to EditText happens at this assignment, so a plain TextView under et_search
      // throws ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_text;
      ImageView ivDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteText == null) {
        break missingId;
      }

      id = R.id.ll_result_empty;
      LinearLayout llResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llResultEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      TextView tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      return new ActivityRoadSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivDeleteText,
          llResultEmpty, recyclerView, rlTop, tvEmptyHint, tvHistoryHint);
    }
    // Gives the missing id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
