/*
 * Inflates or binds the activity_edit_image layout and holds typed references to its LinearLayout
 * root and its ViewPager2. Both inflate overloads delegate to bind, which looks up the one
 * required child and throws if it is missing.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.xinlan.imageeditlibrary.R;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentVp2;

  private ActivityEditImageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentVp2) {
    this.rootView = rootView;
    this.contentVp2 = contentVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the attach is done
    // by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_vp2;
      // findChildViewById searches the children of rootView, not rootView itself.
      ViewPager2 contentVp2 = ViewBindings.findChildViewById(rootView, id);
      if (contentVp2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityEditImageBinding((LinearLayout) rootView, contentVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified resource name of
    // content_vp2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
