/*
 * Gives typed access to the views of the include_traffic_map_view_my_location layout. inflate
 * inflates that layout and calls bind, which looks up fourteen children by id in a fixed order.
 * bind throws a NullPointerException naming the first id it cannot find; otherwise it passes the
 * views to the constructor. The constructor stores each view under a positional name and again
 * under one or two alias names. For example, tvTotalCount and eventCountText are the one TextView
 * found under proceed_tv. When built by bind, the root RelativeLayout is held three times, as
 * rootView, relativeLayout and bottomPanel.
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
import com.tortetix.sgch.core.view.StrokeTextView;

/**
 * All fields are final and fixed at construction. Because several names share one object, a
 * positional field and its aliases can be used interchangeably.
 */
public final class IncludeTrafficMapViewMyLocationBinding implements ViewBinding {
  /**
   * Root of the layout; when built by bind, relativeLayout and bottomPanel are this same object.
   */
  public final RelativeLayout rootView;

  /**
   * Found under id event_layout, the first id bind checks; eventLayout is the same object.
   */
  public final LinearLayout linearLayout1;

  /**
   * Found under id iv_emergency_speed_limit_map; ivEmergencySpeedLimitMap is the same object.
   */
  public final ImageView imageView1;

  /**
   * Found under id iv_refresh; ivRefreshIcon and refreshIcon are the same object.
   */
  public final ImageView imageView2;

  /**
   * Found under id ll_emergency_speed_limit_map; llEmergencySpeedLimitMap is the same object.
   */
  public final LinearLayout linearLayout2;

  /**
   * Found under id ll_my_location; its aliases ivLocate and myLocationButton are both typed
   * LinearLayout.
   */
  public final LinearLayout linearLayout3;

  /**
   * Found under id ll_my_location_content; llMyLocationContent is the same object.
   */
  public final LinearLayout linearLayout4;

  /**
   * Found under id ll_refresh; llRefresh and refreshButton are the same object.
   */
  public final LinearLayout linearLayout5;

  /**
   * Found under id ll_update_time; llUpdateTime is the same object.
   */
  public final LinearLayout linearLayout6;

  /**
   * Found under id proceed_l; llConditionClassify and roadConditionButton are the same object.
   */
  public final LinearLayout linearLayout7;

  /**
   * Found under id proceed_tv; tvTotalCount and eventCountText are the same object.
   */
  public final TextView textView1;

  /**
   * Not looked up by id: bind casts the root into it, so it is rootView rather than a child.
   */
  public final RelativeLayout relativeLayout;

  /**
   * Found under id station_l; llConditionStation and roadConditionStationButton are the same
   * object.
   */
  public final LinearLayout linearLayout8;

  /**
   * Found under id station_tv; tvControlCount and controlCountText are the same object.
   */
  public final TextView textView2;

  /**
   * Found under id tv_emergency_speed_limit_map; tvEmergencySpeedLimitMap is the same object.
   */
  public final TextView textView3;

  /**
   * Found under id tv_update_time. If the view under that id is not a StrokeTextView, bind throws
   * ClassCastException, not the missing-view error. tvUpdateTime and updateTimeText are the same
   * object.
   */
  public final StrokeTextView strokeTextView;

  /** Same view as {@link #rootView}. */
  public final RelativeLayout bottomPanel;

  /** Same view as {@link #linearLayout1}. */
  public final LinearLayout eventLayout;

  /** Same view as {@link #imageView1}. */
  public final ImageView ivEmergencySpeedLimitMap;

  /** Same view as {@link #linearLayout3}. */
  public final LinearLayout ivLocate;

  /** Same view as {@link #ivLocate}. */
  public final LinearLayout myLocationButton;

  /** Same view as {@link #imageView2}. */
  public final ImageView ivRefreshIcon;

  /** Same view as {@link #ivRefreshIcon}. */
  public final ImageView refreshIcon;

  /** Same view as {@link #linearLayout7}. */
  public final LinearLayout llConditionClassify;

  /** Same view as {@link #llConditionClassify}. */
  public final LinearLayout roadConditionButton;

  /** Same view as {@link #linearLayout8}. */
  public final LinearLayout llConditionStation;

  /** Same view as {@link #llConditionStation}. */
  public final LinearLayout roadConditionStationButton;

  /** Same view as {@link #linearLayout2}. */
  public final LinearLayout llEmergencySpeedLimitMap;

  /** Same view as {@link #linearLayout4}. */
  public final LinearLayout llMyLocationContent;

  /** Same view as {@link #linearLayout5}. */
  public final LinearLayout llRefresh;

  /** Same view as {@link #llRefresh}. */
  public final LinearLayout refreshButton;

  /** Same view as {@link #linearLayout6}. */
  public final LinearLayout llUpdateTime;

  /** Same view as {@link #textView2}. */
  public final TextView tvControlCount;

  /** Same view as {@link #tvControlCount}. */
  public final TextView controlCountText;

  /** Same view as {@link #textView3}. */
  public final TextView tvEmergencySpeedLimitMap;

  /** Same view as {@link #textView1}. */
  public final TextView tvTotalCount;

  /** Same view as {@link #tvTotalCount}. */
  public final TextView eventCountText;

  /** Same view as {@link #strokeTextView}. */
  public final StrokeTextView tvUpdateTime;

  /** Same view as {@link #tvUpdateTime}. */
  public final StrokeTextView updateTimeText;

  /**
   * Parameters follow bind's lookup order, with relativeLayout inserted after textView1; nothing
   * is checked, so a direct caller must supply every view.
   */
  public IncludeTrafficMapViewMyLocationBinding(RelativeLayout rootView,
      LinearLayout linearLayout1, ImageView imageView1, ImageView imageView2,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView1,
      RelativeLayout relativeLayout, LinearLayout linearLayout8,
      TextView textView2, TextView textView3, StrokeTextView strokeTextView) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView1 = textView1;
    this.relativeLayout = relativeLayout;
    this.linearLayout8 = linearLayout8;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.strokeTextView = strokeTextView;
    // Alias assignments start here; each reuses a parameter, so no alias can differ from its
    // positional field.
    this.bottomPanel = rootView;
    this.eventLayout = linearLayout1;
    this.ivEmergencySpeedLimitMap = imageView1;
    this.ivLocate = linearLayout3;
    this.myLocationButton = linearLayout3;
    this.ivRefreshIcon = imageView2;
    this.refreshIcon = imageView2;
    this.llConditionClassify = linearLayout7;
    this.roadConditionButton = linearLayout7;
    this.llConditionStation = linearLayout8;
    this.roadConditionStationButton = linearLayout8;
    this.llEmergencySpeedLimitMap = linearLayout2;
    this.llMyLocationContent = linearLayout4;
    this.llRefresh = linearLayout5;
    this.refreshButton = linearLayout5;
    this.llUpdateTime = linearLayout6;
    this.tvControlCount = textView2;
    this.controlCountText = textView2;
    this.tvEmergencySpeedLimitMap = textView3;
    this.tvTotalCount = textView1;
    this.eventCountText = textView1;
    this.tvUpdateTime = strokeTextView;
    this.updateTimeText = strokeTextView;
  }

  /**
   * Returns the root that inflate may already have attached to a parent.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no container layout params.
   */
  public static IncludeTrafficMapViewMyLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static IncludeTrafficMapViewMyLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.include_traffic_map_view_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout, so another root type throws ClassCastException, but only
   * after the first ten lookups pass.
   */
  public static IncludeTrafficMapViewMyLocationBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, with id still naming
    // that lookup.
    missingId: {
      // Ids are checked in this order; for example, if event_layout and station_tv are both
      // absent, only event_layout is reported.
      id = R.id.event_layout;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_emergency_speed_limit_map;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The view under iv_refresh becomes imageView2 and, through the constructor, ivRefreshIcon
      // and refreshIcon.
      id = R.id.iv_refresh;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_emergency_speed_limit_map;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_my_location;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_my_location_content;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_update_time;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // proceed_l becomes linearLayout7, which the constructor aliases as llConditionClassify and
      // roadConditionButton.
      id = R.id.proceed_l;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.proceed_tv;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, after proceed_tv, and the resulting object is passed
      // as relativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.station_l;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.station_tv;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_emergency_speed_limit_map;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      // The assignment casts to StrokeTextView, so a plain TextView under this id fails here with
      // ClassCastException.
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the rootView and relativeLayout arguments
      // are one object.
      return new IncludeTrafficMapViewMyLocationBinding((RelativeLayout) rootView,
          linearLayout1, imageView1, imageView2, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, textView1, relativeLayout,
          linearLayout8, textView2, textView3, strokeTextView);
    }
    // Only a break reaches this line, so id is the failed lookup; its package:type/entry name, for
    // example one ending in id/tv_update_time, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException, so a caller that handles it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
