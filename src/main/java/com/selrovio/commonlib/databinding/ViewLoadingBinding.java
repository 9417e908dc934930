/*
 * Wraps the view_loading layout, a FrameLayout root holding a single ProgressBar, and gives typed
 * access to both. Inflating goes through bind, which finds the ProgressBar by id and throws if it
 * is absent.
 */
package com.selrovio.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.commonlib.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private ViewLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params without being attached, and
    // is added to the parent only when asked.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Even with one lookup, the same break-and-report pattern is kept, and id holds the id of the
    // failed lookup.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout.
      return new ViewLoadingBinding((FrameLayout) rootView, loadingView);
    }
    // The message carries the resource name of loading_view, which is the only id that can be
    // missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
