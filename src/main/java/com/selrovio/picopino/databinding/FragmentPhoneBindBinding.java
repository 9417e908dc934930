/*
 * Turns the phone-bind layout into a typed holder. The holder keeps two AppCompatEditText inputs
 * and two AppCompatTextView views under a LinearLayoutCompat root. inflate builds the tree and
 * gives its root to bind. bind checks the four IDs in alphabetical order and either constructs the
 * holder or throws a NullPointerException naming the first missing one.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText codeTie;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatEditText phoneTie;

  @NonNull
  public final AppCompatTextView sendCodeTv;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentPhoneBindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText codeTie, @NonNull AppCompatTextView loginTv,
      @NonNull AppCompatEditText phoneTie, @NonNull AppCompatTextView sendCodeTv) {
    this.rootView = rootView;
    this.codeTie = codeTie;
    this.loginTv = loginTv;
    this.phoneTie = phoneTie;
    this.sendCodeTv = sendCodeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; with false the inflater returns the new root
    // rather than parent. If attachToParent is true and parent is null, the addView call fails, so
    // a parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID to id first, so a break leaves id naming the missing view. With
    // code_tie found and login_tv absent, the block breaks at the second check and reports
    // login_tv, whatever the state of phone_tie and send_code_tv.
    missingId: {
      id = R.id.code_tie;
      AppCompatEditText codeTie = ViewBindings.findChildViewById(rootView, id);
      if (codeTie == null) {
        break missingId;
      }

      id = R.id.login_tv;
      AppCompatTextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.phone_tie;
      // The inferred type requires an AppCompatEditText under phone_tie; a view of another class
      // throws ClassCastException here rather than breaking.
      AppCompatEditText phoneTie = ViewBindings.findChildViewById(rootView, id);
      if (phoneTie == null) {
        break missingId;
      }

      id = R.id.send_code_tv;
      AppCompatTextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayoutCompat.
      return new FragmentPhoneBindBinding((LinearLayoutCompat) rootView, codeTie, loginTv, phoneTie,
          sendCodeTv);
    }
    // Reached only through a break; getResourceName supplies the "package:id/name" text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
