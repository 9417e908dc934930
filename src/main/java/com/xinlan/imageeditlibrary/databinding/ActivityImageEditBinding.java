/*
 * Inflates or binds the activity_image_edit layout under a RelativeLayout root and exposes its
 * seventeen named child views. These include the crop, rotate, paint, sticker and text-sticker
 * views, the zoomable main image and the bottom pager. Both inflate overloads funnel into bind,
 * which resolves each child by id in a fixed order. It builds the binding only when all seventeen
 * are found; otherwise it throws, naming the first missing id. All fields are final and set once
 * in the private constructor, so a binding never holds a null view.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.CustomViewPager;
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public final class ActivityImageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView apply;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ViewFlipper bannerFlipper;

  @NonNull
  public final CustomViewPager bottomGallery;

  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final AppCompatImageView redoBtn;

  @NonNull
  public final LinearLayoutCompat redoUodoPanel;

  @NonNull
  public final RotateImageView rotatePanel;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final StickerView stickerPanel;

  @NonNull
  public final TextStickerView textStickerPanel;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView uodoBtn;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already been null-checked there.
   */
  private ActivityImageEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView apply, @NonNull AppCompatImageView backBtn,
      @NonNull FrameLayout banner, @NonNull ViewFlipper bannerFlipper,
      @NonNull CustomViewPager bottomGallery, @NonNull CropImageView cropPanel,
      @NonNull CustomPaintView customPaintView, @NonNull ImageViewTouch mainImage,
      @NonNull AppCompatImageView redoBtn, @NonNull LinearLayoutCompat redoUodoPanel,
      @NonNull RotateImageView rotatePanel, @NonNull AppCompatTextView saveBtn,
      @NonNull StickerView stickerPanel, @NonNull TextStickerView textStickerPanel,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView uodoBtn,
      @NonNull FrameLayout workSpace) {
    this.rootView = rootView;
    this.apply = apply;
    this.backBtn = backBtn;
    this.banner = banner;
    this.bannerFlipper = bannerFlipper;
    this.bottomGallery = bottomGallery;
    this.cropPanel = cropPanel;
    this.customPaintView = customPaintView;
    this.mainImage = mainImage;
    this.redoBtn = redoBtn;
    this.redoUodoPanel = redoUodoPanel;
    this.rotatePanel = rotatePanel;
    this.saveBtn = saveBtn;
    this.stickerPanel = stickerPanel;
    this.textStickerPanel = textStickerPanel;
    this.title = title;
    this.uodoBtn = uodoBtn;
    this.workSpace = workSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, where attach true would return
    // parent. Parent's layout params are still used, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and the first null ends the block. When several views are
    // missing, the error names only the earliest, e.g. redo_btn ahead of title.
    missingId: {
      id = R.id.apply;
      // findChildViewById skips rootView itself and returns null when rootView is not a ViewGroup,
      // so a root without children fails here at apply.
      AppCompatTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_flipper;
      ViewFlipper bannerFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bannerFlipper == null) {
        break missingId;
      }

      id = R.id.bottom_gallery;
      // The declared type is checked at assignment. A view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      CustomViewPager bottomGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomGallery == null) {
        break missingId;
      }

      id = R.id.crop_panel;
      CropImageView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = R.id.custom_paint_view;
      CustomPaintView customPaintView = ViewBindings.findChildViewById(rootView, id);
      if (customPaintView == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageViewTouch mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.redo_btn;
      AppCompatImageView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.redo_uodo_panel;
      LinearLayoutCompat redoUodoPanel = ViewBindings.findChildViewById(rootView, id);
      if (redoUodoPanel == null) {
        break missingId;
      }

      id = R.id.rotate_panel;
      RotateImageView rotatePanel = ViewBindings.findChildViewById(rootView, id);
      if (rotatePanel == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      StickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.text_sticker_panel;
      TextStickerView textStickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (textStickerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uodo_btn;
      AppCompatImageView uodoBtn = ViewBindings.findChildViewById(rootView, id);
      if (uodoBtn == null) {
        break missingId;
      }

      id = R.id.work_space;
      FrameLayout workSpace = ViewBindings.findChildViewById(rootView, id);
      if (workSpace == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityImageEditBinding((RelativeLayout) rootView, apply, backBtn, banner,
          bannerFlipper, bottomGallery, cropPanel, customPaintView, mainImage, redoBtn,
          redoUodoPanel, rotatePanel, saveBtn, stickerPanel, textStickerPanel, title, uodoBtn,
          workSpace);
    }
    // id still holds the value from the failed lookup, so the message reports that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
