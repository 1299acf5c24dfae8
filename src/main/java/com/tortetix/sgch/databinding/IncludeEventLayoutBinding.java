/*
 * Binds an event panel with a LinearLayout root, two included layouts and a set of images, rows
 * and text views. bind searches each required id in a fixed order; for each include it first finds
 * the include's root as a plain View and immediately builds that layout's own binding from it, so
 * the nested bindings exist before the outer one. The constructor stores every view under a
 * numbered or plain name and copies most of them into one or two descriptive alias fields. Four
 * fields, rootView, layout3, eventLayout and eventPanel, hold the root when bind builds the
 * object.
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
import com.tortetix.sgch.core.view.RollTextView;

public final class IncludeEventLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the view with id include_hub_show; the views
   * inside that include are reached through its own fields.
   */
  @NonNull
  public final IncludeHubShowBinding hubShowInclude;

  /**
   * Built from the view with id include_road_top_item; this one object is also stored as
   * navigationBinding and navigateInclude.
   */
  @NonNull
  public final IncludeRoadTopItemBinding topItemInclude;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final LinearLayout layout12;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout21;

  /**
   * Set by bind to the root itself, not found by id, and given no alias, unlike every other layout
   * field here.
   */
  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout31;

  @NonNull
  public final LinearLayout layout32;

  @NonNull
  public final LinearLayout layout33;

  @NonNull
  public final LinearLayout layout34;

  /**
   * The project's RollTextView; the lookup casts on assignment, so a view with id roll_text_view
   * of another class fails with ClassCastException.
   */
  @NonNull
  public final RollTextView rollTextView;

  /**
   * Holds the view with id tv_content; its alias is tvCopyContent, so no field uses the tv_content
   * name.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  /**
   * Holds the view with id tv_phone, aliased phoneText; its container ll_phone is layout33,
   * aliased phoneButton.
   */
  @NonNull
  public final TextView textView55;

  /** Same view as {@link #rootView}. */
  @NonNull
  public final LinearLayout eventLayout;

  /** Same view as {@link #eventLayout}. */
  @NonNull
  public final LinearLayout eventPanel;

  /** Same binding as {@link #hubShowInclude}. */
  @NonNull
  public final IncludeHubShowBinding includeHubShow;

  /** Same view as {@link #imageView1}. */
  @NonNull
  public final ImageView ivLogo;

  /** Same view as {@link #imageView2}. */
  @NonNull
  public final ImageView ivStaticInfo;

  /** Same view as {@link #ivStaticInfo}. */
  @NonNull
  public final ImageView staticInfoButton;

  /** Same view as {@link #layout1}. */
  @NonNull
  public final LinearLayout llControlContent;

  /** Same view as {@link #layout11}. */
  @NonNull
  public final LinearLayout llControlDirTime;

  /** Same view as {@link #layout12}. */
  @NonNull
  public final LinearLayout llCreateTime;

  /** Same view as {@link #layout2}. */
  @NonNull
  public final LinearLayout llDirection;

  /** Same view as {@link #layout21}. */
  @NonNull
  public final LinearLayout llDuration;

  /** Same view as {@link #layout31}. */
  @NonNull
  public final LinearLayout llIvStaticInfo;

  /** Same view as {@link #layout32}. */
  @NonNull
  public final LinearLayout llManagementUnit;

  /** Same view as {@link #layout34}. */
  @NonNull
  public final LinearLayout llStaticInfo;

  /** Same binding as {@link #topItemInclude}. */
  @NonNull
  public final IncludeRoadTopItemBinding navigationBinding;

  /** Same view as {@link #navigationBinding}. */
  @NonNull
  public final IncludeRoadTopItemBinding navigateInclude;

  /** Same view as {@link #layout33}. */
  @NonNull
  public final LinearLayout phoneButton;

  /** Same view as {@link #textView55}. */
  @NonNull
  public final TextView phoneText;

  /**
   * Found by id tv_copy and bound under this name only; no other field refers to it.
   */
  @NonNull
  public final TextView tvCopy;

  /** Same view as {@link #textView5}. */
  @NonNull
  public final TextView tvCopyContent;

  /** Same view as {@link #textView51}. */
  @NonNull
  public final TextView tvCreateTime;

  /** Same view as {@link #textView52}. */
  @NonNull
  public final TextView tvDirection;

  /** Same view as {@link #textView53}. */
  @NonNull
  public final TextView tvDuration;

  /** Same view as {@link #textView54}. */
  @NonNull
  public final TextView tvManagementUnit;

  /** Same view as {@link #rollTextView}. */
  @NonNull
  public final RollTextView tvRollText;

  /** Same view as {@link #tvRollText}. */
  @NonNull
  public final RollTextView staticInfoText;

  /**
   * Takes 23 arguments in the order bind passes them; swapping two of one type, such as two
   * TextViews, still compiles and moves every alias copied from them.
   */
  public IncludeEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHubShowBinding hubShowInclude,
      @NonNull IncludeRoadTopItemBinding topItemInclude, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout11, @NonNull LinearLayout layout12, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout21, @NonNull LinearLayout layout3, @NonNull LinearLayout layout31,
      @NonNull LinearLayout layout32, @NonNull LinearLayout layout33, @NonNull LinearLayout layout34,
      @NonNull RollTextView rollTextView, @NonNull TextView textView5,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull TextView textView54, @NonNull TextView textView55, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.hubShowInclude = hubShowInclude;
    this.topItemInclude = topItemInclude;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout2 = layout2;
    this.layout21 = layout21;
    this.layout3 = layout3;
    this.layout31 = layout31;
    this.layout32 = layout32;
    this.layout33 = layout33;
    this.layout34 = layout34;
    this.rollTextView = rollTextView;
    this.textView5 = textView5;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    // eventLayout and eventPanel both get the root, which bind also passes as layout3, so four
    // fields share it.
    this.eventLayout = rootView;
    this.eventPanel = rootView;
    this.includeHubShow = hubShowInclude;
    this.ivLogo = imageView1;
    // imageView2 gets two aliases, as do the top-item binding and rollTextView further down.
    this.ivStaticInfo = imageView2;
    this.staticInfoButton = imageView2;
    this.llControlContent = layout1;
    this.llControlDirTime = layout11;
    this.llCreateTime = layout12;
    this.llDirection = layout2;
    this.llDuration = layout21;
    this.llIvStaticInfo = layout31;
    this.llManagementUnit = layout32;
    this.llStaticInfo = layout34;
    this.navigationBinding = topItemInclude;
    this.navigateInclude = topItemInclude;
    this.phoneButton = layout33;
    this.phoneText = textView55;
    this.tvCopy = tvCopy;
    this.tvCopyContent = textView5;
    this.tvCreateTime = textView51;
    this.tvDirection = textView52;
    this.tvDuration = textView53;
    this.tvManagementUnit = textView54;
    this.tvRollText = rollTextView;
    this.staticInfoText = rollTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEventLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.include_hub_show;
      // Found as a plain View because the included layout's children are known to its own binding
      // class, not to this one.
      View hubShowInclude = ViewBindings.findChildViewById(rootView, id);
      if (hubShowInclude == null) {
        break missingId;
      }
      // Built right away, before the remaining lookups; this bind has no catch, so any exception
      // from IncludeHubShowBinding.bind leaves this method directly and the missing-id message
      // below is not produced.
      IncludeHubShowBinding binding_hubShowInclude = IncludeHubShowBinding.bind(hubShowInclude);

      id = R.id.include_road_top_item;
      View topItemInclude = ViewBindings.findChildViewById(rootView, id);
      if (topItemInclude == null) {
        break missingId;
      }
      // The same two steps for the road top-item include; a miss here reports
      // include_road_top_item, and the hub-show binding already built is discarded.
      IncludeRoadTopItemBinding binding_topItemInclude = IncludeRoadTopItemBinding.bind(topItemInclude);

      id = R.id.iv_logo;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_static_info;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_control_content;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_control_dir_time;
      LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout layout12 = ViewBindings.findChildViewById(rootView, id);
      if (layout12 == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout layout21 = ViewBindings.findChildViewById(rootView, id);
      if (layout21 == null) {
        break missingId;
      }

      // No id is set because the root is taken as is; if the next lookup fails, id holds
      // R.id.ll_iv_static_info.
      LinearLayout layout3 = (LinearLayout) rootView;

      id = R.id.ll_iv_static_info;
      LinearLayout layout31 = ViewBindings.findChildViewById(rootView, id);
      if (layout31 == null) {
        break missingId;
      }

      id = R.id.ll_management_unit;
      LinearLayout layout32 = ViewBindings.findChildViewById(rootView, id);
      if (layout32 == null) {
        break missingId;
      }

      // layout33 is the only numbered layout whose alias, phoneButton, does not start with ll.
      id = R.id.ll_phone;
      LinearLayout layout33 = ViewBindings.findChildViewById(rootView, id);
      if (layout33 == null) {
        break missingId;
      }

      id = R.id.ll_static_info;
      LinearLayout layout34 = ViewBindings.findChildViewById(rootView, id);
      if (layout34 == null) {
        break missingId;
      }

      id = R.id.roll_text_view;
      RollTextView rollTextView = ViewBindings.findChildViewById(rootView, id);
      if (rollTextView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_management_unit;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // Looked up last, after tv_phone, to match tvCopy's place as the constructor's last
      // parameter.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root cast comes only after every lookup and both nested binds have passed, so a root
      // that is not a LinearLayout throws ClassCastException at this point.
      return new IncludeEventLayoutBinding((LinearLayout) rootView, binding_hubShowInclude,
          binding_topItemInclude, imageView1, imageView2, layout1, layout11, layout12, layout2,
          layout21, layout3, layout31, layout32, layout33, layout34, rollTextView, textView5,
          textView51, textView52, textView53, textView54, textView55, tvCopy);
    }
    // Example: with both includes present but iv_logo missing, both nested bindings are built, id
    // then holds R.id.iv_logo, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
