/*
 * Binds the views of the fragment_video_details layout into one object of typed, non-null fields.
 * Both inflate methods hand the inflated root to bind, which resolves 19 child ids one after
 * another and creates the binding only if all of them are found. The root itself is also stored as
 * contentRl, so that field never depends on a lookup. If a lookup fails, bind throws a
 * NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.selrovio.videoplayerlib.videoPlayer.TikTokView;

/**
 * Each public field is assigned once in the constructor and always refers to a view inside the
 * tree returned by getRoot.
 */
public final class FragmentVideoDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also stored in contentRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView collectionCountTv;

  @NonNull
  public final LinearLayoutCompat collectionLl;

  @NonNull
  public final AppCompatCheckedTextView commentCountTv;

  @NonNull
  public final AppCompatTextView commentTv;

  /**
   * Filled with the root cast to RelativeLayout, not found by id, so no layout change can make
   * this field fail the null check.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final LinearLayoutCompat exchangeLl;

  @NonNull
  public final AppCompatTextView expandTv;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final FrameLayout headView;

  @NonNull
  public final AppCompatCheckedTextView likesCountTv;

  @NonNull
  public final LinearLayoutCompat likesLl;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final LinearLayoutCompat musicLl;

  @NonNull
  public final AppCompatTextView musicNameTv;

  @NonNull
  public final AppCompatImageView onBackIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final TikTokView videoPlayer;

  private FragmentVideoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckedTextView collectionCountTv,
      @NonNull LinearLayoutCompat collectionLl,
      @NonNull AppCompatCheckedTextView commentCountTv, @NonNull AppCompatTextView commentTv,
      @NonNull RelativeLayout contentRl, @NonNull LinearLayoutCompat exchangeLl,
      @NonNull AppCompatTextView expandTv, @NonNull AppCompatTextView followTv,
      @NonNull FrameLayout headView, @NonNull AppCompatCheckedTextView likesCountTv,
      @NonNull LinearLayoutCompat likesLl, @NonNull AppCompatTextView locationTv,
      @NonNull LinearLayoutCompat musicLl, @NonNull AppCompatTextView musicNameTv,
      @NonNull AppCompatImageView onBackIv, @NonNull AppCompatImageView shareIv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userNameTv, @NonNull TikTokView videoPlayer) {
    this.rootView = rootView;
    this.collectionCountTv = collectionCountTv;
    this.collectionLl = collectionLl;
    this.commentCountTv = commentCountTv;
    this.commentTv = commentTv;
    this.contentRl = contentRl;
    this.exchangeLl = exchangeLl;
    this.expandTv = expandTv;
    this.followTv = followTv;
    this.headView = headView;
    this.likesCountTv = likesCountTv;
    this.likesLl = likesLl;
    this.locationTv = locationTv;
    this.musicLl = musicLl;
    this.musicNameTv = musicNameTv;
    this.onBackIv = onBackIv;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the check
    // below so it happens only on request.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can report exactly which id was being
    // resolved when the chain stopped.
    int id;
    // Breaking out of this label is the only way to reach the throw; a full pass returns from
    // inside the block.
    missingId: {
      id = R.id.collection_count_tv;
      // Searches the root's descendants for the id; a view with this id but another class causes a
      // ClassCastException on assignment instead of a break.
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

      // Cast instead of looked up, so a root of a different type fails here with a
      // ClassCastException, after the first four lookups have already passed.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.exchange_ll;
      LinearLayoutCompat exchangeLl = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLl == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      AppCompatTextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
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

      id = R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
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

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      id = R.id.video_player;
      // Final lookup; as with the others, a null result breaks out, and earlier views that were
      // found are simply dropped.
      TikTokView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and contentRl hold the same
      // object.
      return new FragmentVideoDetailsBinding((RelativeLayout) rootView, collectionCountTv,
          collectionLl, commentCountTv, commentTv, contentRl, exchangeLl, expandTv, followTv,
          headView, likesCountTv, likesLl, locationTv, musicLl, musicNameTv, onBackIv, shareIv,
          titleTv, userAvatarIv, userNameTv, videoPlayer);
    }
    // Example: if title_tv is absent, id is R.id.title_tv at the break and getResourceName yields
    // its package:type/entry form, ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the first missing view only; fixing one id and rebinding can expose the next one in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
