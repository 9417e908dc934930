/*
 * Binds the pop_update layout: a LinearLayoutCompat root with four text views and a cancel image.
 * Both inflate overloads inflate the tree and hand it to bind. bind finds detect_new_edition_tv,
 * edition_tv, start_update, update_cancel_iv and update_content_tv, in that order, and builds the
 * instance only when all five exist. Each view is exposed as a public final field set once in the
 * private constructor, so callers fill and listen on these same views.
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
 * 升级弹窗
 */
public final class PopUpdateBinding implements ViewBinding {
  /**
   * Checked only by the cast in bind; a root that is not a LinearLayoutCompat fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 检测到升级版本
   */
  @NonNull
  public final AppCompatTextView detectNewEditionTv;

  /**
   * 升级版本名称
   */
  @NonNull
  public final AppCompatTextView editionTv;

  /**
   * Text view under id start_update; unlike its siblings, the id has no type suffix.
   */
  @NonNull
  public final AppCompatTextView startUpdate;

  /**
   * Image view under id update_cancel_iv.
   */
  @NonNull
  public final AppCompatImageView updateCancelIv;

  /**
   * 升级内容
   */
  @NonNull
  public final AppCompatTextView updateContentTv;

  private PopUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView detectNewEditionTv, @NonNull AppCompatTextView editionTv,
      @NonNull AppCompatTextView startUpdate, @NonNull AppCompatImageView updateCancelIv,
      @NonNull AppCompatTextView updateContentTv) {
    this.rootView = rootView;
    this.detectNewEditionTv = detectNewEditionTv;
    this.editionTv = editionTv;
    this.startUpdate = startUpdate;
    this.updateCancelIv = updateCancelIv;
    this.updateContentTv = updateContentTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here supplies layout params only; attaching happens through addView below
    // when requested.
    View root = inflater.inflate(R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Five sequential lookups share one error path; each sets id before searching so a break
    // carries the right value.
    missingId: {
      id = R.id.detect_new_edition_tv;
      AppCompatTextView detectNewEditionTv = ViewBindings.findChildViewById(rootView, id);
      if (detectNewEditionTv == null) {
        break missingId;
      }

      id = R.id.edition_tv;
      AppCompatTextView editionTv = ViewBindings.findChildViewById(rootView, id);
      if (editionTv == null) {
        break missingId;
      }

      id = R.id.start_update;
      AppCompatTextView startUpdate = ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      // The one image lookup among four text views; a view of another type under this id would
      // fail at the assignment, not report as missing.
      id = R.id.update_cancel_iv;
      AppCompatImageView updateCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (updateCancelIv == null) {
        break missingId;
      }

      id = R.id.update_content_tv;
      AppCompatTextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTv == null) {
        break missingId;
      }

      // Field order follows the constructor's parameters, which match the order of the lookups
      // above.
      return new PopUpdateBinding((LinearLayoutCompat) rootView, detectNewEditionTv, editionTv,
          startUpdate, updateCancelIv, updateContentTv);
    }
    // Reports the first missing view by its resource name; later views are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
