/*
 * Holds typed references to the views of fragment_square. inflate inflates the layout and passes
 * its root to bind. bind looks up 42 ids in alphabetical order inside one labeled block, then
 * casts the root to CoordinatorLayout and passes the views to the constructor in that same order.
 * Each view is stored in exactly one field. The first id that finds no view breaks out of the
 * block and is reported in a NullPointerException.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Views of fragment_square.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class FragmentSquareBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under bottomSheetLayout, the first id that bind looks up.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Found under emptyStateLayout as a RelativeLayout, while emptyLayout is a LinearLayout; they
   * are separate views with separate ids.
   */
  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Footer widget from the SmartRefresh library, found under footer. The binding links it to
   * nothing, refreshLayout included.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final TextView managementUnitText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final LinearLayout nearbyLayout;

  /**
   * pageViewPager and subscribeViewPager are two distinct pagers, each found under its own id.
   */
  @NonNull
  public final ViewPager pageViewPager;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout pileLayout;

  @NonNull
  public final TextView pileText;

  @NonNull
  public final ImageView postIcon;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final TextView postText;

  @NonNull
  public final RecyclerView recommendRecycler;

  /**
   * Refresh container found under refreshLayout; the binding configures nothing on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roadCodeText;

  @NonNull
  public final ImageView roadIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final ImageView subscribeEntryIcon;

  /**
   * subscribeGrid, subscribeRecycler and recommendRecycler are three separate lists, and the
   * binding sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView subscribeGrid;

  @NonNull
  public final LinearLayout subscribeHeaderLayout;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final LinearLayout subscribeListEntry;

  @NonNull
  public final LinearLayout subscribeListLayout;

  @NonNull
  public final RecyclerView subscribeRecycler;

  @NonNull
  public final ViewPager subscribeViewPager;

  /**
   * tabCircle, tabNearby, tabOverview, tabRoad and tabTel are plain TextViews, separate from
   * tabLayout.
   */
  @NonNull
  public final TextView tabCircle;

  /**
   * Typed as SlidingTabLayout, so a view of another class under tabLayout fails its cast in bind
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tabNearby;

  @NonNull
  public final TextView tabOverview;

  @NonNull
  public final TextView tabRoad;

  @NonNull
  public final TextView tabTel;

  @NonNull
  public final LinearLayout weatherLayout;

  /**
   * Found under weatherText, the last id that bind looks up.
   */
  @NonNull
  public final TextView weatherText;

  /**
   * Parameters follow the alphabetical field order that bind also uses. With 14 LinearLayouts, 12
   * TextViews and 7 ImageViews among them, swapping two of one type still compiles and wires the
   * wrong view.
   */
  public FragmentSquareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView closeIcon,
      @NonNull LinearLayout costLayout, @NonNull TextView distanceText,
      @NonNull LinearLayout emptyLayout, @NonNull RelativeLayout emptyStateLayout,
      @NonNull ImageView expandIcon, @NonNull ClassicsFooter footer,
      @NonNull TextView managementUnitText, @NonNull ImageView menuIcon,
      @NonNull LinearLayout navigationLayout, @NonNull LinearLayout nearbyLayout,
      @NonNull ViewPager pageViewPager, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout pileLayout, @NonNull TextView pileText, @NonNull ImageView postIcon,
      @NonNull LinearLayout postLayout, @NonNull TextView postText,
      @NonNull RecyclerView recommendRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView roadCodeText, @NonNull ImageView roadIcon, @NonNull ImageView searchIcon,
      @NonNull LinearLayout shareLayout, @NonNull TextView stationNameText,
      @NonNull ImageView subscribeEntryIcon, @NonNull RecyclerView subscribeGrid,
      @NonNull LinearLayout subscribeHeaderLayout, @NonNull LinearLayout subscribeLayout,
      @NonNull LinearLayout subscribeListEntry, @NonNull LinearLayout subscribeListLayout,
      @NonNull RecyclerView subscribeRecycler, @NonNull ViewPager subscribeViewPager,
      @NonNull TextView tabCircle, @NonNull SlidingTabLayout tabLayout, @NonNull TextView tabNearby,
      @NonNull TextView tabOverview, @NonNull TextView tabRoad, @NonNull TextView tabTel,
      @NonNull LinearLayout weatherLayout, @NonNull TextView weatherText) {
    // Each parameter goes into the field of its own name, and no two fields share a view.
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeIcon = closeIcon;
    this.costLayout = costLayout;
    this.distanceText = distanceText;
    this.emptyLayout = emptyLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.expandIcon = expandIcon;
    this.footer = footer;
    this.managementUnitText = managementUnitText;
    this.menuIcon = menuIcon;
    this.navigationLayout = navigationLayout;
    this.nearbyLayout = nearbyLayout;
    this.pageViewPager = pageViewPager;
    this.phoneLayout = phoneLayout;
    this.pileLayout = pileLayout;
    this.pileText = pileText;
    this.postIcon = postIcon;
    this.postLayout = postLayout;
    this.postText = postText;
    this.recommendRecycler = recommendRecycler;
    this.refreshLayout = refreshLayout;
    this.roadCodeText = roadCodeText;
    this.roadIcon = roadIcon;
    this.searchIcon = searchIcon;
    this.shareLayout = shareLayout;
    this.stationNameText = stationNameText;
    this.subscribeEntryIcon = subscribeEntryIcon;
    this.subscribeGrid = subscribeGrid;
    this.subscribeHeaderLayout = subscribeHeaderLayout;
    this.subscribeLayout = subscribeLayout;
    this.subscribeListEntry = subscribeListEntry;
    this.subscribeListLayout = subscribeListLayout;
    this.subscribeRecycler = subscribeRecycler;
    this.subscribeViewPager = subscribeViewPager;
    this.tabCircle = tabCircle;
    this.tabLayout = tabLayout;
    this.tabNearby = tabNearby;
    this.tabOverview = tabOverview;
    this.tabRoad = tabRoad;
    this.tabTel = tabTel;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root gets no LayoutParams built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not parent;
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here. Attaching comes
      // before bind, so a bind failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // Labeled block: any break jumps past the return straight to the error path, and falling off
    // the end of the block is not possible because it ends in a return.
    missingId: {
      // Lookups run alphabetically and stop at the first null, so only the earliest absent id is
      // reported. If both closeIcon and tabTel are absent, the message names closeIcon.
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.costLayout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.footer;
      // Read as ClassicsFooter; a view of another class under footer throws ClassCastException
      // here instead of breaking to the error path.
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.managementUnitText;
      TextView managementUnitText = ViewBindings.findChildViewById(rootView, id);
      if (managementUnitText == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.nearbyLayout;
      LinearLayout nearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLayout == null) {
        break missingId;
      }

      id = R.id.pageViewPager;
      ViewPager pageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pageViewPager == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pileLayout;
      LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.pileText;
      TextView pileText = ViewBindings.findChildViewById(rootView, id);
      if (pileText == null) {
        break missingId;
      }

      id = R.id.postIcon;
      ImageView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.postLayout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.postText;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.recommendRecycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roadCodeText;
      TextView roadCodeText = ViewBindings.findChildViewById(rootView, id);
      if (roadCodeText == null) {
        break missingId;
      }

      id = R.id.roadIcon;
      ImageView roadIcon = ViewBindings.findChildViewById(rootView, id);
      if (roadIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.stationNameText;
      TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }

      id = R.id.subscribeEntryIcon;
      ImageView subscribeEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEntryIcon == null) {
        break missingId;
      }

      id = R.id.subscribeGrid;
      RecyclerView subscribeGrid = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGrid == null) {
        break missingId;
      }

      id = R.id.subscribeHeaderLayout;
      LinearLayout subscribeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeHeaderLayout == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribeListEntry;
      LinearLayout subscribeListEntry = ViewBindings.findChildViewById(rootView, id);
      if (subscribeListEntry == null) {
        break missingId;
      }

      id = R.id.subscribeListLayout;
      LinearLayout subscribeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeListLayout == null) {
        break missingId;
      }

      id = R.id.subscribeRecycler;
      RecyclerView subscribeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subscribeRecycler == null) {
        break missingId;
      }

      id = R.id.subscribeViewPager;
      ViewPager subscribeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (subscribeViewPager == null) {
        break missingId;
      }

      id = R.id.tabCircle;
      TextView tabCircle = ViewBindings.findChildViewById(rootView, id);
      if (tabCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabNearby;
      TextView tabNearby = ViewBindings.findChildViewById(rootView, id);
      if (tabNearby == null) {
        break missingId;
      }

      id = R.id.tabOverview;
      TextView tabOverview = ViewBindings.findChildViewById(rootView, id);
      if (tabOverview == null) {
        break missingId;
      }

      id = R.id.tabRoad;
      TextView tabRoad = ViewBindings.findChildViewById(rootView, id);
      if (tabRoad == null) {
        break missingId;
      }

      id = R.id.tabTel;
      TextView tabTel = ViewBindings.findChildViewById(rootView, id);
      if (tabTel == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // Last lookup. If weatherText alone is absent, the 41 earlier lookups pass, id is
      // R.id.weatherText at the break, and the message ends in id/weatherText.
      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // The root is cast only after all 42 lookups pass; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentSquareBinding((CoordinatorLayout) rootView, bottomSheetLayout, closeIcon,
          costLayout, distanceText, emptyLayout, emptyStateLayout, expandIcon, footer,
          managementUnitText, menuIcon, navigationLayout, nearbyLayout, pageViewPager, phoneLayout,
          pileLayout, pileText, postIcon, postLayout, postText, recommendRecycler, refreshLayout,
          roadCodeText, roadIcon, searchIcon, shareLayout, stationNameText, subscribeEntryIcon,
          subscribeGrid, subscribeHeaderLayout, subscribeLayout, subscribeListEntry,
          subscribeListLayout, subscribeRecycler, subscribeViewPager, tabCircle, tabLayout,
          tabNearby, tabOverview, tabRoad, tabTel, weatherLayout, weatherText);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so no partly filled binding reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
