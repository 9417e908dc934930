/*
 * Binds the item_invitation_record layout: a LinearLayoutCompat root with four AppCompatTextView
 * children exposed as final fields. Inflation goes through the inflate overloads into bind, which
 * looks the children up by id in a fixed order and builds the binding only once all four are
 * found. The fields are assigned once in the private constructor, so a binding always refers to
 * the views of a single inflated root.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemInvitationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView phoneNumberTv;

  @NonNull
  public final AppCompatTextView registerTimeTv;

  @NonNull
  public final AppCompatTextView rewardTv;

  @NonNull
  public final AppCompatTextView statusTv;

  private ItemInvitationRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView phoneNumberTv, @NonNull AppCompatTextView registerTimeTv,
      @NonNull AppCompatTextView rewardTv, @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.phoneNumberTv = phoneNumberTv;
    this.registerTimeTv = registerTimeTv;
    this.rewardTv = rewardTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself, which bind casts. A null parent with
    // attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.item_invitation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order phone_number_tv, register_time_tv, reward_tv, status_tv. If both
    // reward_tv and status_tv were missing, only reward_tv would be reported, because the first
    // failure breaks out.
    missingId: {
      id = R.id.phone_number_tv;
      AppCompatTextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.register_time_tv;
      AppCompatTextView registerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      AppCompatTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemInvitationRecordBinding((LinearLayoutCompat) rootView, phoneNumberTv,
          registerTimeTv, rewardTv, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
