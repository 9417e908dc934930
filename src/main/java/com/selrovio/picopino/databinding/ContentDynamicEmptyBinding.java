/*
 * Wraps the content_dynamic_empty layout, a NestedScrollView root holding a required image view
 * and a required text view, in a typed holder. inflate builds the view tree and hands it to bind.
 * bind checks each child in turn and either returns the holder or throws for the first child it
 * cannot find.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Instances exist only after every required child was found, so both public fields are never null.
 */
public final class ContentDynamicEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ContentDynamicEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // manually, and a null parent then throws.
    View root = inflater.inflate(R.layout.content_dynamic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDynamicEmptyBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If icon_iv and tips_tv are both
      // absent, only icon_iv is named in the message.
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException here.
      return new ContentDynamicEmptyBinding((NestedScrollView) rootView, iconIv, tipsTv);
    }
    // id was last set just before the failed lookup, so the name resolved here is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
