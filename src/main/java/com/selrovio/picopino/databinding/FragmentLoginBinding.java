/*
 * Wraps the fragment_login layout, which exposes no child views, so the binding holds only its
 * FrameLayout root. The inflate methods inflate the layout and pass the result to bind, which
 * wraps it without any id lookup.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Only null is rejected here. Because no child views are bound, a non-null root that is not a
    // FrameLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoginBinding((FrameLayout) rootView);
  }
}
