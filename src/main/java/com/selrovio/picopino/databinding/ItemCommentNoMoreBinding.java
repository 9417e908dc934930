/*
 * Wraps the item_comment_no_more layout, whose root FrameLayout is the only view it exposes.
 * inflate creates the layout, and bind does nothing but check and cast the root.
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

public final class ItemCommentNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemCommentNoMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNoMoreBinding bind(@NonNull View rootView) {
    // Without this check a null root would get through the cast unchanged and be stored, because
    // casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout fails here with ClassCastException.
    return new ItemCommentNoMoreBinding((FrameLayout) rootView);
  }
}
