/*
 * Wraps one inflated pop_red_packet_open_tips tree, with a FrameLayout root, two image views and a
 * text view, and keeps them as final fields so callers look nothing up again. Either inflate
 * overload builds the tree and passes it to bind. Callers may also call bind directly on a tree
 * that is already inflated. bind looks up each required child in turn and throws as soon as one is
 * absent, so a returned instance always holds every view.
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

/**
 * 红包打开提示
 */
public final class PopRedPacketOpenTipsBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to FrameLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 关闭
   */
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * 已完成
   */
  @NonNull
  public final AppCompatImageView completeIv;

  /**
   * The text view found under id tips_tv.
   */
  @NonNull
  public final AppCompatTextView tipsTv;

  private PopRedPacketOpenTipsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatImageView completeIv,
      @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.completeIv = completeIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRedPacketOpenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRedPacketOpenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater give the root layout params from
    // that parent; adding it is left to the step below.
    View root = inflater.inflate(R.layout.pop_red_packet_open_tips, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRedPacketOpenTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed; the block returns only when all three views are found.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.complete_iv;
      AppCompatImageView completeIv = ViewBindings.findChildViewById(rootView, id);
      if (completeIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new PopRedPacketOpenTipsBinding((FrameLayout) rootView, closeIv, completeIv, tipsTv);
    }
    // Converts the numeric id to its resource name, e.g. a missing close_iv is reported as the
    // package name followed by ":id/close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
