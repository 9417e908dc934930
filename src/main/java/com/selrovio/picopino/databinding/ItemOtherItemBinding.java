/*
 * Binds the item_other_item layout: a LinearLayoutCompat root that also serves as contentLl, plus
 * an image view and a text view found by id. Both inflate overloads lead to bind, which casts the
 * root first and then checks the two children, throwing with the resource name of the first
 * missing one.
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

public final class ItemOtherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the root itself, not a child; contentLl and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayoutCompat contentLl;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView textTv;

  private ItemOtherItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.iconIv = iconIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any id is assigned, but no break can come before id is set: a bad
      // root throws ClassCastException rather than breaking. So id is always defined when the
      // message below is built.
      LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Both child lookups succeeded, so every field passed here is non-null.
      return new ItemOtherItemBinding((LinearLayoutCompat) rootView, contentLl, iconIv, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
