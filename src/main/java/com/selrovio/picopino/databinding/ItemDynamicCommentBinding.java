/*
 * Binds the item_dynamic_comment layout: a RelativeLayout root with avatar, name row, comment
 * text, time, reply label, a like row and a nested RecyclerView. bind casts the root first and
 * then looks up the ten children in a fixed order inside a labeled block. Any lookup that returns
 * null breaks out to a shared throw naming that ID. Only a complete set reaches the constructor,
 * which stores every view in final fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself rather than a child: bind passes the same RelativeLayout as both
   * rootView and contentRl.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView likesCountTv;

  @NonNull
  public final LinearLayoutCompat likesLl;

  @NonNull
  public final AppCompatImageView likesSb;

  /**
   * This is a nested RecyclerView inside each comment item. The binding only exposes it and
   * attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView replayRv;

  @NonNull
  public final AppCompatTextView replayTv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final LinearLayoutCompat userNameLl;

  @NonNull
  public final AppCompatTextView userNameTv;

  private ItemDynamicCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView likesCountTv, @NonNull LinearLayoutCompat likesLl,
      @NonNull AppCompatImageView likesSb, @NonNull RecyclerView replayRv,
      @NonNull AppCompatTextView replayTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatImageView userAvatarIv, @NonNull LinearLayoutCompat userNameLl,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.likesCountTv = likesCountTv;
    this.likesLl = likesLl;
    this.likesSb = likesSb;
    this.replayRv = replayRv;
    this.replayTv = replayTv;
    this.timeTv = timeTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameLl = userNameLl;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done manually below. A null
    // parent is therefore valid only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails at once with
    // ClassCastException, before any missing-ID check runs.
    RelativeLayout contentRl = (RelativeLayout) rootView;

    // Holds the ID of the current lookup. It is updated before each search, so on a break it names
    // the view that is absent.
    int id;
    // Each break jumps past the return to the throw after the block. The first absent view in the
    // order below is the one reported.
    missingId: {
      id = R.id.content_tv;
      AppCompatTextView contentTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatTextView likesCountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.likes_ll;
      LinearLayoutCompat likesLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (likesLl == null) {
        break missingId;
      }

      id = R.id.likes_sb;
      AppCompatImageView likesSb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likesSb == null) {
        break missingId;
      }

      id = R.id.replay_rv;
      RecyclerView replayRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (replayRv == null) {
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

      id = R.id.user_name_ll;
      LinearLayoutCompat userNameLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (userNameLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // This point is reached only after all ten lookups succeed, and contentRl fills both of the
      // root slots.
      return new ItemDynamicCommentBinding(contentRl, contentRl, contentTv,
          likesCountTv, likesLl, likesSb, replayRv, replayTv, timeTv, userAvatarIv, userNameLl,
          userNameTv);
    }
    // Example: if content_tv through replay_rv are found but replay_tv is missing, id is
    // R.id.replay_tv here, and its package:type/name text becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
