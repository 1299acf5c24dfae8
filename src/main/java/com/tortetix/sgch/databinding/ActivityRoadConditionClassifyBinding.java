/*
 * Binds the back ImageView, a SlidingTabLayout, a title TextView and a ViewPager of
 * activity_road_condition_classify, under a LinearLayout root. inflate feeds bind, which searches
 * back, tabLayout, title and viewPager in that order and builds the instance only if all four
 * exist. Nothing here connects the tab layout to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortetix.sgch.R;

/**
 * Views of activity_road_condition_classify.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find.
 */
public final class ActivityRoadConditionClassifyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a different root class fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  public ActivityRoadConditionClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull SlidingTabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadConditionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadConditionClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which bind needs.
    // parent still provides LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_road_condition_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadConditionClassifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // If tabLayout and viewPager are both missing, tabLayout is reported and viewPager is never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic result is cast to SlidingTabLayout here, so a plain view under tabLayout fails
      // with ClassCastException.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRoadConditionClassifyBinding((LinearLayout) rootView, back, tabLayout,
          title, viewPager);
    }
    // Turns the id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
