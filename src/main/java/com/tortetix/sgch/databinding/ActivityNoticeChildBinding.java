/*
 * Builds the notice-child screen from its layout resource: inflate creates the view tree and
 * passes the root to bind. bind finds the two included sub-layouts by id, wraps each one in its
 * own binding class, and returns an immutable object that holds them together with the root.
 * getRoot hands back that same root, so a caller that inflated with attachToParent false must add
 * it to a parent itself.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_notice_child.xml that have an id, looked up once by bind; included layouts are
 * held as their own bindings. bind throws a NullPointerException naming the first id it does not
 * find.
 */
public final class ActivityNoticeChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshMaterialBinding listLayout;

  @NonNull
  public final IncludeBaseTitleFullBinding titleBar;

  public ActivityNoticeChildBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshMaterialBinding listLayout,
      @NonNull IncludeBaseTitleFullBinding titleBar) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root with the
    // parent's layout params and still return the layout's own root, not the parent. The add, if
    // any, happens in the next step.
    View root = inflater.inflate(R.layout.activity_notice_child, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.list_layout;
      View listLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutRoot == null) {
        break missingId;
      }
      // The include's root is bound by the included layout's own binding class. If that bind
      // throws, the exception propagates and title_bar is never looked up.
      IncludeRvHasRefreshMaterialBinding listLayout = IncludeRvHasRefreshMaterialBinding.bind(listLayoutRoot);

      id = R.id.title_bar;
      View titleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRoot == null) {
        break missingId;
      }
      IncludeBaseTitleFullBinding titleBar = IncludeBaseTitleFullBinding.bind(titleBarRoot);

      // The cast runs only after both lookups succeed, and it throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityNoticeChildBinding((LinearLayout) rootView, listLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
