/*
 * Binds a controller layout with a FrameLayout root to nine typed fields: two duration text views,
 * a LinearLayoutCompat, two image views, a FrameLayout and two seek bars. Both inflate overloads
 * create the tree from the layout resource and then call bind. bind finds every view by ID, in the
 * order the fields are declared, and builds the binding only when all eight are present. The
 * references are final and public, so callers work with the views directly and nothing is looked
 * up again after construction.
 */
package com.selrovio.videoplayerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.videoplayerlib.R;

public final class LayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView currentDurationTv;

  @NonNull
  public final LinearLayoutCompat durationLl;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final FrameLayout progressFl;

  @NonNull
  public final AppCompatSeekBar progressPb;

  @NonNull
  public final AppCompatSeekBar seekbarSb;

  @NonNull
  public final AppCompatTextView totalDurationTv;

  /**
   * Reachable only through bind, so each argument has already been confirmed non-null by a lookup.
   */
  private LayoutTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView currentDurationTv, @NonNull LinearLayoutCompat durationLl,
      @NonNull AppCompatImageView ivThumb, @NonNull AppCompatImageView playBtn,
      @NonNull FrameLayout progressFl, @NonNull AppCompatSeekBar progressPb,
      @NonNull AppCompatSeekBar seekbarSb, @NonNull AppCompatTextView totalDurationTv) {
    this.rootView = rootView;
    this.currentDurationTv = currentDurationTv;
    this.durationLl = durationLl;
    this.ivThumb = ivThumb;
    this.playBtn = playBtn;
    this.progressFl = progressFl;
    this.progressPb = progressPb;
    this.seekbarSb = seekbarSb;
    this.totalDurationTv = totalDurationTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate matching layout params; adding to it happens explicitly
    // below. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both play_btn and
    // seekbar_sb are absent, id still holds play_btn when the block exits, so only that name is
    // reported.
    missingId: {
      id = R.id.current_duration_tv;
      AppCompatTextView currentDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDurationTv == null) {
        break missingId;
      }

      id = R.id.duration_ll;
      LinearLayoutCompat durationLl = ViewBindings.findChildViewById(rootView, id);
      if (durationLl == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_fl;
      FrameLayout progressFl = ViewBindings.findChildViewById(rootView, id);
      if (progressFl == null) {
        break missingId;
      }

      id = R.id.progress_pb;
      AppCompatSeekBar progressPb = ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.seekbar_sb;
      AppCompatSeekBar seekbarSb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSb == null) {
        break missingId;
      }

      id = R.id.total_duration_tv;
      AppCompatTextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type throws ClassCastException here rather
      // than at the lookups.
      return new LayoutTiktokControllerBinding((FrameLayout) rootView, currentDurationTv, durationLl,
          ivThumb, playBtn, progressFl, progressPb, seekbarSb, totalDurationTv);
    }
    // getResourceName turns the integer ID into a readable name, and the failure is raised as a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
