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

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.marqueeView.MarqueeView;

/**
 * Views of fragment_road.xml that have an id, looked up once by bind; included layouts are held as
 * their own bindings. bind throws a NullPointerException naming the first id it does not find. Some
 * views have a second field because callers name them differently; both fields hold the same view.
 */
public final class FragmentRoadBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView announcementButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final ImageView applyIcon;

  @NonNull
  public final TextView applyStatusText;

  @NonNull
  public final LinearLayout areaFollowButton;

  @NonNull
  public final ImageView areaFollowIcon;

  @NonNull
  public final TextView areaFollowText;

  @NonNull
  public final ViewPager areaPager;

  @NonNull
  public final LinearLayout areaPhoneButton;

  @NonNull
  public final TextView areaTabFour;

  @NonNull
  public final TextView areaTabOne;

  @NonNull
  public final TextView areaTabThree;

  @NonNull
  public final TextView areaTabTwo;

  @NonNull
  public final TextView areaTabZero;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView closeDetailsButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout costButton;

  @NonNull
  public final LinearLayout developingButton;

  @NonNull
  public final IncludeEventLayoutBinding eventLayoutInclude;

  @NonNull
  public final RelativeLayout expandMapButton;

  @NonNull
  public final IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude;

  @NonNull
  public final IncludeHomeStationDetailsBinding homeStationDetailsInclude;

  @NonNull
  public final ImageView ivRoadLogoDetails;

  @NonNull
  public final RelativeLayout layoutMapContainer;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llNearbyStation;

  @NonNull
  public final LinearLayout llNoSubscribe;

  @NonNull
  public final LinearLayout llNoSubscribeNearStation;

  @NonNull
  public final LinearLayout llNotSgManagementUnit;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSearchPart;

  @NonNull
  public final LinearLayout llSquareNearbyStation;

  @NonNull
  public final LinearLayout llTabNearStation;

  @NonNull
  public final RelativeLayout mainPage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView marqueePlaceholder;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayout navigateButton;

  @NonNull
  public final LinearLayout nearStationButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayout passCodeButton;

  @NonNull
  public final LinearLayout recommendContentLayout;

  @NonNull
  public final LinearLayout recommendEmptyView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final LinearLayout recommendTabLayout;

  @NonNull
  public final LinearLayout recommendTitleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView roadSearchButton;

  @NonNull
  public final TextView searchMixButton;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final View sheetMask;

  @NonNull
  public final RelativeLayout stickyHeader;

  @NonNull
  public final TextView stickyTitle;

  @NonNull
  public final TextView subscribeListButton;

  @NonNull
  public final IncludeMainRoadModulePartControlBinding trafficMapBackSizeInclude;

  @NonNull
  public final IncludeTrafficMapViewControlBinding trafficMapControlInclude;

  @NonNull
  public final IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude;

  @NonNull
  public final IncludeTrafficMapViewBackSizeBinding trafficMapZoomInclude;

  /** Same view as {@link #trafficMapZoomInclude}. */
  @NonNull
  public final IncludeTrafficMapViewBackSizeBinding topBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHomeDistance;

  @NonNull
  public final TextView tvManagementUnitDetails;

  @NonNull
  public final TextView tvRoadNameDetails;

  @NonNull
  public final TextView tvStakeNumDetails;

  @NonNull
  public final TextView tvStationNameDetails;

  @NonNull
  public final TextView tvWeatherDetails;

  public FragmentRoadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView announcementButton, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout applyButton, @NonNull ImageView applyIcon,
      @NonNull TextView applyStatusText, @NonNull LinearLayout areaFollowButton,
      @NonNull ImageView areaFollowIcon, @NonNull TextView areaFollowText,
      @NonNull ViewPager areaPager, @NonNull LinearLayout areaPhoneButton,
      @NonNull TextView areaTabFour, @NonNull TextView areaTabOne, @NonNull TextView areaTabThree,
      @NonNull TextView areaTabTwo, @NonNull TextView areaTabZero,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView closeDetailsButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout costButton,
      @NonNull LinearLayout developingButton, @NonNull IncludeEventLayoutBinding eventLayoutInclude,
      @NonNull RelativeLayout expandMapButton,
      @NonNull IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude,
      @NonNull IncludeHomeStationDetailsBinding homeStationDetailsInclude,
      @NonNull ImageView ivRoadLogoDetails, @NonNull RelativeLayout layoutMapContainer,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llNearbyStation,
      @NonNull LinearLayout llNoSubscribe, @NonNull LinearLayout llNoSubscribeNearStation,
      @NonNull LinearLayout llNotSgManagementUnit, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llSearchPart, @NonNull LinearLayout llSquareNearbyStation,
      @NonNull LinearLayout llTabNearStation, @NonNull RelativeLayout mainPage,
      @NonNull MapView mapView, @NonNull TextView marqueePlaceholder,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView menuList,
      @NonNull LinearLayout navigateButton, @NonNull LinearLayout nearStationButton,
      @NonNull TextView noticeText, @NonNull LinearLayout passCodeButton,
      @NonNull LinearLayout recommendContentLayout, @NonNull LinearLayout recommendEmptyView,
      @NonNull RecyclerView recommendList, @NonNull LinearLayout recommendTabLayout,
      @NonNull LinearLayout recommendTitleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView roadSearchButton, @NonNull TextView searchMixButton,
      @NonNull LinearLayout shareButton, @NonNull View sheetMask,
      @NonNull RelativeLayout stickyHeader, @NonNull TextView stickyTitle,
      @NonNull TextView subscribeListButton,
      @NonNull IncludeMainRoadModulePartControlBinding trafficMapBackSizeInclude,
      @NonNull IncludeTrafficMapViewControlBinding trafficMapControlInclude,
      @NonNull IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude,
      @NonNull IncludeTrafficMapViewBackSizeBinding trafficMapZoomInclude,
      @NonNull TextView tvEmpty, @NonNull TextView tvHomeDistance,
      @NonNull TextView tvManagementUnitDetails, @NonNull TextView tvRoadNameDetails,
      @NonNull TextView tvStakeNumDetails, @NonNull TextView tvStationNameDetails,
      @NonNull TextView tvWeatherDetails) {
    this.rootView = rootView;
    this.announcementButton = announcementButton;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.applyIcon = applyIcon;
    this.applyStatusText = applyStatusText;
    this.areaFollowButton = areaFollowButton;
    this.areaFollowIcon = areaFollowIcon;
    this.areaFollowText = areaFollowText;
    this.areaPager = areaPager;
    this.areaPhoneButton = areaPhoneButton;
    this.areaTabFour = areaTabFour;
    this.areaTabOne = areaTabOne;
    this.areaTabThree = areaTabThree;
    this.areaTabTwo = areaTabTwo;
    this.areaTabZero = areaTabZero;
    this.bottomSheet = bottomSheet;
    this.closeDetailsButton = closeDetailsButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.costButton = costButton;
    this.developingButton = developingButton;
    this.eventLayoutInclude = eventLayoutInclude;
    this.expandMapButton = expandMapButton;
    this.homeStationAbbreviationInclude = homeStationAbbreviationInclude;
    this.homeStationDetailsInclude = homeStationDetailsInclude;
    this.ivRoadLogoDetails = ivRoadLogoDetails;
    this.layoutMapContainer = layoutMapContainer;
    this.llBottomBar = llBottomBar;
    this.llNearbyStation = llNearbyStation;
    this.llNoSubscribe = llNoSubscribe;
    this.llNoSubscribeNearStation = llNoSubscribeNearStation;
    this.llNotSgManagementUnit = llNotSgManagementUnit;
    this.llNotice = llNotice;
    this.llSearchPart = llSearchPart;
    this.llSquareNearbyStation = llSquareNearbyStation;
    this.llTabNearStation = llTabNearStation;
    this.mainPage = mainPage;
    this.mapView = mapView;
    this.marqueePlaceholder = marqueePlaceholder;
    this.marqueeView = marqueeView;
    this.menuList = menuList;
    this.navigateButton = navigateButton;
    this.nearStationButton = nearStationButton;
    this.noticeText = noticeText;
    this.passCodeButton = passCodeButton;
    this.recommendContentLayout = recommendContentLayout;
    this.recommendEmptyView = recommendEmptyView;
    this.recommendList = recommendList;
    this.recommendTabLayout = recommendTabLayout;
    this.recommendTitleLayout = recommendTitleLayout;
    this.refreshLayout = refreshLayout;
    this.roadSearchButton = roadSearchButton;
    this.searchMixButton = searchMixButton;
    this.shareButton = shareButton;
    this.sheetMask = sheetMask;
    this.stickyHeader = stickyHeader;
    this.stickyTitle = stickyTitle;
    this.subscribeListButton = subscribeListButton;
    this.trafficMapBackSizeInclude = trafficMapBackSizeInclude;
    this.trafficMapControlInclude = trafficMapControlInclude;
    this.trafficMapMyLocationInclude = trafficMapMyLocationInclude;
    this.trafficMapZoomInclude = trafficMapZoomInclude;
    this.topBar = trafficMapZoomInclude;
    this.tvEmpty = tvEmpty;
    this.tvHomeDistance = tvHomeDistance;
    this.tvManagementUnitDetails = tvManagementUnitDetails;
    this.tvRoadNameDetails = tvRoadNameDetails;
    this.tvStakeNumDetails = tvStakeNumDetails;
    this.tvStationNameDetails = tvStationNameDetails;
    this.tvWeatherDetails = tvWeatherDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.tv_announcement;
      TextView announcementButton = ViewBindings.findChildViewById(rootView, id);
      if (announcementButton == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_home_write;
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_write;
      ImageView applyIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyIcon == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView applyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (applyStatusText == null) {
        break missingId;
      }

      id = R.id.ll_focus_on_details;
      LinearLayout areaFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowButton == null) {
        break missingId;
      }

      id = R.id.iv_focus_on_details;
      ImageView areaFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowIcon == null) {
        break missingId;
      }

      id = R.id.tv_focus_on_details;
      TextView areaFollowText = ViewBindings.findChildViewById(rootView, id);
      if (areaFollowText == null) {
        break missingId;
      }

      id = R.id.view_pager_near_station;
      ViewPager areaPager = ViewBindings.findChildViewById(rootView, id);
      if (areaPager == null) {
        break missingId;
      }

      id = R.id.ll_management_unit_call_details;
      LinearLayout areaPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (areaPhoneButton == null) {
        break missingId;
      }

      id = R.id.tv_overviews_tab_near_station;
      TextView areaTabFour = ViewBindings.findChildViewById(rootView, id);
      if (areaTabFour == null) {
        break missingId;
      }

      id = R.id.tv_circle_tab_near_station;
      TextView areaTabOne = ViewBindings.findChildViewById(rootView, id);
      if (areaTabOne == null) {
        break missingId;
      }

      id = R.id.tv_tel_tab_near_station;
      TextView areaTabThree = ViewBindings.findChildViewById(rootView, id);
      if (areaTabThree == null) {
        break missingId;
      }

      id = R.id.tv_nearby_tab_near_station;
      TextView areaTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (areaTabTwo == null) {
        break missingId;
      }

      id = R.id.tv_road_tab_near_station;
      TextView areaTabZero = ViewBindings.findChildViewById(rootView, id);
      if (areaTabZero == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDetailsButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ll_home_cost;
      LinearLayout costButton = ViewBindings.findChildViewById(rootView, id);
      if (costButton == null) {
        break missingId;
      }

      id = R.id.ll_home_collect;
      LinearLayout developingButton = ViewBindings.findChildViewById(rootView, id);
      if (developingButton == null) {
        break missingId;
      }

      id = R.id.include_event_layout;
      View eventLayoutIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (eventLayoutIncludeRoot == null) {
        break missingId;
      }
      IncludeEventLayoutBinding eventLayoutInclude = IncludeEventLayoutBinding.bind(eventLayoutIncludeRoot);

      id = R.id.rl_map_click;
      RelativeLayout expandMapButton = ViewBindings.findChildViewById(rootView, id);
      if (expandMapButton == null) {
        break missingId;
      }

      id = R.id.include_station_abbreviation;
      View homeStationAbbreviationIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeStationAbbreviationIncludeRoot == null) {
        break missingId;
      }
      IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude = IncludeHomeStationAbbreviationBinding.bind(homeStationAbbreviationIncludeRoot);

      id = R.id.include_station_details;
      View homeStationDetailsIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeStationDetailsIncludeRoot == null) {
        break missingId;
      }
      IncludeHomeStationDetailsBinding homeStationDetailsInclude = IncludeHomeStationDetailsBinding.bind(homeStationDetailsIncludeRoot);

      id = R.id.iv_road_logo_details;
      ImageView ivRoadLogoDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadLogoDetails == null) {
        break missingId;
      }

      id = R.id.layout_map_container;
      RelativeLayout layoutMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_nearby_station;
      LinearLayout llNearbyStation = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyStation == null) {
        break missingId;
      }

      id = R.id.ll_no_subscribe;
      LinearLayout llNoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llNoSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_no_subscribe_near_station;
      LinearLayout llNoSubscribeNearStation = ViewBindings.findChildViewById(rootView, id);
      if (llNoSubscribeNearStation == null) {
        break missingId;
      }

      id = R.id.ll_not_sg_management_unit;
      LinearLayout llNotSgManagementUnit = ViewBindings.findChildViewById(rootView, id);
      if (llNotSgManagementUnit == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_search_part;
      LinearLayout llSearchPart = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPart == null) {
        break missingId;
      }

      id = R.id.ll_square_nearby_station;
      LinearLayout llSquareNearbyStation = ViewBindings.findChildViewById(rootView, id);
      if (llSquareNearbyStation == null) {
        break missingId;
      }

      id = R.id.ll_tab_near_station;
      LinearLayout llTabNearStation = ViewBindings.findChildViewById(rootView, id);
      if (llTabNearStation == null) {
        break missingId;
      }

      id = R.id.main_page;
      RelativeLayout mainPage = ViewBindings.findChildViewById(rootView, id);
      if (mainPage == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_marquee_loading;
      TextView marqueePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (marqueePlaceholder == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recyclerView_menu;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.ll_home_go_there;
      LinearLayout navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.ll_home_near_station;
      LinearLayout nearStationButton = ViewBindings.findChildViewById(rootView, id);
      if (nearStationButton == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.ll_home_passcode;
      LinearLayout passCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (passCodeButton == null) {
        break missingId;
      }

      id = R.id.rl_viewPager_near_station;
      LinearLayout recommendContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout recommendEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (recommendEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView_top;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.ll_tab_main_near_station;
      LinearLayout recommendTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend_title;
      LinearLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_road_search;
      TextView roadSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (roadSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_search_mix;
      TextView searchMixButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMixButton == null) {
        break missingId;
      }

      id = R.id.ll_home_share;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_sheet_mask;
      View sheetMask = ViewBindings.findChildViewById(rootView, id);
      if (sheetMask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView stickyTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_list;
      TextView subscribeListButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeListButton == null) {
        break missingId;
      }

      id = R.id.include_map_small_control;
      View trafficMapBackSizeIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (trafficMapBackSizeIncludeRoot == null) {
        break missingId;
      }
      IncludeMainRoadModulePartControlBinding trafficMapBackSizeInclude = IncludeMainRoadModulePartControlBinding.bind(trafficMapBackSizeIncludeRoot);

      id = R.id.include_control;
      View trafficMapControlIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (trafficMapControlIncludeRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewControlBinding trafficMapControlInclude = IncludeTrafficMapViewControlBinding.bind(trafficMapControlIncludeRoot);

      id = R.id.include_location_statistics;
      View trafficMapMyLocationIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (trafficMapMyLocationIncludeRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude = IncludeTrafficMapViewMyLocationBinding.bind(trafficMapMyLocationIncludeRoot);

      id = R.id.include_back_size;
      View trafficMapZoomIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (trafficMapZoomIncludeRoot == null) {
        break missingId;
      }
      IncludeTrafficMapViewBackSizeBinding trafficMapZoomInclude = IncludeTrafficMapViewBackSizeBinding.bind(trafficMapZoomIncludeRoot);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home_distance;
      TextView tvHomeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDistance == null) {
        break missingId;
      }

      id = R.id.tv_management_unit_details;
      TextView tvManagementUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementUnitDetails == null) {
        break missingId;
      }

      id = R.id.tv_road_name_details;
      TextView tvRoadNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_stake_num_details;
      TextView tvStakeNumDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeNumDetails == null) {
        break missingId;
      }

      id = R.id.tv_station_name_details;
      TextView tvStationNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_weather_details;
      TextView tvWeatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetails == null) {
        break missingId;
      }

      return new FragmentRoadBinding((CoordinatorLayout) rootView, announcementButton, appBarLayout,
          applyButton, applyIcon, applyStatusText, areaFollowButton, areaFollowIcon, areaFollowText,
          areaPager, areaPhoneButton, areaTabFour, areaTabOne, areaTabThree, areaTabTwo,
          areaTabZero, bottomSheet, closeDetailsButton, collapsingToolbar, coordinatorLayout,
          costButton, developingButton, eventLayoutInclude, expandMapButton,
          homeStationAbbreviationInclude, homeStationDetailsInclude, ivRoadLogoDetails,
          layoutMapContainer, llBottomBar, llNearbyStation, llNoSubscribe, llNoSubscribeNearStation,
          llNotSgManagementUnit, llNotice, llSearchPart, llSquareNearbyStation, llTabNearStation,
          mainPage, mapView, marqueePlaceholder, marqueeView, menuList, navigateButton,
          nearStationButton, noticeText, passCodeButton, recommendContentLayout, recommendEmptyView,
          recommendList, recommendTabLayout, recommendTitleLayout, refreshLayout, roadSearchButton,
          searchMixButton, shareButton, sheetMask, stickyHeader, stickyTitle, subscribeListButton,
          trafficMapBackSizeInclude, trafficMapControlInclude, trafficMapMyLocationInclude,
          trafficMapZoomInclude, tvEmpty, tvHomeDistance, tvManagementUnitDetails,
          tvRoadNameDetails, tvStakeNumDetails, tvStationNameDetails, tvWeatherDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
