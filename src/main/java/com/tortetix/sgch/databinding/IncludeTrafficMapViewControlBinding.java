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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of include_traffic_map_view_control.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find. Some views have a second
 * field because callers name them differently; both fields hold the same view.
 */
public final class IncludeTrafficMapViewControlBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout controlPanel;

  @NonNull
  public final ImageView ivAccident;

  /** Same view as {@link #ivAccident}. */
  @NonNull
  public final ImageView accidentIcon;

  @NonNull
  public final ImageView ivCongestion;

  /** Same view as {@link #ivCongestion}. */
  @NonNull
  public final ImageView congestionIcon;

  @NonNull
  public final ImageView ivConstruction;

  /** Same view as {@link #ivConstruction}. */
  @NonNull
  public final ImageView constructionIcon;

  @NonNull
  public final ImageView ivControl;

  /** Same view as {@link #ivControl}. */
  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final ImageView ivHub;

  /** Same view as {@link #ivHub}. */
  @NonNull
  public final ImageView hubInterchangeIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivServiceArea;

  /** Same view as {@link #ivServiceArea}. */
  @NonNull
  public final ImageView serviceAreaIcon;

  @NonNull
  public final ImageView ivSpeedLimit;

  /** Same view as {@link #ivSpeedLimit}. */
  @NonNull
  public final ImageView speedLimitIcon;

  @NonNull
  public final ImageView ivStation;

  /** Same view as {@link #ivStation}. */
  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final ImageView ivTraffic;

  /** Same view as {@link #ivTraffic}. */
  @NonNull
  public final ImageView trafficToggle;

  @NonNull
  public final ImageView ivWeather;

  /** Same view as {@link #ivWeather}. */
  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView ivWrecker;

  /** Same view as {@link #ivWrecker}. */
  @NonNull
  public final ImageView wreckerIcon;

  @NonNull
  public final LinearLayout llAccident;

  /** Same view as {@link #llAccident}. */
  @NonNull
  public final LinearLayout accidentButton;

  @NonNull
  public final LinearLayout llCongestion;

  /** Same view as {@link #llCongestion}. */
  @NonNull
  public final LinearLayout congestionButton;

  @NonNull
  public final LinearLayout llConstruction;

  /** Same view as {@link #llConstruction}. */
  @NonNull
  public final LinearLayout constructionButton;

  @NonNull
  public final LinearLayout llControl;

  /** Same view as {@link #llControl}. */
  @NonNull
  public final LinearLayout controlButton;

  @NonNull
  public final LinearLayout llHub;

  /** Same view as {@link #llHub}. */
  @NonNull
  public final LinearLayout hubInterchangeButton;

  @NonNull
  public final LinearLayout llLeftPart;

  @NonNull
  public final LinearLayout llRightPart;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final LinearLayout llSearch;

  /** Same view as {@link #llSearch}. */
  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final LinearLayout llServiceArea;

  /** Same view as {@link #llServiceArea}. */
  @NonNull
  public final LinearLayout serviceAreaButton;

  @NonNull
  public final LinearLayout llSpeedLimit;

  /** Same view as {@link #llSpeedLimit}. */
  @NonNull
  public final LinearLayout speedLimitButton;

  @NonNull
  public final LinearLayout llStation;

  /** Same view as {@link #llStation}. */
  @NonNull
  public final LinearLayout stationButton;

  @NonNull
  public final LinearLayout llWeather;

  /** Same view as {@link #llWeather}. */
  @NonNull
  public final LinearLayout weatherButton;

  @NonNull
  public final LinearLayout llWrecker;

  /** Same view as {@link #llWrecker}. */
  @NonNull
  public final LinearLayout wreckerButton;

  @NonNull
  public final TextView tvAccident;

  @NonNull
  public final TextView tvCongestion;

  @NonNull
  public final TextView tvConstruction;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvHubInterchange;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvServiceArea;

  @NonNull
  public final TextView tvSpeedLimit;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWrecker;

  public IncludeTrafficMapViewControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout controlPanel,
      @NonNull ImageView ivAccident, @NonNull ImageView ivCongestion,
      @NonNull ImageView ivConstruction, @NonNull ImageView ivControl, @NonNull ImageView ivHub,
      @NonNull ImageView ivSearch, @NonNull ImageView ivServiceArea,
      @NonNull ImageView ivSpeedLimit, @NonNull ImageView ivStation, @NonNull ImageView ivTraffic,
      @NonNull ImageView ivWeather, @NonNull ImageView ivWrecker, @NonNull LinearLayout llAccident,
      @NonNull LinearLayout llCongestion, @NonNull LinearLayout llConstruction,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llHub,
      @NonNull LinearLayout llLeftPart, @NonNull LinearLayout llRightPart,
      @NonNull LinearLayout llRoad, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llServiceArea, @NonNull LinearLayout llSpeedLimit,
      @NonNull LinearLayout llStation, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout llWrecker, @NonNull TextView tvAccident, @NonNull TextView tvCongestion,
      @NonNull TextView tvConstruction, @NonNull TextView tvControl,
      @NonNull TextView tvHubInterchange, @NonNull TextView tvRoad, @NonNull TextView tvSearch,
      @NonNull TextView tvServiceArea, @NonNull TextView tvSpeedLimit, @NonNull TextView tvStation,
      @NonNull TextView tvWeather, @NonNull TextView tvWrecker) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.controlPanel = controlPanel;
    this.ivAccident = ivAccident;
    this.accidentIcon = ivAccident;
    this.ivCongestion = ivCongestion;
    this.congestionIcon = ivCongestion;
    this.ivConstruction = ivConstruction;
    this.constructionIcon = ivConstruction;
    this.ivControl = ivControl;
    this.controlIcon = ivControl;
    this.ivHub = ivHub;
    this.hubInterchangeIcon = ivHub;
    this.ivSearch = ivSearch;
    this.ivServiceArea = ivServiceArea;
    this.serviceAreaIcon = ivServiceArea;
    this.ivSpeedLimit = ivSpeedLimit;
    this.speedLimitIcon = ivSpeedLimit;
    this.ivStation = ivStation;
    this.stationIcon = ivStation;
    this.ivTraffic = ivTraffic;
    this.trafficToggle = ivTraffic;
    this.ivWeather = ivWeather;
    this.weatherIcon = ivWeather;
    this.ivWrecker = ivWrecker;
    this.wreckerIcon = ivWrecker;
    this.llAccident = llAccident;
    this.accidentButton = llAccident;
    this.llCongestion = llCongestion;
    this.congestionButton = llCongestion;
    this.llConstruction = llConstruction;
    this.constructionButton = llConstruction;
    this.llControl = llControl;
    this.controlButton = llControl;
    this.llHub = llHub;
    this.hubInterchangeButton = llHub;
    this.llLeftPart = llLeftPart;
    this.llRightPart = llRightPart;
    this.llRoad = llRoad;
    this.llSearch = llSearch;
    this.searchButton = llSearch;
    this.llServiceArea = llServiceArea;
    this.serviceAreaButton = llServiceArea;
    this.llSpeedLimit = llSpeedLimit;
    this.speedLimitButton = llSpeedLimit;
    this.llStation = llStation;
    this.stationButton = llStation;
    this.llWeather = llWeather;
    this.weatherButton = llWeather;
    this.llWrecker = llWrecker;
    this.wreckerButton = llWrecker;
    this.tvAccident = tvAccident;
    this.tvCongestion = tvCongestion;
    this.tvConstruction = tvConstruction;
    this.tvControl = tvControl;
    this.tvHubInterchange = tvHubInterchange;
    this.tvRoad = tvRoad;
    this.tvSearch = tvSearch;
    this.tvServiceArea = tvServiceArea;
    this.tvSpeedLimit = tvSpeedLimit;
    this.tvStation = tvStation;
    this.tvWeather = tvWeather;
    this.tvWrecker = tvWrecker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrafficMapViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrafficMapViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_traffic_map_view_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrafficMapViewControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.iv_accident;
      ImageView ivAccident = ViewBindings.findChildViewById(rootView, id);
      if (ivAccident == null) {
        break missingId;
      }

      id = R.id.iv_congestion;
      ImageView ivCongestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCongestion == null) {
        break missingId;
      }

      id = R.id.iv_construction;
      ImageView ivConstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivConstruction == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_hub_interchange;
      ImageView ivHub = ViewBindings.findChildViewById(rootView, id);
      if (ivHub == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_service_area;
      ImageView ivServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceArea == null) {
        break missingId;
      }

      id = R.id.iv_speed_limit;
      ImageView ivSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedLimit == null) {
        break missingId;
      }

      id = R.id.iv_station;
      ImageView ivStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStation == null) {
        break missingId;
      }

      id = R.id.iv_road;
      ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.iv_wrecker;
      ImageView ivWrecker = ViewBindings.findChildViewById(rootView, id);
      if (ivWrecker == null) {
        break missingId;
      }

      id = R.id.ll_accident;
      LinearLayout llAccident = ViewBindings.findChildViewById(rootView, id);
      if (llAccident == null) {
        break missingId;
      }

      id = R.id.ll_congestion;
      LinearLayout llCongestion = ViewBindings.findChildViewById(rootView, id);
      if (llCongestion == null) {
        break missingId;
      }

      id = R.id.ll_construction;
      LinearLayout llConstruction = ViewBindings.findChildViewById(rootView, id);
      if (llConstruction == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_hub_interchange;
      LinearLayout llHub = ViewBindings.findChildViewById(rootView, id);
      if (llHub == null) {
        break missingId;
      }

      id = R.id.ll_left_part;
      LinearLayout llLeftPart = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPart == null) {
        break missingId;
      }

      id = R.id.ll_right_part;
      LinearLayout llRightPart = ViewBindings.findChildViewById(rootView, id);
      if (llRightPart == null) {
        break missingId;
      }

      id = R.id.ll_road;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_service_area;
      LinearLayout llServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (llServiceArea == null) {
        break missingId;
      }

      id = R.id.ll_speed_limit;
      LinearLayout llSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedLimit == null) {
        break missingId;
      }

      id = R.id.ll_station;
      LinearLayout llStation = ViewBindings.findChildViewById(rootView, id);
      if (llStation == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.ll_wrecker;
      LinearLayout llWrecker = ViewBindings.findChildViewById(rootView, id);
      if (llWrecker == null) {
        break missingId;
      }

      id = R.id.tv_accident;
      TextView tvAccident = ViewBindings.findChildViewById(rootView, id);
      if (tvAccident == null) {
        break missingId;
      }

      id = R.id.tv_congestion;
      TextView tvCongestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCongestion == null) {
        break missingId;
      }

      id = R.id.tv_construction;
      TextView tvConstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvConstruction == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tv_hub_interchange;
      TextView tvHubInterchange = ViewBindings.findChildViewById(rootView, id);
      if (tvHubInterchange == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_service_area;
      TextView tvServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceArea == null) {
        break missingId;
      }

      id = R.id.tv_speed_limit;
      TextView tvSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLimit == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wrecker;
      TextView tvWrecker = ViewBindings.findChildViewById(rootView, id);
      if (tvWrecker == null) {
        break missingId;
      }

      // controlPanel is the root itself, so it is not looked up.
      RelativeLayout controlPanel = (RelativeLayout) rootView;

      return new IncludeTrafficMapViewControlBinding((RelativeLayout) rootView, actionLayout,
          controlPanel, ivAccident, ivCongestion, ivConstruction, ivControl, ivHub, ivSearch,
          ivServiceArea, ivSpeedLimit, ivStation, ivTraffic, ivWeather, ivWrecker, llAccident,
          llCongestion, llConstruction, llControl, llHub, llLeftPart, llRightPart, llRoad, llSearch,
          llServiceArea, llSpeedLimit, llStation, llWeather, llWrecker, tvAccident, tvCongestion,
          tvConstruction, tvControl, tvHubInterchange, tvRoad, tvSearch, tvServiceArea,
          tvSpeedLimit, tvStation, tvWeather, tvWrecker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
