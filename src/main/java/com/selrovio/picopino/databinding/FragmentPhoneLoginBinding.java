/*
 * Wraps the phone-login layout so callers get typed, non-null references to its nine views instead
 * of looking each one up themselves. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * resolves every view by id before the private constructor runs. Once built, the object holds
 * fixed references and does no further lookups.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Only bind calls the private constructor, so every public field is set and points at a view found
 * under the same root.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to LinearLayoutCompat
   * before storing it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox agreeCtv;

  @NonNull
  public final AppCompatTextView agreeTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatEditText codeTie;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatEditText phoneTie;

  @NonNull
  public final AppCompatImageView returnIv;

  @NonNull
  public final AppCompatTextView sendCodeTv;

  @NonNull
  public final AppCompatTextView wechatTv;

  private FragmentPhoneLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox agreeCtv, @NonNull AppCompatTextView agreeTv,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatEditText codeTie,
      @NonNull AppCompatTextView loginTv, @NonNull AppCompatEditText phoneTie,
      @NonNull AppCompatImageView returnIv, @NonNull AppCompatTextView sendCodeTv,
      @NonNull AppCompatTextView wechatTv) {
    this.rootView = rootView;
    this.agreeCtv = agreeCtv;
    this.agreeTv = agreeTv;
    this.backIv = backIv;
    this.codeTie = codeTie;
    this.loginTv = loginTv;
    this.phoneTie = phoneTie;
    this.returnIv = returnIv;
    this.sendCodeTv = sendCodeTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is still used to build
    // the root's layout params. Attaching, if requested, happens just below through addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout lacking any required id fails here
    // rather than later in the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break out of this labelled block
    // therefore leaves id naming the first view that was not found, and all later lookups are
    // skipped. For example, if agree_ctv exists but agree_tv does not, id holds agree_tv when
    // control reaches the throw.
    missingId: {
      id = R.id.agree_ctv;
      AppCompatCheckBox agreeCtv = ViewBindings.findChildViewById(rootView, id);
      if (agreeCtv == null) {
        break missingId;
      }

      id = R.id.agree_tv;
      AppCompatTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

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
      AppCompatEditText phoneTie = ViewBindings.findChildViewById(rootView, id);
      if (phoneTie == null) {
        break missingId;
      }

      id = R.id.return_iv;
      AppCompatImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.send_code_tv;
      AppCompatTextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      AppCompatTextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the passed root is not a LinearLayoutCompat, which is a different failure from the
      // missing-view error below.
      return new FragmentPhoneLoginBinding((LinearLayoutCompat) rootView, agreeCtv, agreeTv, backIv,
          codeTie, loginTv, phoneTie, returnIv, sendCodeTv, wechatTv);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry. The exception message therefore names the absent view rather than an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
