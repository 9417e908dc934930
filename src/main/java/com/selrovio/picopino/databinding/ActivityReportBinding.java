/*
 * Binds the activity_report layout, whose root is itself a FragmentContainerView, so the binding
 * needs no child lookups. inflate creates the view tree and bind wraps it; contentFcv and getRoot
 * both return that same root object.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  private ActivityReportBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView contentFcv) {
    this.rootView = rootView;
    this.contentFcv = contentFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view equal to the
    // layout root, which bind casts.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // An explicit check is needed because bind performs no lookup that would otherwise reject a
    // null view; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as contentFcv, so this cast throws ClassCastException if the layout root is
    // any other type.
    FragmentContainerView contentFcv = (FragmentContainerView) rootView;

    return new ActivityReportBinding((FragmentContainerView) rootView, contentFcv);
  }
}
