/*
 * Turns the activity_image_details layout into one object holding a typed reference to each view
 * it needs, so screen code can reach them without its own lookups. Both inflate overloads inflate
 * the layout detached and then pass the root to bind, which does the real work. bind finds each
 * required child below the root, casts the root itself to StateLayout, and only then calls the
 * private constructor. If a lookup fails, bind stops at the first missing id in its fixed order
 * and throws, so a partly filled binding is never returned. The object holds no state beyond these
 * final references.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.selrovio.picopino.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Each instance is immutable: every field is final and is set once by the constructor, which only
 * bind calls.
 */
public final class ActivityImageDetailsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind passes the same object as stateLayoutSl.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatCheckedTextView collectionCountTv;

  @NonNull
  public final LinearLayoutCompat collectionLl;

  @NonNull
  public final FragmentContainerView commentContentFcv;

  @NonNull
  public final AppCompatCheckedTextView commentCountTv;

  @NonNull
  public final LinearLayoutCompat commentLl;

  @NonNull
  public final AppCompatTextView commentTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final LinearLayoutCompat exchangeLl;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final ViewPager2 imageListVp;

  @NonNull
  public final AppCompatTextView imagePageTv;

  @NonNull
  public final DotsIndicator indicatorDi;

  @NonNull
  public final AppCompatCheckedTextView likesCountTv;

  @NonNull
  public final LinearLayoutCompat likesLl;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final AppCompatImageView shareIv;

  /**
   * Not found by a child lookup: bind fills this with the root itself, so this field and getRoot
   * always give the same StateLayout.
   */
  @NonNull
  public final StateLayout stateLayoutSl;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatTextView tipsCommentTv;

  @NonNull
  public final AppCompatImageView tipsUserAvatarIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final AppCompatTextView totalCommentTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final AppCompatTextView userDescTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * Private so that every instance comes from bind, which passes no argument until its lookup has
   * returned non-null.
   */
  private ActivityImageDetailsBinding(@NonNull StateLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatCheckedTextView collectionCountTv,
      @NonNull LinearLayoutCompat collectionLl,
      @NonNull FragmentContainerView commentContentFcv,
      @NonNull AppCompatCheckedTextView commentCountTv,
      @NonNull LinearLayoutCompat commentLl, @NonNull AppCompatTextView commentTv,
      @NonNull AppCompatTextView descTv, @NonNull LinearLayoutCompat exchangeLl,
      @NonNull AppCompatTextView followTv, @NonNull ViewPager2 imageListVp,
      @NonNull AppCompatTextView imagePageTv, @NonNull DotsIndicator indicatorDi,
      @NonNull AppCompatCheckedTextView likesCountTv, @NonNull LinearLayoutCompat likesLl,
      @NonNull View line, @NonNull AppCompatImageView locationIv, @NonNull AppCompatImageView shareIv,
      @NonNull StateLayout stateLayoutSl, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView tipsCommentTv, @NonNull AppCompatImageView tipsUserAvatarIv,
      @NonNull AppCompatTextView titleTv, @NonNull RecyclerView topicRv,
      @NonNull AppCompatTextView totalCommentTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userDescTv, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.collectionCountTv = collectionCountTv;
    this.collectionLl = collectionLl;
    this.commentContentFcv = commentContentFcv;
    this.commentCountTv = commentCountTv;
    this.commentLl = commentLl;
    this.commentTv = commentTv;
    this.descTv = descTv;
    this.exchangeLl = exchangeLl;
    this.followTv = followTv;
    this.imageListVp = imageListVp;
    this.imagePageTv = imagePageTv;
    this.indicatorDi = indicatorDi;
    this.likesCountTv = likesCountTv;
    this.likesLl = likesLl;
    this.line = line;
    this.locationIv = locationIv;
    this.shareIv = shareIv;
    this.stateLayoutSl = stateLayoutSl;
    this.timeTv = timeTv;
    this.tipsCommentTv = tipsCommentTv;
    this.tipsUserAvatarIv = tipsUserAvatarIv;
    this.titleTv = titleTv;
    this.topicRv = topicRv;
    this.totalCommentTv = totalCommentTv;
    this.userAvatarIv = userAvatarIv;
    this.userDescTv = userDescTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; when
   * false, parent may be null and, if given, is only handed to the inflater for the root's layout
   * params.
   */
  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_image_details, parent, false);
    // Attaching by hand after inflation adds the view to the parent while root still points at the
    // inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a StateLayout whose descendants hold every id below; otherwise
   * this throws instead of returning. Lookups run in a fixed order, so the error always names the
   * first missing view in that order.
   */
  @NonNull
  public static ActivityImageDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when break leaves the block, id still names
      // the view that failed. Example: if back_iv is found but collection_count_tv is not, id
      // holds R.id.collection_count_tv and the exception names that view.
      id = R.id.back_iv;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // gives null when nothing matches.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.comment_content_fcv;
      FragmentContainerView commentContentFcv = ViewBindings.findChildViewById(rootView, id);
      if (commentContentFcv == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      AppCompatCheckedTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayoutCompat commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      AppCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.exchange_ll;
      LinearLayoutCompat exchangeLl = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLl == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.image_list_vp;
      ViewPager2 imageListVp = ViewBindings.findChildViewById(rootView, id);
      if (imageListVp == null) {
        break missingId;
      }

      id = R.id.image_page_tv;
      AppCompatTextView imagePageTv = ViewBindings.findChildViewById(rootView, id);
      if (imagePageTv == null) {
        break missingId;
      }

      id = R.id.indicator_di;
      DotsIndicator indicatorDi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDi == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root of any other type throws
      // ClassCastException at this point, after the lookups above have passed and before the later
      // ones run.
      StateLayout stateLayoutSl = (StateLayout) rootView;

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tips_comment_tv;
      AppCompatTextView tipsCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsCommentTv == null) {
        break missingId;
      }

      id = R.id.tips_user_avatar_iv;
      AppCompatImageView tipsUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsUserAvatarIv == null) {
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

      id = R.id.total_comment_tv;
      AppCompatTextView totalCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_desc_tv;
      AppCompatTextView userDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userDescTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found their views; the root is cast again for the
      // rootView argument, so rootView and stateLayoutSl refer to one object.
      return new ActivityImageDetailsBinding((StateLayout) rootView, backIv, collectionCountTv,
          collectionLl, commentContentFcv, commentCountTv, commentLl, commentTv, descTv,
          exchangeLl, followTv, imageListVp, imagePageTv, indicatorDi, likesCountTv, likesLl, line,
          locationIv, shareIv, stateLayoutSl, timeTv, tipsCommentTv, tipsUserAvatarIv, titleTv,
          topicRv, totalCommentTv, userAvatarIv, userDescTv, userNameTv);
    }
    // getResourceName turns the numeric id back into its full name in the form package:id/entry,
    // for example ending in id/collection_count_tv, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a binding with an absent
    // view; the message is the fixed prefix followed by the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
