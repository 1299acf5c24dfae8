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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Views of activity_road.xml that have an id, looked up once by bind; included layouts are held as
 * their own bindings. bind throws a NullPointerException naming the first id it does not find.
 */
public final class ActivityRoadBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final IncludeTrafficMapViewBackSizeBinding backSizeBinding;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout contentRow3;

  @NonNull
  public final LinearLayout contentRow4;

  @NonNull
  public final LinearLayout contentRow5;

  @NonNull
  public final LinearLayout contentRow6;

  @NonNull
  public final LinearLayout contentRow7;

  @NonNull
  public final LinearLayout contentRow8;

  @NonNull
  public final LinearLayout contentRow9;

  @NonNull
  public final IncludeTrafficMapViewControlBinding controlBinding;

  @NonNull
  public final IncludeEventLayoutBinding eventLayoutBinding;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View maskView;

  @NonNull
  public final IncludeTrafficMapViewMyLocationBinding myLocationBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludeHomeStationAbbreviationBinding stationAbbreviationBinding;

  @NonNull
  public final IncludeHomeStationDetailsBinding stationDetailsBinding;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvHomeDistance;

  public ActivityRoadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeTrafficMapViewBackSizeBinding backSizeBinding,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout contentRow3,
      @NonNull LinearLayout contentRow4, @NonNull LinearLayout contentRow5,
      @NonNull LinearLayout contentRow6, @NonNull LinearLayout contentRow7,
      @NonNull LinearLayout contentRow8, @NonNull LinearLayout contentRow9,
      @NonNull IncludeTrafficMapViewControlBinding controlBinding,
      @NonNull IncludeEventLayoutBinding eventLayoutBinding, @NonNull LinearLayout llBottomBar,
      @NonNull RelativeLayout mainPage, @NonNull MapView mapView, @NonNull View maskView,
      @NonNull IncludeTrafficMapViewMyLocationBinding myLocationBinding,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IncludeHomeStationAbbreviationBinding stationAbbreviationBinding,
      @NonNull IncludeHomeStationDetailsBinding stationDetailsBinding,
      @NonNull ImageView statusIcon, @NonNull TextView subtitleText,
      @NonNull TextView tvHomeDistance) {
    this.rootView = rootView;
    this.backSizeBinding = backSizeBinding;
    this.bottomSheet = bottomSheet;
    this.contentRow3 = contentRow3;
    this.contentRow4 = contentRow4;
    this.contentRow5 = contentRow5;
    this.contentRow6 = contentRow6;
    this.contentRow7 = contentRow7;
    this.contentRow8 = contentRow8;
    this.contentRow9 = contentRow9;
    this.controlBinding = controlBinding;
    this.eventLayoutBinding = eventLayoutBinding;
    this.llBottomBar = llBottomBar;
    this.mainPage = mainPage;
    this.mapView = mapView;
    this.maskView = maskView;
    this.myLocationBinding = myLocationBinding;
    this.refreshLayout = refreshLayout;
    this.stationAbbreviationBinding = stationAbbreviationBinding;
    this.stationDetailsBinding = stationDetailsBinding;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.tvHomeDistance = tvHomeDistance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.include_back_size;
      View backSizeBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (backSizeBindingRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewBackSizeBinding backSizeBinding = IncludeTrafficMapViewBackSizeBinding.bind(backSizeBindingRoot);

      id = R.id.ll_body;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_home_passcode;
      LinearLayout contentRow3 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow3 == null) {
        break missingId;
      }

      id = R.id.ll_home_cost;
      LinearLayout contentRow4 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow4 == null) {
        break missingId;
      }

      id = R.id.ll_home_go_there;
      LinearLayout contentRow5 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow5 == null) {
        break missingId;
      }

      id = R.id.ll_home_near_station;
      LinearLayout contentRow6 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow6 == null) {
        break missingId;
      }

      id = R.id.ll_home_collect;
      LinearLayout contentRow7 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow7 == null) {
        break missingId;
      }

      id = R.id.ll_home_share;
      LinearLayout contentRow8 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow8 == null) {
        break missingId;
      }

      id = R.id.ll_home_write;
      LinearLayout contentRow9 = ViewBindings.findChildViewById(rootView, id);
      if (contentRow9 == null) {
        break missingId;
      }

      id = R.id.include_control;
      View controlBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlBindingRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewControlBinding controlBinding = IncludeTrafficMapViewControlBinding.bind(controlBindingRoot);

      id = R.id.include_event_layout;
      View eventLayoutBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutBindingRoot == null) {
        break missingId;
      }
      IncludeEventLayoutBinding eventLayoutBinding = IncludeEventLayoutBinding.bind(eventLayoutBindingRoot);

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.main_page;
      RelativeLayout mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.include_location_statistics;
      View myLocationBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBindingRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewMyLocationBinding myLocationBinding = IncludeTrafficMapViewMyLocationBinding.bind(myLocationBindingRoot);

      id = R.id.smartRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.include_station_abbreviation;
      View stationAbbreviationBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (stationAbbreviationBindingRoot == null) {
        break missingId;
      }
      IncludeHomeStationAbbreviationBinding stationAbbreviationBinding = IncludeHomeStationAbbreviationBinding.bind(stationAbbreviationBindingRoot);

      id = R.id.include_station_details;
      View stationDetailsBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (stationDetailsBindingRoot == null) {
        break missingId;
      }
      IncludeHomeStationDetailsBinding stationDetailsBinding = IncludeHomeStationDetailsBinding.bind(stationDetailsBindingRoot);

      id = R.id.iv_write;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_home_distance;
      TextView tvHomeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDistance == null) {
        break missingId;
      }

      return new ActivityRoadBinding((CoordinatorLayout) rootView, backSizeBinding, bottomSheet,
          contentRow3, contentRow4, contentRow5, contentRow6, contentRow7, contentRow8, contentRow9,
          controlBinding, eventLayoutBinding, llBottomBar, mainPage, mapView, maskView,
          myLocationBinding, refreshLayout, stationAbbreviationBinding, stationDetailsBinding,
          statusIcon, subtitleText, tvHomeDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
