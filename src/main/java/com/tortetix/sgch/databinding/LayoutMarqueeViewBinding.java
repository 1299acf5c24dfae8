/*
 * Gives typed access to the root LinearLayout and two TextViews of layout_marquee_view; inflate
 * inflates the layout and hands it to bind, which looks up tv_content and then tv_state before
 * building the binding.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of layout_marquee_view.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class LayoutMarqueeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id tv_content, the first id bind checks.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Found under id tv_state, checked only after tv_content is found.
   */
  @NonNull
  public final TextView tvState;

  public LayoutMarqueeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The assignment casts to TextView, so a view of another class under tv_content throws
      // ClassCastException, not the missing-view error.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      // This check runs only once tv_content exists, so when both views are absent the message
      // names tv_content.
      if (tvState == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LayoutMarqueeViewBinding((LinearLayout) rootView, tvContent, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the package:type/entry name from getResourceName; for example, it ends
    // in id/tv_state when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
