/*
 * Binds the pop_red_packet_open layout: a FrameLayout root holding a completion image view and two
 * text views for details and reward. inflate creates the tree and bind resolves the three children
 * by id, throwing with the missing id's resource name if any is absent.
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

public final class PopRedPacketOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView completeIv;

  @NonNull
  public final AppCompatTextView detailsTv;

  @NonNull
  public final AppCompatTextView rewardTv;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private PopRedPacketOpenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView completeIv, @NonNull AppCompatTextView detailsTv,
      @NonNull AppCompatTextView rewardTv) {
    this.rootView = rootView;
    this.completeIv = completeIv;
    this.detailsTv = detailsTv;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams while inflate
    // still returns the new root, which bind needs; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.pop_red_packet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRedPacketOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.complete_iv;
      AppCompatImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      AppCompatTextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      AppCompatTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw ClassCastException even after
      // all three children were found.
      return new PopRedPacketOpenBinding((FrameLayout) rootView, completeIv, detailsTv, rewardTv);
    }
    // For example, a layout lacking details_tv exits the block with id equal to R.id.details_tv,
    // and getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
