/*
 * inflate builds the activity_goods_details tree and optionally attaches it. bind looks up
 * nineteen views by id in alphabetical order of id, and the constructor stores them in final
 * fields with the root LinearLayout. Sixteen of the views are TextViews, two are ImageViews and
 * one is a LinearLayout, and each is cast to its field type as it is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_goods_details.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as an ImageView; a subclass such as ImageButton under back_button still passes the cast.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView buyCountText;

  @NonNull
  public final TextView consumeTimeText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView inventoryText;

  @NonNull
  public final TextView limitBuyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView timeSlotText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView validityLabel;

  /**
   * The one LinearLayout among the child views; the TextViews validityLabel, validityText and
   * validityTimeText sit beside it in lookup order.
   */
  @NonNull
  public final LinearLayout validityLayout;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView validityTimeText;

  @NonNull
  public final TextView verifyText;

  /**
   * Parameters run in the same order as bind's lookups and are stored without checks.
   */
  public ActivityGoodsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView buyCountText, @NonNull TextView consumeTimeText,
      @NonNull ImageView goodsImage, @NonNull TextView instructionText,
      @NonNull TextView inventoryText, @NonNull TextView limitBuyText, @NonNull TextView nameText,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull TextView refundText, @NonNull TextView shopNameText, @NonNull TextView timeSlotText,
      @NonNull TextView titleText, @NonNull TextView validityLabel,
      @NonNull LinearLayout validityLayout, @NonNull TextView validityText,
      @NonNull TextView validityTimeText, @NonNull TextView verifyText) {
    // Each field takes the parameter of the same name, so the binding holds exactly the views bind
    // found.
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyCountText = buyCountText;
    this.consumeTimeText = consumeTimeText;
    this.goodsImage = goodsImage;
    this.instructionText = instructionText;
    this.inventoryText = inventoryText;
    this.limitBuyText = limitBuyText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.refundText = refundText;
    this.shopNameText = shopNameText;
    this.timeSlotText = timeSlotText;
    this.titleText = titleText;
    this.validityLabel = validityLabel;
    this.validityLayout = validityLayout;
    this.validityText = validityText;
    this.validityTimeText = validityTimeText;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored for lack of
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      // First lookup; if back_button is absent, the message names it even when later ids are also
      // missing.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buy_count_text;
      TextView buyCountText = ViewBindings.findChildViewById(rootView, id);
      if (buyCountText == null) {
        break missingId;
      }

      id = R.id.consume_time_text;
      TextView consumeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeTimeText == null) {
        break missingId;
      }

      id = R.id.goods_image;
      // The assignment casts to ImageView, so a view of another class under goods_image throws
      // ClassCastException rather than the missing-id error.
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.inventory_text;
      TextView inventoryText = ViewBindings.findChildViewById(rootView, id);
      if (inventoryText == null) {
        break missingId;
      }

      id = R.id.limit_buy_text;
      TextView limitBuyText = ViewBindings.findChildViewById(rootView, id);
      if (limitBuyText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      // original_price_text sorts before price_text, so a layout missing both reports
      // original_price_text.
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.refund_text;
      TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.shop_name_text;
      TextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.time_slot_text;
      TextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.validity_label;
      // validity_label is checked before validity_layout, so when both are absent the message
      // names validity_label.
      TextView validityLabel = ViewBindings.findChildViewById(rootView, id);
      if (validityLabel == null) {
        break missingId;
      }

      id = R.id.validity_layout;
      LinearLayout validityLayout = ViewBindings.findChildViewById(rootView, id);
      if (validityLayout == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.validity_time_text;
      TextView validityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (validityTimeText == null) {
        break missingId;
      }

      id = R.id.verify_text;
      // The nineteenth and last lookup; success here leads straight to the return.
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Sixteen arguments share the TextView type, so a slip in their order would compile yet bind
      // the wrong views.
      return new ActivityGoodsDetailsBinding((LinearLayout) rootView, backButton, buyCountText,
          consumeTimeText, goodsImage, instructionText, inventoryText, limitBuyText, nameText,
          originalPriceText, priceText, refundText, shopNameText, timeSlotText, titleText,
          validityLabel, validityLayout, validityText, validityTimeText, verifyText);
    }
    // id still holds the failed value; getResourceName returns its full resource name, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, ending in id/verify_text when only
    // verify_text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
