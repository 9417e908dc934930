/*
 * Binds the item_hot_pet_type layout, whose root is itself the only bound view: a single
 * AppCompatTextView. The inflate overloads produce that root and hand it to bind, which does no id
 * lookups and only casts.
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

public final class ItemHotPetTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView; bind passes the one cast view for both.
   */
  @NonNull
  public final AppCompatTextView contentTv;

  private ItemHotPetTypeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotPetTypeBinding bind(@NonNull View rootView) {
    // This explicit null guard is needed because no id lookup would otherwise fail. A root that is
    // not an AppCompatTextView instead fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView contentTv = (AppCompatTextView) rootView;

    return new ItemHotPetTypeBinding((AppCompatTextView) rootView, contentTv);
  }
}
