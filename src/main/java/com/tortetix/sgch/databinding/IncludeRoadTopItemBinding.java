package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of include_road_top_item.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find. Some views have a second field because
 * callers name them differently; both fields hold the same view.
 */
public final class IncludeRoadTopItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNavigate;

  /** Same view as {@link #llNavigate}. */
  @NonNull
  public final LinearLayout navigateButton;

  @NonNull
  public final TextView tvName;

  /** Same view as {@link #tvName}. */
  @NonNull
  public final TextView nameText;

  public IncludeRoadTopItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNavigate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llNavigate = llNavigate;
    this.navigateButton = llNavigate;
    this.tvName = tvName;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoadTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoadTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_road_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoadTopItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.ll_navigate;
      LinearLayout llNavigate = ViewBindings.findChildViewById(rootView, id);
      if (llNavigate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new IncludeRoadTopItemBinding((LinearLayout) rootView, llNavigate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
