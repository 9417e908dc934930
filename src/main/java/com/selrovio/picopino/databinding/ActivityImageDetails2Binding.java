/*
 * Binds the views of the activity_image_details2 layout, whose root is a StateLayout, to typed
 * fields. Callers either use inflate, which builds the hierarchy from the layout and then calls
 * bind, or call bind directly on a view they already inflated. bind finds each required child by
 * its ID in a fixed order and stops at the first one that is missing. In that case it throws a
 * NullPointerException naming that ID, so no binding is ever built with a null field. getRoot
 * hands back the StateLayout that was passed to bind.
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
import com.selrovio.picopino.ui.view.HeaderScrollView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every field is final and is set once in the private constructor. Because bind is the only way to
 * create an instance, each reference is checked to be non-null before the object exists.
 */
public final class ActivityImageDetails2Binding implements ViewBinding {
  /**
   * This holds the same object as stateLayoutSl, since bind casts the root once for each of them
   * and passes both into the constructor.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView carefullyIv;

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
  public final HeaderScrollView contentScrollView;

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

  /**
   * Typed as a plain View, so any view class in the layout with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final AppCompatImageView shareIv;

  /**
   * This is the root view itself, not a child found by ID, so no ID lookup can leave it missing.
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
   * The constructor does no checks of its own. It relies on bind having already resolved all
   * thirty references, so it must stay private.
   */
  private ActivityImageDetails2Binding(@NonNull StateLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView carefullyIv,
      @NonNull AppCompatCheckedTextView collectionCountTv,
      @NonNull LinearLayoutCompat collectionLl,
      @NonNull FragmentContainerView commentContentFcv,
      @NonNull AppCompatCheckedTextView commentCountTv,
      @NonNull LinearLayoutCompat commentLl, @NonNull AppCompatTextView commentTv,
      @NonNull HeaderScrollView contentScrollView, @NonNull AppCompatTextView descTv,
      @NonNull LinearLayoutCompat exchangeLl, @NonNull AppCompatTextView followTv,
      @NonNull ViewPager2 imageListVp, @NonNull AppCompatTextView imagePageTv,
      @NonNull DotsIndicator indicatorDi, @NonNull AppCompatCheckedTextView likesCountTv,
      @NonNull LinearLayoutCompat likesLl, @NonNull View line,
      @NonNull AppCompatImageView locationIv, @NonNull AppCompatImageView shareIv,
      @NonNull StateLayout stateLayoutSl, @NonNull AppCompatTextView timeTv,
      @NonNull AppCompatTextView tipsCommentTv, @NonNull AppCompatImageView tipsUserAvatarIv,
      @NonNull AppCompatTextView titleTv, @NonNull RecyclerView topicRv,
      @NonNull AppCompatTextView totalCommentTv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull AppCompatTextView userDescTv, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.carefullyIv = carefullyIv;
    this.collectionCountTv = collectionCountTv;
    this.collectionLl = collectionLl;
    this.commentContentFcv = commentContentFcv;
    this.commentCountTv = commentCountTv;
    this.commentLl = commentLl;
    this.commentTv = commentTv;
    this.contentScrollView = contentScrollView;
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

  /**
   * Returns the root passed to bind, which the activity can then hand to setContentView.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against, and the
   * returned root is not attached to any view.
   */
  @NonNull
  public static ActivityImageDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it. Attachment is
    // turned off here and done separately below, because inflating with attach set to true returns
    // the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_image_details2, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a StateLayout. If it is not, the cast that gives stateLayoutSl throws a
   * ClassCastException, after the lookups from back_iv through share_iv have already succeeded.
   */
  @NonNull
  public static ActivityImageDetails2Binding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be searched. When a lookup fails, id
    // therefore still names the view that was not found, and the error message after the block
    // uses it.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, so the first missing view ends the method.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the children of rootView and returns null when none has the ID.
      // Its result is cast to the declared type unchecked, so a view of an incompatible class
      // under this ID fails with a ClassCastException rather than the missing-view error.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.carefully_iv;
      // If back_iv is found but carefully_iv is not, the break happens here with id still equal to
      // R.id.carefully_iv. Only that name is reported, and no later IDs are checked.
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

      id = R.id.content_scroll_view;
      HeaderScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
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
      // The ID line is searched for like any other child, so a layout without a view carrying this
      // ID fails here as a missing view.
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

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // root and would never return the root itself.
      StateLayout stateLayoutSl = (StateLayout) rootView;

      // The lookups continue after the cast in the same way. A view missing from time_tv onward is
      // still reported by its own ID.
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

      // The root is cast a second time here for the rootView field. Both constructor arguments
      // refer to the same StateLayout.
      return new ActivityImageDetails2Binding((StateLayout) rootView, backIv, carefullyIv,
          collectionCountTv, collectionLl, commentContentFcv, commentCountTv, commentLl, commentTv,
          contentScrollView, descTv, exchangeLl, followTv, imageListVp, imagePageTv, indicatorDi,
          likesCountTv, likesLl, line, locationIv, shareIv, stateLayoutSl, timeTv, tipsCommentTv,
          tipsUserAvatarIv, titleTv, topicRv, totalCommentTv, userAvatarIv, userDescTv, userNameTv);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message shows
    // a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract. A layout that lacks a
    // required view fails at binding time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
