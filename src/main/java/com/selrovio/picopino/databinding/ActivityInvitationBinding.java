/*
 * Wraps the activity_invitation layout, whose root is a ConstraintLayout, in a binding where
 * contentCl is that same root, so bind needs no child lookup.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  private ActivityInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl) {
    this.rootView = rootView;
    this.contentCl = contentCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root; parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a null root would be stored in
    // both fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentCl is the root itself; a root of any other type throws ClassCastException here.
    ConstraintLayout contentCl = (ConstraintLayout) rootView;

    return new ActivityInvitationBinding((ConstraintLayout) rootView, contentCl);
  }
}
