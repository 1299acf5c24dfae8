package com.tortetix.sgch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.core.view.StrokeTextView;

/**
 * References to the views of a RelativeLayout-rooted layout. bind checks each one and fails on the
 * first that is absent.
 */
public final class IncludeTrafficMapViewMyLocationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout linearLayout1;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final TextView textView1;

  /**
   * Same object as rootView, not a separate child.
   */
  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout8;

  public final TextView textView2;

  public final TextView textView3;

  public final StrokeTextView strokeTextView;

  /**
   * Stores the views unchecked; only bind guarantees that none is null.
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
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a RelativeLayout that contains every required ID as a descendant
   * with the declared type. A wrong type throws ClassCastException at the assignment.
   */
  public static IncludeTrafficMapViewMyLocationBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup exits here with id naming the failing view.
    missingId: {
      id = 2131362076;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362253;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362327;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362475;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362540;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362541;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131362576;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131362643;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = 2131362823;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = 2131362824;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is reused because the child lookup never matches rootView itself. A root that is
      // not a RelativeLayout throws ClassCastException here, after the earlier lookups pass.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131363053;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = 2131363054;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363260;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363528;
      // The view must be a StrokeTextView, not a plain TextView, or the assignment throws
      // ClassCastException.
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextView == null) {
        break missingId;
      }

      return new IncludeTrafficMapViewMyLocationBinding((RelativeLayout) rootView,
          linearLayout1, imageView1, imageView2, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, textView1, relativeLayout,
          linearLayout8, textView2, textView3, strokeTextView);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID instead of reaching the
    // throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
