/*
 * inflate builds the activity_capture_write_off tree and optionally attaches it. bind finds eight
 * views by id in a fixed order, and the constructor keeps them in final fields alongside the root
 * RelativeLayout.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
 * Views of activity_capture_write_off.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityCaptureWriteOffBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout codeToWriteOffLayout;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView finshTextView;

  @NonNull
  public final RelativeLayout scanArea;

  @NonNull
  public final RelativeLayout scanFrame;

  @NonNull
  public final ImageView scanLine;

  /**
   * Held as a plain SurfaceView, so a subclass in the layout still binds, while any
   * non-SurfaceView under scanner_surface_view fails the cast in bind.
   */
  @NonNull
  public final SurfaceView scannerSurfaceView;

  /**
   * Stores its arguments without checks; only bind guarantees they are present.
   */
  public ActivityCaptureWriteOffBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumLayout, @NonNull LinearLayout codeToWriteOffLayout,
      @NonNull TextView detail, @NonNull TextView finshTextView, @NonNull RelativeLayout scanArea,
      @NonNull RelativeLayout scanFrame, @NonNull ImageView scanLine,
      @NonNull SurfaceView scannerSurfaceView) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.codeToWriteOffLayout = codeToWriteOffLayout;
    this.detail = detail;
    this.finshTextView = finshTextView;
    this.scanArea = scanArea;
    this.scanFrame = scanFrame;
    this.scanLine = scanLine;
    this.scannerSurfaceView = scannerSurfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root without attaching it; parent contributes only LayoutParams at
    // this step.
    View root = inflater.inflate(R.layout.activity_capture_write_off, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureWriteOffBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.album_layout;
      // First lookup; if album_layout is absent, the message names it even when later ids are
      // missing too.
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.code_to_write_off_layout;
      LinearLayout codeToWriteOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeToWriteOffLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.finsh_text_view;
      TextView finshTextView = ViewBindings.findChildViewById(rootView, id);
      if (finshTextView == null) {
        break missingId;
      }

      id = R.id.scan_area;
      // scan_area and scan_frame are both RelativeLayouts, so only their ids keep them apart; the
      // assignment casts, and a view of another class throws ClassCastException.
      RelativeLayout scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_frame;
      RelativeLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scanner_surface_view;
      // The eighth and last lookup; passing it leads straight to the return.
      SurfaceView scannerSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (scannerSurfaceView == null) {
        break missingId;
      }

      // Argument order must match the constructor's; same-typed neighbours like scanArea and
      // scanFrame would still compile if swapped.
      return new ActivityCaptureWriteOffBinding((RelativeLayout) rootView, albumLayout,
          codeToWriteOffLayout, detail, finshTextView, scanArea, scanFrame, scanLine,
          scannerSurfaceView);
    }
    // Converts the failed id to its full resource name; getResourceName throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
