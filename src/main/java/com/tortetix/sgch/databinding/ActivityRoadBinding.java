/*
 * Ties the activity_road layout, whose root is a CoordinatorLayout, to typed references for
 * seventeen plain views and six nested bindings. Either inflate overload inflates the tree and
 * calls bind. bind looks up twenty-three ids in a fixed order, binds each included root through
 * its own binding class as soon as it is found, and passes everything to the constructor. The
 * constructor fills the primary fields and then repeats most of them under second names, so a
 * caller may reach one view through two fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Binding for activity_road with a CoordinatorLayout root. Six of its fields are nested bindings
 * for included layouts, not plain views; each of the six is held again under a second name.
 */
public final class ActivityRoadBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's root element must be that class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The six nested bindings come, in field order, from ids include_back_size, include_control,
   * include_event_layout, include_location_statistics, include_station_abbreviation and
   * include_station_details. Each is the result of calling that binding class's bind on the view
   * found.
   */
  @NonNull
  public final IncludeTrafficMapViewBackSizeBinding iWAddServer;

  @NonNull
  public final IncludeTrafficMapViewControlBinding iWPull;

  @NonNull
  public final IncludeEventLayoutBinding llEvents;

  @NonNull
  public final IncludeTrafficMapViewMyLocationBinding llFingerprintParentNmly;

  @NonNull
  public final IncludeHomeStationAbbreviationBinding llStation;

  @NonNull
  public final IncludeHomeStationDetailsBinding llStationAreaView;

  /**
   * ImageView found under id iv_write.
   */
  @NonNull
  public final ImageView llStationAbbreviation;

  /**
   * RelativeLayout found under id layout_map_container; unlike most fields, it has no second name.
   */
  @NonNull
  public final RelativeLayout llStationDetails;

  /**
   * The LinearLayouts map to ids in this order: llStationMorning to ll_body, llStationSecond to
   * ll_bottom_bar, llStationTop to ll_home_collect, llStationTopLong to ll_home_cost, llStationTv
   * to ll_home_go_there, llStationVideo to ll_home_near_station, llStationHttps to
   * ll_home_passcode, llTopCustomer to ll_home_share, and llTopMain to ll_home_write.
   */
  @NonNull
  public final LinearLayout llStationMorning;

  @NonNull
  public final LinearLayout llStationSecond;

  @NonNull
  public final LinearLayout llStationTop;

  @NonNull
  public final LinearLayout llStationTopLong;

  @NonNull
  public final LinearLayout llStationTv;

  @NonNull
  public final LinearLayout llStationVideo;

  @NonNull
  public final LinearLayout llStationHttps;

  @NonNull
  public final LinearLayout llTopCustomer;

  @NonNull
  public final LinearLayout llTopMain;

  /**
   * The RelativeLayout found under id main_page, not the map widget; the MapView is held in
   * mapView.
   */
  @NonNull
  public final RelativeLayout map;

  /**
   * Found under id mapView. This class keeps only the reference.
   */
  @NonNull
  public final MapView mapView;

  /**
   * SmartRefreshLayout found under id smartRefresh, with no second name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * TextView found under id tv_home_distance; its alias tvHomeDistance matches that id.
   */
  @NonNull
  public final TextView tvStationTitle;

  /**
   * TextView found under id tv_write.
   */
  @NonNull
  public final TextView tvStationPress;

  /** Same binding as {@link #iWAddServer}. */
  @NonNull
  public final IncludeTrafficMapViewBackSizeBinding backSizeBinding;

  /** Same view as {@link #llStationMorning}. */
  @NonNull
  public final LinearLayout bottomSheet;

  /** Same view as {@link #llStationHttps}. */
  @NonNull
  public final LinearLayout contentRow3;

  /** Same view as {@link #llStationTopLong}. */
  @NonNull
  public final LinearLayout contentRow4;

  /** Same view as {@link #llStationTv}. */
  @NonNull
  public final LinearLayout contentRow5;

  /** Same view as {@link #llStationVideo}. */
  @NonNull
  public final LinearLayout contentRow6;

  /** Same view as {@link #llStationTop}. */
  @NonNull
  public final LinearLayout contentRow7;

  /** Same view as {@link #llTopCustomer}. */
  @NonNull
  public final LinearLayout contentRow8;

  /** Same view as {@link #llTopMain}. */
  @NonNull
  public final LinearLayout contentRow9;

  /** Same binding as {@link #iWPull}. */
  @NonNull
  public final IncludeTrafficMapViewControlBinding controlBinding;

  /** Same binding as {@link #llEvents}. */
  @NonNull
  public final IncludeEventLayoutBinding eventLayoutBinding;

  /** Same view as {@link #llStationSecond}. */
  @NonNull
  public final LinearLayout llBottomBar;

  /** Same view as {@link #map}. */
  @NonNull
  public final RelativeLayout mainPage;

  /**
   * Plain View found under id layout_mask, with no second name. It is the last constructor
   * argument, matching the point at which bind finds it.
   */
  @NonNull
  public final View maskView;

  /** Same binding as {@link #llFingerprintParentNmly}. */
  @NonNull
  public final IncludeTrafficMapViewMyLocationBinding myLocationBinding;

  /** Same binding as {@link #llStation}. */
  @NonNull
  public final IncludeHomeStationAbbreviationBinding stationAbbreviationBinding;

  /** Same binding as {@link #llStationAreaView}. */
  @NonNull
  public final IncludeHomeStationDetailsBinding stationDetailsBinding;

  /** Same view as {@link #llStationAbbreviation}. */
  @NonNull
  public final ImageView statusIcon;

  /** Same view as {@link #tvStationPress}. */
  @NonNull
  public final TextView subtitleText;

  /** Same view as {@link #tvStationTitle}. */
  @NonNull
  public final TextView tvHomeDistance;

  /**
   * Accepts the nested bindings and views without checks. Many parameters share LinearLayout, so a
   * swapped argument compiles, and because the alias assignments reuse the same arguments, a swap
   * would mislabel both names of a view.
   */
  public ActivityRoadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeTrafficMapViewBackSizeBinding iWAddServer,
      @NonNull IncludeTrafficMapViewControlBinding iWPull,
      @NonNull IncludeEventLayoutBinding llEvents,
      @NonNull IncludeTrafficMapViewMyLocationBinding llFingerprintParentNmly,
      @NonNull IncludeHomeStationAbbreviationBinding llStation,
      @NonNull IncludeHomeStationDetailsBinding llStationAreaView,
      @NonNull ImageView llStationAbbreviation, @NonNull RelativeLayout llStationDetails,
      @NonNull LinearLayout llStationMorning, @NonNull LinearLayout llStationSecond,
      @NonNull LinearLayout llStationTop, @NonNull LinearLayout llStationTopLong,
      @NonNull LinearLayout llStationTv, @NonNull LinearLayout llStationVideo,
      @NonNull LinearLayout llStationHttps, @NonNull LinearLayout llTopCustomer,
      @NonNull LinearLayout llTopMain, @NonNull RelativeLayout map, @NonNull MapView mapView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvStationTitle,
      @NonNull TextView tvStationPress, @NonNull View maskView) {
    this.rootView = rootView;
    this.iWAddServer = iWAddServer;
    this.iWPull = iWPull;
    this.llEvents = llEvents;
    this.llFingerprintParentNmly = llFingerprintParentNmly;
    this.llStation = llStation;
    this.llStationAreaView = llStationAreaView;
    this.llStationAbbreviation = llStationAbbreviation;
    this.llStationDetails = llStationDetails;
    this.llStationMorning = llStationMorning;
    this.llStationSecond = llStationSecond;
    this.llStationTop = llStationTop;
    this.llStationTopLong = llStationTopLong;
    this.llStationTv = llStationTv;
    this.llStationVideo = llStationVideo;
    this.llStationHttps = llStationHttps;
    this.llTopCustomer = llTopCustomer;
    this.llTopMain = llTopMain;
    this.map = map;
    this.mapView = mapView;
    this.refreshLayout = refreshLayout;
    this.tvStationTitle = tvStationTitle;
    this.tvStationPress = tvStationPress;
    // Every second name is assigned from a parameter and never from a new lookup, so each pair is
    // the same object, for example bottomSheet and llStationMorning.
    this.backSizeBinding = iWAddServer;
    this.bottomSheet = llStationMorning;
    this.contentRow3 = llStationHttps;
    this.contentRow4 = llStationTopLong;
    this.contentRow5 = llStationTv;
    this.contentRow6 = llStationVideo;
    this.contentRow7 = llStationTop;
    this.contentRow8 = llTopCustomer;
    this.contentRow9 = llTopMain;
    this.controlBinding = iWPull;
    this.eventLayoutBinding = llEvents;
    this.llBottomBar = llStationSecond;
    this.mainPage = map;
    this.maskView = maskView;
    this.myLocationBinding = llFingerprintParentNmly;
    this.stationAbbreviationBinding = llStation;
    this.stationDetailsBinding = llStationAreaView;
    this.statusIcon = llStationAbbreviation;
    this.subtitleText = tvStationPress;
    this.tvHomeDistance = tvStationTitle;
  }

  /**
   * Narrows the root's type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes get no LayoutParams
    // and parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than parent, which
    // bind must search. parent is used only for LayoutParams, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The include ids are searched first. With include_control and layout_mask both missing, only
    // include_control is named and layout_mask is never searched.
    missingId: {
      id = R.id.include_back_size;
      // Included roots are fetched as plain View; the nested binding's bind gives them their
      // concrete type.
      View IWAddServer = ViewBindings.findChildViewById(rootView, id);
      if (IWAddServer == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so any exception from
      // IncludeTrafficMapViewBackSizeBinding.bind leaves this method before any later id is
      // searched.
      IncludeTrafficMapViewBackSizeBinding iWAddServer = IncludeTrafficMapViewBackSizeBinding.bind(IWAddServer);

      id = R.id.include_control;
      View IWPull = ViewBindings.findChildViewById(rootView, id);
      if (IWPull == null) {
        break missingId;
      }
      IncludeTrafficMapViewControlBinding iWPull = IncludeTrafficMapViewControlBinding.bind(IWPull);

      id = R.id.include_event_layout;
      View llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }
      // The suffix 1 is needed because llEvents already names the found View in this scope. The
      // first two include results instead use a lower-case first letter to differ from their View
      // locals.
      IncludeEventLayoutBinding llEvents1 = IncludeEventLayoutBinding.bind(llEvents);

      id = R.id.include_location_statistics;
      View llFingerprintParentNmly = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprintParentNmly == null) {
        break missingId;
      }
      IncludeTrafficMapViewMyLocationBinding llFingerprintParentNmly1 = IncludeTrafficMapViewMyLocationBinding.bind(llFingerprintParentNmly);

      id = R.id.include_station_abbreviation;
      View llStation = ViewBindings.findChildViewById(rootView, id);
      if (llStation == null) {
        break missingId;
      }
      IncludeHomeStationAbbreviationBinding llStation1 = IncludeHomeStationAbbreviationBinding.bind(llStation);

      id = R.id.include_station_details;
      View llStationAreaView = ViewBindings.findChildViewById(rootView, id);
      if (llStationAreaView == null) {
        break missingId;
      }
      IncludeHomeStationDetailsBinding llStationAreaView1 = IncludeHomeStationDetailsBinding.bind(llStationAreaView);

      id = R.id.iv_write;
      // The cast to ImageView happens at this assignment, so a view of another class under
      // iv_write throws ClassCastException.
      ImageView llStationAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (llStationAbbreviation == null) {
        break missingId;
      }

      id = R.id.layout_map_container;
      RelativeLayout llStationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStationDetails == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llStationMorning = ViewBindings.findChildViewById(rootView, id);
      if (llStationMorning == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llStationSecond = ViewBindings.findChildViewById(rootView, id);
      if (llStationSecond == null) {
        break missingId;
      }

      id = R.id.ll_home_collect;
      LinearLayout llStationTop = ViewBindings.findChildViewById(rootView, id);
      if (llStationTop == null) {
        break missingId;
      }

      id = R.id.ll_home_cost;
      LinearLayout llStationTopLong = ViewBindings.findChildViewById(rootView, id);
      if (llStationTopLong == null) {
        break missingId;
      }

      id = R.id.ll_home_go_there;
      LinearLayout llStationTv = ViewBindings.findChildViewById(rootView, id);
      if (llStationTv == null) {
        break missingId;
      }

      id = R.id.ll_home_near_station;
      LinearLayout llStationVideo = ViewBindings.findChildViewById(rootView, id);
      if (llStationVideo == null) {
        break missingId;
      }

      id = R.id.ll_home_passcode;
      LinearLayout llStationHttps = ViewBindings.findChildViewById(rootView, id);
      if (llStationHttps == null) {
        break missingId;
      }

      id = R.id.ll_home_share;
      LinearLayout llTopCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llTopCustomer == null) {
        break missingId;
      }

      id = R.id.ll_home_write;
      LinearLayout llTopMain = ViewBindings.findChildViewById(rootView, id);
      if (llTopMain == null) {
        break missingId;
      }

      id = R.id.main_page;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_distance;
      TextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvStationPress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationPress == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      // Typed only as View, so a view of any class under layout_mask passes without a cast
      // failure.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups and six nested binds succeed.
      return new ActivityRoadBinding((CoordinatorLayout) rootView, iWAddServer, iWPull, llEvents1,
          llFingerprintParentNmly1, llStation1, llStationAreaView1, llStationAbbreviation,
          llStationDetails, llStationMorning, llStationSecond, llStationTop, llStationTopLong,
          llStationTv, llStationVideo, llStationHttps, llTopCustomer, llTopMain, map, mapView,
          refreshLayout, tvStationTitle, tvStationPress, maskView);
    }
    // Because id is only ever set to the twenty-three ids above, the message always names one of
    // them, such as include_control, and never an id inside an included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
