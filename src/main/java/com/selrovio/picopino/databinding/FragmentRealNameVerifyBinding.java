/*
 * Binds the real-name verification layout: two AppCompatEditText inputs and one AppCompatTextView
 * under a FrameLayout root. Callers reach bind either directly with an inflated root or through
 * inflate. They get back an object whose three view fields are set only if every lookup succeeded.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText idNumberEv;

  @NonNull
  public final AppCompatEditText nameEv;

  @NonNull
  public final AppCompatTextView verifyBtnTv;

  /**
   * Only reachable from bind, after all three views were found.
   */
  private FragmentRealNameVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText idNumberEv, @NonNull AppCompatEditText nameEv,
      @NonNull AppCompatTextView verifyBtnTv) {
    this.rootView = rootView;
    this.idNumberEv = idNumberEv;
    this.nameEv = nameEv;
    this.verifyBtnTv = verifyBtnTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent.
    // A non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_real_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The order is id_number_ev, name_ev, then the text view. The first missing one is reported,
    // and the remaining ones are not searched.
    missingId: {
      id = R.id.id_number_ev;
      AppCompatEditText idNumberEv = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEv == null) {
        break missingId;
      }

      id = R.id.name_ev;
      AppCompatEditText nameEv = ViewBindings.findChildViewById(rootView, id);
      if (nameEv == null) {
        break missingId;
      }

      id = R.id.verifyBtn_tv;
      AppCompatTextView verifyBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnTv == null) {
        break missingId;
      }

      // The cast to FrameLayout throws if the layout's root has a different type.
      return new FragmentRealNameVerifyBinding((FrameLayout) rootView, idNumberEv, nameEv,
          verifyBtnTv);
    }
    // Turns the failing id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
