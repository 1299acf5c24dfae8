/*
 * Binds include_main_road_module_part_control, a LinearLayout-rooted layout with two parallel
 * controls, service area and station, each made of a LinearLayout, an icon and a small text.
 * inflate builds the tree and defers to bind, which checks the six ids in order and fills final
 * fields. Field names follow two schemes: the text views keep names taken from their ids, while
 * the layouts and icons have names of their own.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of include_main_road_module_part_control.xml that have an id, looked up once by bind. bind
 * throws a NullPointerException naming the first id it does not find.
 */
public final class IncludeMainRoadModulePartControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout serviceAreaButton;

  @NonNull
  public final ImageView serviceAreaIcon;

  @NonNull
  public final LinearLayout stationButton;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView tvServiceAreaSmall;

  @NonNull
  public final TextView tvStationSmall;

  /**
   * Stores the six views as given. bind is the path that guarantees they all come from one
   * inflated tree of this layout.
   */
  public IncludeMainRoadModulePartControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceAreaButton, @NonNull ImageView serviceAreaIcon,
      @NonNull LinearLayout stationButton, @NonNull ImageView stationIcon,
      @NonNull TextView tvServiceAreaSmall, @NonNull TextView tvStationSmall) {
    this.rootView = rootView;
    this.serviceAreaButton = serviceAreaButton;
    this.serviceAreaIcon = serviceAreaIcon;
    this.stationButton = stationButton;
    this.stationIcon = stationIcon;
    this.tvServiceAreaSmall = tvServiceAreaSmall;
    this.tvStationSmall = tvStationSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainRoadModulePartControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainRoadModulePartControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_main_road_module_part_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainRoadModulePartControlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      // Fields do not follow ids here: ll_service_area_small fills serviceAreaButton and
      // iv_service_area_small fills serviceAreaIcon. Renaming either id in the XML means changing
      // this lookup, not the field.
      id = R.id.ll_service_area_small;
      LinearLayout serviceAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaButton == null) {
        break missingId;
      }

      id = R.id.iv_service_area_small;
      ImageView serviceAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaIcon == null) {
        break missingId;
      }

      // Likewise, ll_station_small fills stationButton and iv_station_small fills stationIcon.
      id = R.id.ll_station_small;
      LinearLayout stationButton = ViewBindings.findChildViewById(rootView, id);
      if (stationButton == null) {
        break missingId;
      }

      id = R.id.iv_station_small;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.tv_service_area_small;
      TextView tvServiceAreaSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAreaSmall == null) {
        break missingId;
      }

      id = R.id.tv_station_small;
      TextView tvStationSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvStationSmall == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. All six children found under a root of
      // another type still end in ClassCastException.
      return new IncludeMainRoadModulePartControlBinding((LinearLayout) rootView, serviceAreaButton,
          serviceAreaIcon, stationButton, stationIcon, tvServiceAreaSmall, tvStationSmall);
    }
    // If only tv_station_small is absent, the five earlier lookups succeed and the message names
    // tv_station_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
