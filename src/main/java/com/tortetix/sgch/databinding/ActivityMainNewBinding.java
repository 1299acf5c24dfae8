/*
 * Inflates or wraps the activity_main_new layout and resolves each view with an id once, into a
 * typed final field, so callers reach views without repeated lookups. inflate never lets the
 * inflater attach; it adds the root itself when asked, then hands the tree to bind. bind checks
 * the ids in a fixed order and either builds the binding from all of them or throws for the first
 * one missing.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_main_new.xml that have an id, looked up once by bind. bind throws a
 * NullPointerException naming the first id it does not find.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * The root as a LinearLayout; bind casts its argument to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The extra views are typed as plain View, so callers need a cast for any subclass method.
   */
  @NonNull
  public final View extraView2;

  @NonNull
  public final View extraView3;

  @NonNull
  public final View extraView4;

  @NonNull
  public final View extraView5;

  @NonNull
  public final View extraView6;

  /**
   * The image views come from the generic lookup in bind. A view with one of these ids that is not
   * an ImageView fails with a ClassCastException there.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  /**
   * The five LinearLayout fields are resolved in bind after the image views.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * The only FrameLayout field.
   */
  @NonNull
  public final FrameLayout mainFragmentLayout;

  /**
   * The five RelativeLayout fields are the last lookups bind makes.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  /**
   * Stores the views as given, without checks; bind is the path that ensures none is null.
   */
  public ActivityMainNewBinding(@NonNull LinearLayout rootView, @NonNull View extraView2,
      @NonNull View extraView3, @NonNull View extraView4, @NonNull View extraView5,
      @NonNull View extraView6, @NonNull ImageView imageView11, @NonNull ImageView imageView3,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull FrameLayout mainFragmentLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6) {
    this.rootView = rootView;
    this.extraView2 = extraView2;
    this.extraView3 = extraView3;
    this.extraView4 = extraView4;
    this.extraView5 = extraView5;
    this.extraView6 = extraView6;
    this.imageView11 = imageView11;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.mainFragmentLayout = mainFragmentLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root tag have no parent to build params
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still gives the root params made by the parent. Attaching is
    // done on the next line, so bind always sees the whole tree.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // break jumps past the return to the throw below, so no binding is built with a null view.
    missingId: {
      id = R.id.extra_view2;
      // The lookup searches the root's descendants for the id and returns null when none matches.
      View extraView2 = ViewBindings.findChildViewById(rootView, id);
      if (extraView2 == null) {
        break missingId;
      }

      id = R.id.extra_view3;
      View extraView3 = ViewBindings.findChildViewById(rootView, id);
      if (extraView3 == null) {
        break missingId;
      }

      id = R.id.extra_view4;
      View extraView4 = ViewBindings.findChildViewById(rootView, id);
      if (extraView4 == null) {
        break missingId;
      }

      id = R.id.extra_view5;
      View extraView5 = ViewBindings.findChildViewById(rootView, id);
      if (extraView5 == null) {
        break missingId;
      }

      id = R.id.extra_view6;
      View extraView6 = ViewBindings.findChildViewById(rootView, id);
      if (extraView6 == null) {
        break missingId;
      }

      // From here the lookups are assigned to ImageView variables, so the found view must be an
      // ImageView.
      id = R.id.image_view11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_view9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same store, find and check pattern.
      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_layout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linear_layout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // Checked after all LinearLayouts and before the RelativeLayouts; the order sets which id is
      // reported when several are missing.
      id = R.id.main_fragment_layout;
      FrameLayout mainFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relative_layout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relative_layout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relative_layout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      // The last check. Passing it means all 21 lookups found a view.
      id = R.id.relative_layout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a missing child is reported before
      // a wrong root type.
      return new ActivityMainNewBinding((LinearLayout) rootView, extraView2, extraView3, extraView4,
          extraView5, extraView6, imageView11, imageView3, imageView5, imageView7, imageView9,
          linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          mainFragmentLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5,
          relativeLayout6);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows the missing
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced; the message carries the
    // id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
