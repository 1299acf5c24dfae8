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

/**
 * Views of include_home_station_details.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find. Some views have a second field because
 * callers name them differently; both fields hold the same view.
 */
public final class IncludeHomeStationDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView ivArrowTopImage;

  @NonNull
  public final ImageView ivRoadLogoDetails;

  @NonNull
  public final ImageView ivSubscribe;

  /** Same view as {@link #ivSubscribe}. */
  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final LinearLayout llSubscribe;

  /** Same view as {@link #llSubscribe}. */
  @NonNull
  public final LinearLayout followButton;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvDataSourceDetails;

  @NonNull
  public final TextView tvManagementUnitDetails;

  @NonNull
  public final TextView tvRoadNameDetails;

  @NonNull
  public final TextView tvStakeNumDetails;

  @NonNull
  public final TextView tvStationNameDetails;

  @NonNull
  public final TextView tvSubscribe;

  /** Same view as {@link #tvSubscribe}. */
  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView tvTabFirst;

  /** Same view as {@link #tvTabFirst}. */
  @NonNull
  public final TextView tabZero;

  @NonNull
  public final TextView tvTabOverview;

  /** Same view as {@link #tvTabOverview}. */
  @NonNull
  public final TextView tabFour;

  @NonNull
  public final TextView tvTabSecond;

  /** Same view as {@link #tvTabSecond}. */
  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tvTabStation;

  /** Same view as {@link #tvTabStation}. */
  @NonNull
  public final TextView tabThree;

  @NonNull
  public final TextView tvTabThird;

  /** Same view as {@link #tvTabThird}. */
  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final TextView tvWeatherDetails;

  @NonNull
  public final ViewPager viewPager;

  /** Same view as {@link #viewPager}. */
  @NonNull
  public final ViewPager detailsPager;

  public IncludeHomeStationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView ivArrowTopImage,
      @NonNull ImageView ivRoadLogoDetails, @NonNull ImageView ivSubscribe,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llTab,
      @NonNull TextView tvDataSourceDetails, @NonNull TextView tvManagementUnitDetails,
      @NonNull TextView tvRoadNameDetails, @NonNull TextView tvStakeNumDetails,
      @NonNull TextView tvStationNameDetails, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTabFirst, @NonNull TextView tvTabOverview, @NonNull TextView tvTabSecond,
      @NonNull TextView tvTabStation, @NonNull TextView tvTabThird,
      @NonNull TextView tvWeatherDetails, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.ivArrowTopImage = ivArrowTopImage;
    this.ivRoadLogoDetails = ivRoadLogoDetails;
    this.ivSubscribe = ivSubscribe;
    this.followIcon = ivSubscribe;
    this.llSubscribe = llSubscribe;
    this.followButton = llSubscribe;
    this.llTab = llTab;
    this.tvDataSourceDetails = tvDataSourceDetails;
    this.tvManagementUnitDetails = tvManagementUnitDetails;
    this.tvRoadNameDetails = tvRoadNameDetails;
    this.tvStakeNumDetails = tvStakeNumDetails;
    this.tvStationNameDetails = tvStationNameDetails;
    this.tvSubscribe = tvSubscribe;
    this.followText = tvSubscribe;
    this.tvTabFirst = tvTabFirst;
    this.tabZero = tvTabFirst;
    this.tvTabOverview = tvTabOverview;
    this.tabFour = tvTabOverview;
    this.tvTabSecond = tvTabSecond;
    this.tabOne = tvTabSecond;
    this.tvTabStation = tvTabStation;
    this.tabThree = tvTabStation;
    this.tvTabThird = tvTabThird;
    this.tabTwo = tvTabThird;
    this.tvWeatherDetails = tvWeatherDetails;
    this.viewPager = viewPager;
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
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow_top_image;
      ImageView ivArrowTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTopImage == null) {
        break missingId;
      }

      id = R.id.iv_road_logo_details;
      ImageView ivRoadLogoDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadLogoDetails == null) {
        break missingId;
      }

      id = R.id.iv_focus_on_details;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_focus_on_details;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_data_source_details;
      TextView tvDataSourceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceDetails == null) {
        break missingId;
      }

      id = R.id.tv_management_unit_details;
      TextView tvManagementUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementUnitDetails == null) {
        break missingId;
      }

      id = R.id.tv_road_name_details;
      TextView tvRoadNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_stake_num_details;
      TextView tvStakeNumDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeNumDetails == null) {
        break missingId;
      }

      id = R.id.tv_station_name_details;
      TextView tvStationNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_focus_on_details;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_road_tab;
      TextView tvTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_overviews_tab;
      TextView tvTabOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOverview == null) {
        break missingId;
      }

      id = R.id.tv_circle_tab;
      TextView tvTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tel_tab;
      TextView tvTabStation = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStation == null) {
        break missingId;
      }

      id = R.id.tv_nearby_tab;
      TextView tvTabThird = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThird == null) {
        break missingId;
      }

      id = R.id.tv_weather_details;
      TextView tvWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetails == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // detailsLayout is the root itself, so it is not looked up.
      LinearLayout detailsLayout = (LinearLayout) rootView;

      return new IncludeHomeStationDetailsBinding((LinearLayout) rootView, detailsLayout,
          ivArrowTopImage, ivRoadLogoDetails, ivSubscribe, llSubscribe, llTab, tvDataSourceDetails,
          tvManagementUnitDetails, tvRoadNameDetails, tvStakeNumDetails, tvStationNameDetails,
          tvSubscribe, tvTabFirst, tvTabOverview, tvTabSecond, tvTabStation, tvTabThird,
          tvWeatherDetails, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
