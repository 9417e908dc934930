/*
 * Binds the activity_player layout: the FrameLayout root is kept for getRoot, and the one required
 * child, player_vv, is found below it as a VideoView. inflate creates the layout detached and
 * passes it to bind, which throws if player_vv is absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView playerVv;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView playerVv) {
    this.rootView = rootView;
    this.playerVv = playerVv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the lookup lets the failure path name player_vv.
      id = R.id.player_vv;
      VideoView playerVv = ViewBindings.findChildViewById(rootView, id);
      if (playerVv == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing player_vv is reported before a wrong root
      // type could fail the cast.
      return new ActivityPlayerBinding((FrameLayout) rootView, playerVv);
    }
    // getResourceName gives the full name, ending in id/player_vv, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
