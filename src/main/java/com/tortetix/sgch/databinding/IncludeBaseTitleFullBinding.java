/*
 * Binds a title bar made of a RelativeLayout root, a back ImageView, an inner RelativeLayout and a
 * title TextView. bind looks up the three children in the order iv_back, rl_title, tv_title and
 * builds the binding only when all exist. The constructor then copies each child into a second
 * field with a descriptive name, and the root is held both as rootView and as layout.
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

public final class IncludeBaseTitleFullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Not found by id: bind passes the root itself, so when built by bind, layout and rootView are
   * the same object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView textView1;

  /** Same view as {@link #imageView1}. */
  @NonNull
  public final ImageView ivBack;

  /** Same view as {@link #layout1}. */
  @NonNull
  public final RelativeLayout rlTitle;

  /** Same view as {@link #textView1}. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Aliases take the same references as their numbered fields, so a listener set through ivBack is
   * on imageView1 too.
   */
  public IncludeBaseTitleFullBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layout1, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.layout = layout;
    this.layout1 = layout1;
    this.textView1 = textView1;
    this.ivBack = imageView1;
    this.rlTitle = layout1;
    this.tvTitle = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBaseTitleFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBaseTitleFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_base_title_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBaseTitleFullBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because findChildViewById does not match the
      // root; no id is set since this step has no lookup to fail.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new IncludeBaseTitleFullBinding((RelativeLayout) rootView, imageView1, layout,
          layout1, textView1);
    }
    // If iv_back exists but rl_title does not, id still holds R.id.rl_title here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
