/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to typed fields: an avatar
 * image, four texts, four LinearLayouts and two RecyclerViews. inflate builds the view tree and
 * hands its root to bind. bind looks up all eleven ids in a fixed order and builds the binding
 * only if each one is found. The instance holds no state beyond these final references, so it
 * describes exactly the tree it was bound to and nothing else.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortetix.sgch.R;

/**
 * Views of fragment_mine.xml: the root and every view with an id in it. bind throws if any of them
 * is missing.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * What getRoot returns: the NestedScrollView passed to bind, cast from the plain View it
   * received.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RecyclerView bottomMenuList;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponCountText;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final RecyclerView topMenuList;

  @NonNull
  public final TextView unreadCountText;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Stores the views exactly as given and does no lookups or checks of its own. Only bind
   * guarantees that they come from one fragment_mine tree, so any other caller must supply
   * matching views itself.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView avatarImage,
      @NonNull RecyclerView bottomMenuList,
      @NonNull LinearLayout couponLayout,
      @NonNull TextView couponCountText,
      @NonNull LinearLayout messageLayout,
      @NonNull TextView nicknameText,
      @NonNull TextView phoneText,
      @NonNull LinearLayout starLayout,
      @NonNull RecyclerView topMenuList,
      @NonNull TextView unreadCountText,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomMenuList = bottomMenuList;
    this.couponLayout = couponLayout;
    this.couponCountText = couponCountText;
    this.messageLayout = messageLayout;
    this.nicknameText = nicknameText;
    this.phoneText = phoneText;
    this.starLayout = starLayout;
    this.topMenuList = topMenuList;
    this.unreadCountText = unreadCountText;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater. addView below does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so after a break id names the missing view.
    int id;
    missingId: {
      // The first id not found ends the search. If both avatar_image and phone_text are missing,
      // the exception names avatar_image, and the ids after it are never checked.
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_menu_list;
      RecyclerView bottomMenuList = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuList == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_count_text;
      TextView couponCountText = ViewBindings.findChildViewById(rootView, id);
      if (couponCountText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.top_menu_list;
      RecyclerView topMenuList = ViewBindings.findChildViewById(rootView, id);
      if (topMenuList == null) {
        break missingId;
      }

      id = R.id.unread_count_text;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if the layout's root is changed to
      // another view type, even when all eleven children exist.
      return new FragmentMineBinding((NestedScrollView) rootView, avatarImage, bottomMenuList, couponLayout, couponCountText, messageLayout, nicknameText, phoneText, starLayout, topMenuList, unreadCountText, userLayout);
    }
    // The id still holds the last lookup attempted, which is the one that returned null, so the
    // message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
