/*
 * Holds the root and four child views of fragment_station_details_nearby. inflate inflates the
 * layout and passes the root to bind. bind looks up empty_view, recycler_view, scroll_view and
 * tabLayout in that order inside a labeled block, then casts the root to LinearLayout and builds
 * the binding. The first id that finds no view is named in a NullPointerException.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.FlowLayout;

/**
 * Views of fragment_station_details_nearby.xml that have an id, looked up once by bind. bind throws
 * a NullPointerException naming the first id it does not find.
 */
public final class FragmentStationDetailsNearbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found under tabLayout but typed as the app's own FlowLayout. A view of another class under
   * that id fails its cast in bind with ClassCastException.
   */
  @NonNull
  public final FlowLayout tabLayout;

  public FragmentStationDetailsNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull FlowLayout tabLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationDetailsNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationDetailsNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_station_details_nearby, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationDetailsNearbyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // Each break leaves id at the lookup that failed. If scroll_view is the only absent view, the
    // first two lookups pass and the message ends in id/scroll_view.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FlowLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // after all four lookups pass.
      return new FragmentStationDetailsNearbyBinding((LinearLayout) rootView, emptyView,
          recyclerView, scrollView, tabLayout);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name, and
    // the exception is thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
