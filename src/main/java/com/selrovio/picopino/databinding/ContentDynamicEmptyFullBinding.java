/*
 * Wraps the content_dynamic_empty_full layout, a RelativeLayout root with two image views and a
 * text view, in a typed holder. inflate builds the views and passes the root to bind. bind
 * resolves back_iv, icon_iv and tips_tv in that order and fails on the first one absent. The
 * holder exposes all three as non-null public fields.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * The field set matches ContentDynamicEmptyBinding plus backIv, with a RelativeLayout root instead
 * of a scroll view.
 */
public final class ContentDynamicEmptyFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ContentDynamicEmptyFullBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.iconIv = iconIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDynamicEmptyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDynamicEmptyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.content_dynamic_empty_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDynamicEmptyFullBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step overwrites id before searching, so when a lookup fails id names exactly that
      // view. For example, with back_iv present and icon_iv missing, id ends as R.id.icon_iv.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; otherwise a
      // ClassCastException is thrown rather than the missing-view error.
      return new ContentDynamicEmptyFullBinding((RelativeLayout) rootView, backIv, iconIv, tipsTv);
    }
    // Reached only through one of the three breaks, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
