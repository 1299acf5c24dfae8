/*
 * Holds typed references to the views of the fragment_road layout, so callers reach each view
 * without a lookup of their own. inflate inflates that layout and hands the root to bind. bind
 * searches for each required id in one fixed order, wraps the seven included layouts in their own
 * bindings, and passes every result to the constructor. The constructor stores many views twice,
 * once in a primary field and once under an alias, so two names reach one object. If any id is
 * absent, bind throws a NullPointerException naming the first id that found nothing.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * All fields are final and are set once by the constructor; nothing in the class changes or clears
 * them, so a new binding is only made by calling inflate or bind again.
 */
public final class FragmentRoadBinding implements ViewBinding {
    /**
     * Binding of the view found under include_event_layout, built by
     * IncludeEventLayoutBinding.bind inside bind; it has no alias field.
     */
    public final IncludeEventLayoutBinding eventLayoutInclude;

    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns it and rootView holds
     * the same object.
     */
    public final CoordinatorLayout rootLayout;

    /**
     * Binding of the view found under include_station_abbreviation; the include is wrapped as soon
     * as that view is found, before the later lookups run.
     */
    public final IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude;

    /**
     * Binding of the view found under include_station_details, the last of the seven includes that
     * bind looks up.
     */
    public final IncludeHomeStationDetailsBinding homeStationDetailsInclude;

    /**
     * View found under iv_focus_on_details; the constructor also stores it in areaFollowIcon.
     */
    public final ImageView iconFirst;

    /**
     * View found under iv_road_logo_details; the constructor also stores it in ivRoadLogoDetails.
     */
    public final ImageView iconSecond;

    /**
     * View found under iv_write; the constructor also stores it in applyIcon.
     */
    public final ImageView iconThird;

    /**
     * Binding of include_map_small_control. The constructor stores this same object in
     * trafficMapBackSizeInclude, so both fields give one binding and one set of child views.
     */
    public final IncludeMainRoadModulePartControlBinding mainRoadPartControlInclude;

    /**
     * View found under appbarLayout, the first id that bind looks up; it has no alias.
     */
    public final AppBarLayout appBarLayout;

    /**
     * View found under main_page; also stored as mainPage.
     */
    public final RelativeLayout bottomLayout;

    /**
     * View found under toolbar_layout; it has no alias.
     */
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * View found under tv_road_name_details; also stored as tvRoadNameDetails.
     */
    public final TextView countText;

    /**
     * View found under rl_viewPager_near_station and read as a LinearLayout, whatever its id
     * suggests; also stored as recommendContentLayout.
     */
    public final LinearLayout contentLayout;

    /**
     * CoordinatorLayout found under the id coordinatorLayout beneath the root. It is a separate
     * object from rootLayout and has no alias.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * View found under ll_nearby_station; also stored as llNearbyStation.
     */
    public final LinearLayout sectionA;

    /**
     * View found under tv_overviews_tab_near_station; also stored as areaTabFour.
     */
    public final TextView addressText;

    /**
     * View found under ll_no_subscribe; also stored as llNoSubscribe.
     */
    public final LinearLayout sectionB;

    /**
     * View found under ll_no_subscribe_near_station; also stored as llNoSubscribeNearStation.
     */
    public final LinearLayout sectionCLayout;

    /**
     * View found under tv_weather_details; also stored as tvWeatherDetails.
     */
    public final TextView detailText;

    /**
     * View found under tv_title; also stored as stickyTitle.
     */
    public final TextView tagText;

    /**
     * View found under tv_road_tab_near_station; also stored as areaTabZero.
     */
    public final TextView labelText;

    /**
     * View found under ll_not_sg_management_unit; also stored as llNotSgManagementUnit.
     */
    public final LinearLayout sectionDLayout;

    /**
     * View found under ll_notice; also stored as llNotice.
     */
    public final LinearLayout sectionELayout;

    /**
     * View found under ll_search_part; also stored as llSearchPart.
     */
    public final LinearLayout sectionFLayout;

    /**
     * View found under ll_square_nearby_station; also stored as llSquareNearbyStation.
     */
    public final LinearLayout sectionGLayout;

    /**
     * View found under ll_tab_main_near_station; also stored as recommendTabLayout.
     */
    public final LinearLayout sectionHLayout;

    /**
     * View found under ll_tab_near_station; also stored as llTabNearStation.
     */
    public final LinearLayout sectionILayout;

    /**
     * View found under ll_body; also stored as bottomSheet.
     */
    public final LinearLayout sectionO;

    /**
     * View found under ll_bottom_bar; also stored as llBottomBar.
     */
    public final LinearLayout sectionP;

    /**
     * View found under ll_empty; also stored as recommendEmptyView.
     */
    public final LinearLayout sectionQ;

    /**
     * View found under ll_focus_on_details; also stored as areaFollowButton.
     */
    public final LinearLayout sectionR;

    /**
     * View found under ll_home_collect; also stored as developingButton.
     */
    public final LinearLayout sectionS;

    /**
     * View found under ll_home_cost; also stored as costButton.
     */
    public final LinearLayout sectionT;

    /**
     * View found under ll_home_go_there; also stored as navigateButton.
     */
    public final LinearLayout sectionU;

    /**
     * View found under ll_home_near_station; also stored as nearStationButton.
     */
    public final LinearLayout sectionV;

    /**
     * View found under ll_home_passcode; also stored as passCodeButton.
     */
    public final LinearLayout sectionW;

    /**
     * View found under ll_home_share; also stored as shareButton.
     */
    public final LinearLayout sectionX;

    /**
     * View found under ll_home_write; also stored as applyButton.
     */
    public final LinearLayout sectionY;

    /**
     * View found under ll_management_unit_call_details; also stored as areaPhoneButton.
     */
    public final LinearLayout sectionZ;

    /**
     * View found under tv_tel_tab_near_station; also stored as areaTabThree.
     */
    public final TextView noteText;

    /**
     * View found under smartRefresh; also stored as refreshLayout.
     */
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * View found under tv_empty; also stored as tvEmpty.
     */
    public final TextView subtitleText;

    /**
     * View found under tv_station_name_details; also stored as tvStationNameDetails.
     */
    public final TextView hintText;

    /**
     * The first commit declared this field as IncludeTrafficMapViewBackSizeBinding, the include
     * found under include_back_size, but RoadFragment reads the station and service-area switches
     * from it, which belong to include_map_small_control. It therefore holds the same binding as
     * mainRoadPartControlInclude; the include_back_size binding is kept in trafficMapZoomInclude.
     */
    public final IncludeMainRoadModulePartControlBinding trafficMapBackSizeInclude;

    /**
     * Binding of the view found under include_control; it has no alias.
     */
    public final IncludeTrafficMapViewControlBinding trafficMapControlInclude;

    /**
     * Binding of the view found under include_location_statistics; it has no alias.
     */
    public final IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude;

    /**
     * View found under tv_circle_tab_near_station; also stored as areaTabOne.
     */
    public final TextView titleText;

    /**
     * View found under tv_management_unit_details; also stored as tvManagementUnitDetails.
     */
    public final TextView distanceText;

    /**
     * Map view found under mapView. The binding only keeps the reference and calls nothing on it,
     * so the caller drives the view.
     */
    public final MapView mapView;

    /**
     * View found under layout_map_container; also stored as layoutMapContainer.
     */
    public final RelativeLayout topLayout;

    /**
     * View found under tv_marquee_loading; also stored as marqueePlaceholder. It is a separate
     * TextView from marqueeView.
     */
    public final TextView speedText;

    /**
     * View found under marqueeView; it has no alias.
     */
    public final MarqueeView marqueeView;

    /**
     * List found under recyclerView_menu; also stored as menuList.
     */
    public final RecyclerView primaryRecyclerView;

    /**
     * List found under recyclerView_top; also stored as recommendList.
     */
    public final RecyclerView secondaryRecyclerView;

    /**
     * View found under rl_title; also stored as stickyHeader.
     */
    public final RelativeLayout footerLayout;

    /**
     * View found under rl_map_click; also stored as expandMapButton.
     */
    public final RelativeLayout overlayLayout;

    /**
     * View found under tv_focus_on_details; also stored as areaFollowText.
     */
    public final TextView statusText;

    /**
     * View found under tv_home_distance; also stored as tvHomeDistance.
     */
    public final TextView timeText;

    /**
     * View found under tv_write; also stored as applyStatusText.
     */
    public final TextView extraText;

    /**
     * Pager found under view_pager_near_station; also stored as areaPager.
     */
    public final ViewPager viewPager;

    /**
     * View found under tv_notice; also stored as noticeText.
     */
    public final TextView nameText;

    /**
     * View found under tv_nearby_tab_near_station; also stored as areaTabTwo.
     */
    public final TextView levelText;

    /**
     * View found under tv_stake_num_details; also stored as tvStakeNumDetails.
     */
    public final TextView valueText;

    /** Same view as {@link #rootLayout}. */
    public final CoordinatorLayout rootView;

    /**
     * View found under tv_announcement; one of the seven fields whose view is stored under no
     * other name.
     */
    public final TextView announcementButton;

    /** Same view as {@link #sectionY}. */
    public final LinearLayout applyButton;

    /** Same view as {@link #iconThird}. */
    public final ImageView applyIcon;

    /** Same view as {@link #extraText}. */
    public final TextView applyStatusText;

    /** Same view as {@link #sectionR}. */
    public final LinearLayout areaFollowButton;

    /** Same view as {@link #iconFirst}. */
    public final ImageView areaFollowIcon;

    /** Same view as {@link #statusText}. */
    public final TextView areaFollowText;

    /** Same view as {@link #viewPager}. */
    public final ViewPager areaPager;

    /** Same view as {@link #sectionZ}. */
    public final LinearLayout areaPhoneButton;

    /** Same view as {@link #addressText}. */
    public final TextView areaTabFour;

    /** Same view as {@link #titleText}. */
    public final TextView areaTabOne;

    /** Same view as {@link #noteText}. */
    public final TextView areaTabThree;

    /** Same view as {@link #levelText}. */
    public final TextView areaTabTwo;

    /** Same view as {@link #labelText}. */
    public final TextView areaTabZero;

    /** Same view as {@link #sectionO}. */
    public final LinearLayout bottomSheet;

    /**
     * View found under iv_close; stored only in this field.
     */
    public final ImageView closeDetailsButton;

    /** Same view as {@link #sectionT}. */
    public final LinearLayout costButton;

    /** Same view as {@link #sectionS}. */
    public final LinearLayout developingButton;

    /** Same view as {@link #overlayLayout}. */
    public final RelativeLayout expandMapButton;

    /** Same view as {@link #iconSecond}. */
    public final ImageView ivRoadLogoDetails;

    /** Same view as {@link #topLayout}. */
    public final RelativeLayout layoutMapContainer;

    /** Same view as {@link #sectionP}. */
    public final LinearLayout llBottomBar;

    /** Same view as {@link #sectionA}. */
    public final LinearLayout llNearbyStation;

    /** Same view as {@link #sectionB}. */
    public final LinearLayout llNoSubscribe;

    /** Same view as {@link #sectionCLayout}. */
    public final LinearLayout llNoSubscribeNearStation;

    /** Same view as {@link #sectionDLayout}. */
    public final LinearLayout llNotSgManagementUnit;

    /** Same view as {@link #sectionELayout}. */
    public final LinearLayout llNotice;

    /** Same view as {@link #sectionFLayout}. */
    public final LinearLayout llSearchPart;

    /** Same view as {@link #sectionGLayout}. */
    public final LinearLayout llSquareNearbyStation;

    /** Same view as {@link #sectionILayout}. */
    public final LinearLayout llTabNearStation;

    /** Same view as {@link #bottomLayout}. */
    public final RelativeLayout mainPage;

    /** Same view as {@link #speedText}. */
    public final TextView marqueePlaceholder;

    /** Same view as {@link #primaryRecyclerView}. */
    public final RecyclerView menuList;

    /** Same view as {@link #sectionU}. */
    public final LinearLayout navigateButton;

    /** Same view as {@link #sectionV}. */
    public final LinearLayout nearStationButton;

    /** Same view as {@link #nameText}. */
    public final TextView noticeText;

    /** Same view as {@link #sectionW}. */
    public final LinearLayout passCodeButton;

    /** Same view as {@link #contentLayout}. */
    public final LinearLayout recommendContentLayout;

    /** Same view as {@link #sectionQ}. */
    public final LinearLayout recommendEmptyView;

    /** Same view as {@link #secondaryRecyclerView}. */
    public final RecyclerView recommendList;

    /** Same view as {@link #sectionHLayout}. */
    public final LinearLayout recommendTabLayout;

    /**
     * View found under ll_recommend_title; stored only in this field.
     */
    public final LinearLayout recommendTitleLayout;

    /** Same view as {@link #smartRefreshLayout}. */
    public final SmartRefreshLayout refreshLayout;

    /**
     * View found under tv_road_search; stored only in this field.
     */
    public final TextView roadSearchButton;

    /**
     * View found under tv_search_mix; stored only in this field.
     */
    public final TextView searchMixButton;

    /** Same view as {@link #sectionX}. */
    public final LinearLayout shareButton;

    /**
     * View found under view_sheet_mask. It is typed as plain View, so the lookup accepts a view of
     * any class under that id.
     */
    public final View sheetMask;

    /** Same view as {@link #footerLayout}. */
    public final RelativeLayout stickyHeader;

    /** Same view as {@link #tagText}. */
    public final TextView stickyTitle;

    /**
     * View found under tv_subscribe_list, the last id that bind looks up; stored only in this
     * field.
     */
    public final TextView subscribeListButton;

    /** Same binding as {@link #trafficMapBackSizeInclude}. */
    public final IncludeTrafficMapViewBackSizeBinding trafficMapZoomInclude;

    /** Same binding as {@link #trafficMapZoomInclude}. */
    public final IncludeTrafficMapViewBackSizeBinding topBar;

    /** Same view as {@link #subtitleText}. */
    public final TextView tvEmpty;

    /** Same view as {@link #timeText}. */
    public final TextView tvHomeDistance;

    /** Same view as {@link #distanceText}. */
    public final TextView tvManagementUnitDetails;

    /** Same view as {@link #countText}. */
    public final TextView tvRoadNameDetails;

    /** Same view as {@link #valueText}. */
    public final TextView tvStakeNumDetails;

    /** Same view as {@link #hintText}. */
    public final TextView tvStationNameDetails;

    /** Same view as {@link #detailText}. */
    public final TextView tvWeatherDetails;

    /**
     * Arguments are matched by position, and their order differs from the field declaration order.
     * Many parameters share a type, such as 21 TextViews and 23 LinearLayouts. Swapping two of
     * them still compiles and silently wires the wrong view to a field.
     */
    public FragmentRoadBinding(
            CoordinatorLayout rootLayout,
            AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout,
            IncludeTrafficMapViewBackSizeBinding trafficMapBackSizeInclude,
            IncludeTrafficMapViewControlBinding trafficMapControlInclude,
            IncludeEventLayoutBinding eventLayoutInclude,
            IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude,
            IncludeMainRoadModulePartControlBinding mainRoadPartControlInclude,
            IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude,
            IncludeHomeStationDetailsBinding homeStationDetailsInclude,
            ImageView iconFirst,
            ImageView iconSecond,
            ImageView iconThird,
            RelativeLayout topLayout,
            LinearLayout sectionO,
            LinearLayout sectionP,
            LinearLayout sectionQ,
            LinearLayout sectionR,
            LinearLayout sectionS,
            LinearLayout sectionT,
            LinearLayout sectionU,
            LinearLayout sectionV,
            LinearLayout sectionW,
            LinearLayout sectionX,
            LinearLayout sectionY,
            LinearLayout sectionZ,
            LinearLayout sectionA,
            LinearLayout sectionB,
            LinearLayout sectionCLayout,
            LinearLayout sectionDLayout,
            LinearLayout sectionELayout,
            LinearLayout sectionFLayout,
            LinearLayout sectionGLayout,
            LinearLayout sectionHLayout,
            LinearLayout sectionILayout,
            RelativeLayout bottomLayout,
            MapView mapView,
            MarqueeView marqueeView,
            RecyclerView primaryRecyclerView,
            RecyclerView secondaryRecyclerView,
            RelativeLayout overlayLayout,
            RelativeLayout footerLayout,
            LinearLayout contentLayout,
            SmartRefreshLayout smartRefreshLayout,
            CollapsingToolbarLayout collapsingToolbar,
            TextView titleText,
            TextView subtitleText,
            TextView statusText,
            TextView timeText,
            TextView distanceText,
            TextView speedText,
            TextView levelText,
            TextView nameText,
            TextView addressText,
            TextView countText,
            TextView labelText,
            TextView valueText,
            TextView hintText,
            TextView noteText,
            TextView tagText,
            TextView detailText,
            TextView extraText,
            ViewPager viewPager,
            TextView announcementButton,
            ImageView closeDetailsButton,
            LinearLayout recommendTitleLayout,
            TextView roadSearchButton,
            TextView searchMixButton,
            View sheetMask,
            TextView subscribeListButton) {
        // Primary fields are filled first from their parameters. Each alias further down takes the
        // same parameter, so an alias and its primary field are one object, and a change made
        // through one name shows through the other.
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        // RoadFragment needs the small control's binding under this name (see the field).
        this.trafficMapBackSizeInclude = mainRoadPartControlInclude;
        this.trafficMapControlInclude = trafficMapControlInclude;
        this.eventLayoutInclude = eventLayoutInclude;
        this.trafficMapMyLocationInclude = trafficMapMyLocationInclude;
        // This parameter is written to two fields: here, and above to trafficMapBackSizeInclude.
        this.mainRoadPartControlInclude = mainRoadPartControlInclude;
        this.homeStationAbbreviationInclude = homeStationAbbreviationInclude;
        this.homeStationDetailsInclude = homeStationDetailsInclude;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.topLayout = topLayout;
        this.sectionO = sectionO;
        this.sectionP = sectionP;
        this.sectionQ = sectionQ;
        this.sectionR = sectionR;
        this.sectionS = sectionS;
        this.sectionT = sectionT;
        this.sectionU = sectionU;
        this.sectionV = sectionV;
        this.sectionW = sectionW;
        this.sectionX = sectionX;
        this.sectionY = sectionY;
        this.sectionZ = sectionZ;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionCLayout = sectionCLayout;
        this.sectionDLayout = sectionDLayout;
        this.sectionELayout = sectionELayout;
        this.sectionFLayout = sectionFLayout;
        this.sectionGLayout = sectionGLayout;
        this.sectionHLayout = sectionHLayout;
        this.sectionILayout = sectionILayout;
        this.bottomLayout = bottomLayout;
        this.mapView = mapView;
        this.marqueeView = marqueeView;
        this.primaryRecyclerView = primaryRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.overlayLayout = overlayLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.levelText = levelText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.viewPager = viewPager;
        // From here on, each line either points an alias at a parameter already stored above, or
        // stores one of the seven parameters that have no primary field: announcementButton,
        // closeDetailsButton, recommendTitleLayout, roadSearchButton, searchMixButton, sheetMask
        // and subscribeListButton. rootView gets the root again, so rootView and getRoot agree.
        this.rootView = rootLayout;
        this.announcementButton = announcementButton;
        this.applyButton = sectionY;
        this.applyIcon = iconThird;
        this.applyStatusText = extraText;
        this.areaFollowButton = sectionR;
        this.areaFollowIcon = iconFirst;
        this.areaFollowText = statusText;
        this.areaPager = viewPager;
        this.areaPhoneButton = sectionZ;
        this.areaTabFour = addressText;
        this.areaTabOne = titleText;
        this.areaTabThree = noteText;
        this.areaTabTwo = levelText;
        this.areaTabZero = labelText;
        // bottomSheet is the view found under ll_body, the same object as sectionO.
        this.bottomSheet = sectionO;
        this.closeDetailsButton = closeDetailsButton;
        this.costButton = sectionT;
        this.developingButton = sectionS;
        this.expandMapButton = overlayLayout;
        this.ivRoadLogoDetails = iconSecond;
        this.layoutMapContainer = topLayout;
        this.llBottomBar = sectionP;
        this.llNearbyStation = sectionA;
        this.llNoSubscribe = sectionB;
        this.llNoSubscribeNearStation = sectionCLayout;
        this.llNotSgManagementUnit = sectionDLayout;
        this.llNotice = sectionELayout;
        this.llSearchPart = sectionFLayout;
        this.llSquareNearbyStation = sectionGLayout;
        this.llTabNearStation = sectionILayout;
        this.mainPage = bottomLayout;
        // marqueePlaceholder is the tv_marquee_loading TextView, not the MarqueeView held in
        // marqueeView.
        this.marqueePlaceholder = speedText;
        this.menuList = primaryRecyclerView;
        this.navigateButton = sectionU;
        this.nearStationButton = sectionV;
        this.noticeText = nameText;
        this.passCodeButton = sectionW;
        this.recommendContentLayout = contentLayout;
        this.recommendEmptyView = sectionQ;
        this.recommendList = secondaryRecyclerView;
        this.recommendTabLayout = sectionHLayout;
        this.recommendTitleLayout = recommendTitleLayout;
        this.refreshLayout = smartRefreshLayout;
        this.roadSearchButton = roadSearchButton;
        this.searchMixButton = searchMixButton;
        this.shareButton = sectionX;
        this.sheetMask = sheetMask;
        this.stickyHeader = footerLayout;
        this.stickyTitle = tagText;
        this.subscribeListButton = subscribeListButton;
        // The trafficMapBackSizeInclude parameter, built from include_back_size, is stored here
        // and in topBar. It does not reach the field named trafficMapBackSizeInclude, which holds
        // the include_map_small_control binding. So trafficMapZoomInclude and topBar are one
        // object, of a different type from that field.
        this.trafficMapZoomInclude = trafficMapBackSizeInclude;
        this.topBar = trafficMapBackSizeInclude;
        this.tvEmpty = subtitleText;
        this.tvHomeDistance = timeText;
        this.tvManagementUnitDetails = distanceText;
        this.tvRoadNameDetails = countText;
        this.tvStakeNumDetails = valueText;
        this.tvStationNameDetails = hintText;
        this.tvWeatherDetails = detailText;
    }

    /**
     * Returns rootLayout, which is the same object as rootView, the view given to bind.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. Per LayoutInflater, the root's layout_ attributes
     * then build no LayoutParams, so a container that later adds the view applies its own
     * defaults.
     */
    public static FragmentRoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root and not parent.
        // parent, when given, still supplies the LayoutParams for that root.
        View root = inflater.inflate(R.layout.fragment_road, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException. Attaching happens before bind, so if bind then throws, the
            // root stays added to parent.
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentRoadBinding bind(View rootView) {
        // id is set just before every lookup and not after it, so on the error path it holds the
        // id of the lookup that returned null.
        int id;
        // Lookups run in this fixed order and the first null ends them. An id missing further down
        // is reported only once every earlier id is present.
        id = R.id.appbarLayout;
        // findChildViewById searches beneath rootView and returns null if no view has the id. If a
        // view of another class sits under the id, the generic result fails its cast at this
        // assignment with ClassCastException instead of the missing-view error.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout != null) {
                id = R.id.include_back_size;
                View includeTrafficMapBackSize = ViewBindings.findChildViewById(rootView, id);
                if (includeTrafficMapBackSize != null) {
                    // Each include is wrapped by its own bind as soon as its view is found, before
                    // the remaining lookups. If a later lookup fails, that sub-binding is dropped
                    // along with the rest.
                    IncludeTrafficMapViewBackSizeBinding trafficMapBackSizeInclude = IncludeTrafficMapViewBackSizeBinding.bind(includeTrafficMapBackSize);
                    id = R.id.include_control;
                    View includeTrafficMapControl = ViewBindings.findChildViewById(rootView, id);
                    if (includeTrafficMapControl != null) {
                        IncludeTrafficMapViewControlBinding trafficMapControlInclude = IncludeTrafficMapViewControlBinding.bind(includeTrafficMapControl);
                        id = R.id.include_event_layout;
                        View includeEventLayout = ViewBindings.findChildViewById(rootView, id);
                        if (includeEventLayout != null) {
                            IncludeEventLayoutBinding eventLayoutInclude = IncludeEventLayoutBinding.bind(includeEventLayout);
                            id = R.id.include_location_statistics;
                            View includeMyLocation = ViewBindings.findChildViewById(rootView, id);
                            if (includeMyLocation != null) {
                                IncludeTrafficMapViewMyLocationBinding trafficMapMyLocationInclude = IncludeTrafficMapViewMyLocationBinding.bind(includeMyLocation);
                                // The binding built from this view goes into both
                                // mainRoadPartControlInclude and trafficMapBackSizeInclude in the
                                // constructor.
                                id = R.id.include_map_small_control;
                                View includeModulePartControl = ViewBindings.findChildViewById(rootView, id);
                                if (includeModulePartControl != null) {
                                    IncludeMainRoadModulePartControlBinding mainRoadPartControlInclude = IncludeMainRoadModulePartControlBinding.bind(includeModulePartControl);
                                    id = R.id.include_station_abbreviation;
                                    View includeHomeAbbr = ViewBindings.findChildViewById(rootView, id);
                                    if (includeHomeAbbr != null) {
                                        IncludeHomeStationAbbreviationBinding homeStationAbbreviationInclude = IncludeHomeStationAbbreviationBinding.bind(includeHomeAbbr);
                                        id = R.id.include_station_details;
                                        View includeHomeDetails = ViewBindings.findChildViewById(rootView, id);
                                        if (includeHomeDetails != null) {
                                            IncludeHomeStationDetailsBinding homeStationDetailsInclude = IncludeHomeStationDetailsBinding.bind(includeHomeDetails);
                                            // From the next check on, the ifs stay at one
                                            // indentation, but each still opens a brace. When a
                                            // lookup is added or removed, the run of closing
                                            // braces after the constructor call must change by one
                                            // to match.
                                            id = R.id.iv_focus_on_details;
                                            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
                                            if (iconFirst != null) {
                                                id = R.id.iv_road_logo_details;
                                                ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
                                                if (iconSecond != null) {
                                                id = R.id.iv_write;
                                                ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
                                                if (iconThird != null) {
                                                id = R.id.layout_map_container;
                                                RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (topLayout != null) {
                                                id = R.id.ll_body;
                                                LinearLayout sectionO = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionO != null) {
                                                id = R.id.ll_bottom_bar;
                                                LinearLayout sectionP = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionP != null) {
                                                id = R.id.ll_empty;
                                                LinearLayout sectionQ = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionQ != null) {
                                                id = R.id.ll_focus_on_details;
                                                LinearLayout sectionR = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionR != null) {
                                                id = R.id.ll_home_collect;
                                                LinearLayout sectionS = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionS != null) {
                                                id = R.id.ll_home_cost;
                                                LinearLayout sectionT = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionT != null) {
                                                id = R.id.ll_home_go_there;
                                                LinearLayout sectionU = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionU != null) {
                                                id = R.id.ll_home_near_station;
                                                LinearLayout sectionV = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionV != null) {
                                                id = R.id.ll_home_passcode;
                                                LinearLayout sectionW = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionW != null) {
                                                id = R.id.ll_home_share;
                                                LinearLayout sectionX = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionX != null) {
                                                id = R.id.ll_home_write;
                                                LinearLayout sectionY = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionY != null) {
                                                id = R.id.ll_management_unit_call_details;
                                                LinearLayout sectionZ = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionZ != null) {
                                                id = R.id.ll_nearby_station;
                                                LinearLayout sectionA = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionA != null) {
                                                id = R.id.ll_no_subscribe;
                                                LinearLayout sectionB = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionB != null) {
                                                id = R.id.ll_no_subscribe_near_station;
                                                LinearLayout sectionCLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionCLayout != null) {
                                                id = R.id.ll_not_sg_management_unit;
                                                LinearLayout sectionDLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionDLayout != null) {
                                                id = R.id.ll_notice;
                                                LinearLayout sectionELayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionELayout != null) {
                                                id = R.id.ll_search_part;
                                                LinearLayout sectionFLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionFLayout != null) {
                                                id = R.id.ll_square_nearby_station;
                                                LinearLayout sectionGLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionGLayout != null) {
                                                id = R.id.ll_tab_main_near_station;
                                                LinearLayout sectionHLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionHLayout != null) {
                                                id = R.id.ll_tab_near_station;
                                                LinearLayout sectionILayout = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionILayout != null) {
                                                id = R.id.main_page;
                                                RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (bottomLayout != null) {
                                                id = R.id.mapView;
                                                MapView mapView = ViewBindings.findChildViewById(rootView, id);
                                                if (mapView != null) {
                                                id = R.id.marqueeView;
                                                MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
                                                if (marqueeView != null) {
                                                id = R.id.recyclerView_menu;
                                                RecyclerView primaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (primaryRecyclerView != null) {
                                                id = R.id.recyclerView_top;
                                                RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryRecyclerView != null) {
                                                id = R.id.rl_map_click;
                                                RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (overlayLayout != null) {
                                                id = R.id.rl_title;
                                                RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (footerLayout != null) {
                                                id = R.id.rl_viewPager_near_station;
                                                // rl_viewPager_near_station is read as a
                                                // LinearLayout, so the layout has to declare a
                                                // LinearLayout, or a subclass of it, under this id.
                                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (contentLayout != null) {
                                                id = R.id.smartRefresh;
                                                SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (smartRefreshLayout != null) {
                                                id = R.id.toolbar_layout;
                                                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (collapsingToolbar != null) {
                                                id = R.id.tv_circle_tab_near_station;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                id = R.id.tv_empty;
                                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                id = R.id.tv_focus_on_details;
                                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                id = R.id.tv_home_distance;
                                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                if (timeText != null) {
                                                id = R.id.tv_management_unit_details;
                                                TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                                                if (distanceText != null) {
                                                id = R.id.tv_marquee_loading;
                                                TextView speedText = ViewBindings.findChildViewById(rootView, id);
                                                if (speedText != null) {
                                                id = R.id.tv_nearby_tab_near_station;
                                                TextView levelText = ViewBindings.findChildViewById(rootView, id);
                                                if (levelText != null) {
                                                id = R.id.tv_notice;
                                                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                if (nameText != null) {
                                                id = R.id.tv_overviews_tab_near_station;
                                                TextView addressText = ViewBindings.findChildViewById(rootView, id);
                                                if (addressText != null) {
                                                id = R.id.tv_road_name_details;
                                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                id = R.id.tv_road_tab_near_station;
                                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                id = R.id.tv_stake_num_details;
                                                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                if (valueText != null) {
                                                id = R.id.tv_station_name_details;
                                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                if (hintText != null) {
                                                id = R.id.tv_tel_tab_near_station;
                                                TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                if (noteText != null) {
                                                id = R.id.tv_title;
                                                TextView tagText = ViewBindings.findChildViewById(rootView, id);
                                                if (tagText != null) {
                                                id = R.id.tv_weather_details;
                                                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                if (detailText != null) {
                                                id = R.id.tv_write;
                                                TextView extraText = ViewBindings.findChildViewById(rootView, id);
                                                if (extraText != null) {
                                                id = R.id.view_pager_near_station;
                                                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                                if (viewPager != null) {
                                                // These last seven lookups feed the fields that have
                                                // no alias.
                                                id = R.id.tv_announcement;
                                                TextView announcementButton = ViewBindings.findChildViewById(rootView, id);
                                                if (announcementButton != null) {
                                                id = R.id.iv_close;
                                                ImageView closeDetailsButton = ViewBindings.findChildViewById(rootView, id);
                                                if (closeDetailsButton != null) {
                                                id = R.id.ll_recommend_title;
                                                LinearLayout recommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (recommendTitleLayout != null) {
                                                id = R.id.tv_road_search;
                                                TextView roadSearchButton = ViewBindings.findChildViewById(rootView, id);
                                                if (roadSearchButton != null) {
                                                id = R.id.tv_search_mix;
                                                TextView searchMixButton = ViewBindings.findChildViewById(rootView, id);
                                                if (searchMixButton != null) {
                                                id = R.id.view_sheet_mask;
                                                // Because the view is typed as View, this check
                                                // fails only when view_sheet_mask is absent, never
                                                // because of its class.
                                                View sheetMask = ViewBindings.findChildViewById(rootView, id);
                                                if (sheetMask != null) {
                                                id = R.id.tv_subscribe_list;
                                                TextView subscribeListButton = ViewBindings.findChildViewById(rootView, id);
                                                // This is the innermost check. bind returns only
                                                // when it passes; every other path falls through the
                                                // closing braces to the throw below.
                                                if (subscribeListButton != null) {
                                                // The root is cast only after all 69 lookups
                                                // succeed. A root that is not a CoordinatorLayout
                                                // throws a ClassCastException here, not the
                                                // missing-view error.
                                                return new FragmentRoadBinding((CoordinatorLayout) rootView,
                                                        appBarLayout, coordinatorLayout,
                                                        trafficMapBackSizeInclude, trafficMapControlInclude,
                                                        eventLayoutInclude, trafficMapMyLocationInclude,
                                                        mainRoadPartControlInclude, homeStationAbbreviationInclude,
                                                        homeStationDetailsInclude,
                                                        iconFirst, iconSecond, iconThird,
                                                        topLayout,
                                                        sectionO, sectionP, sectionQ, sectionR, sectionS, sectionT,
                                                        sectionU, sectionV, sectionW, sectionX, sectionY, sectionZ,
                                                        sectionA, sectionB, sectionCLayout, sectionDLayout,
                                                        sectionELayout, sectionFLayout, sectionGLayout,
                                                        sectionHLayout, sectionILayout,
                                                        bottomLayout, mapView, marqueeView,
                                                        primaryRecyclerView, secondaryRecyclerView,
                                                        overlayLayout, footerLayout, contentLayout,
                                                        smartRefreshLayout, collapsingToolbar,
                                                        titleText, subtitleText, statusText, timeText,
                                                        distanceText, speedText, levelText, nameText,
                                                        addressText, countText, labelText, valueText,
                                                        hintText, noteText, tagText, detailText, extraText,
                                                        viewPager,
                                                        announcementButton, closeDetailsButton, recommendTitleLayout,
                                                        roadSearchButton, searchMixButton, sheetMask, subscribeListButton);
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the name in
        // package:type/entry form. For example, if tv_notice is the first id that finds nothing,
        // every earlier lookup has passed and the message ends in id/tv_notice.
        String missingName = rootView.getResources().getResourceName(id);
        // The failure is thrown instead of returning a null binding, so a caller never receives a
        // half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
