/*
 * Binds the item_push_user layout, a FrameLayout root with one avatar image, and exposes that
 * image as a typed field. The inflate overloads create the root and pass it to bind, which throws
 * with the id's resource name if the avatar view is missing.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemPushUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  private ItemPushUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView userAvatarIv) {
    this.rootView = rootView;
    this.userAvatarIv = userAvatarIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_push_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set inside the call so the code after the block can name it. The root cast comes
      // only after this lookup succeeds.
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id = R.id.user_avatar_iv);
      if (userAvatarIv == null) {
        break missingId;
      }

      return new ItemPushUserBinding((FrameLayout) rootView, userAvatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
