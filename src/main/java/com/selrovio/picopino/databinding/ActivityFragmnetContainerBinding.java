package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

/**
 * Binding for a layout whose only view is its root: contentFcv and getRoot() return the same
 * FragmentContainerView.
 */
public final class ActivityFragmnetContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  private ActivityFragmnetContainerBinding(@NonNull FragmentContainerView rootView,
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
  public static ActivityFragmnetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmnetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragmnet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmnetContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView contentFcv = (FragmentContainerView) rootView;

    return new ActivityFragmnetContainerBinding((FragmentContainerView) rootView, contentFcv);
  }
}
