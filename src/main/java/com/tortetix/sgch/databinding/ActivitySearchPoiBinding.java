/*
 * Binds activity_search_poi's TextViews, ProgressBar, RecyclerView and AutoCompleteTextView under
 * a RelativeLayout root. inflate creates the tree and calls bind. bind searches seven ids in the
 * order written and constructs the binding only when all are found. The constructor simply stores
 * them.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_search_poi.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivitySearchPoiBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; another root class fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView backToMain;

  /**
   * btnConfirm is typed TextView, as are backToMain and stopSearch. bind casts btn_confirm to
   * TextView, so any TextView subclass, Button included, is accepted.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView emptyInfoText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Typed AutoCompleteTextView, so a plain EditText under search_input_box would fail the cast in
   * bind.
   */
  @NonNull
  public final AutoCompleteTextView searchInputBox;

  @NonNull
  public final TextView stopSearch;

  /**
   * Stores arguments without checks. Four parameters are TextViews, so a swap among them compiles.
   */
  public ActivitySearchPoiBinding(@NonNull RelativeLayout rootView, @NonNull TextView backToMain,
      @NonNull TextView btnConfirm, @NonNull TextView emptyInfoText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView resultList,
      @NonNull AutoCompleteTextView searchInputBox, @NonNull TextView stopSearch) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.btnConfirm = btnConfirm;
    this.emptyInfoText = emptyInfoText;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.searchInputBox = searchInputBox;
    this.stopSearch = stopSearch;
  }

  /**
   * Narrows getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned for bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPoiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // With back_to_main and stop_search both absent, back_to_main is reported.
    missingId: {
      id = R.id.back_to_main;
      TextView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_info_text;
      TextView emptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (emptyInfoText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_input_box;
      AutoCompleteTextView searchInputBox = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBox == null) {
        break missingId;
      }

      id = R.id.stop_search;
      TextView stopSearch = ViewBindings.findChildViewById(rootView, id);
      if (stopSearch == null) {
        break missingId;
      }

      return new ActivitySearchPoiBinding((RelativeLayout) rootView, backToMain, btnConfirm,
          emptyInfoText, progressBar, resultList, searchInputBox, stopSearch);
    }
    // Gives the missing id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
