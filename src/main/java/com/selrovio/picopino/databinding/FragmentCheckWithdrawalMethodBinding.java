/*
 * Binds the fragment_check_withdrawal_method layout, exposing four text views as typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up all four by id in
 * field order and constructs the binding only when every one is found. On the first missing id it
 * throws with that id's resource name.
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

public final class FragmentCheckWithdrawalMethodBinding implements ViewBinding {
  /**
   * bind casts the supplied root to FrameLayout, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView accountTv;

  @NonNull
  public final AppCompatTextView addWithdrawalMethodTv;

  @NonNull
  public final AppCompatTextView isVerifiedTips;

  @NonNull
  public final AppCompatTextView nameTv;

  private FragmentCheckWithdrawalMethodBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView accountTv, @NonNull AppCompatTextView addWithdrawalMethodTv,
      @NonNull AppCompatTextView isVerifiedTips, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.addWithdrawalMethodTv = addWithdrawalMethodTv;
    this.isVerifiedTips = isVerifiedTips;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckWithdrawalMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckWithdrawalMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by addView below so that root
    // remains the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_check_withdrawal_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckWithdrawalMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: account_tv, add_withdrawal_method_tv, is_verified_tips, name_tv.
    missingId: {
      id = R.id.account_tv;
      AppCompatTextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.add_withdrawal_method_tv;
      AppCompatTextView addWithdrawalMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (addWithdrawalMethodTv == null) {
        break missingId;
      }

      id = R.id.is_verified_tips;
      AppCompatTextView isVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (isVerifiedTips == null) {
        break missingId;
      }

      // R.id.name_tv is also used by FragmentAddWithdrawalBinding. Ids in R are shared across
      // layouts, but this lookup is confined to this binding's own rootView tree.
      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new FragmentCheckWithdrawalMethodBinding((FrameLayout) rootView, accountTv,
          addWithdrawalMethodTv, isVerifiedTips, nameTv);
    }
    // Example: if is_verified_tips is missing, id holds R.id.is_verified_tips when the block
    // exits, so the message names id/is_verified_tips and name_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
