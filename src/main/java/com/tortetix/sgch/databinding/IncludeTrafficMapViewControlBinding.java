/*
 * Gives typed access to the views of the include_traffic_map_view_control layout. Either inflate
 * overload inflates that layout and passes the root to bind, which looks up each child by id in a
 * fixed order. bind stops at the first id it cannot find and throws a NullPointerException naming
 * it; otherwise it hands all found views to the constructor. The constructor stores each view
 * under a positional name and again under one or two alias names, so several public fields hold
 * the very same object and a change made through any of them shows in all. An instance keeps no
 * other state.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Every field is final and set once in the constructor, and the binding never searches the view
 * tree again, so a child replaced after bind is not reflected in these fields.
 */
public final class IncludeTrafficMapViewControlBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when built by bind, contentLayout and controlPanel hold this same
   * object.
   */
  public final RelativeLayout rootView;

  /**
   * bind fills this from id action_layout, the first id it checks; actionLayout is the same
   * object.
   */
  public final LinearLayout linearLayout1;

  /**
   * Found under id iv_accident; ivAccident and accidentIcon are the same object.
   */
  public final ImageView imageView1;

  /**
   * Found under id iv_congestion; ivCongestion and congestionIcon are the same object.
   */
  public final ImageView imageView2;

  /**
   * Found under id iv_construction; ivConstruction and constructionIcon are the same object.
   */
  public final ImageView imageView3;

  /**
   * Found under id iv_control; ivControl and controlIcon are the same object.
   */
  public final ImageView imageView4;

  /**
   * Found under id iv_hub_interchange; ivHub and hubInterchangeIcon are the same object.
   */
  public final ImageView imageView5;

  /**
   * Found under id iv_road, yet its aliases are ivTraffic and trafficToggle, so a change to the
   * iv_road view in the layout reaches those two fields.
   */
  public final ImageView imageView6;

  /**
   * Found under id iv_search; only ivSearch aliases it.
   */
  public final ImageView imageView7;

  /**
   * Found under id iv_service_area; ivServiceArea and serviceAreaIcon are the same object.
   */
  public final ImageView imageView8;

  /**
   * Found under id iv_speed_limit; ivSpeedLimit and speedLimitIcon are the same object.
   */
  public final ImageView imageView9;

  /**
   * Found under id iv_station; ivStation and stationIcon are the same object.
   */
  public final ImageView imageView10;

  /**
   * Found under id iv_weather; ivWeather and weatherIcon are the same object.
   */
  public final ImageView imageView11;

  /**
   * Found under id iv_wrecker; ivWrecker and wreckerIcon are the same object.
   */
  public final ImageView imageView12;

  /**
   * Found under id ll_accident; llAccident and accidentButton are the same object.
   */
  public final LinearLayout linearLayout2;

  /**
   * Found under id ll_congestion; llCongestion and congestionButton are the same object.
   */
  public final LinearLayout linearLayout3;

  /**
   * Found under id ll_construction; llConstruction and constructionButton are the same object.
   */
  public final LinearLayout linearLayout4;

  /**
   * Found under id ll_control; llControl and controlButton are the same object.
   */
  public final LinearLayout linearLayout5;

  /**
   * Found under id ll_hub_interchange; llHub and hubInterchangeButton are the same object.
   */
  public final LinearLayout linearLayout6;

  /**
   * Found under id ll_left_part; llLeftPart is its only alias.
   */
  public final LinearLayout linearLayout7;

  /**
   * Found under id ll_right_part; llRightPart is its only alias.
   */
  public final LinearLayout linearLayout8;

  /**
   * Found under id ll_road; llRoad is its only alias.
   */
  public final LinearLayout linearLayout9;

  /**
   * Found under id ll_search; llSearch and searchButton are the same object.
   */
  public final LinearLayout linearLayout10;

  /**
   * Found under id ll_service_area; llServiceArea and serviceAreaButton are the same object.
   */
  public final LinearLayout linearLayout11;

  /**
   * Found under id ll_speed_limit; llSpeedLimit and speedLimitButton are the same object.
   */
  public final LinearLayout linearLayout12;

  /**
   * Found under id ll_station; llStation and stationButton are the same object.
   */
  public final LinearLayout linearLayout13;

  /**
   * Found under id ll_weather; llWeather and weatherButton are the same object.
   */
  public final LinearLayout linearLayout14;

  /**
   * Found under id ll_wrecker, the last LinearLayout bind checks before it casts the root.
   */
  public final LinearLayout linearLayout15;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is rootView, not a
   * child.
   */
  public final RelativeLayout contentLayout;

  /**
   * Found under id tv_accident; tvAccident is the same object.
   */
  public final TextView textView1;

  /**
   * Found under id tv_congestion; tvCongestion is the same object.
   */
  public final TextView textView2;

  /**
   * Found under id tv_construction; tvConstruction is the same object.
   */
  public final TextView textView3;

  /**
   * Found under id tv_control; tvControl is the same object.
   */
  public final TextView textView4;

  /**
   * Found under id tv_hub_interchange; tvHubInterchange is the same object.
   */
  public final TextView textView5;

  /**
   * Found under id tv_road; tvRoad is the same object.
   */
  public final TextView textView6;

  /**
   * Found under id tv_search; tvSearch is the same object.
   */
  public final TextView textView7;

  /**
   * Found under id tv_service_area; tvServiceArea is the same object.
   */
  public final TextView textView8;

  /**
   * Found under id tv_speed_limit; tvSpeedLimit is the same object.
   */
  public final TextView textView9;

  /**
   * Found under id tv_station; tvStation is the same object.
   */
  public final TextView textView10;

  /**
   * Found under id tv_weather; tvWeather is the same object.
   */
  public final TextView textView11;

  /**
   * Found under id tv_wrecker, the last lookup bind makes, so a binding exists only once this one
   * succeeds.
   */
  public final TextView textView12;

  /** Same view as {@link #linearLayout1}. */
  public final LinearLayout actionLayout;

  /** Same view as {@link #rootView}. */
  public final RelativeLayout controlPanel;

  /** Same view as {@link #imageView1}. */
  public final ImageView ivAccident;

  /** Same view as {@link #ivAccident}. */
  public final ImageView accidentIcon;

  /** Same view as {@link #imageView2}. */
  public final ImageView ivCongestion;

  /** Same view as {@link #ivCongestion}. */
  public final ImageView congestionIcon;

  /** Same view as {@link #imageView3}. */
  public final ImageView ivConstruction;

  /** Same view as {@link #ivConstruction}. */
  public final ImageView constructionIcon;

  /** Same view as {@link #imageView4}. */
  public final ImageView ivControl;

  /** Same view as {@link #ivControl}. */
  public final ImageView controlIcon;

  /** Same view as {@link #imageView5}. */
  public final ImageView ivHub;

  /** Same view as {@link #ivHub}. */
  public final ImageView hubInterchangeIcon;

  /** Same view as {@link #imageView7}. */
  public final ImageView ivSearch;

  /** Same view as {@link #imageView8}. */
  public final ImageView ivServiceArea;

  /** Same view as {@link #ivServiceArea}. */
  public final ImageView serviceAreaIcon;

  /** Same view as {@link #imageView9}. */
  public final ImageView ivSpeedLimit;

  /** Same view as {@link #ivSpeedLimit}. */
  public final ImageView speedLimitIcon;

  /** Same view as {@link #imageView10}. */
  public final ImageView ivStation;

  /** Same view as {@link #ivStation}. */
  public final ImageView stationIcon;

  /** Same view as {@link #imageView6}. */
  public final ImageView ivTraffic;

  /** Same view as {@link #ivTraffic}. */
  public final ImageView trafficToggle;

  /** Same view as {@link #imageView11}. */
  public final ImageView ivWeather;

  /** Same view as {@link #ivWeather}. */
  public final ImageView weatherIcon;

  /** Same view as {@link #imageView12}. */
  public final ImageView ivWrecker;

  /** Same view as {@link #ivWrecker}. */
  public final ImageView wreckerIcon;

  /** Same view as {@link #linearLayout2}. */
  public final LinearLayout llAccident;

  /** Same view as {@link #llAccident}. */
  public final LinearLayout accidentButton;

  /** Same view as {@link #linearLayout3}. */
  public final LinearLayout llCongestion;

  /** Same view as {@link #llCongestion}. */
  public final LinearLayout congestionButton;

  /** Same view as {@link #linearLayout4}. */
  public final LinearLayout llConstruction;

  /** Same view as {@link #llConstruction}. */
  public final LinearLayout constructionButton;

  /** Same view as {@link #linearLayout5}. */
  public final LinearLayout llControl;

  /** Same view as {@link #llControl}. */
  public final LinearLayout controlButton;

  /** Same view as {@link #linearLayout6}. */
  public final LinearLayout llHub;

  /** Same view as {@link #llHub}. */
  public final LinearLayout hubInterchangeButton;

  /** Same view as {@link #linearLayout7}. */
  public final LinearLayout llLeftPart;

  /** Same view as {@link #linearLayout8}. */
  public final LinearLayout llRightPart;

  /** Same view as {@link #linearLayout9}. */
  public final LinearLayout llRoad;

  /** Same view as {@link #linearLayout10}. */
  public final LinearLayout llSearch;

  /** Same view as {@link #llSearch}. */
  public final LinearLayout searchButton;

  /** Same view as {@link #linearLayout11}. */
  public final LinearLayout llServiceArea;

  /** Same view as {@link #llServiceArea}. */
  public final LinearLayout serviceAreaButton;

  /** Same view as {@link #linearLayout12}. */
  public final LinearLayout llSpeedLimit;

  /** Same view as {@link #llSpeedLimit}. */
  public final LinearLayout speedLimitButton;

  /** Same view as {@link #linearLayout13}. */
  public final LinearLayout llStation;

  /** Same view as {@link #llStation}. */
  public final LinearLayout stationButton;

  /** Same view as {@link #linearLayout14}. */
  public final LinearLayout llWeather;

  /** Same view as {@link #llWeather}. */
  public final LinearLayout weatherButton;

  /** Same view as {@link #linearLayout15}. */
  public final LinearLayout llWrecker;

  /** Same view as {@link #llWrecker}. */
  public final LinearLayout wreckerButton;

  /** Same view as {@link #textView1}. */
  public final TextView tvAccident;

  /** Same view as {@link #textView2}. */
  public final TextView tvCongestion;

  /** Same view as {@link #textView3}. */
  public final TextView tvConstruction;

  /** Same view as {@link #textView4}. */
  public final TextView tvControl;

  /** Same view as {@link #textView5}. */
  public final TextView tvHubInterchange;

  /** Same view as {@link #textView6}. */
  public final TextView tvRoad;

  /** Same view as {@link #textView7}. */
  public final TextView tvSearch;

  /** Same view as {@link #textView8}. */
  public final TextView tvServiceArea;

  /** Same view as {@link #textView9}. */
  public final TextView tvSpeedLimit;

  /** Same view as {@link #textView10}. */
  public final TextView tvStation;

  /** Same view as {@link #textView11}. */
  public final TextView tvWeather;

  /** Same view as {@link #textView12}. */
  public final TextView tvWrecker;

  /**
   * Parameters follow bind's lookup order, with contentLayout placed after linearLayout15. The
   * constructor does no lookups or null checks, so a direct caller must supply every view itself.
   */
  public IncludeTrafficMapViewControlBinding(RelativeLayout rootView,
      LinearLayout linearLayout1, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9,
      ImageView imageView10, ImageView imageView11, ImageView imageView12,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9,
      LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout15,
      RelativeLayout contentLayout,
      TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12) {
    // Positional fields come first; the alias assignments below reuse the same parameters, so each
    // alias and its positional field hold one object.
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    // Every assignment from here on is an alias: no view is created or looked up.
    this.actionLayout = linearLayout1;
    // When built by bind, controlPanel, rootView and contentLayout are all the one root
    // RelativeLayout.
    this.controlPanel = rootView;
    this.ivAccident = imageView1;
    this.accidentIcon = imageView1;
    this.ivCongestion = imageView2;
    this.congestionIcon = imageView2;
    this.ivConstruction = imageView3;
    this.constructionIcon = imageView3;
    this.ivControl = imageView4;
    this.controlIcon = imageView4;
    this.ivHub = imageView5;
    this.hubInterchangeIcon = imageView5;
    // imageView7 gets a single alias here, unlike most image fields, which get two.
    this.ivSearch = imageView7;
    this.ivServiceArea = imageView8;
    this.serviceAreaIcon = imageView8;
    this.ivSpeedLimit = imageView9;
    this.speedLimitIcon = imageView9;
    this.ivStation = imageView10;
    this.stationIcon = imageView10;
    // Both aliases take imageView6, the view bind finds under id iv_road.
    this.ivTraffic = imageView6;
    this.trafficToggle = imageView6;
    this.ivWeather = imageView11;
    this.weatherIcon = imageView11;
    this.ivWrecker = imageView12;
    this.wreckerIcon = imageView12;
    this.llAccident = linearLayout2;
    this.accidentButton = linearLayout2;
    this.llCongestion = linearLayout3;
    this.congestionButton = linearLayout3;
    this.llConstruction = linearLayout4;
    this.constructionButton = linearLayout4;
    this.llControl = linearLayout5;
    this.controlButton = linearLayout5;
    this.llHub = linearLayout6;
    this.hubInterchangeButton = linearLayout6;
    // The left part, right part and road rows each get a single alias, unlike the button rows.
    this.llLeftPart = linearLayout7;
    this.llRightPart = linearLayout8;
    this.llRoad = linearLayout9;
    this.llSearch = linearLayout10;
    this.searchButton = linearLayout10;
    this.llServiceArea = linearLayout11;
    this.serviceAreaButton = linearLayout11;
    this.llSpeedLimit = linearLayout12;
    this.speedLimitButton = linearLayout12;
    this.llStation = linearLayout13;
    this.stationButton = linearLayout13;
    this.llWeather = linearLayout14;
    this.weatherButton = linearLayout14;
    this.llWrecker = linearLayout15;
    this.wreckerButton = linearLayout15;
    // Each TextView gets exactly one alias, matching the suffix of its lookup id; for example,
    // textView6 from tv_road becomes tvRoad.
    this.tvAccident = textView1;
    this.tvCongestion = textView2;
    this.tvConstruction = textView3;
    this.tvControl = textView4;
    this.tvHubInterchange = textView5;
    this.tvRoad = textView6;
    this.tvSearch = textView7;
    this.tvServiceArea = textView8;
    this.tvSpeedLimit = textView9;
    this.tvStation = textView10;
    this.tvWeather = textView11;
    this.tvWrecker = textView12;
  }

  /**
   * Returns the object held in rootView, which the three-argument inflate may already have added
   * to a parent.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() somewhere itself.
   */
  public static IncludeTrafficMapViewControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  public static IncludeTrafficMapViewControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it; the single addView below does the attaching.
    View root = inflater.inflate(R.layout.include_traffic_map_view_control, parent, false);
    // With false, the root comes back detached and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to RelativeLayout, so a root of another type throws
   * ClassCastException, though only after all the LinearLayout and ImageView lookups pass.
   */
  public static IncludeTrafficMapViewControlBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block sends every failed lookup to the shared error path below with one break,
    // and id is left holding the lookup that failed.
    missingId: {
      // Ids are checked in this fixed order. For example, if both iv_road and tv_road are absent,
      // the break happens at iv_road and the message names iv_road, never tv_road.
      id = R.id.action_layout;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      // A null ends all checking at once, so one call reports at most one missing view.
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_accident;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_congestion;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_construction;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_hub_interchange;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The lookup is named by its id, not its field: imageView6 comes from iv_road.
      id = R.id.iv_road;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_service_area;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_speed_limit;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_station;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_wrecker;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ll_accident;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_congestion;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_construction;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_hub_interchange;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_left_part;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_right_part;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_road;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_service_area;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.ll_speed_limit;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.ll_station;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.ll_wrecker;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      // The root is not found by id. This cast runs only after all twenty-seven lookups above
      // succeed, so a wrong root type surfaces here rather than at the start.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Text lookups come last; if one of them is missing, bind still throws even though every
      // view before it was found.
      id = R.id.tv_accident;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_congestion;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_construction;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_hub_interchange;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_service_area;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_speed_limit;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_wrecker;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups succeeded. rootView is cast again here and is
      // also passed as contentLayout, so both arguments are the same object.
      return new IncludeTrafficMapViewControlBinding((RelativeLayout) rootView,
          linearLayout1, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, imageView9, imageView10, imageView11, imageView12,
          linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11,
          linearLayout12, linearLayout13, linearLayout14, linearLayout15, contentLayout,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10, textView11, textView12);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName gives the
    // package:type/entry form, so a missing tv_wrecker yields a name ending in id/tv_wrecker.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that handles this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
