/*
 * Binds the item_user layout: a RelativeLayout root plus four text views and one avatar image
 * view, each found once by id. inflate builds the view tree and hands it to bind, and bind may
 * also be called on a view the caller inflated itself. The five child lookups run in a fixed order
 * and the first absent one aborts with an exception, so every public field of a returned binding
 * is non-null.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final AppCompatTextView dataTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  private ItemUserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull AppCompatTextView dataTv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatTextView followTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.dataTv = dataTv;
    this.descTv = descTv;
    this.followTv = followTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes go unused until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user, parent, false);
    // Adding is done here rather than by the inflater, so bind sees the same root either way; a
    // null parent at this point throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException even if
      // all children exist.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.data_tv;
      AppCompatTextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ItemUserBinding((RelativeLayout) rootView, contentRl, dataTv, descTv, followTv,
          userAvatarIv, userNameTv);
    }
    // getResourceName turns the numeric id into its full resource name; if the id is unknown to
    // these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
