/*
 * Turns the message-setting layout into a typed holder of five SwitchCompat views under a
 * LinearLayoutCompat root. inflate builds the view tree and passes its root to bind. bind finds
 * each switch by ID and, only if all five are present, calls the private constructor. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat commentMessagePushSw;

  @NonNull
  public final SwitchCompat likeFavoritePushSw;

  @NonNull
  public final SwitchCompat newFollowerSw;

  @NonNull
  public final SwitchCompat pushSettingSw;

  @NonNull
  public final SwitchCompat systemMessageSw;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the five
   * switches is null.
   */
  private FragmentMessageSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat commentMessagePushSw, @NonNull SwitchCompat likeFavoritePushSw,
      @NonNull SwitchCompat newFollowerSw, @NonNull SwitchCompat pushSettingSw,
      @NonNull SwitchCompat systemMessageSw) {
    this.rootView = rootView;
    this.commentMessagePushSw = commentMessagePushSw;
    this.likeFavoritePushSw = likeFavoritePushSw;
    this.newFollowerSw = newFollowerSw;
    this.pushSettingSw = pushSettingSw;
    this.systemMessageSw = systemMessageSw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. With attachToParent true and parent null, addView fails, so callers
    // must supply a parent in that case.
    View root = inflater.inflate(R.layout.fragment_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The five lookups run in alphabetical order of their ID names, and id is overwritten before
    // each one. If both new_follower_sw and system_message_sw are missing, the block breaks at
    // new_follower_sw, and that is the only name reported.
    missingId: {
      id = R.id.comment_message_push_sw;
      // The result type comes from the assignment target, so a view of another class under this ID
      // throws ClassCastException here rather than reaching the break.
      SwitchCompat commentMessagePushSw = ViewBindings.findChildViewById(rootView, id);
      if (commentMessagePushSw == null) {
        break missingId;
      }

      id = R.id.like_favorite_push_sw;
      SwitchCompat likeFavoritePushSw = ViewBindings.findChildViewById(rootView, id);
      if (likeFavoritePushSw == null) {
        break missingId;
      }

      id = R.id.new_follower_sw;
      SwitchCompat newFollowerSw = ViewBindings.findChildViewById(rootView, id);
      if (newFollowerSw == null) {
        break missingId;
      }

      id = R.id.push_setting_sw;
      SwitchCompat pushSettingSw = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingSw == null) {
        break missingId;
      }

      id = R.id.system_message_sw;
      SwitchCompat systemMessageSw = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageSw == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayoutCompat; another root class fails on this
      // cast.
      return new FragmentMessageSettingBinding((LinearLayoutCompat) rootView,
          commentMessagePushSw, likeFavoritePushSw, newFollowerSw, pushSettingSw, systemMessageSw);
    }
    // Only a break reaches this line, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
