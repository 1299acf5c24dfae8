/*
 * inflate builds the activity_business_info tree and optionally attaches it. bind finds fifteen
 * views by id in a fixed order, and the constructor stores them in final fields alongside the root
 * RelativeLayout. The lookup order decides which id a broken layout reports. The fields are never
 * reassigned, so a binding stays tied to the tree it was built from.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_business_info.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityBusinessInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNavigate;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches bind's lookup order and the field order; swapping two same-typed
   * arguments such as rvGoods and rvPhotos would still compile but wire the wrong lists.
   */
  public ActivityBusinessInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNavigate, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llGoods, @NonNull RatingBar rbRating, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvAddress, @NonNull TextView tvHours,
      @NonNull TextView tvIntro, @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantType,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivNavigate = ivNavigate;
    this.ivPhone = ivPhone;
    this.llGoods = llGoods;
    this.rbRating = rbRating;
    this.rvGoods = rvGoods;
    this.rvPhotos = rvPhotos;
    this.tvAddress = tvAddress;
    this.tvHours = tvHours;
    this.tvIntro = tvIntro;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantType = tvMerchantType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent, if any, only supplies LayoutParams; addView
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_business_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // First check: when iv_back is absent, nothing later is looked up and the message names
      // iv_back.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The same pattern repeats for every id; each hit is kept in a local that the constructor
      // call at the end consumes.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_navigate;
      ImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      // The assignment casts to RatingBar, so a view of another type under rb_rating throws
      // ClassCastException instead of the missing-id error.
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      // rv_goods and rv_photos are both RecyclerViews; the id, not the type, decides which field
      // each one lands in.
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_type;
      TextView tvMerchantType = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Last lookup: reaching the return below means all fifteen ids were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This return is the only place a binding is produced; every break skips it and falls
      // through to the throw.
      return new ActivityBusinessInfoBinding((RelativeLayout) rootView, ivBack, ivLogo, ivNavigate,
          ivPhone, llGoods, rbRating, rvGoods, rvPhotos, tvAddress, tvHours, tvIntro,
          tvMerchantName, tvMerchantType, tvStatus, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
