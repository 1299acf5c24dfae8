package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of include_home_station_abbreviation.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find. Some views have a second
 * field because callers name them differently; both fields hold the same view.
 */
public final class IncludeHomeStationAbbreviationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout abbreviationLayout;

  @NonNull
  public final ImageView ivArrowTopImage;

  @NonNull
  public final ImageView ivRoadLogoAbbreviation;

  @NonNull
  public final LinearLayout llCruxStaticInfoAbbreviation;

  @NonNull
  public final LinearLayout llDirection;

  /** Same view as {@link #llDirection}. */
  @NonNull
  public final LinearLayout stationAreaList;

  @NonNull
  public final LinearLayout llExpand;

  /** Same view as {@link #llExpand}. */
  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final LinearLayout llManagementUnitCallAbbreviation;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStationAreaDescriptionAbbreviation;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final RecyclerView rvDirection;

  /** Same view as {@link #rvDirection}. */
  @NonNull
  public final RecyclerView directionList;

  @NonNull
  public final TextView tvConditionDescriptionAbbreviation;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCruxStaticInfoAbbreviation;

  @NonNull
  public final TextView tvDataSourceAbbreviation;

  @NonNull
  public final TextView tvManagementUnitAbbreviation;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvPreviewInfoAbbreviation;

  @NonNull
  public final TextView tvRoadNameAbbreviation;

  @NonNull
  public final TextView tvStakeNumAbbreviation;

  @NonNull
  public final TextView tvStationAreaDescriptionAbbreviation;

  @NonNull
  public final TextView tvStationNameAbbreviation;

  @NonNull
  public final TextView tvWeatherAbbreviation;

  @NonNull
  public final View viewLineCruxStaticInfoAbbreviation;

  public IncludeHomeStationAbbreviationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abbreviationLayout, @NonNull ImageView ivArrowTopImage,
      @NonNull ImageView ivRoadLogoAbbreviation, @NonNull LinearLayout llCruxStaticInfoAbbreviation,
      @NonNull LinearLayout llDirection, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llManagementUnitCallAbbreviation, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llStationAreaDescriptionAbbreviation,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout root1,
      @NonNull RecyclerView rvDirection, @NonNull TextView tvConditionDescriptionAbbreviation,
      @NonNull TextView tvContent, @NonNull TextView tvCruxStaticInfoAbbreviation,
      @NonNull TextView tvDataSourceAbbreviation, @NonNull TextView tvManagementUnitAbbreviation,
      @NonNull TextView tvMs, @NonNull TextView tvPreviewInfoAbbreviation,
      @NonNull TextView tvRoadNameAbbreviation, @NonNull TextView tvStakeNumAbbreviation,
      @NonNull TextView tvStationAreaDescriptionAbbreviation,
      @NonNull TextView tvStationNameAbbreviation, @NonNull TextView tvWeatherAbbreviation,
      @NonNull View viewLineCruxStaticInfoAbbreviation) {
    this.rootView = rootView;
    this.abbreviationLayout = abbreviationLayout;
    this.ivArrowTopImage = ivArrowTopImage;
    this.ivRoadLogoAbbreviation = ivRoadLogoAbbreviation;
    this.llCruxStaticInfoAbbreviation = llCruxStaticInfoAbbreviation;
    this.llDirection = llDirection;
    this.stationAreaList = llDirection;
    this.llExpand = llExpand;
    this.expandButton = llExpand;
    this.llManagementUnitCallAbbreviation = llManagementUnitCallAbbreviation;
    this.llShare = llShare;
    this.llStationAreaDescriptionAbbreviation = llStationAreaDescriptionAbbreviation;
    this.messageLayout = messageLayout;
    this.root1 = root1;
    this.rvDirection = rvDirection;
    this.directionList = rvDirection;
    this.tvConditionDescriptionAbbreviation = tvConditionDescriptionAbbreviation;
    this.tvContent = tvContent;
    this.tvCruxStaticInfoAbbreviation = tvCruxStaticInfoAbbreviation;
    this.tvDataSourceAbbreviation = tvDataSourceAbbreviation;
    this.tvManagementUnitAbbreviation = tvManagementUnitAbbreviation;
    this.tvMs = tvMs;
    this.tvPreviewInfoAbbreviation = tvPreviewInfoAbbreviation;
    this.tvRoadNameAbbreviation = tvRoadNameAbbreviation;
    this.tvStakeNumAbbreviation = tvStakeNumAbbreviation;
    this.tvStationAreaDescriptionAbbreviation = tvStationAreaDescriptionAbbreviation;
    this.tvStationNameAbbreviation = tvStationNameAbbreviation;
    this.tvWeatherAbbreviation = tvWeatherAbbreviation;
    this.viewLineCruxStaticInfoAbbreviation = viewLineCruxStaticInfoAbbreviation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeStationAbbreviationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeStationAbbreviationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_station_abbreviation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeStationAbbreviationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow_top_image;
      ImageView ivArrowTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTopImage == null) {
        break missingId;
      }

      id = R.id.iv_road_logo_abbreviation;
      ImageView ivRoadLogoAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadLogoAbbreviation == null) {
        break missingId;
      }

      id = R.id.ll_crux_static_info_abbreviation;
      LinearLayout llCruxStaticInfoAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (llCruxStaticInfoAbbreviation == null) {
        break missingId;
      }

      id = R.id.ll_station_area_abbreviation;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_management_unit_call_abbreviation;
      LinearLayout llManagementUnitCallAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (llManagementUnitCallAbbreviation == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_station_area_description_abbreviation;
      LinearLayout llStationAreaDescriptionAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (llStationAreaDescriptionAbbreviation == null) {
        break missingId;
      }

      id = R.id.ll_condition_description_abbreviation;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.recyclerView_status_direction_abbreviation;
      RecyclerView rvDirection = ViewBindings.findChildViewById(rootView, id);
      if (rvDirection == null) {
        break missingId;
      }

      id = R.id.tv_condition_description_abbreviation;
      TextView tvConditionDescriptionAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionDescriptionAbbreviation == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_crux_static_info_abbreviation;
      TextView tvCruxStaticInfoAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvCruxStaticInfoAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_data_source_abbreviation;
      TextView tvDataSourceAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSourceAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_management_unit_abbreviation;
      TextView tvManagementUnitAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementUnitAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_preview_info_abbreviation;
      TextView tvPreviewInfoAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewInfoAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_road_name_abbreviation;
      TextView tvRoadNameAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadNameAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_stake_num_abbreviation;
      TextView tvStakeNumAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeNumAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_station_area_description_abbreviation;
      TextView tvStationAreaDescriptionAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAreaDescriptionAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_station_name_abbreviation;
      TextView tvStationNameAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_weather_abbreviation;
      TextView tvWeatherAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAbbreviation == null) {
        break missingId;
      }

      id = R.id.view_line_crux_static_info_abbreviation;
      View viewLineCruxStaticInfoAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCruxStaticInfoAbbreviation == null) {
        break missingId;
      }

      // abbreviationLayout is the root itself, so it is not looked up.
      LinearLayout abbreviationLayout = (LinearLayout) rootView;

      return new IncludeHomeStationAbbreviationBinding((LinearLayout) rootView, abbreviationLayout,
          ivArrowTopImage, ivRoadLogoAbbreviation, llCruxStaticInfoAbbreviation, llDirection,
          llExpand, llManagementUnitCallAbbreviation, llShare, llStationAreaDescriptionAbbreviation,
          messageLayout, root1, rvDirection, tvConditionDescriptionAbbreviation, tvContent,
          tvCruxStaticInfoAbbreviation, tvDataSourceAbbreviation, tvManagementUnitAbbreviation,
          tvMs, tvPreviewInfoAbbreviation, tvRoadNameAbbreviation, tvStakeNumAbbreviation,
          tvStationAreaDescriptionAbbreviation, tvStationNameAbbreviation, tvWeatherAbbreviation,
          viewLineCruxStaticInfoAbbreviation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
