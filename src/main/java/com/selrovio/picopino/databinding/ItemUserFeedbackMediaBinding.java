/*
 * Holds typed references into the item_user_feedback_media layout: a FrameLayout root with two
 * image views. inflate creates the tree, optionally attaches it to a parent, and delegates to
 * bind, which resolves both children by id and refuses to build a partial binding.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemUserFeedbackMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView feedbackDeleteIv;

  @NonNull
  public final AppCompatImageView feedbackPictureIv;

  private ItemUserFeedbackMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView feedbackDeleteIv, @NonNull AppCompatImageView feedbackPictureIv) {
    this.rootView = rootView;
    this.feedbackDeleteIv = feedbackDeleteIv;
    this.feedbackPictureIv = feedbackPictureIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFeedbackMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFeedbackMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null whenever it is
    // true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_feedback_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFeedbackMediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // feedback_delete_iv is searched first; when both children are absent, the exception names
      // feedback_delete_iv and the second lookup is skipped.
      id = R.id.feedback_delete_iv;
      AppCompatImageView feedbackDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDeleteIv == null) {
        break missingId;
      }

      id = R.id.feedback_picture_iv;
      AppCompatImageView feedbackPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPictureIv == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both lookups, so a root of another type fails with
      // ClassCastException once its children are found.
      return new ItemUserFeedbackMediaBinding((FrameLayout) rootView, feedbackDeleteIv,
          feedbackPictureIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
