/*
 * Binds the item_hot_word layout, a lone AppCompatTextView root that doubles as the textTv field.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent, then
 * call bind, which only null-checks and casts.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ItemHotWordBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same view as rootView, so setting text here changes the root itself.
   */
  @NonNull
  public final AppCompatTextView textTv;

  private ItemHotWordBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the text view itself. The parent,
    // when given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotWordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textTv = (AppCompatTextView) rootView;

    return new ItemHotWordBinding((AppCompatTextView) rootView, textTv);
  }
}
