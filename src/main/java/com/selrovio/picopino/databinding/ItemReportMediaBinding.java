/*
 * Binds the item_report_media layout, a FrameLayout root with a content image and a delete image,
 * to an object with typed fields. Both inflate overloads go through bind, which looks up
 * content_iv and then delete_iv and throws naming the first one missing. The root is cast only
 * after both are found.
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

public final class ItemReportMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView contentIv;

  @NonNull
  public final AppCompatImageView deleteIv;

  private ItemReportMediaBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView contentIv, @NonNull AppCompatImageView deleteIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.deleteIv = deleteIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; when attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.item_report_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id = R.id.content_iv);
      if (contentIv == null) {
        break missingId;
      }

      // Reached only when content_iv was found; if delete_iv is then absent, id holds
      // R.id.delete_iv at the break.
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id = R.id.delete_iv);
      if (deleteIv == null) {
        break missingId;
      }

      return new ItemReportMediaBinding((FrameLayout) rootView, contentIv, deleteIv);
    }
    // This line runs only after a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
