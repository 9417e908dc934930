/*
 * Gives typed access to the fragment_message_center layout: a back image and nine text views under
 * a LinearLayoutCompat root. The inflate methods inflate the layout and hand its root to bind, and
 * bind also accepts a root inflated elsewhere. bind resolves all ten children by id in a fixed
 * order and throws at the first missing one, naming its resource. Only a root that supplies all
 * ten reaches the private constructor, so every public field is non-null afterwards.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Every field is final and set once, so the binding keeps pointing at the same views for as long
 * as it is held, even if the view tree is later detached.
 */
public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView commentCountTv;

  @NonNull
  public final AppCompatTextView commentTv;

  @NonNull
  public final AppCompatTextView followCountTv;

  @NonNull
  public final AppCompatTextView likeAndCollectTv;

  @NonNull
  public final AppCompatTextView likesCountTv;

  @NonNull
  public final AppCompatTextView myFansTv;

  @NonNull
  public final AppCompatTextView systemCountTv;

  @NonNull
  public final AppCompatTextView systemMessageTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Receives views that bind has already resolved and checked for null; it only assigns them.
   */
  private FragmentMessageCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView commentCountTv,
      @NonNull AppCompatTextView commentTv, @NonNull AppCompatTextView followCountTv,
      @NonNull AppCompatTextView likeAndCollectTv, @NonNull AppCompatTextView likesCountTv,
      @NonNull AppCompatTextView myFansTv, @NonNull AppCompatTextView systemCountTv,
      @NonNull AppCompatTextView systemMessageTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.commentCountTv = commentCountTv;
    this.commentTv = commentTv;
    this.followCountTv = followCountTv;
    this.likeAndCollectTv = likeAndCollectTv;
    this.likesCountTv = likesCountTv;
    this.myFansTv = myFansTv;
    this.systemCountTv = systemCountTv;
    this.systemMessageTv = systemMessageTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the LinearLayoutCompat that bind was given, so all ten child fields are descendants of
   * this view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then, if asked, calls parent.addView, so the returned binding
   * always wraps the inflated root rather than the parent; a null parent with attachToParent true
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run from back_iv through title_tv, and the first one that fails determines the
   * reported id.
   */
  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the constructor call and carries the failing id in id
    // to the error code below.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      AppCompatTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      AppCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.follow_count_tv;
      AppCompatTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.like_and_collect_tv;
      AppCompatTextView likeAndCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (likeAndCollectTv == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatTextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.my_fans_tv;
      AppCompatTextView myFansTv = ViewBindings.findChildViewById(rootView, id);
      if (myFansTv == null) {
        break missingId;
      }

      id = R.id.system_count_tv;
      AppCompatTextView systemCountTv = ViewBindings.findChildViewById(rootView, id);
      if (systemCountTv == null) {
        break missingId;
      }

      id = R.id.system_message_tv;
      AppCompatTextView systemMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the root to be a
      // LinearLayoutCompat.
      return new FragmentMessageCenterBinding((LinearLayoutCompat) rootView, backIv,
          commentCountTv, commentTv, followCountTv, likeAndCollectTv, likesCountTv, myFansTv,
          systemCountTv, systemMessageTv, titleTv);
    }
    // The resource name, rather than the raw int id, shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
