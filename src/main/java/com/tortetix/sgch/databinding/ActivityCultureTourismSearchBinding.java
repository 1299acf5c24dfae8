/*
 * inflate builds the activity_culture_tourism_search tree and optionally attaches it. bind looks
 * up five ids in a fixed order and throws a NullPointerException naming the first one absent. The
 * include_rv_refresh view is not stored itself; its root is passed to
 * IncludeRvHasRefreshMaterialBinding.bind, and the resulting nested binding is kept in
 * includeRvRefresh.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Fields are final and set once by the constructor; the lookup order in bind is not alphabetical,
 * and include_rv_refresh is checked second.
 */
public final class ActivityCultureTourismSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  /**
   * A nested binding for the included layout, so its views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final IncludeRvHasRefreshMaterialBinding includeRvRefresh;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout resultLayout;

  public ActivityCultureTourismSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit, @NonNull IncludeRvHasRefreshMaterialBinding includeRvRefresh,
      @NonNull ImageView backImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.includeRvRefresh = includeRvRefresh;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCultureTourismSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCultureTourismSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_culture_tourism_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCultureTourismSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id in id before searching, so after a break id names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.include_rv_refresh;
      // Kept as a plain View, because only its root is needed to build the nested binding below.
      View includeRvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includeRvRefresh == null) {
        break missingId;
      }
      // Runs before the last three ids are checked; if this nested bind throws, that exception
      // leaves this method first.
      IncludeRvHasRefreshMaterialBinding binding_includeRvRefresh = IncludeRvHasRefreshMaterialBinding.bind(includeRvRefresh);

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw include view.
      return new ActivityCultureTourismSearchBinding((LinearLayout) rootView, searchEdit,
          binding_includeRvRefresh, backImage, searchImage, resultLayout);
    }
    // getResourceName turns id into its full resource name, or throws Resources.NotFoundException
    // if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
