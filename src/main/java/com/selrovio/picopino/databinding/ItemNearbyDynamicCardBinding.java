/*
 * Binds the item_nearby_dynamic_card layout, a CardView root whose children include image views,
 * text views, a checked text view and a LinearLayoutCompat. The inflate overloads inflate the card
 * unattached, optionally add it to the parent, and hand it to bind. bind checks the children by id
 * in a fixed order and throws on the first one missing. contentCv is not looked up at all but is
 * the root itself, so the binding exposes the root twice.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemNearbyDynamicCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView backgroundIv;

  /**
   * Same object as rootView: bind casts the root rather than finding a child, so changes through
   * contentCv affect the whole card.
   */
  @NonNull
  public final CardView contentCv;

  @NonNull
  public final AppCompatImageView coverIv;

  /**
   * Typed as AppCompatCheckedTextView, so the layout's distance_tv view must be that class or a
   * subclass for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final AppCompatCheckedTextView distanceTv;

  @NonNull
  public final AppCompatImageView dynamicTypeIv;

  @NonNull
  public final LinearLayoutCompat likeLl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  private ItemNearbyDynamicCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView backgroundIv, @NonNull CardView contentCv,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatCheckedTextView distanceTv,
      @NonNull AppCompatImageView dynamicTypeIv, @NonNull LinearLayoutCompat likeLl,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.contentCv = contentCv;
    this.coverIv = coverIv;
    this.distanceTv = distanceTv;
    this.dynamicTypeIv = dynamicTypeIv;
    this.likeLl = likeLl;
    this.titleTv = titleTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyDynamicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyDynamicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_dynamic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyDynamicCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_iv;
      AppCompatImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      // The root is taken as contentCv without a lookup, because findChildViewById never matches
      // the root. This cast throws ClassCastException if the root is not a CardView, before the
      // later children are checked.
      CardView contentCv = (CardView) rootView;

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppCompatCheckedTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.dynamic_type_iv;
      AppCompatImageView dynamicTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTypeIv == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayoutCompat likeLl = ViewBindings.findChildViewById(rootView, id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      // This id is spelled userName_tv, unlike the other snake_case ids; the layout must use
      // exactly that spelling or this lookup returns null.
      id = R.id.userName_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reaching here means all eight looked-up children were found; rootView and contentCv are
      // the same card passed twice.
      return new ItemNearbyDynamicCardBinding((CardView) rootView, backgroundIv, contentCv, coverIv,
          distanceTv, dynamicTypeIv, likeLl, titleTv, userAvatarIv, userNameTv);
    }
    // For example, if like_ll is missing, background_iv through dynamic_type_iv are found first,
    // id holds R.id.like_ll and the exception names it. title_tv and the rest are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
