/*
 * Binds a layout whose root is a LinearLayout and exposes only that root, with no child fields, so
 * bind performs no lookups.
 */
package com.selrovio.videoplayerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovio.videoplayerlib.R;

public final class PopNetWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopNetWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNetWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNetWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_net_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNetWarningBinding bind(@NonNull View rootView) {
    // Casting null would succeed and give a binding with a null root, so a null root is rejected
    // here, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new PopNetWarningBinding((LinearLayout) rootView);
  }
}
