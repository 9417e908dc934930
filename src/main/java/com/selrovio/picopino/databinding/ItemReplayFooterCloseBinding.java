/*
 * Gives typed access to the item_replay_footer_close layout, which binds only its FrameLayout
 * root, available from getRoot and as foldContentFl. bind just checks and casts that root, so
 * inflate returns as soon as the layout is built.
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

public final class ItemReplayFooterCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout foldContentFl;

  private ItemReplayFooterCloseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout foldContentFl) {
    this.rootView = rootView;
    this.foldContentFl = foldContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayFooterCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayFooterCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replay_footer_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayFooterCloseBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of id lookups; a caller that ignores @NonNull gets a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this one cast root, so foldContentFl and getRoot always return the same
    // view.
    FrameLayout foldContentFl = (FrameLayout) rootView;

    return new ItemReplayFooterCloseBinding((FrameLayout) rootView, foldContentFl);
  }
}
