/*
 * Exposes the station overview layout, whose root is a NestedScrollView, as 30 typed fields for
 * its descendants plus the root. Either inflate overload loads the layout detached, adds it to the
 * parent only when asked, and then passes the root to bind; bind can also be called on a root
 * inflated elsewhere. bind finds every child by id in one fixed order and reaches the constructor
 * only when all 30 are present, so a binding built by bind holds no null field. Nothing is cached
 * between calls: each bind call searches the tree again and returns a new object.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;

/**
 * Views of fragment_station_details_overviews.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find.
 */
public final class FragmentStationDetailsOverviewsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to NestedScrollView; getRoot returns it, so this is the view a
   * caller adds to a hierarchy.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as the project's CornerAllImageView, so the generic lookup in bind casts on assignment:
   * a view with id iv_station_cover of any other class fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final CornerAllImageView ivStationCover;

  /**
   * Each ll field here shares its suffix with a tv field, such as llArriveTo and tvArriveTo; bind
   * looks them up independently and does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout llArriveTo;

  @NonNull
  public final LinearLayout llBelongToHub;

  @NonNull
  public final LinearLayout llCommonName;

  @NonNull
  public final LinearLayout llExitSignText;

  @NonNull
  public final LinearLayout llFormerName;

  @NonNull
  public final LinearLayout llHarbourLaneSituation;

  @NonNull
  public final LinearLayout llStationAddress;

  @NonNull
  public final LinearLayout llStationPile;

  @NonNull
  public final LinearLayout llSurroundRoad;

  @NonNull
  public final LinearLayout llTripTips;

  @NonNull
  public final LinearLayout llWarmTips;

  /**
   * The five RecyclerView fields are bound as found, with no adapter or layout manager set here,
   * so a caller must supply both before any item is drawn.
   */
  @NonNull
  public final RecyclerView rvBannerImage;

  @NonNull
  public final RecyclerView rvHonor;

  @NonNull
  public final RecyclerView rvIndicatorImage;

  @NonNull
  public final RecyclerView rvTipsImgList;

  @NonNull
  public final RecyclerView rvWarmTipsList;

  @NonNull
  public final TextView tvArriveTo;

  @NonNull
  public final TextView tvBelongToHub;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvExitSignText;

  @NonNull
  public final TextView tvFormerName;

  /**
   * tvGlory and tvHonor are the only tv fields without a matching ll field; tvHonor instead shares
   * its suffix with rvHonor.
   */
  @NonNull
  public final TextView tvGlory;

  @NonNull
  public final TextView tvHarbourLaneSituation;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationPile;

  @NonNull
  public final TextView tvSurroundRoad;

  @NonNull
  public final TextView tvTripTips;

  @NonNull
  public final TextView tvWarmTips;

  public FragmentStationDetailsOverviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull CornerAllImageView ivStationCover, @NonNull LinearLayout llArriveTo,
      @NonNull LinearLayout llBelongToHub, @NonNull LinearLayout llCommonName,
      @NonNull LinearLayout llExitSignText, @NonNull LinearLayout llFormerName,
      @NonNull LinearLayout llHarbourLaneSituation, @NonNull LinearLayout llStationAddress,
      @NonNull LinearLayout llStationPile, @NonNull LinearLayout llSurroundRoad,
      @NonNull LinearLayout llTripTips, @NonNull LinearLayout llWarmTips,
      @NonNull RecyclerView rvBannerImage, @NonNull RecyclerView rvHonor,
      @NonNull RecyclerView rvIndicatorImage, @NonNull RecyclerView rvTipsImgList,
      @NonNull RecyclerView rvWarmTipsList, @NonNull TextView tvArriveTo,
      @NonNull TextView tvBelongToHub, @NonNull TextView tvCommonName,
      @NonNull TextView tvExitSignText, @NonNull TextView tvFormerName, @NonNull TextView tvGlory,
      @NonNull TextView tvHarbourLaneSituation, @NonNull TextView tvHonor,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationPile,
      @NonNull TextView tvSurroundRoad, @NonNull TextView tvTripTips,
      @NonNull TextView tvWarmTips) {
    this.rootView = rootView;
    this.ivStationCover = ivStationCover;
    this.llArriveTo = llArriveTo;
    this.llBelongToHub = llBelongToHub;
    this.llCommonName = llCommonName;
    this.llExitSignText = llExitSignText;
    this.llFormerName = llFormerName;
    this.llHarbourLaneSituation = llHarbourLaneSituation;
    this.llStationAddress = llStationAddress;
    this.llStationPile = llStationPile;
    this.llSurroundRoad = llSurroundRoad;
    this.llTripTips = llTripTips;
    this.llWarmTips = llWarmTips;
    this.rvBannerImage = rvBannerImage;
    this.rvHonor = rvHonor;
    this.rvIndicatorImage = rvIndicatorImage;
    this.rvTipsImgList = rvTipsImgList;
    this.rvWarmTipsList = rvWarmTipsList;
    this.tvArriveTo = tvArriveTo;
    this.tvBelongToHub = tvBelongToHub;
    this.tvCommonName = tvCommonName;
    this.tvExitSignText = tvExitSignText;
    this.tvFormerName = tvFormerName;
    this.tvGlory = tvGlory;
    this.tvHarbourLaneSituation = tvHarbourLaneSituation;
    this.tvHonor = tvHonor;
    this.tvStationAddress = tvStationAddress;
    this.tvStationPile = tvStationPile;
    this.tvSurroundRoad = tvSurroundRoad;
    this.tvTripTips = tvTripTips;
    this.tvWarmTips = tvWarmTips;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means no parent is available to turn the root's layout_ attributes into
   * layout params, and the returned root stays detached.
   */
  @NonNull
  public static FragmentStationDetailsOverviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, the inflater still uses parent to build the root's layout params but the root is not
   * added.
   */
  @NonNull
  public static FragmentStationDetailsOverviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's own root; with true it would return parent
    // instead, which is why attaching is done by the separate addView below.
    View root = inflater.inflate(R.layout.fragment_station_details_overviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. All 30 children are searched before the root is
   * cast, so a root that is not a NestedScrollView fails with ClassCastException only after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentStationDetailsOverviewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // Labeled block: each break leaves it for the throw below, while completing every lookup ends
    // in the return, so the throw runs only on a failed lookup. id is assigned before every break,
    // which lets the compiler accept its use after the block.
    missingId: {
      // Lookups run in constructor parameter order and stop at the first miss, so only one id is
      // reported; if ll_former_name and tv_glory are both absent, the message names ll_former_name
      // and tv_glory is never searched.
      id = R.id.iv_station_cover;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id carried by the root would not be found here.
      CornerAllImageView ivStationCover = ViewBindings.findChildViewById(rootView, id);
      if (ivStationCover == null) {
        break missingId;
      }

      id = R.id.ll_arrive_to;
      LinearLayout llArriveTo = ViewBindings.findChildViewById(rootView, id);
      if (llArriveTo == null) {
        break missingId;
      }

      id = R.id.ll_belong_to_hub;
      LinearLayout llBelongToHub = ViewBindings.findChildViewById(rootView, id);
      if (llBelongToHub == null) {
        break missingId;
      }

      id = R.id.ll_common_name;
      LinearLayout llCommonName = ViewBindings.findChildViewById(rootView, id);
      if (llCommonName == null) {
        break missingId;
      }

      id = R.id.ll_exit_sign_text;
      LinearLayout llExitSignText = ViewBindings.findChildViewById(rootView, id);
      if (llExitSignText == null) {
        break missingId;
      }

      id = R.id.ll_former_name;
      LinearLayout llFormerName = ViewBindings.findChildViewById(rootView, id);
      if (llFormerName == null) {
        break missingId;
      }

      id = R.id.ll_harbour_lane_situation;
      LinearLayout llHarbourLaneSituation = ViewBindings.findChildViewById(rootView, id);
      if (llHarbourLaneSituation == null) {
        break missingId;
      }

      id = R.id.ll_station_address;
      LinearLayout llStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (llStationAddress == null) {
        break missingId;
      }

      id = R.id.ll_station_pile;
      LinearLayout llStationPile = ViewBindings.findChildViewById(rootView, id);
      if (llStationPile == null) {
        break missingId;
      }

      id = R.id.ll_surround_road;
      LinearLayout llSurroundRoad = ViewBindings.findChildViewById(rootView, id);
      if (llSurroundRoad == null) {
        break missingId;
      }

      id = R.id.ll_trip_tips;
      LinearLayout llTripTips = ViewBindings.findChildViewById(rootView, id);
      if (llTripTips == null) {
        break missingId;
      }

      id = R.id.ll_warm_tips;
      LinearLayout llWarmTips = ViewBindings.findChildViewById(rootView, id);
      if (llWarmTips == null) {
        break missingId;
      }

      id = R.id.rv_banner_image;
      RecyclerView rvBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerImage == null) {
        break missingId;
      }

      id = R.id.rv_honor;
      RecyclerView rvHonor = ViewBindings.findChildViewById(rootView, id);
      if (rvHonor == null) {
        break missingId;
      }

      id = R.id.rv_indicator_image;
      RecyclerView rvIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorImage == null) {
        break missingId;
      }

      id = R.id.rv_tips_img_list;
      RecyclerView rvTipsImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsImgList == null) {
        break missingId;
      }

      id = R.id.rv_warm_tips_list;
      RecyclerView rvWarmTipsList = ViewBindings.findChildViewById(rootView, id);
      if (rvWarmTipsList == null) {
        break missingId;
      }

      id = R.id.tv_arrive_to;
      TextView tvArriveTo = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTo == null) {
        break missingId;
      }

      id = R.id.tv_belong_to_hub;
      TextView tvBelongToHub = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongToHub == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tv_exit_sign_text;
      TextView tvExitSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSignText == null) {
        break missingId;
      }

      id = R.id.tv_former_name;
      TextView tvFormerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormerName == null) {
        break missingId;
      }

      id = R.id.tv_glory;
      TextView tvGlory = ViewBindings.findChildViewById(rootView, id);
      if (tvGlory == null) {
        break missingId;
      }

      id = R.id.tv_harbour_lane_situation;
      TextView tvHarbourLaneSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvHarbourLaneSituation == null) {
        break missingId;
      }

      id = R.id.tv_honor;
      TextView tvHonor = ViewBindings.findChildViewById(rootView, id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_pile;
      TextView tvStationPile = ViewBindings.findChildViewById(rootView, id);
      if (tvStationPile == null) {
        break missingId;
      }

      id = R.id.tv_surround_road;
      TextView tvSurroundRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundRoad == null) {
        break missingId;
      }

      id = R.id.tv_trip_tips;
      TextView tvTripTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTips == null) {
        break missingId;
      }

      id = R.id.tv_warm_tips;
      TextView tvWarmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; two views of the same type,
      // such as tvCommonName and tvExitSignText, would still compile if swapped but would land in
      // each other's fields.
      return new FragmentStationDetailsOverviewsBinding((NestedScrollView) rootView, ivStationCover,
          llArriveTo, llBelongToHub, llCommonName, llExitSignText, llFormerName,
          llHarbourLaneSituation, llStationAddress, llStationPile, llSurroundRoad, llTripTips,
          llWarmTips, rvBannerImage, rvHonor, rvIndicatorImage, rvTipsImgList, rvWarmTipsList,
          tvArriveTo, tvBelongToHub, tvCommonName, tvExitSignText, tvFormerName, tvGlory,
          tvHarbourLaneSituation, tvHonor, tvStationAddress, tvStationPile, tvSurroundRoad,
          tvTripTips, tvWarmTips);
    }
    // getResourceName turns the int id into its full resource name, e.g. one ending in
    // id/tv_warm_tips when only the last lookup failed; it throws Resources.NotFoundException for
    // an id that rootView's resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind's result never needs a null check; concat
    // builds the message from the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
