/*
 * Binds the item_preview_image layout, a FrameLayout root around one GestureCropImageView from the
 * uCrop library, so callers reach that view through a typed field. Inflating passes the root to
 * bind, which throws with the id's resource name if the crop view is absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureCropImageView previewGiv;

  private ItemPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull GestureCropImageView previewGiv) {
    this.rootView = rootView;
    this.previewGiv = previewGiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so layout params from the root's XML attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The assignment inside the call sets id before the lookup, and the throw after the block
      // relies on it. A root that is not a FrameLayout fails only at the cast below, after this
      // lookup succeeds.
      GestureCropImageView previewGiv = ViewBindings.findChildViewById(rootView, id = R.id.preview_giv);
      if (previewGiv == null) {
        break missingId;
      }

      return new ItemPreviewImageBinding((FrameLayout) rootView, previewGiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
