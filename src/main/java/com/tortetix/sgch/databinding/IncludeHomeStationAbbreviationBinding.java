/*
 * Binds a layout with a LinearLayout root that holds two images, seven LinearLayout rows, one
 * RecyclerView, twelve TextViews and a plain divider View. bind finds 23 children by id in a fixed
 * order and builds the binding only when all exist; the root is not searched for and is stored as
 * rootView, root1 and abbreviationLayout. The constructor then copies most children into one or
 * two descriptive alias fields, so the same view can be reached by its numbered name or by a name
 * close to its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

public final class IncludeHomeStationAbbreviationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the view with id ll_condition_description_abbreviation; its alias is messageLayout, so
   * no field uses that id's name.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Holds the view with id ll_station_area_abbreviation and has two aliases, llDirection and
   * stationAreaList.
   */
  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Holds the view with id recyclerView_status_direction_abbreviation, aliased rvDirection and
   * directionList; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Set by bind to the root itself rather than found by id, so for a binding bind builds it is the
   * same object as rootView and abbreviationLayout.
   */
  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with id
   * view_line_crux_static_info_abbreviation; only its presence is checked.
   */
  @NonNull
  public final View viewLine;

  /** Same view as {@link #rootView}. */
  @NonNull
  public final LinearLayout abbreviationLayout;

  /** Same view as {@link #imageView1}. */
  @NonNull
  public final ImageView ivArrowTopImage;

  /** Same view as {@link #imageView2}. */
  @NonNull
  public final ImageView ivRoadLogoAbbreviation;

  /** Same view as {@link #layout2}. */
  @NonNull
  public final LinearLayout llCruxStaticInfoAbbreviation;

  /** Same view as {@link #layout4}. */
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

  /** Same view as {@link #layout3}. */
  @NonNull
  public final LinearLayout llManagementUnitCallAbbreviation;

  /**
   * Found by id ll_share and bound under this name only; no alias refers to it.
   */
  @NonNull
  public final LinearLayout llShare;

  /** Same view as {@link #layout5}. */
  @NonNull
  public final LinearLayout llStationAreaDescriptionAbbreviation;

  /** Same view as {@link #layout1}. */
  @NonNull
  public final LinearLayout messageLayout;

  /** Same view as {@link #recyclerView1}. */
  @NonNull
  public final RecyclerView rvDirection;

  /** Same view as {@link #rvDirection}. */
  @NonNull
  public final RecyclerView directionList;

  /** Same view as {@link #textView1}. */
  @NonNull
  public final TextView tvConditionDescriptionAbbreviation;

  /**
   * Found by R.id.tvContent, which, unlike most ids here, is camel case; no alias refers to it.
   */
  @NonNull
  public final TextView tvContent;

  /** Same view as {@link #textView11}. */
  @NonNull
  public final TextView tvCruxStaticInfoAbbreviation;

  /** Same view as {@link #textView12}. */
  @NonNull
  public final TextView tvDataSourceAbbreviation;

  /** Same view as {@link #textView13}. */
  @NonNull
  public final TextView tvManagementUnitAbbreviation;

  /**
   * Found by id tv_ms and bound under this name only.
   */
  @NonNull
  public final TextView tvMs;

  /** Same view as {@link #textView14}. */
  @NonNull
  public final TextView tvPreviewInfoAbbreviation;

  /** Same view as {@link #textView15}. */
  @NonNull
  public final TextView tvRoadNameAbbreviation;

  /** Same view as {@link #textView16}. */
  @NonNull
  public final TextView tvStakeNumAbbreviation;

  /** Same view as {@link #textView17}. */
  @NonNull
  public final TextView tvStationAreaDescriptionAbbreviation;

  /** Same view as {@link #textView18}. */
  @NonNull
  public final TextView tvStationNameAbbreviation;

  /** Same view as {@link #textView19}. */
  @NonNull
  public final TextView tvWeatherAbbreviation;

  /** Same view as {@link #viewLine}. */
  @NonNull
  public final View viewLineCruxStaticInfoAbbreviation;

  /**
   * Takes 25 arguments in the order bind passes them; the four plain-named views, llExpand,
   * llShare, tvContent and tvMs, come last, after viewLine.
   */
  public IncludeHomeStationAbbreviationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayout root1, @NonNull TextView textView1, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull View viewLine,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llShare, @NonNull TextView tvContent,
      @NonNull TextView tvMs) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.recyclerView1 = recyclerView1;
    this.root1 = root1;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.viewLine = viewLine;
    this.abbreviationLayout = rootView;
    this.ivArrowTopImage = imageView1;
    this.ivRoadLogoAbbreviation = imageView2;
    this.llCruxStaticInfoAbbreviation = layout2;
    this.llDirection = layout4;
    // llDirection and stationAreaList both take layout4, the view with id
    // ll_station_area_abbreviation, so neither name matches that id.
    this.stationAreaList = layout4;
    this.llExpand = llExpand;
    this.expandButton = llExpand;
    this.llManagementUnitCallAbbreviation = layout3;
    this.llShare = llShare;
    this.llStationAreaDescriptionAbbreviation = layout5;
    this.messageLayout = layout1;
    this.rvDirection = recyclerView1;
    // rvDirection and directionList share recyclerView1, so an adapter set through either is the
    // same adapter.
    this.directionList = recyclerView1;
    this.tvConditionDescriptionAbbreviation = textView1;
    this.tvContent = tvContent;
    this.tvCruxStaticInfoAbbreviation = textView11;
    this.tvDataSourceAbbreviation = textView12;
    this.tvManagementUnitAbbreviation = textView13;
    this.tvMs = tvMs;
    this.tvPreviewInfoAbbreviation = textView14;
    this.tvRoadNameAbbreviation = textView15;
    this.tvStakeNumAbbreviation = textView16;
    this.tvStationAreaDescriptionAbbreviation = textView17;
    this.tvStationNameAbbreviation = textView18;
    this.tvWeatherAbbreviation = textView19;
    this.viewLineCruxStaticInfoAbbreviation = viewLine;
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
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_arrow_top_image;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_road_logo_abbreviation;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_condition_description_abbreviation;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_crux_static_info_abbreviation;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_management_unit_call_abbreviation;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ll_station_area_abbreviation;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.ll_station_area_description_abbreviation;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.recyclerView_status_direction_abbreviation;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // No id is set here: the root is taken as is and cannot be missing, so a failure on the next
      // lookup reports tv_condition_description_abbreviation.
      LinearLayout root1 = (LinearLayout) rootView;

      id = R.id.tv_condition_description_abbreviation;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_crux_static_info_abbreviation;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_data_source_abbreviation;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_management_unit_abbreviation;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_preview_info_abbreviation;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_road_name_abbreviation;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_stake_num_abbreviation;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_station_area_description_abbreviation;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_station_name_abbreviation;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_weather_abbreviation;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view_line_crux_static_info_abbreviation;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The first 19 lookups run in sorted id order up to view_line_crux_static_info_abbreviation,
      // then these four follow in constructor order; if ll_expand and tv_weather_abbreviation are
      // both missing, the message names tv_weather_abbreviation.
      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      // The root cast is done only after all 23 lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view message.
      return new IncludeHomeStationAbbreviationBinding((LinearLayout) rootView, imageView1,
          imageView2, layout1, layout2, layout3, layout4, layout5, recyclerView1, root1, textView1,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17,
          textView18, textView19, viewLine, llExpand, llShare, tvContent, tvMs);
    }
    // Example: if only tv_ms is absent, 22 lookups succeed, id holds R.id.tv_ms, and
    // getResourceName turns it into a full name ending in id/tv_ms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
