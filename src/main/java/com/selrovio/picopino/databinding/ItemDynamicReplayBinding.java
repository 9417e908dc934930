/*
 * Binds the item_dynamic_replay layout: a RelativeLayout root with avatar, user name, reply text,
 * content and time views. bind casts the root, then looks up the five children in order inside a
 * labeled block. The first null breaks out to a shared throw that names that ID. When all five are
 * found, the views go into final fields and the root is exposed both through getRoot and through
 * contentRl.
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

public final class ItemDynamicReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind passes the root RelativeLayout for both.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView replayTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  private ItemDynamicReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView replayTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatImageView userAvatarIv, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.replayTv = replayTv;
    this.timeTv = timeTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens below. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicReplayBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails here with
    // ClassCastException instead of with a missing-ID message.
    RelativeLayout contentRl = (RelativeLayout) rootView;

    // Holds the ID of the current lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    // Breaking out of this block skips the return and lands on the throw below. The views are
    // checked in the order written.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      AppCompatTextView replayTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      // This point is reached only when all five lookups have found a view.
      return new ItemDynamicReplayBinding(contentRl, contentRl, contentTv, replayTv,
          timeTv, userAvatarIv, userNameTv);
    }
    // Example: if content_tv and replay_tv are found but time_tv is not, id holds R.id.time_tv
    // here, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
