/*
 * Builds the culture-tourism main screen from its layout resource: inflate creates the view tree
 * and hands its root to bind. bind looks up eighteen views by id (a Banner, a SmartRefreshLayout,
 * a NestedScrollView, two RecyclerViews, several TextViews and LinearLayouts, and a RelativeLayout
 * title bar) and passes them with the RelativeLayout root to the constructor. The fields exist
 * only once bind has found every view, and nothing here configures them. Adapters, text and
 * listeners are left to the caller.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.youth.banner.Banner;

/**
 * Views of fragment_culture_tourism_main.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class FragmentCultureTourismMainBinding implements ViewBinding {
  /**
   * This is the same object bind received. It is typed as RelativeLayout because bind casts it,
   * and getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the library's Banner class. If a view with R.id.banner exists but has another class,
   * bind fails with ClassCastException at the assignment rather than with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView businessView;

  @NonNull
  public final LinearLayout driveEmptyLayout;

  @NonNull
  public final TextView driveEmptyText;

  /**
   * bind only locates this list; it sets no adapter or layout manager. The caller must set both
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView driveRecyclerView;

  /**
   * emptyLinkViewA and emptyLinkViewB are separate TextViews, each found by its own id. bind sets
   * no text or listener on either.
   */
  @NonNull
  public final TextView emptyLinkViewA;

  @NonNull
  public final TextView emptyLinkViewB;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView ordersView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final LinearLayout ticketsEmptyLayout;

  @NonNull
  public final TextView ticketsEmptyText;

  @NonNull
  public final RecyclerView ticketsRecyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the nineteen views exactly as given. The NonNull annotations are not checked at run
   * time, so only bind guarantees that every field is non-null.
   */
  public FragmentCultureTourismMainBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView businessView, @NonNull LinearLayout driveEmptyLayout,
      @NonNull TextView driveEmptyText, @NonNull RecyclerView driveRecyclerView,
      @NonNull TextView emptyLinkViewA, @NonNull TextView emptyLinkViewB,
      @NonNull TextView introView, @NonNull TextView noticeView, @NonNull TextView ordersView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView searchView, @NonNull LinearLayout ticketsEmptyLayout,
      @NonNull TextView ticketsEmptyText, @NonNull RecyclerView ticketsRecyclerView,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.businessView = businessView;
    this.driveEmptyLayout = driveEmptyLayout;
    this.driveEmptyText = driveEmptyText;
    this.driveRecyclerView = driveRecyclerView;
    this.emptyLinkViewA = emptyLinkViewA;
    this.emptyLinkViewB = emptyLinkViewB;
    this.introView = introView;
    this.noticeView = noticeView;
    this.ordersView = ordersView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchView = searchView;
    this.ticketsEmptyLayout = ticketsEmptyLayout;
    this.ticketsEmptyText = ticketsEmptyText;
    this.ticketsRecyclerView = ticketsRecyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCultureTourismMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCultureTourismMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_culture_tourism_main, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child before bind runs. The binding
      // therefore describes a tree that is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCultureTourismMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      // The eighteen lookups run in alphabetical id order from banner to title_text. When several
      // views are missing, the first absent id in this order is reported. For example, with both
      // orders_view and title_text gone, the message names orders_view.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.business_view;
      TextView businessView = ViewBindings.findChildViewById(rootView, id);
      if (businessView == null) {
        break missingId;
      }

      id = R.id.drive_empty_layout;
      LinearLayout driveEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveEmptyLayout == null) {
        break missingId;
      }

      id = R.id.drive_empty_text;
      TextView driveEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (driveEmptyText == null) {
        break missingId;
      }

      id = R.id.drive_recycler_view;
      RecyclerView driveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (driveRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_link_view_a;
      TextView emptyLinkViewA = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinkViewA == null) {
        break missingId;
      }

      id = R.id.empty_link_view_b;
      TextView emptyLinkViewB = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinkViewB == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.orders_view;
      TextView ordersView = ViewBindings.findChildViewById(rootView, id);
      if (ordersView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tickets_empty_layout;
      LinearLayout ticketsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tickets_empty_text;
      TextView ticketsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmptyText == null) {
        break missingId;
      }

      id = R.id.tickets_recycler_view;
      RecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      // In this layout title_bar must be a plain RelativeLayout. The notice layouts use the same
      // R.id.title_bar for an include that is bound through its own binding class.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two TextView arguments would still compile but would put each view in the wrong
      // field.
      return new FragmentCultureTourismMainBinding((RelativeLayout) rootView, banner, businessView,
          driveEmptyLayout, driveEmptyText, driveRecyclerView, emptyLinkViewA, emptyLinkViewB,
          introView, noticeView, ordersView, refreshLayout, scrollView, searchView,
          ticketsEmptyLayout, ticketsEmptyText, ticketsRecyclerView, titleBar, titleText);
    }
    // For example, if only scroll_view is absent, the thrown message ends with id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
