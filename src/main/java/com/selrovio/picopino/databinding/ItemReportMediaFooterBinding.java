/*
 * Wraps the item_report_media_footer layout: a FrameLayout root, also exposed as footerContent,
 * holding an image and a tips text. An inflate overload builds the layout and passes the root to
 * bind. bind casts the root, looks up footer_content_iv and tips_tv in that order, and throws with
 * the resource name of the first absent id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemReportMediaFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final FrameLayout footerContent;

  @NonNull
  public final AppCompatImageView footerContentIv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ItemReportMediaFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout footerContent, @NonNull AppCompatImageView footerContentIv,
      @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.footerContent = footerContent;
    this.footerContentIv = footerContentIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportMediaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportMediaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView leaves attaching to this method, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_media_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportMediaFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      FrameLayout footerContent = (FrameLayout) rootView;

      // findChildViewById searches below the root only, and a found view of another type throws
      // ClassCastException here rather than breaking out.
      AppCompatImageView footerContentIv = ViewBindings.findChildViewById(rootView, id = R.id.footer_content_iv);
      if (footerContentIv == null) {
        break missingId;
      }

      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id = R.id.tips_tv);
      if (tipsTv == null) {
        break missingId;
      }

      return new ItemReportMediaFooterBinding((FrameLayout) rootView, footerContent,
          footerContentIv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the full resource name, for example one ending in
    // id/tips_tv when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
