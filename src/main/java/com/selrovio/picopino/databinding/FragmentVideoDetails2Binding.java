/*
 * Binds the views of the fragment_video_details2 layout into one object of typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind; both routes end in bind, which looks up each required child by id in a
 * fixed order and only then calls the private constructor. If any lookup comes back null, bind
 * throws instead of returning a partial binding, and the message names the id that failed. After
 * construction the fields never change, and getRoot returns the same RelativeLayout that was
 * bound.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.selrovio.picopino.R;
import com.selrovio.videoplayerlib.videoPlayer.TikTokView;
import com.xw.repo.widget.BounceScrollView;

/**
 * Holds one reference per required view and is tied to the single view tree it was bound from, so
 * a new tree needs a new inflate or bind call.
 */
public final class FragmentVideoDetails2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding with a RelativeLayout
   * return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView carefullyIv;

  @NonNull
  public final AppCompatCheckedTextView collectionCountTv;

  @NonNull
  public final LinearLayoutCompat collectionLl;

  @NonNull
  public final AppCompatCheckedTextView commentCountTv;

  @NonNull
  public final AppCompatTextView commentTv;

  /**
   * Not looked up by id: bind assigns the root itself here, so contentRl and rootView refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ExpandableTextView contentTv;

  @NonNull
  public final LinearLayoutCompat exchangeLl;

  @NonNull
  public final LinearLayoutCompat expandOther;

  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final FrameLayout headView;

  @NonNull
  public final AppCompatCheckedTextView likesCountTv;

  @NonNull
  public final LinearLayoutCompat likesLl;

  @NonNull
  public final LinearLayoutCompat maskLl;

  @NonNull
  public final LinearLayoutCompat musicLl;

  @NonNull
  public final AppCompatTextView musicNameTv;

  @NonNull
  public final AppCompatImageView onBackIv;

  @NonNull
  public final BounceScrollView otherDataBsv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final TikTokView videoPlayer;

  /**
   * Private, so bind is the only way to build an instance; every view argument has already passed
   * a null check there, except rootView and contentRl, which both come from casting the root.
   */
  private FragmentVideoDetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView carefullyIv,
      @NonNull AppCompatCheckedTextView collectionCountTv,
      @NonNull LinearLayoutCompat collectionLl,
      @NonNull AppCompatCheckedTextView commentCountTv, @NonNull AppCompatTextView commentTv,
      @NonNull RelativeLayout contentRl, @NonNull ExpandableTextView contentTv,
      @NonNull LinearLayoutCompat exchangeLl, @NonNull LinearLayoutCompat expandOther,
      @NonNull AppCompatTextView expandableText, @NonNull AppCompatTextView followTv,
      @NonNull FrameLayout headView, @NonNull AppCompatCheckedTextView likesCountTv,
      @NonNull LinearLayoutCompat likesLl, @NonNull LinearLayoutCompat maskLl,
      @NonNull LinearLayoutCompat musicLl, @NonNull AppCompatTextView musicNameTv,
      @NonNull AppCompatImageView onBackIv, @NonNull BounceScrollView otherDataBsv,
      @NonNull AppCompatImageView shareIv, @NonNull AppCompatTextView timeTv,
      @NonNull RecyclerView topicRv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userNameTv, @NonNull TikTokView videoPlayer) {
    this.rootView = rootView;
    this.carefullyIv = carefullyIv;
    this.collectionCountTv = collectionCountTv;
    this.collectionLl = collectionLl;
    this.commentCountTv = commentCountTv;
    this.commentTv = commentTv;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.exchangeLl = exchangeLl;
    this.expandOther = expandOther;
    this.expandableText = expandableText;
    this.followTv = followTv;
    this.headView = headView;
    this.likesCountTv = likesCountTv;
    this.likesLl = likesLl;
    this.maskLl = maskLl;
    this.musicLl = musicLl;
    this.musicNameTv = musicNameTv;
    this.onBackIv = onBackIv;
    this.otherDataBsv = otherDataBsv;
    this.shareIv = shareIv;
    this.timeTv = timeTv;
    this.topicRv = topicRv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no parent layout params
   * are generated for the root and the caller must place it in a container.
   */
  @NonNull
  public static FragmentVideoDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only to create fitting layout
    // params; attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_video_details2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes pass through bind, so a layout without any required id fails here with
    // the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetails2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: the success path returns from inside it, and any break skips past that return
    // to the error code below.
    missingId: {
      id = R.id.carefully_iv;
      // findChildViewById searches the root's descendants for the id; the result is assigned to
      // the declared type, so a view of a different class under this id fails with a
      // ClassCastException rather than a null.
      AppCompatTextView carefullyIv = ViewBindings.findChildViewById(rootView, id);
      if (carefullyIv == null) {
        break missingId;
      }

      id = R.id.collection_count_tv;
      AppCompatCheckedTextView collectionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionCountTv == null) {
        break missingId;
      }

      id = R.id.collection_ll;
      LinearLayoutCompat collectionLl = ViewBindings.findChildViewById(rootView, id);
      if (collectionLl == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      AppCompatCheckedTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      AppCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // The root doubles as contentRl, cast rather than looked up, so this step cannot break out;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.content_tv;
      ExpandableTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.exchange_ll;
      LinearLayoutCompat exchangeLl = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLl == null) {
        break missingId;
      }

      id = R.id.expand_other;
      LinearLayoutCompat expandOther = ViewBindings.findChildViewById(rootView, id);
      if (expandOther == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AppCompatTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.head_view;
      FrameLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatCheckedTextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.likes_ll;
      LinearLayoutCompat likesLl = ViewBindings.findChildViewById(rootView, id);
      if (likesLl == null) {
        break missingId;
      }

      id = R.id.mask_ll;
      LinearLayoutCompat maskLl = ViewBindings.findChildViewById(rootView, id);
      if (maskLl == null) {
        break missingId;
      }

      id = R.id.music_ll;
      LinearLayoutCompat musicLl = ViewBindings.findChildViewById(rootView, id);
      if (musicLl == null) {
        break missingId;
      }

      id = R.id.music_name_tv;
      AppCompatTextView musicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (musicNameTv == null) {
        break missingId;
      }

      id = R.id.on_back_iv;
      AppCompatImageView onBackIv = ViewBindings.findChildViewById(rootView, id);
      if (onBackIv == null) {
        break missingId;
      }

      id = R.id.other_data_bsv;
      BounceScrollView otherDataBsv = ViewBindings.findChildViewById(rootView, id);
      if (otherDataBsv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Last of the 24 lookups, which run in the same order as the fields, so when several views
      // are absent only the first one in this order is reported.
      id = R.id.video_player;
      TikTokView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // getRoot and contentRl return the same object.
      return new FragmentVideoDetails2Binding((RelativeLayout) rootView, carefullyIv,
          collectionCountTv, collectionLl, commentCountTv, commentTv, contentRl, contentTv,
          exchangeLl, expandOther, expandableText, followTv, headView, likesCountTv, likesLl,
          maskLl, musicLl, musicNameTv, onBackIv, otherDataBsv, shareIv, timeTv, topicRv,
          userAvatarIv, userNameTv, videoPlayer);
    }
    // Example: if music_ll is absent, id still equals R.id.music_ll after the break, and
    // getResourceName turns it into its package:type/entry name, ending in id/music_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract; a caller that binds the
    // wrong layout fails here with the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
