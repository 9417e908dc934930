/*
 * Binds the activity_preview_image layout: the FrameLayout root is exposed both by getRoot and as
 * contentFcv, and the one required child, photo_pv, is found below it as a PhotoView. inflate
 * creates the layout detached and passes it to bind, which throws if photo_pv is absent.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.selrovio.picopino.R;

public final class ActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFcv;

  @NonNull
  public final PhotoView photoPv;

  private ActivityPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFcv, @NonNull PhotoView photoPv) {
    this.rootView = rootView;
    this.contentFcv = contentFcv;
    this.photoPv = photoPv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentFcv is the root itself, and the cast runs before the lookup, so a root that is not
      // a FrameLayout throws ClassCastException before photo_pv is checked.
      FrameLayout contentFcv = (FrameLayout) rootView;

      // id is set before the lookup so the code after the block can report photo_pv by name.
      id = R.id.photo_pv;
      PhotoView photoPv = ViewBindings.findChildViewById(rootView, id);
      if (photoPv == null) {
        break missingId;
      }

      // rootView and contentFcv are the same FrameLayout, cast twice.
      return new ActivityPreviewImageBinding((FrameLayout) rootView, contentFcv, photoPv);
    }
    // Converts the id into a name of the form package:id/photo_pv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
