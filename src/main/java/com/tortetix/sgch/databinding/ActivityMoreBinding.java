/*
 * Inflates or wraps the activity_more layout and binds its two included layouts. Each is found by
 * the id on its include and then bound by that layout's own binding class, content first and title
 * second. A missing include makes bind throw with its id name. Whatever an included layout's bind
 * throws passes straight out of this one.
 */
package com.tortetix.sgch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of activity_more.xml that have an id, looked up once by bind; included layouts are held as
 * their own bindings. bind throws a NullPointerException naming the first id it does not find.
 */
public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeRvHasRefreshMaterialBinding layoutContent;

  @NonNull
  public final IncludeBaseTitleFullTextBinding layoutTitle;

  public ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRvHasRefreshMaterialBinding layoutContent,
      @NonNull IncludeBaseTitleFullTextBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added on the next line only when asked, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    // break skips to the throw with id still holding the include that was not found.
    missingId: {
      id = R.id.layout_content;
      View layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }
      // The content include is bound before the title is even looked up, so an error inside it is
      // raised before the title is checked.
      IncludeRvHasRefreshMaterialBinding layoutContent = IncludeRvHasRefreshMaterialBinding.bind(layoutContentRoot);

      id = R.id.layout_title;
      View layoutTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRoot == null) {
        break missingId;
      }
      IncludeBaseTitleFullTextBinding layoutTitle = IncludeBaseTitleFullTextBinding.bind(layoutTitleRoot);

      // Reached only when both includes were found and bound; the cast expects the layout's root
      // to be a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, layoutContent, layoutTitle);
    }
    // The package-qualified id name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
