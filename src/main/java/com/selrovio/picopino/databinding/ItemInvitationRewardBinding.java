/*
 * Binds the item_invitation_reward layout, a LinearLayoutCompat root holding two AppCompatTextView
 * and two AppCompatImageView children. Both inflate overloads funnel into bind, which resolves the
 * children by id and either returns a binding with all four non-null or throws. Callers keep the
 * binding and reach the views through its final fields instead of repeated findViewById calls.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemInvitationRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cookieNumberTv;

  @NonNull
  public final AppCompatImageView nextIv;

  @NonNull
  public final AppCompatImageView packageIv;

  @NonNull
  public final AppCompatTextView peopleNumberTv;

  private ItemInvitationRewardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cookieNumberTv, @NonNull AppCompatImageView nextIv,
      @NonNull AppCompatImageView packageIv, @NonNull AppCompatTextView peopleNumberTv) {
    this.rootView = rootView;
    this.cookieNumberTv = cookieNumberTv;
    this.nextIv = nextIv;
    this.packageIv = packageIv;
    this.peopleNumberTv = peopleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches beneath the root only, so each of these ids must
    // belong to a descendant; the root itself is never matched.
    missingId: {
      id = R.id.cookie_number_tv;
      AppCompatTextView cookieNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cookieNumberTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.package_iv;
      AppCompatImageView packageIv = ViewBindings.findChildViewById(rootView, id);
      if (packageIv == null) {
        break missingId;
      }

      id = R.id.people_number_tv;
      AppCompatTextView peopleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberTv == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemInvitationRewardBinding((LinearLayoutCompat) rootView, cookieNumberTv, nextIv,
          packageIv, peopleNumberTv);
    }
    // For example, with next_iv absent, id still holds R.id.next_iv, and getResourceName turns it
    // into a package:id/next_iv style name for the message. The int id alone would be unreadable
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
