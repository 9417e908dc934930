/*
 * Wraps the item_replay_footer layout, whose only bound view is its FrameLayout root, also exposed
 * as expandContentFl. The inflate overloads inflate that layout and pass the root to bind, which
 * does no child lookups.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ItemReplayFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expandContentFl;

  private ItemReplayFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expandContentFl) {
    this.rootView = rootView;
    this.expandContentFl = expandContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replay_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayFooterBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. A null root is the one rejected
    // input, and a root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout expandContentFl = (FrameLayout) rootView;

    return new ItemReplayFooterBinding((FrameLayout) rootView, expandContentFl);
  }
}
