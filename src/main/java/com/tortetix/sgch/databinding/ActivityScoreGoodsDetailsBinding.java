/*
 * Binds ten views of activity_score_goods_details, among them a MyBanner, several TextViews and
 * two ImageViews, under a RelativeLayout root. inflate creates the tree and passes it to bind.
 * bind searches the ids in the order written and constructs the binding only when all ten are
 * present. The constructor just copies the views into final fields.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.MyBanner;

/**
 * Views of activity_score_goods_details.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityScoreGoodsDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so another root class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backHomeBt;

  /**
   * MyBanner is a class of this app. The lookup result is cast to it, so the view under id banner
   * must be that class or a subclass.
   */
  @NonNull
  public final MyBanner banner;

  /**
   * Typed TextView, matching the cast that bind applies to exchange_button.
   */
  @NonNull
  public final TextView exchangeButton;

  @NonNull
  public final TextView exchangeFlowText;

  @NonNull
  public final TextView goodsDescriptionText;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Nine TextView or ImageView parameters follow one another, so swapping two still compiles. bind
   * passes them in declaration order.
   */
  public ActivityScoreGoodsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backHomeBt, @NonNull MyBanner banner, @NonNull TextView exchangeButton,
      @NonNull TextView exchangeFlowText, @NonNull TextView goodsDescriptionText,
      @NonNull TextView goodsTitleText, @NonNull ImageView iconImage, @NonNull TextView pointsText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backHomeBt = backHomeBt;
    this.banner = banner;
    this.exchangeButton = exchangeButton;
    this.exchangeFlowText = exchangeFlowText;
    this.goodsDescriptionText = goodsDescriptionText;
    this.goodsTitleText = goodsTitleText;
    this.iconImage = iconImage;
    this.pointsText = pointsText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Narrows getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent. parent
    // provides LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_score_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // The search stops at the first missing view, so a missing back_home_bt is reported even when
    // title_text is missing too.
    missingId: {
      id = R.id.back_home_bt;
      // The cast to ImageView happens at this assignment, so a view of another class under
      // back_home_bt throws ClassCastException.
      ImageView backHomeBt = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBt == null) {
        break missingId;
      }

      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchange_flow_text;
      TextView exchangeFlowText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeFlowText == null) {
        break missingId;
      }

      id = R.id.goods_description_text;
      TextView goodsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescriptionText == null) {
        break missingId;
      }

      id = R.id.goods_title_text;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityScoreGoodsDetailsBinding((RelativeLayout) rootView, backHomeBt, banner,
          exchangeButton, exchangeFlowText, goodsDescriptionText, goodsTitleText, iconImage,
          pointsText, timeText, titleText);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
