/*
 * Gives typed access to the button and three TextViews of activity_sample_mvvm under a
 * ConstraintLayout root, each reachable under two field names. inflate builds the tree, bind
 * searches four ids in order, and the constructor assigns each view twice.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Field names do not follow the ids: btnAction comes from btnLoad, tvContent from tvResult,
 * tvTitle from tvSampleDesc and tvUser from tvSampleTitle. The aliases tvResult and tvSampleDesc
 * match their own ids, while titleText holds the tvSampleTitle view.
 */
public final class ActivitySampleMvvmBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  /** Same view as {@link #btnAction}. */
  @NonNull
  public final Button actionButton;

  /** Same view as {@link #tvUser}. */
  @NonNull
  public final TextView titleText;

  /** Same view as {@link #tvContent}. */
  @NonNull
  public final TextView tvResult;

  /** Same view as {@link #tvTitle}. */
  @NonNull
  public final TextView tvSampleDesc;

  public ActivitySampleMvvmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    // The aliases take the same arguments as the primary fields, so each pair is one object, and
    // tvTitle and titleText are therefore different views.
    this.actionButton = btnAction;
    this.titleText = tvUser;
    this.tvResult = tvContent;
    this.tvSampleDesc = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sample_mvvm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleMvvmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing btnLoad is reported before tvSampleTitle is ever searched.
    missingId: {
      id = R.id.btnLoad;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSampleDesc;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSampleTitle;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ActivitySampleMvvmBinding((ConstraintLayout) rootView, btnAction, tvContent,
          tvTitle, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
