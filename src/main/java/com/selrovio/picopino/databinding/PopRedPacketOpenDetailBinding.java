/*
 * Binds the pop_red_packet_open_detail layout, a FrameLayout root with a check-detail text view, a
 * completion image view, a reward text view and a tips text view. bind looks all four up in turn
 * and passes them to the private constructor, or throws naming the first one missing; inflate only
 * creates the tree and hands its root to bind.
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

public final class PopRedPacketOpenDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView checkDetailTv;

  @NonNull
  public final AppCompatImageView completeIv;

  @NonNull
  public final AppCompatTextView rewardTv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private PopRedPacketOpenDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView checkDetailTv, @NonNull AppCompatImageView completeIv,
      @NonNull AppCompatTextView rewardTv, @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.checkDetailTv = checkDetailTv;
    this.completeIv = completeIv;
    this.rewardTv = rewardTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRedPacketOpenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so getRoot returns a detached tree the caller
    // must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRedPacketOpenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_red_packet_open_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRedPacketOpenDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.check_detail_tv;
      AppCompatTextView checkDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailTv == null) {
        break missingId;
      }

      // complete_iv and reward_tv are also ids in the pop_red_packet_open layout; since the search
      // covers only this rootView, the views found belong to this layout.
      id = R.id.complete_iv;
      AppCompatImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      AppCompatTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root must be a FrameLayout for the cast
      // to succeed.
      return new PopRedPacketOpenDetailBinding((FrameLayout) rootView, checkDetailTv, completeIv,
          rewardTv, tipsTv);
    }
    // If check_detail_tv is missing, the first break fires and id still holds
    // R.id.check_detail_tv, so that name appears in the message even when other views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
