/*
 * inflate creates the activity_create_coupon tree and optionally attaches it. bind looks up
 * twenty-one views by id in alphabetical order of id, and the constructor stores them in final
 * fields with the root LinearLayout. The views include six EditTexts, two CheckBoxes and three
 * LinearLayouts, and each is cast to its field type as it is found.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_create_coupon.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityCreateCouponBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImgView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsTimeView;

  @NonNull
  public final EditText grantCountEdit;

  @NonNull
  public final EditText instructionEdit;

  @NonNull
  public final TextView inventoryView;

  /**
   * limitCb and noLimitCb are separate CheckBoxes, and this class links them in no way.
   */
  @NonNull
  public final CheckBox limitCb;

  @NonNull
  public final EditText mileageEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final CheckBox noLimitCb;

  @NonNull
  public final EditText payPriceEdit;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView rangeView;

  @NonNull
  public final EditText receiveNumEdit;

  @NonNull
  public final LinearLayout receiveNumLayout;

  @NonNull
  public final TextView stationView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final LinearLayout throughStationLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow the same alphabetical order as bind's lookups and are stored without checks.
   */
  public ActivityCreateCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImgView,
      @NonNull TextView endTimeView, @NonNull LinearLayout goodsLayout,
      @NonNull TextView goodsNameView, @NonNull TextView goodsTimeView,
      @NonNull EditText grantCountEdit, @NonNull EditText instructionEdit,
      @NonNull TextView inventoryView, @NonNull CheckBox limitCb, @NonNull EditText mileageEdit,
      @NonNull EditText nameEdit, @NonNull CheckBox noLimitCb, @NonNull EditText payPriceEdit,
      @NonNull TextView priceView, @NonNull TextView rangeView, @NonNull EditText receiveNumEdit,
      @NonNull LinearLayout receiveNumLayout, @NonNull TextView stationView,
      @NonNull TextView submitView, @NonNull LinearLayout throughStationLayout,
      @NonNull TextView titleView) {
    // Each field takes the parameter of the same name, so the binding holds the very views bind
    // found.
    this.rootView = rootView;
    this.backImgView = backImgView;
    this.endTimeView = endTimeView;
    this.goodsLayout = goodsLayout;
    this.goodsNameView = goodsNameView;
    this.goodsTimeView = goodsTimeView;
    this.grantCountEdit = grantCountEdit;
    this.instructionEdit = instructionEdit;
    this.inventoryView = inventoryView;
    this.limitCb = limitCb;
    this.mileageEdit = mileageEdit;
    this.nameEdit = nameEdit;
    this.noLimitCb = noLimitCb;
    this.payPriceEdit = payPriceEdit;
    this.priceView = priceView;
    this.rangeView = rangeView;
    this.receiveNumEdit = receiveNumEdit;
    this.receiveNumLayout = receiveNumLayout;
    this.stationView = stationView;
    this.submitView = submitView;
    this.throughStationLayout = throughStationLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored for lack of
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_coupon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCouponBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.back_img_view;
      // First lookup; if back_img_view is absent, the message names it even when later ids are
      // absent too.
      ImageView backImgView = ViewBindings.findChildViewById(rootView, id);
      if (backImgView == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      // goods_layout is typed LinearLayout; the assignment casts, so a different ViewGroup class
      // there throws ClassCastException.
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goods_name_view;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.goods_time_view;
      TextView goodsTimeView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTimeView == null) {
        break missingId;
      }

      id = R.id.grant_count_edit;
      EditText grantCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (grantCountEdit == null) {
        break missingId;
      }

      id = R.id.instruction_edit;
      EditText instructionEdit = ViewBindings.findChildViewById(rootView, id);
      if (instructionEdit == null) {
        break missingId;
      }

      id = R.id.inventory_view;
      TextView inventoryView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryView == null) {
        break missingId;
      }

      id = R.id.limit_cb;
      // Assigning to CheckBox casts the found view, so a view of another class under limit_cb
      // throws ClassCastException instead of the missing-id error.
      CheckBox limitCb = ViewBindings.findChildViewById(rootView, id);
      if (limitCb == null) {
        break missingId;
      }

      id = R.id.mileage_edit;
      EditText mileageEdit = ViewBindings.findChildViewById(rootView, id);
      if (mileageEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.no_limit_cb;
      CheckBox noLimitCb = ViewBindings.findChildViewById(rootView, id);
      if (noLimitCb == null) {
        break missingId;
      }

      id = R.id.pay_price_edit;
      // Each EditText lookup works the same way; a plain TextView under pay_price_edit would fail
      // this cast, since EditText is the subclass and not the reverse.
      EditText payPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (payPriceEdit == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.range_view;
      TextView rangeView = ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R.id.receive_num_edit;
      // receive_num_edit is looked up before receive_num_layout, so if both are absent the message
      // names receive_num_edit.
      EditText receiveNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiveNumEdit == null) {
        break missingId;
      }

      id = R.id.receive_num_layout;
      LinearLayout receiveNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveNumLayout == null) {
        break missingId;
      }

      id = R.id.station_view;
      TextView stationView = ViewBindings.findChildViewById(rootView, id);
      if (stationView == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.through_station_layout;
      // throughStationLayout, like goodsLayout and receiveNumLayout, is typed LinearLayout;
      // subclasses of it pass the cast.
      LinearLayout throughStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (throughStationLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The twenty-first and last lookup; success here leads directly to the return.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Many arguments share a type, such as the nine TextViews, so a slip in this order would
      // compile yet bind the wrong views.
      return new ActivityCreateCouponBinding((LinearLayout) rootView, backImgView, endTimeView,
          goodsLayout, goodsNameView, goodsTimeView, grantCountEdit, instructionEdit, inventoryView,
          limitCb, mileageEdit, nameEdit, noLimitCb, payPriceEdit, priceView, rangeView,
          receiveNumEdit, receiveNumLayout, stationView, submitView, throughStationLayout,
          titleView);
    }
    // id is still the one that failed; getResourceName returns its full resource name, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, ending in id/title_view when only
    // title_view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
