/*
 * inflate creates the activity_cost_calculation tree and optionally attaches it. bind looks up
 * nine views by id in a fixed order, and the constructor stores them in final fields alongside the
 * root RelativeLayout.
 */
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
 * Views of activity_cost_calculation.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityCostCalculationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed TextView although its id begins with btn, so bind casts whatever view sits under
   * btnCcCalculate to TextView; a Button passes, since it is a TextView subclass.
   */
  @NonNull
  public final TextView btnCcCalculate;

  @NonNull
  public final TextView btnCcEstimate;

  @NonNull
  public final ImageView ivCcBack;

  @NonNull
  public final LinearLayout llCcBottom;

  @NonNull
  public final LinearLayout llCcCarModel;

  @NonNull
  public final LinearLayout llCcTop;

  @NonNull
  public final TextView tvCcCarModel;

  @NonNull
  public final TextView tvCcEndStation;

  @NonNull
  public final TextView tvCcStartStation;

  /**
   * Stores the views without checks; the parameter order matches bind's lookups and the fields.
   */
  public ActivityCostCalculationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCcCalculate, @NonNull TextView btnCcEstimate,
      @NonNull ImageView ivCcBack, @NonNull LinearLayout llCcBottom,
      @NonNull LinearLayout llCcCarModel, @NonNull LinearLayout llCcTop,
      @NonNull TextView tvCcCarModel, @NonNull TextView tvCcEndStation,
      @NonNull TextView tvCcStartStation) {
    this.rootView = rootView;
    this.btnCcCalculate = btnCcCalculate;
    this.btnCcEstimate = btnCcEstimate;
    this.ivCcBack = ivCcBack;
    this.llCcBottom = llCcBottom;
    this.llCcCarModel = llCcCarModel;
    this.llCcTop = llCcTop;
    this.tvCcCarModel = tvCcCarModel;
    this.tvCcEndStation = tvCcEndStation;
    this.tvCcStartStation = tvCcStartStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, only provides LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_cost_calculation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostCalculationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.btnCcCalculate;
      // The first lookup; if btnCcCalculate is missing, the message names it even when later ids
      // are missing too.
      TextView btnCcCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCcCalculate == null) {
        break missingId;
      }

      id = R.id.btnCcEstimate;
      TextView btnCcEstimate = ViewBindings.findChildViewById(rootView, id);
      if (btnCcEstimate == null) {
        break missingId;
      }

      id = R.id.ivCcBack;
      ImageView ivCcBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCcBack == null) {
        break missingId;
      }

      id = R.id.llCcBottom;
      LinearLayout llCcBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCcBottom == null) {
        break missingId;
      }

      id = R.id.llCcCarModel;
      // Lookups run in alphabetical order of id, so a failing bind reports the alphabetically
      // first absent id, for example llCcBottom before llCcTop.
      LinearLayout llCcCarModel = ViewBindings.findChildViewById(rootView, id);
      if (llCcCarModel == null) {
        break missingId;
      }

      id = R.id.llCcTop;
      LinearLayout llCcTop = ViewBindings.findChildViewById(rootView, id);
      if (llCcTop == null) {
        break missingId;
      }

      id = R.id.tvCcCarModel;
      TextView tvCcCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCcCarModel == null) {
        break missingId;
      }

      id = R.id.tvCcEndStation;
      TextView tvCcEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvCcEndStation == null) {
        break missingId;
      }

      id = R.id.tvCcStartStation;
      // The ninth and last lookup; once it succeeds, the binding is built.
      TextView tvCcStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvCcStartStation == null) {
        break missingId;
      }

      // tvCcCarModel, tvCcEndStation and tvCcStartStation share a type, so a swapped order would
      // compile yet wire the wrong views.
      return new ActivityCostCalculationBinding((RelativeLayout) rootView, btnCcCalculate,
          btnCcEstimate, ivCcBack, llCcBottom, llCcCarModel, llCcTop, tvCcCarModel, tvCcEndStation,
          tvCcStartStation);
    }
    // id still holds the value that failed; getResourceName turns it into the full resource name
    // and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, ending in id/llCcTop when llCcTop is the
    // first view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
