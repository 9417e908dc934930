/*
 * Binds the fragment_setting layout, a BounceScrollView root holding thirteen AppCompatTextView
 * entries, and keeps one final field per entry plus the root. inflate creates the tree and
 * forwards it to bind. bind resolves the thirteen ids in alphabetical order of their names and
 * builds the binding only after all of them succeed. The first id not found stops the chain and
 * its resource name goes into a NullPointerException, so each call reports at most one missing
 * view even when several are absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.xw.repo.widget.BounceScrollView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final AppCompatTextView aboutTv;

  @NonNull
  public final AppCompatTextView accountSecurityTv;

  @NonNull
  public final AppCompatTextView blacklistTv;

  @NonNull
  public final AppCompatTextView communityConventionsTv;

  @NonNull
  public final AppCompatTextView generalSettingTv;

  @NonNull
  public final AppCompatTextView helperTv;

  @NonNull
  public final AppCompatTextView loginOutTv;

  @NonNull
  public final AppCompatTextView messageSettingTv;

  @NonNull
  public final AppCompatTextView petPrivacyTv;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final AppCompatTextView userFeedbackTv;

  @NonNull
  public final AppCompatTextView userInformationTv;

  @NonNull
  public final AppCompatTextView userProtocolTv;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument was
   * found in the same tree.
   */
  private FragmentSettingBinding(@NonNull BounceScrollView rootView,
      @NonNull AppCompatTextView aboutTv, @NonNull AppCompatTextView accountSecurityTv,
      @NonNull AppCompatTextView blacklistTv, @NonNull AppCompatTextView communityConventionsTv,
      @NonNull AppCompatTextView generalSettingTv, @NonNull AppCompatTextView helperTv,
      @NonNull AppCompatTextView loginOutTv, @NonNull AppCompatTextView messageSettingTv,
      @NonNull AppCompatTextView petPrivacyTv, @NonNull AppCompatTextView privacyPolicyTv,
      @NonNull AppCompatTextView userFeedbackTv, @NonNull AppCompatTextView userInformationTv,
      @NonNull AppCompatTextView userProtocolTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.accountSecurityTv = accountSecurityTv;
    this.blacklistTv = blacklistTv;
    this.communityConventionsTv = communityConventionsTv;
    this.generalSettingTv = generalSettingTv;
    this.helperTv = helperTv;
    this.loginOutTv = loginOutTv;
    this.messageSettingTv = messageSettingTv;
    this.petPrivacyTv = petPrivacyTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.userFeedbackTv = userFeedbackTv;
    this.userInformationTv = userInformationTv;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. With true it would return the
    // parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on break the value left in id is exactly the view
    // that was not found.
    missingId: {
      id = R.id.about_tv;
      AppCompatTextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.account_security_tv;
      AppCompatTextView accountSecurityTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityTv == null) {
        break missingId;
      }

      id = R.id.blacklist_tv;
      AppCompatTextView blacklistTv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistTv == null) {
        break missingId;
      }

      id = R.id.community_conventions_tv;
      AppCompatTextView communityConventionsTv = ViewBindings.findChildViewById(rootView, id);
      if (communityConventionsTv == null) {
        break missingId;
      }

      id = R.id.general_setting_tv;
      AppCompatTextView generalSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingTv == null) {
        break missingId;
      }

      id = R.id.helper_tv;
      AppCompatTextView helperTv = ViewBindings.findChildViewById(rootView, id);
      if (helperTv == null) {
        break missingId;
      }

      id = R.id.login_out_tv;
      AppCompatTextView loginOutTv = ViewBindings.findChildViewById(rootView, id);
      if (loginOutTv == null) {
        break missingId;
      }

      id = R.id.message_setting_tv;
      AppCompatTextView messageSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingTv == null) {
        break missingId;
      }

      id = R.id.pet_privacy_tv;
      AppCompatTextView petPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (petPrivacyTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      AppCompatTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.user_feedback_tv;
      AppCompatTextView userFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackTv == null) {
        break missingId;
      }

      id = R.id.user_information_tv;
      AppCompatTextView userInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (userInformationTv == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      AppCompatTextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned non-null. A root that is not
      // a BounceScrollView throws ClassCastException here.
      return new FragmentSettingBinding((BounceScrollView) rootView, aboutTv, accountSecurityTv,
          blacklistTv, communityConventionsTv, generalSettingTv, helperTv, loginOutTv,
          messageSettingTv, petPrivacyTv, privacyPolicyTv, userFeedbackTv, userInformationTv,
          userProtocolTv);
    }
    // For example, if general_setting_tv is absent the chain stops at the fifth step and the
    // message reads Missing required view with ID: com.selrovio.picopino:id/general_setting_tv.
    // The remaining eight ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
