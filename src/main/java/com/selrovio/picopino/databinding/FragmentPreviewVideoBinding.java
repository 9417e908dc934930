/*
 * Gives the video preview screen typed access to five views under a FrameLayout root: a back
 * image, a player view, a selection row and two text labels. Inflation and direct binding both
 * converge on bind. bind resolves the five views in a fixed order and builds the object only if
 * each one is found. Any gap ends in a NullPointerException naming the missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.selrovio.videoplayerlib.videoPlayer.CommonVideoView;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Player view from the separate video player library. The generic lookup result is assigned to
   * this type, so a view of another class under player_cvv makes that assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CommonVideoView playerCvv;

  @NonNull
  public final LinearLayoutCompat selectLl;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatTextView selectedIndexTv;

  private FragmentPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull CommonVideoView playerCvv,
      @NonNull LinearLayoutCompat selectLl, @NonNull AppCompatTextView selectTv,
      @NonNull AppCompatTextView selectedIndexTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.playerCvv = playerCvv;
    this.selectLl = selectLl;
    this.selectTv = selectTv;
    this.selectedIndexTv = selectedIndexTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_iv, player_cvv, select_ll, select_tv, then selected_index_tv. The first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.player_cvv;
      CommonVideoView playerCvv = ViewBindings.findChildViewById(rootView, id);
      if (playerCvv == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayoutCompat selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.select_tv;
      AppCompatTextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.selected_index_tv;
      AppCompatTextView selectedIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndexTv == null) {
        break missingId;
      }

      // Every field is non-null by this point. The root must also be a FrameLayout, or the cast
      // throws.
      return new FragmentPreviewVideoBinding((FrameLayout) rootView, backIv, playerCvv, selectLl,
          selectTv, selectedIndexTv);
    }
    // Builds the message from the resource name of the id that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
