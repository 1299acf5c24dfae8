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
import com.tortetix.sgch.core.view.StrokeTextView;

/**
 * Views of include_traffic_map_view_my_location.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find. Some views have a second
 * field because callers name them differently; both fields hold the same view.
 */
public final class IncludeTrafficMapViewMyLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final ImageView ivEmergencySpeedLimitMap;

  @NonNull
  public final LinearLayout ivLocate;

  /** Same view as {@link #ivLocate}. */
  @NonNull
  public final LinearLayout myLocationButton;

  @NonNull
  public final ImageView ivRefreshIcon;

  /** Same view as {@link #ivRefreshIcon}. */
  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final LinearLayout llConditionClassify;

  /** Same view as {@link #llConditionClassify}. */
  @NonNull
  public final LinearLayout roadConditionButton;

  @NonNull
  public final LinearLayout llConditionStation;

  /** Same view as {@link #llConditionStation}. */
  @NonNull
  public final LinearLayout roadConditionStationButton;

  @NonNull
  public final LinearLayout llEmergencySpeedLimitMap;

  @NonNull
  public final LinearLayout llMyLocationContent;

  @NonNull
  public final LinearLayout llRefresh;

  /** Same view as {@link #llRefresh}. */
  @NonNull
  public final LinearLayout refreshButton;

  @NonNull
  public final LinearLayout llUpdateTime;

  @NonNull
  public final TextView tvControlCount;

  /** Same view as {@link #tvControlCount}. */
  @NonNull
  public final TextView controlCountText;

  @NonNull
  public final TextView tvEmergencySpeedLimitMap;

  @NonNull
  public final TextView tvTotalCount;

  /** Same view as {@link #tvTotalCount}. */
  @NonNull
  public final TextView eventCountText;

  @NonNull
  public final StrokeTextView tvUpdateTime;

  /** Same view as {@link #tvUpdateTime}. */
  @NonNull
  public final StrokeTextView updateTimeText;

  public IncludeTrafficMapViewMyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull LinearLayout eventLayout,
      @NonNull ImageView ivEmergencySpeedLimitMap, @NonNull LinearLayout ivLocate,
      @NonNull ImageView ivRefreshIcon, @NonNull LinearLayout llConditionClassify,
      @NonNull LinearLayout llConditionStation, @NonNull LinearLayout llEmergencySpeedLimitMap,
      @NonNull LinearLayout llMyLocationContent, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llUpdateTime, @NonNull TextView tvControlCount,
      @NonNull TextView tvEmergencySpeedLimitMap, @NonNull TextView tvTotalCount,
      @NonNull StrokeTextView tvUpdateTime) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.eventLayout = eventLayout;
    this.ivEmergencySpeedLimitMap = ivEmergencySpeedLimitMap;
    this.ivLocate = ivLocate;
    this.myLocationButton = ivLocate;
    this.ivRefreshIcon = ivRefreshIcon;
    this.refreshIcon = ivRefreshIcon;
    this.llConditionClassify = llConditionClassify;
    this.roadConditionButton = llConditionClassify;
    this.llConditionStation = llConditionStation;
    this.roadConditionStationButton = llConditionStation;
    this.llEmergencySpeedLimitMap = llEmergencySpeedLimitMap;
    this.llMyLocationContent = llMyLocationContent;
    this.llRefresh = llRefresh;
    this.refreshButton = llRefresh;
    this.llUpdateTime = llUpdateTime;
    this.tvControlCount = tvControlCount;
    this.controlCountText = tvControlCount;
    this.tvEmergencySpeedLimitMap = tvEmergencySpeedLimitMap;
    this.tvTotalCount = tvTotalCount;
    this.eventCountText = tvTotalCount;
    this.tvUpdateTime = tvUpdateTime;
    this.updateTimeText = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrafficMapViewMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrafficMapViewMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_traffic_map_view_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrafficMapViewMyLocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.event_layout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.iv_emergency_speed_limit_map;
      ImageView ivEmergencySpeedLimitMap = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergencySpeedLimitMap == null) {
        break missingId;
      }

      id = R.id.ll_my_location;
      LinearLayout ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.proceed_l;
      LinearLayout llConditionClassify = ViewBindings.findChildViewById(rootView, id);
      if (llConditionClassify == null) {
        break missingId;
      }

      id = R.id.station_l;
      LinearLayout llConditionStation = ViewBindings.findChildViewById(rootView, id);
      if (llConditionStation == null) {
        break missingId;
      }

      id = R.id.ll_emergency_speed_limit_map;
      LinearLayout llEmergencySpeedLimitMap = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencySpeedLimitMap == null) {
        break missingId;
      }

      id = R.id.ll_my_location_content;
      LinearLayout llMyLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocationContent == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_update_time;
      LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTime == null) {
        break missingId;
      }

      id = R.id.station_tv;
      TextView tvControlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvControlCount == null) {
        break missingId;
      }

      id = R.id.tv_emergency_speed_limit_map;
      TextView tvEmergencySpeedLimitMap = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencySpeedLimitMap == null) {
        break missingId;
      }

      id = R.id.proceed_tv;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      StrokeTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // bottomPanel is the root itself, so it is not looked up.
      RelativeLayout bottomPanel = (RelativeLayout) rootView;

      return new IncludeTrafficMapViewMyLocationBinding((RelativeLayout) rootView, bottomPanel,
          eventLayout, ivEmergencySpeedLimitMap, ivLocate, ivRefreshIcon, llConditionClassify,
          llConditionStation, llEmergencySpeedLimitMap, llMyLocationContent, llRefresh,
          llUpdateTime, tvControlCount, tvEmergencySpeedLimitMap, tvTotalCount, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
