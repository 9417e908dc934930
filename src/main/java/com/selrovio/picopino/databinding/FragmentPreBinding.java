/*
 * Binds the preview layout, a FrameLayout root holding a plain View and a ViewPager2, to typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind resolves both
 * children and throws if either is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrovio.picopino.R;

public final class FragmentPreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held only as a View, so any subtype-specific calls need a cast by the caller.
   */
  @NonNull
  public final View galleryPrevCheckbox;

  @NonNull
  public final ViewPager2 galleryPrevViewpager2;

  private FragmentPreBinding(@NonNull FrameLayout rootView, @NonNull View galleryPrevCheckbox,
      @NonNull ViewPager2 galleryPrevViewpager2) {
    this.rootView = rootView;
    this.galleryPrevCheckbox = galleryPrevCheckbox;
    this.galleryPrevViewpager2 = galleryPrevViewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before the pager. If both are absent, the exception names the
    // checkbox id.
    missingId: {
      id = R.id.gallery_prev_checkbox;
      View galleryPrevCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (galleryPrevCheckbox == null) {
        break missingId;
      }

      id = R.id.gallery_prev_viewpager2;
      ViewPager2 galleryPrevViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryPrevViewpager2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new FragmentPreBinding((FrameLayout) rootView, galleryPrevCheckbox,
          galleryPrevViewpager2);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
