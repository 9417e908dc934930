/*
 * Binds the pop_invitation layout: a LinearLayoutCompat root holding avatar, close and QR image
 * views, a poster LinearLayout and a save-picture text view. The views are resolved once in bind,
 * in the order listed there, and kept in final public fields, so later reads cost no lookup.
 * inflate only creates the tree and delegates to bind.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class PopInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Typed as a plain LinearLayout, unlike the LinearLayoutCompat root, so the poster_ll element
   * must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout posterLl;

  @NonNull
  public final AppCompatImageView qrCodeIv;

  @NonNull
  public final AppCompatTextView savePictureTv;

  private PopInvitationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView closeIv,
      @NonNull LinearLayout posterLl, @NonNull AppCompatImageView qrCodeIv,
      @NonNull AppCompatTextView savePictureTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.posterLl = posterLl;
    this.qrCodeIv = qrCodeIv;
    this.savePictureTv = savePictureTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById is generic and infers its return type from this variable, so a view with
      // this id but an incompatible class throws ClassCastException here rather than returning
      // null. It searches only beneath rootView; if rootView is not a ViewGroup, this first lookup
      // returns null and avatar_iv is reported missing.
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.poster_ll;
      LinearLayout posterLl = ViewBindings.findChildViewById(rootView, id);
      if (posterLl == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      AppCompatImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.save_picture_tv;
      AppCompatTextView savePictureTv = ViewBindings.findChildViewById(rootView, id);
      if (savePictureTv == null) {
        break missingId;
      }

      // Every child is non-null at this point, matching the @NonNull fields; the root must be a
      // LinearLayoutCompat for the cast to pass.
      return new PopInvitationBinding((LinearLayoutCompat) rootView, avatarIv, closeIv, posterLl,
          qrCodeIv, savePictureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
