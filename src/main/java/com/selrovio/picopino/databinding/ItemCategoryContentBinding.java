/*
 * Gives direct, typed access to the views of the item_category_content layout. Either inflate
 * overload builds the layout and passes its root to bind. bind casts the root to FrameLayout and
 * looks up the one required text child, then stores both in an immutable holder. getRoot and
 * contentFl return the same FrameLayout.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemCategoryContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not a separate child: bind passes the root FrameLayout for both this field and
   * rootView.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final AppCompatTextView contentTv;

  private ItemCategoryContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull AppCompatTextView contentTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // happens separately below. Calling this with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_category_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryContentBinding bind(@NonNull View rootView) {
    FrameLayout contentFl = (FrameLayout) rootView;

    int id = R.id.content_tv;
    AppCompatTextView contentTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    // A missing text child is reported by its full resource name instead of being stored as null,
    // so a returned binding never holds a null view.
    if (contentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCategoryContentBinding(contentFl, contentFl, contentTv);
  }
}
