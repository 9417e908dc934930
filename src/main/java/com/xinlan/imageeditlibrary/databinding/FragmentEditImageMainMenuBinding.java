/*
 * Inflates or binds the fragment_edit_image_main_menu layout: a HorizontalScrollView holding seven
 * TextView tool buttons for beauty, crop, filter, paint, rotate, stickers and text. bind looks up
 * the seven buttons by id in a fixed order and throws, naming the first missing one; otherwise it
 * builds the binding. The tools field and the private root are the same object, taken from the
 * root rather than searched for.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageMainMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView btnBeauty;

  @NonNull
  public final TextView btnCrop;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnPaint;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final TextView btnStickers;

  @NonNull
  public final TextView btnText;

  /**
   * Set from rootView itself in bind, so it is never looked up and can never be the missing id.
   */
  @NonNull
  public final HorizontalScrollView tools;

  private FragmentEditImageMainMenuBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView btnBeauty, @NonNull TextView btnCrop, @NonNull TextView btnFilter,
      @NonNull TextView btnPaint, @NonNull TextView btnRotate, @NonNull TextView btnStickers,
      @NonNull TextView btnText, @NonNull HorizontalScrollView tools) {
    this.rootView = rootView;
    this.btnBeauty = btnBeauty;
    this.btnCrop = btnCrop;
    this.btnFilter = btnFilter;
    this.btnPaint = btnPaint;
    this.btnRotate = btnRotate;
    this.btnStickers = btnStickers;
    this.btnText = btnText;
    this.tools = tools;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false gives the inflated root parent's layout params and returns that root. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_image_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // When several buttons are absent, the error names the earliest in this order, e.g. btn_crop
    // before btn_text.
    missingId: {
      id = R.id.btn_beauty;
      TextView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_paint;
      TextView btnPaint = ViewBindings.findChildViewById(rootView, id);
      if (btnPaint == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      TextView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btn_stickers;
      TextView btnStickers = ViewBindings.findChildViewById(rootView, id);
      if (btnStickers == null) {
        break missingId;
      }

      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast directly. A root that
      // is not a HorizontalScrollView throws ClassCastException here.
      HorizontalScrollView tools = (HorizontalScrollView) rootView;

      // rootView is cast a second time for the root field, so root and tools refer to one view.
      return new FragmentEditImageMainMenuBinding((HorizontalScrollView) rootView, btnBeauty,
          btnCrop, btnFilter, btnPaint, btnRotate, btnStickers, btnText, tools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
