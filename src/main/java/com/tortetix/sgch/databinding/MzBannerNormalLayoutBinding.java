/*
 * Exposes the RelativeLayout root of mz_banner_normal_layout through ViewBinding. Every inflate
 * call ends in bind, which throws on a null view and casts the root to RelativeLayout.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetix.sgch.R;

/**
 * Binding for mz_banner_normal_layout.xml, whose only bound view is its root.
 */
public final class MzBannerNormalLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public MzBannerNormalLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MzBannerNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields correct layout params without attaching; attaching with
    // a null parent would throw at addView.
    View root = inflater.inflate(R.layout.mz_banner_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MzBannerNormalLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Other root classes fail here with ClassCastException.
    return new MzBannerNormalLayoutBinding((RelativeLayout) rootView);
  }
}
