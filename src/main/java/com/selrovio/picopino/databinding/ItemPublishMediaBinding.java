/*
 * Wraps the item_publish_media layout: a FrameLayout root with a content image, a delete image, a
 * play image, a CircleProgressBar and a duration text. The inflate overloads create the tree and
 * call bind, and bind can also be given an already inflated root. bind resolves the five children
 * one by one and throws naming the first absent id, so any instance it returns has every field
 * set.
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

import com.selrovio.commonlib.view.CircleProgressBar;
import com.selrovio.picopino.R;

public final class ItemPublishMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView contentIv;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final AppCompatImageView playIv;

  /**
   * CircleProgressBar comes from com.selrovio.commonlib; bind returns it as found, with no setup.
   */
  @NonNull
  public final CircleProgressBar progressCircular;

  @NonNull
  public final AppCompatTextView videoDuration;

  private ItemPublishMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView contentIv, @NonNull AppCompatImageView deleteIv,
      @NonNull AppCompatImageView playIv, @NonNull CircleProgressBar progressCircular,
      @NonNull AppCompatTextView videoDuration) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.deleteIv = deleteIv;
    this.playIv = playIv;
    this.progressCircular = progressCircular;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false resolves layout params against it without attaching; the
    // explicit addView then attaches only on request.
    View root = inflater.inflate(R.layout.item_publish_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id inline. For example, with content_iv, delete_iv and play_iv present
      // but progress_circular absent, id is R.id.progress_circular at the break and the
      // video_duration lookup never runs.
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id = R.id.content_iv);
      if (contentIv == null) {
        break missingId;
      }

      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id = R.id.delete_iv);
      if (deleteIv == null) {
        break missingId;
      }

      AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id = R.id.play_iv);
      if (playIv == null) {
        break missingId;
      }

      CircleProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id = R.id.progress_circular);
      if (progressCircular == null) {
        break missingId;
      }

      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id = R.id.video_duration);
      if (videoDuration == null) {
        break missingId;
      }

      // The root cast comes last, so a non-FrameLayout root passes all five lookups and then
      // throws ClassCastException.
      return new ItemPublishMediaBinding((FrameLayout) rootView, contentIv, deleteIv, playIv,
          progressCircular, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
