/*
 * Binds include_rv_has_refresh_material, a LinearLayout-rooted list with pull-to-refresh: a
 * SmartRefreshLayout, a RecyclerView, a ClassicsFooter, and an empty-state layout with its text.
 * inflate defers to bind, which requires all five ids and then fills the fields. The empty layout
 * and the empty text each fill two fields with one reference, so code using either name reaches
 * the same view and sees the same state.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Views of include_rv_has_refresh_material.xml that have an id, looked up once by bind. bind throws
 * a NullPointerException naming the first id it does not find. Some views have a second field
 * because callers name them differently; both fields hold the same view.
 */
public final class IncludeRvHasRefreshMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  /** Same view as {@link #emptyLayout}. */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView emptyText;

  /** Same view as {@link #emptyText}. */
  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as the library's ClassicsFooter, so the view under R.id.footer must be that class or a
   * subclass. Otherwise the assignment of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes each shared view once and stores it under both of its names, so the two fields cannot
   * refer to different views.
   */
  public IncludeRvHasRefreshMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull ClassicsFooter footer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutEmpty = emptyLayout;
    this.emptyText = emptyText;
    this.tvEmpty = emptyText;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRvHasRefreshMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRvHasRefreshMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_rv_has_refresh_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRvHasRefreshMaterialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      // Lookups run empty_layout, empty_text, footer, recycler_view, refresh_layout. The first
      // missing one stops the rest and becomes the id in the exception.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all five lookups succeed.
      return new IncludeRvHasRefreshMaterialBinding((LinearLayout) rootView, emptyLayout, emptyText,
          footer, recyclerView, refreshLayout);
    }
    // For a layout without refresh_layout, the four earlier lookups pass and the message ends with
    // the full resource name of refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
