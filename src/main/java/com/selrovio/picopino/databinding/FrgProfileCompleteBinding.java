/*
 * Binds the views of the frg_profile_complete layout into an object holding a FrameLayout root and
 * eight required children. The inflate methods inflate the layout and forward the root to bind,
 * which looks up the eight ids in field order and stops at the first one that is not found. Only a
 * complete set of views reaches the private constructor, so every field can be used without a null
 * check.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.selrovio.picopino.ui.view.SelectAvatarView;

/**
 * Immutable after bind: all fields are final and set once from one view tree.
 */
public final class FrgProfileCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectAvatarView avatarSelectSav;

  @NonNull
  public final AppCompatTextView completeTv;

  @NonNull
  public final AppCompatTextView faceAvatarTv;

  @NonNull
  public final AppCompatImageView refreshAvatarIv;

  @NonNull
  public final AppCompatImageView refreshNameIv;

  @NonNull
  public final AppCompatTextView sexFemaleTv;

  @NonNull
  public final AppCompatTextView sexMaleTv;

  @NonNull
  public final AppCompatEditText userNameEt;

  /**
   * Private, so instances come only from bind, after all eight lookups passed.
   */
  private FrgProfileCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull SelectAvatarView avatarSelectSav, @NonNull AppCompatTextView completeTv,
      @NonNull AppCompatTextView faceAvatarTv, @NonNull AppCompatImageView refreshAvatarIv,
      @NonNull AppCompatImageView refreshNameIv, @NonNull AppCompatTextView sexFemaleTv,
      @NonNull AppCompatTextView sexMaleTv, @NonNull AppCompatEditText userNameEt) {
    this.rootView = rootView;
    this.avatarSelectSav = avatarSelectSav;
    this.completeTv = completeTv;
    this.faceAvatarTv = faceAvatarTv;
    this.refreshAvatarIv = refreshAvatarIv;
    this.refreshNameIv = refreshNameIv;
    this.sexFemaleTv = sexFemaleTv;
    this.sexMaleTv = sexMaleTv;
    this.userNameEt = userNameEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root with no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params, and attaching happens
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.frg_profile_complete, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgProfileCompleteBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.avatar_select_sav;
      // Searches the root's descendants; a view found under this id with a different class throws
      // ClassCastException instead of breaking out.
      SelectAvatarView avatarSelectSav = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelectSav == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      AppCompatTextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.faceAvatar_tv;
      AppCompatTextView faceAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (faceAvatarTv == null) {
        break missingId;
      }

      id = R.id.refresh_avatar_iv;
      AppCompatImageView refreshAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshAvatarIv == null) {
        break missingId;
      }

      id = R.id.refresh_name_iv;
      AppCompatImageView refreshNameIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshNameIv == null) {
        break missingId;
      }

      id = R.id.sex_female_tv;
      AppCompatTextView sexFemaleTv = ViewBindings.findChildViewById(rootView, id);
      if (sexFemaleTv == null) {
        break missingId;
      }

      id = R.id.sex_male_tv;
      AppCompatTextView sexMaleTv = ViewBindings.findChildViewById(rootView, id);
      if (sexMaleTv == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      AppCompatEditText userNameEt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, so a root of another type
      // passes every lookup and then fails with ClassCastException.
      return new FrgProfileCompleteBinding((FrameLayout) rootView, avatarSelectSav, completeTv,
          faceAvatarTv, refreshAvatarIv, refreshNameIv, sexFemaleTv, sexMaleTv, userNameEt);
    }
    // Example: if sex_male_tv is absent, id holds R.id.sex_male_tv and getResourceName gives its
    // package:type/entry name, ending in id/sex_male_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null to keep bind's @NonNull result; only the first missing id
    // in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
