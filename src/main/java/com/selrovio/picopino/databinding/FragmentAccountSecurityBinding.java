/*
 * Wraps the fragment_account_security layout in a typed holder. The root is a FrameLayout
 * containing four required text views and two required FrameLayout children. inflate builds the
 * view tree and hands it to bind. bind resolves the six children in a fixed order and either
 * returns a holder with all of them set or throws naming the first absent ID.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Note the root and two of the children share the FrameLayout type. Only the root is typed by
 * getRoot; the other two are found by their IDs.
 */
public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView accountSecurityRealNameTv;

  @NonNull
  public final AppCompatTextView logoffAccountTv;

  @NonNull
  public final AppCompatTextView phoneNumberTv;

  @NonNull
  public final FrameLayout realNameAuthenticationFl;

  @NonNull
  public final FrameLayout wechatFl;

  @NonNull
  public final AppCompatTextView wechatTv;

  /**
   * Private so a holder only exists after bind has verified every child.
   */
  private FragmentAccountSecurityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView accountSecurityRealNameTv, @NonNull AppCompatTextView logoffAccountTv,
      @NonNull AppCompatTextView phoneNumberTv, @NonNull FrameLayout realNameAuthenticationFl,
      @NonNull FrameLayout wechatFl, @NonNull AppCompatTextView wechatTv) {
    this.rootView = rootView;
    this.accountSecurityRealNameTv = accountSecurityRealNameTv;
    this.logoffAccountTv = logoffAccountTv;
    this.phoneNumberTv = phoneNumberTv;
    this.realNameAuthenticationFl = realNameAuthenticationFl;
    this.wechatFl = wechatFl;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run from account_security_real_name_tv to wechat_tv in field order. With
      // real_name_authentication_fl and wechat_fl both missing, the error names
      // real_name_authentication_fl, because the fourth check breaks before the fifth runs.
      id = R.id.account_security_real_name_tv;
      AppCompatTextView accountSecurityRealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityRealNameTv == null) {
        break missingId;
      }

      id = R.id.logoff_account_tv;
      AppCompatTextView logoffAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (logoffAccountTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      AppCompatTextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.real_name_authentication_fl;
      FrameLayout realNameAuthenticationFl = ViewBindings.findChildViewById(rootView, id);
      if (realNameAuthenticationFl == null) {
        break missingId;
      }

      id = R.id.wechat_fl;
      FrameLayout wechatFl = ViewBindings.findChildViewById(rootView, id);
      if (wechatFl == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      AppCompatTextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentAccountSecurityBinding((FrameLayout) rootView, accountSecurityRealNameTv,
          logoffAccountTv, phoneNumberTv, realNameAuthenticationFl, wechatFl, wechatTv);
    }
    // Reached only via break, so the resource name shown is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
