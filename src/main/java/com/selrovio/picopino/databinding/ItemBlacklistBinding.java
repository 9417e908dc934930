/*
 * Binds a blacklist row: a FrameLayout root holding a remove action text, a portrait image and a
 * username text. inflate delegates to bind. bind resolves the three views by ID in order and
 * builds the instance only when all exist, otherwise throwing for the first missing one.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three child fields are final and non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView blacklistRemoveTv;

  @NonNull
  public final AppCompatImageView portraitIv;

  @NonNull
  public final AppCompatTextView usernameTv;

  private ItemBlacklistBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView blacklistRemoveTv, @NonNull AppCompatImageView portraitIv,
      @NonNull AppCompatTextView usernameTv) {
    this.rootView = rootView;
    this.blacklistRemoveTv = blacklistRemoveTv;
    this.portraitIv = portraitIv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and attached by addView below only on request. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Searches run blacklist_remove_tv, portrait_iv, username_tv. If portrait_iv and username_tv
    // are both missing, the message names portrait_iv, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.blacklist_remove_tv;
      AppCompatTextView blacklistRemoveTv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistRemoveTv == null) {
        break missingId;
      }

      id = R.id.portrait_iv;
      AppCompatImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      AppCompatTextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      return new ItemBlacklistBinding((FrameLayout) rootView, blacklistRemoveTv, portraitIv,
          usernameTv);
    }
    // Builds the error text from the resource name of the ID that failed, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
