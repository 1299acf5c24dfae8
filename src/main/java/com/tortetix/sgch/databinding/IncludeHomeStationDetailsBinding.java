/*
 * Binds a layout with a LinearLayout root holding three images, two LinearLayout rows, twelve
 * TextViews and a ViewPager. bind finds 18 children by id in sorted id order and builds the
 * binding only when all exist; the root is not searched for and is stored as rootView, layout3 and
 * detailsLayout. Five of the TextViews are tab labels, and the constructor gives each of them two
 * aliases, one tvTab name and one tabZero to tabFour name, while most other children get one
 * alias.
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

import com.tortetix.sgch.R;

public final class IncludeHomeStationDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the view with id iv_focus_on_details and is reachable under three names, with
   * ivSubscribe and followIcon.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * Set by bind to the root itself and given no alias; for a binding bind builds it is the same
   * object as rootView and detailsLayout.
   */
  @NonNull
  public final LinearLayout layout3;

  /**
   * Holds the view with id tv_circle_tab, aliased tvTabSecond and tabOne.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView4;

  /**
   * Holds the view with id tv_road_tab, which becomes tvTabFirst and tabZero even though it is
   * looked up after the circle, nearby and overviews tabs.
   */
  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  /**
   * Holds the view with id view_pager, aliased detailsPager; no adapter is set here, so pages
   * appear only after a caller sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  /** Same view as {@link #rootView}. */
  @NonNull
  public final LinearLayout detailsLayout;

  /** Same view as {@link #imageView1}. */
  @NonNull
  public final ImageView ivArrowTopImage;

  /** Same view as {@link #imageView3}. */
  @NonNull
  public final ImageView ivRoadLogoDetails;

  /** Same view as {@link #imageView2}. */
  @NonNull
  public final ImageView ivSubscribe;

  /** Same view as {@link #ivSubscribe}. */
  @NonNull
  public final ImageView followIcon;

  /** Same view as {@link #layout1}. */
  @NonNull
  public final LinearLayout llSubscribe;

  /** Same view as {@link #llSubscribe}. */
  @NonNull
  public final LinearLayout followButton;

  /** Same view as {@link #layout2}. */
  @NonNull
  public final LinearLayout llTab;

  /** Same view as {@link #textView11}. */
  @NonNull
  public final TextView tvDataSourceDetails;

  /** Same view as {@link #textView3}. */
  @NonNull
  public final TextView tvManagementUnitDetails;

  /** Same view as {@link #textView4}. */
  @NonNull
  public final TextView tvRoadNameDetails;

  /** Same view as {@link #textView42}. */
  @NonNull
  public final TextView tvStakeNumDetails;

  /** Same view as {@link #textView43}. */
  @NonNull
  public final TextView tvStationNameDetails;

  /** Same view as {@link #textView2}. */
  @NonNull
  public final TextView tvSubscribe;

  /** Same view as {@link #tvSubscribe}. */
  @NonNull
  public final TextView followText;

  /** Same view as {@link #textView41}. */
  @NonNull
  public final TextView tvTabFirst;

  /** Same view as {@link #tvTabFirst}. */
  @NonNull
  public final TextView tabZero;

  /** Same view as {@link #textView32}. */
  @NonNull
  public final TextView tvTabOverview;

  /** Same view as {@link #tvTabOverview}. */
  @NonNull
  public final TextView tabFour;

  /** Same view as {@link #textView1}. */
  @NonNull
  public final TextView tvTabSecond;

  /** Same view as {@link #tvTabSecond}. */
  @NonNull
  public final TextView tabOne;

  /** Same view as {@link #textView5}. */
  @NonNull
  public final TextView tvTabStation;

  /** Same view as {@link #tvTabStation}. */
  @NonNull
  public final TextView tabThree;

  /** Same view as {@link #textView31}. */
  @NonNull
  public final TextView tvTabThird;

  /** Same view as {@link #tvTabThird}. */
  @NonNull
  public final TextView tabTwo;

  /** Same view as {@link #textView51}. */
  @NonNull
  public final TextView tvWeatherDetails;

  /** Same view as {@link #viewPager}. */
  @NonNull
  public final ViewPager detailsPager;

  /**
   * Takes 20 arguments in the order bind passes them; twelve are TextViews, so swapping two
   * compiles and silently moves both the tab aliases and the detail aliases copied from them.
   */
  public IncludeHomeStationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull TextView textView1, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView4, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView5, @NonNull TextView textView51,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView4 = textView4;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.viewPager = viewPager;
    this.detailsLayout = rootView;
    this.ivArrowTopImage = imageView1;
    this.ivRoadLogoDetails = imageView3;
    this.ivSubscribe = imageView2;
    this.followIcon = imageView2;
    this.llSubscribe = layout1;
    this.followButton = layout1;
    this.llTab = layout2;
    this.tvDataSourceDetails = textView11;
    this.tvManagementUnitDetails = textView3;
    this.tvRoadNameDetails = textView4;
    this.tvStakeNumDetails = textView42;
    this.tvStationNameDetails = textView43;
    this.tvSubscribe = textView2;
    this.followText = textView2;
    // Tab order by alias: tabZero road, tabOne circle, tabTwo nearby, tabThree tel, tabFour
    // overviews, which differs from the sorted order bind looks them up in.
    this.tvTabFirst = textView41;
    this.tabZero = textView41;
    this.tvTabOverview = textView32;
    this.tabFour = textView32;
    this.tvTabSecond = textView1;
    this.tabOne = textView1;
    this.tvTabStation = textView5;
    this.tabThree = textView5;
    this.tvTabThird = textView31;
    this.tabTwo = textView31;
    this.tvWeatherDetails = textView51;
    this.detailsPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_station_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeStationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_arrow_top_image;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // This id sorts between iv_arrow_top_image and iv_road_logo_details, which is why this icon
      // is imageView2 and the road logo imageView3.
      id = R.id.iv_focus_on_details;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_road_logo_details;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_focus_on_details;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // No id is set here since the root is taken as is; a failure on the next lookup reports
      // tv_circle_tab.
      LinearLayout layout3 = (LinearLayout) rootView;

      // The tab lookups, circle, nearby, overviews, road and tel, are spread among the detail
      // lookups by sorted id; if tv_nearby_tab and tv_road_tab are both missing, the message names
      // tv_nearby_tab.
      id = R.id.tv_circle_tab;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_data_source_details;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_focus_on_details;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_management_unit_details;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_nearby_tab;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tv_overviews_tab;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_road_name_details;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_road_tab;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tv_stake_num_details;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tv_station_name_details;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_tel_tab;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_weather_details;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // Looked up last, as view_pager sorts after every other id here.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all 18 lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new IncludeHomeStationDetailsBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, layout1, layout2, layout3, textView1, textView11, textView2, textView3,
          textView31, textView32, textView4, textView41, textView42, textView43, textView5,
          textView51, viewPager);
    }
    // Example: if only tv_weather_details is absent, id holds R.id.tv_weather_details, the
    // view_pager lookup is never reached, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
