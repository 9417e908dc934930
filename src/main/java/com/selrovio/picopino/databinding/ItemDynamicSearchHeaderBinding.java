/*
 * Binds the item_dynamic_search_header layout: a LinearLayoutCompat root holding two text views,
 * one for sorting by hearts and one for sorting by time. bind finds both inside a labeled block.
 * It breaks out to a shared throw on the first one missing, and otherwise wraps the root and both
 * views in an immutable holder. The inflate overloads create the layout and delegate to bind.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemDynamicSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView sortHeartTv;

  @NonNull
  public final AppCompatTextView sortTimeTv;

  private ItemDynamicSearchHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView sortHeartTv, @NonNull AppCompatTextView sortTimeTv) {
    this.rootView = rootView;
    this.sortHeartTv = sortHeartTv;
    this.sortTimeTv = sortTimeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is manual below. A null parent
    // works only with attachToParent false.
    View root = inflater.inflate(R.layout.item_dynamic_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSearchHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.sort_heart_tv;
      AppCompatTextView sortHeartTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortHeartTv == null) {
        break missingId;
      }

      id = R.id.sort_time_tv;
      AppCompatTextView sortTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTimeTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayoutCompat
      // but holds both views fails here with ClassCastException.
      return new ItemDynamicSearchHeaderBinding((LinearLayoutCompat) rootView, sortHeartTv,
          sortTimeTv);
    }
    // Example: if sort_heart_tv is found but sort_time_tv is not, id is R.id.sort_time_tv.
    // getResourceName then gives its package:type/name string for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
