/*
 * inflate builds the activity_coupon_manage tree and optionally attaches it. bind finds five views
 * by id, among them a SlidingTabLayout and a ViewPager, and the constructor keeps them in final
 * fields with the root LinearLayout. The lookup order decides which id a broken layout reports.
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
 * Views of activity_coupon_manage.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityCouponManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createButton;

  /**
   * A SlidingTabLayout from the com.flyco.tablayout package; this binding only exposes it next to
   * viewPager and links neither to the other.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns each argument to the field of the same name, without checks.
   */
  public ActivityCouponManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView createButton, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createButton = createButton;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds the root's LayoutParams here, since attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.activity_coupon_manage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      // First lookup; when back_button is absent, the message names it and no later id is checked.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This id is tabLayout, in camel case, while its neighbours use underscores; the cast to
      // SlidingTabLayout happens at this assignment.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCouponManageBinding((LinearLayout) rootView, backButton, createButton,
          tabLayout, titleText, viewPager);
    }
    // id holds the absent view's id; getResourceName turns it into a full resource name or throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
