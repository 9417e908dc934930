/*
 * Binds the item_dynamic_card layout: a CardView root holding images, text views, a like row and a
 * checked-text like count. bind looks up each child one at a time inside a labeled block. The
 * first lookup that returns null breaks out, and the code after the block turns the ID last tried
 * into a NullPointerException message. A binding is returned only when every lookup succeeds, so a
 * returned instance never holds a null view. The inflate overloads only produce the root and
 * delegate to bind.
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

public final class ItemDynamicCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView backgroundIv;

  @NonNull
  public final AppCompatImageView carefullyIv;

  /**
   * This is not a child view: bind fills it with the root CardView, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView contentCv;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatImageView dynamicTypeIv;

  @NonNull
  public final AppCompatTextView invalidTv;

  @NonNull
  public final LinearLayoutCompat likeLl;

  @NonNull
  public final AppCompatImageView likesCountSb;

  /**
   * This is a checked text view, so besides its text it also carries a checked state that callers
   * can toggle.
   */
  @NonNull
  public final AppCompatCheckedTextView likesCountTv;

  @NonNull
  public final AppCompatTextView reviewingTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  private ItemDynamicCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView backgroundIv, @NonNull AppCompatImageView carefullyIv,
      @NonNull CardView contentCv, @NonNull AppCompatImageView coverIv,
      @NonNull AppCompatImageView dynamicTypeIv, @NonNull AppCompatTextView invalidTv,
      @NonNull LinearLayoutCompat likeLl, @NonNull AppCompatImageView likesCountSb,
      @NonNull AppCompatCheckedTextView likesCountTv, @NonNull AppCompatTextView reviewingTv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.carefullyIv = carefullyIv;
    this.contentCv = contentCv;
    this.coverIv = coverIv;
    this.dynamicTypeIv = dynamicTypeIv;
    this.invalidTv = invalidTv;
    this.likeLl = likeLl;
    this.likesCountSb = likesCountSb;
    this.likesCountTv = likesCountTv;
    this.reviewingTv = reviewingTv;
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
  public static ItemDynamicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment is done below. Passing
    // attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search, so after a break
    // it still names the view that was not found.
    int id;
    // Breaking out of this label skips the return and falls through to the throw. Every missing
    // view therefore shares one error path, and the views are checked in the order written, so the
    // first missing one is the one reported.
    missingId: {
      id = R.id.background_iv;
      AppCompatImageView backgroundIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.carefully_iv;
      AppCompatImageView carefullyIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (carefullyIv == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups. A root that is not a CardView but does
      // contain both image views fails with ClassCastException rather than with a missing-ID
      // message.
      CardView contentCv = (CardView) rootView;

      id = R.id.cover_iv;
      AppCompatImageView coverIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.dynamic_type_iv;
      AppCompatImageView dynamicTypeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicTypeIv == null) {
        break missingId;
      }

      id = R.id.invalid_tv;
      AppCompatTextView invalidTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (invalidTv == null) {
        break missingId;
      }

      id = R.id.like_ll;
      LinearLayoutCompat likeLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.likes_count_sb;
      AppCompatImageView likesCountSb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likesCountSb == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatCheckedTextView likesCountTv = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.reviewing_tv;
      AppCompatTextView reviewingTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewingTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups have found a view. The root appears
      // twice in the call, as both rootView and contentCv.
      return new ItemDynamicCardBinding((CardView) rootView, backgroundIv, carefullyIv, contentCv,
          coverIv, dynamicTypeIv, invalidTv, likeLl, likesCountSb, likesCountTv, reviewingTv,
          titleTv, userAvatarIv, userNameTv);
    }
    // Example: if background_iv and carefully_iv are found but cover_iv is not, id still holds
    // R.id.cover_iv here. getResourceName then yields its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
