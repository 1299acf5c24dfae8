package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of include_traffic_map_view_back_size.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find. Some views have a second
 * field because callers name them differently; both fields hold the same view.
 */
public final class IncludeTrafficMapViewBackSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /** Same view as {@link #ivBack}. */
  @NonNull
  public final ImageView restoreButton;

  /** Same view as {@link #ivBack}. */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivZoomIn;

  /** Same view as {@link #ivZoomIn}. */
  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView ivZoomOut;

  /** Same view as {@link #ivZoomOut}. */
  @NonNull
  public final ImageView zoomOutButton;

  @NonNull
  public final LinearLayout zoomPanel;

  public IncludeTrafficMapViewBackSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut,
      @NonNull LinearLayout zoomPanel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.restoreButton = ivBack;
    this.backButton = ivBack;
    this.ivZoomIn = ivZoomIn;
    this.zoomInButton = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.zoomOutButton = ivZoomOut;
    this.zoomPanel = zoomPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrafficMapViewBackSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrafficMapViewBackSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_traffic_map_view_back_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrafficMapViewBackSizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      LinearLayout zoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (zoomPanel == null) {
        break missingId;
      }

      return new IncludeTrafficMapViewBackSizeBinding((LinearLayout) rootView, ivBack, ivZoomIn,
          ivZoomOut, zoomPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
