/*
 * Binds the pop_video_content_detail layout: a RelativeLayout root with a title, time, an edit
 * text for the description, a follow text, a topic RecyclerView and a user row with an avatar and
 * a name. inflate builds the tree and delegates to bind. bind takes the root itself as contentRl
 * and then finds eight children in order, throwing on the first missing one. The root therefore
 * appears twice, through getRoot and through contentRl, so changes to either affect the same view.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * 视频标题等信息
 */
public final class PopVideoContentDetailBinding implements ViewBinding {
  /**
   * Same object as contentRl; bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 展示题目，用户等信息
   */
  @NonNull
  public final RelativeLayout contentRl;

  /**
   * 视频简介
   */
  @NonNull
  public final AppCompatEditText contentTv;

  /**
   * 关注
   */
  @NonNull
  public final AppCompatTextView followTv;

  /**
   * 时间
   */
  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * 题目
   */
  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * 话题
   */
  @NonNull
  public final RecyclerView topicRv;

  /**
   * 用户头像
   */
  @NonNull
  public final AppCompatImageView userAvatarIv;

  /**
   * 用户信息栏
   */
  @NonNull
  public final LinearLayoutCompat userNameLl;

  /**
   * 用户名称
   */
  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * rootView and contentRl receive the same view from bind.
   */
  private PopVideoContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull AppCompatEditText contentTv,
      @NonNull AppCompatTextView followTv, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView titleTv, @NonNull RecyclerView topicRv,
      @NonNull AppCompatImageView userAvatarIv, @NonNull LinearLayoutCompat userNameLl,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.followTv = followTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topicRv = topicRv;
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
  public static PopVideoContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here sets the root's layout params; attaching waits for the addView below.
    View root = inflater.inflate(R.layout.pop_video_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoContentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine views are assembled, but only eight are looked up, since contentRl needs no search.
    missingId: {
      // No lookup and no null check: the root is contentRl, so a root that is not a RelativeLayout
      // fails on this cast.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      // The description is bound as an AppCompatEditText, so the layout element under content_tv
      // must be that type even though its name ends in Tv.
      id = R.id.content_tv;
      AppCompatEditText contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      // The user row container is required separately from the avatar and name it holds; missing
      // any of them throws.
      id = R.id.user_name_ll;
      LinearLayoutCompat userNameLl = ViewBindings.findChildViewById(rootView, id);
      if (userNameLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast again here, giving the same RelativeLayout for both rootView and
      // contentRl.
      return new PopVideoContentDetailBinding((RelativeLayout) rootView, contentRl, contentTv,
          followTv, timeTv, titleTv, topicRv, userAvatarIv, userNameLl, userNameTv);
    }
    // id holds the first of the eight looked-up ids that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
