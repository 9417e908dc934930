/*
 * Binds the fragment_check_real_name_authentication layout, giving typed access to its two text
 * views. inflate creates the tree and passes its root to bind. bind looks up each view by id and
 * constructs the binding only when both exist, so both fields are non-null on any returned
 * instance.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentCheckRealNameAuthenticationBinding implements ViewBinding {
  /**
   * Typed as plain LinearLayout, not the compat variant. bind casts the root to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView checkAuthenticationIdNumberTv;

  @NonNull
  public final AppCompatTextView checkAuthenticationRealNameTv;

  private FragmentCheckRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView checkAuthenticationIdNumberTv,
      @NonNull AppCompatTextView checkAuthenticationRealNameTv) {
    this.rootView = rootView;
    this.checkAuthenticationIdNumberTv = checkAuthenticationIdNumberTv;
    this.checkAuthenticationRealNameTv = checkAuthenticationRealNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckRealNameAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from the parent but returns
    // root itself. Attaching is handled by addView below.
    View root = inflater.inflate(R.layout.fragment_check_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckRealNameAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run id number view first, then real name view. A missing first view ends the search
    // before the second is looked up.
    missingId: {
      id = R.id.check_authentication_id_number_tv;
      AppCompatTextView checkAuthenticationIdNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAuthenticationIdNumberTv == null) {
        break missingId;
      }

      id = R.id.check_authentication_real_name_tv;
      AppCompatTextView checkAuthenticationRealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAuthenticationRealNameTv == null) {
        break missingId;
      }

      return new FragmentCheckRealNameAuthenticationBinding((LinearLayout) rootView,
          checkAuthenticationIdNumberTv, checkAuthenticationRealNameTv);
    }
    // Example: if check_authentication_real_name_tv is the missing view, id still holds its value
    // and the message names id/check_authentication_real_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
