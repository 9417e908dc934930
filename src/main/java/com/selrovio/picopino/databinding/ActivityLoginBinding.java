/*
 * Wraps the activity_login layout, whose root is a FragmentContainerView, in a binding where
 * contentFcv and getRoot give that same view, so bind only checks and casts the root.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  private ActivityLoginBinding(@NonNull FragmentContainerView rootView,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated view; addView runs only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below unchanged, so this check is what makes a null
    // argument fail immediately.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as contentFcv; a root that is not a FragmentContainerView throws
    // ClassCastException here.
    FragmentContainerView contentFcv = (FragmentContainerView) rootView;

    return new ActivityLoginBinding((FragmentContainerView) rootView, contentFcv);
  }
}
