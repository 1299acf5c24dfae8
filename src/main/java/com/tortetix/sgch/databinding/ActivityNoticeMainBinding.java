/*
 * Keeps the views of the activity_notice_main layout as final fields, so callers read them once
 * instead of searching the tree each time. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up ten ids in a fixed order and hands the results to the constructor,
 * which stores each view a first time and then a second time under another name. The fields never
 * change after construction, so a binding keeps pointing at the views that existed when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;

/**
 * Field names differ from the layout ids: bind fills ivFirst from iv_ask, ivSecond from iv_back,
 * ivThird from iv_empty, llContent from ll_empty, rlDataNone from main_page, rvList from
 * recyclerView, rvnmRequestError from rl_title, srlRefreshView from smartRefresh, tvContent from
 * tv_empty_text and tvTitle from tv_title.
 */
public final class ActivityNoticeMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlDataNone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rvnmRequestError;

  @NonNull
  public final SmartRefreshLayout srlRefreshView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /** Same view as {@link #llContent}. */
  @NonNull
  public final LinearLayout contentLayout;

  /** Same view as {@link #tvTitle}. */
  @NonNull
  public final TextView contentText;

  /** Same view as {@link #ivFirst}. */
  @NonNull
  public final ImageView firstImage;

  /** Same view as {@link #ivThird}. */
  @NonNull
  public final ImageView ivEmpty;

  /** Same view as {@link #rlDataNone}. */
  @NonNull
  public final RelativeLayout mainPage;

  /** Same view as {@link #rvList}. */
  @NonNull
  public final RecyclerView recyclerView;

  /** Same view as {@link #srlRefreshView}. */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** Same view as {@link #rvnmRequestError}. */
  @NonNull
  public final RelativeLayout rlTitle;

  /** Same view as {@link #ivSecond}. */
  @NonNull
  public final ImageView secondImage;

  /** Same view as {@link #tvContent}. */
  @NonNull
  public final TextView titleText;

  /**
   * Stores what it is given without any null check; only bind guarantees that every argument was
   * found. Several parameters share a type, so swapping two of them still compiles and gives both
   * names of a view the wrong object.
   */
  public ActivityNoticeMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlDataNone, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout rvnmRequestError, @NonNull SmartRefreshLayout srlRefreshView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llContent = llContent;
    this.rlDataNone = rlDataNone;
    this.rvList = rvList;
    this.rvnmRequestError = rvnmRequestError;
    this.srlRefreshView = srlRefreshView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    // contentText takes the tv_title view and titleText takes the tv_empty_text view, so
    // contentText and tvContent are different objects, and so are titleText and tvTitle.
    this.contentLayout = llContent;
    this.contentText = tvTitle;
    this.firstImage = ivFirst;
    this.ivEmpty = ivThird;
    this.mainPage = rlDataNone;
    this.recyclerView = rvList;
    this.refreshLayout = srlRefreshView;
    this.rlTitle = rvnmRequestError;
    this.secondImage = ivSecond;
    this.titleText = tvContent;
  }

  /**
   * Narrows the View that ViewBinding declares to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // and because attachToParent is false the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make LayoutInflater return
    // parent instead of the layout root, and bind needs the root. parent still supplies the root's
    // LayoutParams, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first gap, so with both iv_back and tv_title absent the message names
    // iv_back and tv_title is never searched.
    missingId: {
      id = R.id.iv_ask;
      // findChildViewById is generic, so the cast happens at this assignment: a view under iv_ask
      // that is not an ImageView throws ClassCastException here instead of yielding null.
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.main_page;
      RelativeLayout rlDataNone = ViewBindings.findChildViewById(rootView, id);
      if (rlDataNone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rvnmRequestError = ViewBindings.findChildViewById(rootView, id);
      if (rvnmRequestError == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout srlRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityNoticeMainBinding((LinearLayout) rootView, ivFirst, ivSecond, ivThird,
          llContent, rlDataNone, rvList, rvnmRequestError, srlRefreshView, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
