/*
 * Gives typed access to the item_dynamic_image layout, a FrameLayout root with one required
 * preview image. The inflate overloads create the layout and pass the root to bind. bind looks up
 * the image, throws if it is absent, and stores both views in an immutable holder.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView previewIv;

  private ItemDynamicImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView previewIv) {
    this.rootView = rootView;
    this.previewIv = previewIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the manual addView below does the attaching. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    int id = R.id.preview_iv;
    AppCompatImageView previewIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    // The failure names the missing view by its full resource name instead of returning a binding
    // with a null image.
    if (previewIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails with ClassCastException here, only after the image
    // lookup has succeeded.
    return new ItemDynamicImageBinding((FrameLayout) rootView, previewIv);
  }
}
