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

/**
 * Views of include_event_layout.xml that have an id, looked up once by bind; included layouts are
 * held as their own bindings. bind throws a NullPointerException naming the first id it does not
 * find. Some views have a second field because callers name them differently; both fields hold the
 * same view.
 */
public final class IncludeEventLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventLayout;

  /** Same view as {@link #eventLayout}. */
  @NonNull
  public final LinearLayout eventPanel;

  @NonNull
  public final IncludeHubShowBinding includeHubShow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStaticInfo;

  /** Same view as {@link #ivStaticInfo}. */
  @NonNull
  public final ImageView staticInfoButton;

  @NonNull
  public final LinearLayout llControlContent;

  @NonNull
  public final LinearLayout llControlDirTime;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llIvStaticInfo;

  @NonNull
  public final LinearLayout llManagementUnit;

  @NonNull
  public final LinearLayout llStaticInfo;

  @NonNull
  public final IncludeRoadTopItemBinding navigationBinding;

  /** Same view as {@link #navigationBinding}. */
  @NonNull
  public final IncludeRoadTopItemBinding navigateInclude;

  @NonNull
  public final LinearLayout phoneButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvManagementUnit;

  @NonNull
  public final RollTextView tvRollText;

  /** Same view as {@link #tvRollText}. */
  @NonNull
  public final RollTextView staticInfoText;

  public IncludeEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventLayout, @NonNull IncludeHubShowBinding includeHubShow,
      @NonNull ImageView ivLogo, @NonNull ImageView ivStaticInfo,
      @NonNull LinearLayout llControlContent, @NonNull LinearLayout llControlDirTime,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llDirection,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llIvStaticInfo,
      @NonNull LinearLayout llManagementUnit, @NonNull LinearLayout llStaticInfo,
      @NonNull IncludeRoadTopItemBinding navigationBinding, @NonNull LinearLayout phoneButton,
      @NonNull TextView phoneText, @NonNull TextView tvCopy, @NonNull TextView tvCopyContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDirection, @NonNull TextView tvDuration,
      @NonNull TextView tvManagementUnit, @NonNull RollTextView tvRollText) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.eventPanel = eventLayout;
    this.includeHubShow = includeHubShow;
    this.ivLogo = ivLogo;
    this.ivStaticInfo = ivStaticInfo;
    this.staticInfoButton = ivStaticInfo;
    this.llControlContent = llControlContent;
    this.llControlDirTime = llControlDirTime;
    this.llCreateTime = llCreateTime;
    this.llDirection = llDirection;
    this.llDuration = llDuration;
    this.llIvStaticInfo = llIvStaticInfo;
    this.llManagementUnit = llManagementUnit;
    this.llStaticInfo = llStaticInfo;
    this.navigationBinding = navigationBinding;
    this.navigateInclude = navigationBinding;
    this.phoneButton = phoneButton;
    this.phoneText = phoneText;
    this.tvCopy = tvCopy;
    this.tvCopyContent = tvCopyContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDirection = tvDirection;
    this.tvDuration = tvDuration;
    this.tvManagementUnit = tvManagementUnit;
    this.tvRollText = tvRollText;
    this.staticInfoText = tvRollText;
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
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.include_hub_show;
      View includeHubShowRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeHubShowRoot == null) {
        break missingId;
      }
      IncludeHubShowBinding includeHubShow = IncludeHubShowBinding.bind(includeHubShowRoot);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_static_info;
      ImageView ivStaticInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticInfo == null) {
        break missingId;
      }

      id = R.id.ll_control_content;
      LinearLayout llControlContent = ViewBindings.findChildViewById(rootView, id);
      if (llControlContent == null) {
        break missingId;
      }

      id = R.id.ll_control_dir_time;
      LinearLayout llControlDirTime = ViewBindings.findChildViewById(rootView, id);
      if (llControlDirTime == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_iv_static_info;
      LinearLayout llIvStaticInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIvStaticInfo == null) {
        break missingId;
      }

      id = R.id.ll_management_unit;
      LinearLayout llManagementUnit = ViewBindings.findChildViewById(rootView, id);
      if (llManagementUnit == null) {
        break missingId;
      }

      id = R.id.ll_static_info;
      LinearLayout llStaticInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStaticInfo == null) {
        break missingId;
      }

      id = R.id.include_road_top_item;
      View navigationBindingRoot = ViewBindings.findChildViewById(rootView, id);
      if (navigationBindingRoot == null) {
        break missingId;
      }
      IncludeRoadTopItemBinding navigationBinding = IncludeRoadTopItemBinding.bind(navigationBindingRoot);

      id = R.id.ll_phone;
      LinearLayout phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_management_unit;
      TextView tvManagementUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementUnit == null) {
        break missingId;
      }

      id = R.id.roll_text_view;
      RollTextView tvRollText = ViewBindings.findChildViewById(rootView, id);
      if (tvRollText == null) {
        break missingId;
      }

      // eventLayout is the root itself, so it is not looked up.
      LinearLayout eventLayout = (LinearLayout) rootView;

      return new IncludeEventLayoutBinding((LinearLayout) rootView, eventLayout, includeHubShow,
          ivLogo, ivStaticInfo, llControlContent, llControlDirTime, llCreateTime, llDirection,
          llDuration, llIvStaticInfo, llManagementUnit, llStaticInfo, navigationBinding,
          phoneButton, phoneText, tvCopy, tvCopyContent, tvCreateTime, tvDirection, tvDuration,
          tvManagementUnit, tvRollText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
