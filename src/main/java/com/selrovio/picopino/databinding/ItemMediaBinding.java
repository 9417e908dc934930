/*
 * Binds the item_media layout: a FrameLayout root with an image view, a nested FrameLayout and two
 * text views. Inflation goes through the inflate overloads into bind, which checks the four
 * children in declaration order and builds the binding only when all are present. The binding only
 * holds references to views and carries no state of its own.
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

import com.selrovio.picopino.R;

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView contentIv;

  /**
   * A FrameLayout found by id under the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final FrameLayout selectFl;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatTextView videoDuration;

  private ItemMediaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView contentIv,
      @NonNull FrameLayout selectFl, @NonNull AppCompatTextView selectTv,
      @NonNull AppCompatTextView videoDuration) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.selectFl = selectFl;
    this.selectTv = selectTv;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned View is the FrameLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order content_iv, select_fl, select_tv, video_duration. The exception
    // names the id of the first one missing, and later ones are not checked.
    missingId: {
      id = R.id.content_iv;
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.select_fl;
      FrameLayout selectFl = ViewBindings.findChildViewById(rootView, id);
      if (selectFl == null) {
        break missingId;
      }

      id = R.id.select_tv;
      AppCompatTextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.video_duration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      return new ItemMediaBinding((FrameLayout) rootView, contentIv, selectFl, selectTv,
          videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
