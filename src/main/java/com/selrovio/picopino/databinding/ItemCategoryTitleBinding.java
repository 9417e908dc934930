/*
 * Gives typed access to the item_category_title layout, a FrameLayout root with one required title
 * text view. Both inflate overloads create the view tree and delegate to bind. bind looks up the
 * title, fails fast if it is absent, and wraps the root and title in an immutable holder.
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

public final class ItemCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemCategoryTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added to the parent manually only when
    // asked. That means a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
    int id = R.id.title_tv;
    AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    // If title_tv is absent, getResourceName turns the int ID into its package:type/name form for
    // the exception message.
    if (titleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout fails
    // here with ClassCastException.
    return new ItemCategoryTitleBinding((FrameLayout) rootView, titleTv);
  }
}
