/*
 * Gives typed access to the fifteen views of activity_one_key_help that carry ids, among them a
 * MapView and a RecyclerView. Both inflate overloads end in bind, and bind ends in the
 * constructor, which only copies its arguments into final fields. Each lookup runs only if every
 * earlier one succeeded.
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

import com.amap.api.maps.MapView;
import com.tortetix.sgch.R;

/**
 * Views of activity_one_key_help.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityOneKeyHelpBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root element must be one, or
   * a ClassCastException is thrown there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRoadIcon;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * MapView found under id map. This class only holds the reference and makes no calls on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvPileMeaning;

  @NonNull
  public final TextView tvPileNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWarning;

  /**
   * Does no null checks of its own; bind is what ensures each argument exists. Many parameters
   * share ImageView or TextView, so a swapped argument compiles, which means the order here must
   * stay in step with the call in bind.
   */
  public ActivityOneKeyHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCost, @NonNull ImageView ivLocation, @NonNull ImageView ivRoadIcon,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent, @NonNull MapView map,
      @NonNull RecyclerView rvHelp, @NonNull TextView tvDescription, @NonNull TextView tvEmptyTip,
      @NonNull TextView tvPileMeaning, @NonNull TextView tvPileNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCost = ivCost;
    this.ivLocation = ivLocation;
    this.ivRoadIcon = ivRoadIcon;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.map = map;
    this.rvHelp = rvHelp;
    this.tvDescription = tvDescription;
    this.tvEmptyTip = tvEmptyTip;
    this.tvPileMeaning = tvPileMeaning;
    this.tvPileNumber = tvPileNumber;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding signature so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root comes back unattached and the null
    // parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root rather than parent,
    // which is what bind must search. parent is used only for the root's LayoutParams, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_key_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // When several views are missing, only the first in this order is reported, for example
    // iv_cost ahead of tv_warning.
    missingId: {
      id = R.id.iv_back;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cost;
      ImageView ivCost = ViewBindings.findChildViewById(rootView, id);
      if (ivCost == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_road_icon;
      ImageView ivRoadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_pile_meaning;
      TextView tvPileMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvPileMeaning == null) {
        break missingId;
      }

      id = R.id.tv_pile_number;
      TextView tvPileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPileNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null.
      return new ActivityOneKeyHelpBinding((LinearLayout) rootView, ivBack, ivCost, ivLocation,
          ivRoadIcon, layoutBottom, layoutContent, map, rvHelp, tvDescription, tvEmptyTip,
          tvPileMeaning, tvPileNumber, tvTitle, tvValue, tvWarning);
    }
    // getResourceName converts the id into its package:id/entry name for the message, and it
    // throws Resources.NotFoundException itself if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
