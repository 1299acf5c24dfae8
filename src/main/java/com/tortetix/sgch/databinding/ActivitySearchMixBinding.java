/*
 * Holds activity_search_mix's back ImageView, empty-state layout and text, two RecyclerViews,
 * search bar and title. inflate creates the tree and calls bind. bind searches seven ids in order
 * and builds the binding only when all of them are present. The constructor copies them into final
 * fields.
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

import com.tortetix.sgch.R;

/**
 * Views of activity_search_mix.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivitySearchMixBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * leftRecycler and rightRecycler share the RecyclerView type, so only argument order tells them
   * apart in the constructor. bind passes the left_recycler view first.
   */
  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView titleText;

  /**
   * No null checks here; bind is what guarantees each view exists.
   */
  public ActivitySearchMixBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull RecyclerView leftRecycler, @NonNull RecyclerView rightRecycler,
      @NonNull LinearLayout searchBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.searchBar = searchBar;
    this.titleText = titleText;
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
  public static ActivitySearchMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than parent, which bind
    // needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMixBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // If back_btn and title_text are both missing, the message names back_btn.
    missingId: {
      id = R.id.back_btn;
      // The cast to ImageView happens at this assignment, so a view of another class under
      // back_btn throws ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.left_recycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.right_recycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySearchMixBinding((LinearLayout) rootView, backBtn, emptyLayout, emptyText,
          leftRecycler, rightRecycler, searchBar, titleText);
    }
    // Turns the id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
