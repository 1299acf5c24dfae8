/*
 * inflate creates the activity_business_list tree and optionally attaches it. bind looks up twenty
 * views by id, one after another, and the constructor keeps them in final fields next to the root
 * LinearLayout. Because bind stops at the first absent id, the order of the lookups decides which
 * id a broken layout reports. The ids here are written in camel case, the same as the field names.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Views of activity_business_list.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityBusinessListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ibToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView mIvCategoryTriangle;

  @NonNull
  public final ImageView mIvCityTriangle;

  @NonNull
  public final ImageView mIvClassifyTriangle;

  /**
   * A SmartRefreshLayout from the com.scwang.smart.refresh.layout package, found by id like the
   * platform views; its class must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout mSlRefreshLayout;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final RecyclerView rvShopsList;

  @NonNull
  public final TextView tvActRight;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored exactly as given with no null checks; bind is what ensures each one is
   * present.
   */
  public ActivityBusinessListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchText,
      @NonNull ImageView ibToolbar, @NonNull ImageView ivClose, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llNoData,
      @NonNull ImageView mIvCategoryTriangle, @NonNull ImageView mIvCityTriangle,
      @NonNull ImageView mIvClassifyTriangle, @NonNull SmartRefreshLayout mSlRefreshLayout,
      @NonNull TextView mTvSearch, @NonNull RecyclerView rvShopsList, @NonNull TextView tvActRight,
      @NonNull TextView tvCategory, @NonNull TextView tvCity, @NonNull TextView tvClassify,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    // Each field is assigned from the parameter of the same name, so the binding holds the very
    // view objects bind found.
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.ibToolbar = ibToolbar;
    this.ivClose = ivClose;
    this.ivNoData = ivNoData;
    this.llCategory = llCategory;
    this.llCity = llCity;
    this.llClassify = llClassify;
    this.llNoData = llNoData;
    this.mIvCategoryTriangle = mIvCategoryTriangle;
    this.mIvCityTriangle = mIvCityTriangle;
    this.mIvClassifyTriangle = mIvClassifyTriangle;
    this.mSlRefreshLayout = mSlRefreshLayout;
    this.mTvSearch = mTvSearch;
    this.rvShopsList = rvShopsList;
    this.tvActRight = tvActRight;
    this.tvCategory = tvCategory;
    this.tvCity = tvCity;
    this.tvClassify = tvClassify;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root's layout_ attributes are then
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the attach step under this method's control rather than the
    // inflater's.
    View root = inflater.inflate(R.layout.activity_business_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      id = R.id.etSearchText;
      // The assignment casts to EditText, so a view of another class under etSearchText throws
      // ClassCastException instead of reaching the missing-id error.
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      // A missing etSearchText ends the search at once; if both it and tvTitle are absent, only
      // etSearchText is reported.
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.ibToolbar;
      ImageView ibToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llClassify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // The three triangle ImageViews are looked up in the order category, city, classify,
      // matching the order of the three LinearLayouts above.
      id = R.id.mIvCategoryTriangle;
      ImageView mIvCategoryTriangle = ViewBindings.findChildViewById(rootView, id);
      if (mIvCategoryTriangle == null) {
        break missingId;
      }

      id = R.id.mIvCityTriangle;
      ImageView mIvCityTriangle = ViewBindings.findChildViewById(rootView, id);
      if (mIvCityTriangle == null) {
        break missingId;
      }

      id = R.id.mIvClassifyTriangle;
      ImageView mIvClassifyTriangle = ViewBindings.findChildViewById(rootView, id);
      if (mIvClassifyTriangle == null) {
        break missingId;
      }

      id = R.id.mSlRefreshLayout;
      // Library view types go through the same generic lookup as the platform ones.
      SmartRefreshLayout mSlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvSearch;
      TextView mTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (mTvSearch == null) {
        break missingId;
      }

      id = R.id.rvShopsList;
      RecyclerView rvShopsList = ViewBindings.findChildViewById(rootView, id);
      if (rvShopsList == null) {
        break missingId;
      }

      id = R.id.tvActRight;
      TextView tvActRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActRight == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The twentieth and last lookup; passing it means every id was present.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, such as the four
      // LinearLayouts, so a swap would compile yet bind the wrong views.
      return new ActivityBusinessListBinding((LinearLayout) rootView, etSearchText, ibToolbar,
          ivClose, ivNoData, llCategory, llCity, llClassify, llNoData, mIvCategoryTriangle,
          mIvCityTriangle, mIvClassifyTriangle, mSlRefreshLayout, mTvSearch, rvShopsList,
          tvActRight, tvCategory, tvCity, tvClassify, tvNoData, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id that has no name, instead of
    // producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, ending in id/tvNoData when that view
    // is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
