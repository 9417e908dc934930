/*
 * Wraps a footer layout whose only exposed view is its FrameLayout root, so bind performs no child
 * lookups. It just checks for null and casts, throwing ClassCastException if the root is another
 * type.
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

public final class ItemActivityHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemActivityHistoryFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityHistoryFooterBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActivityHistoryFooterBinding((FrameLayout) rootView);
  }
}
