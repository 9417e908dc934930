/*
 * Binds the activity_message_center layout: its LinearLayoutCompat root is kept for getRoot, and
 * the one required child, content_fcv, is found below it and exposed as contentFcv. inflate
 * creates the layout detached and defers to bind, which throws if content_fcv is absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  private ActivityMessageCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView contentFcv) {
    this.rootView = rootView;
    this.contentFcv = contentFcv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before the lookup so the code after the block can name content_fcv in the
      // exception.
      id = R.id.content_fcv;
      FragmentContainerView contentFcv = ViewBindings.findChildViewById(rootView, id);
      if (contentFcv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing content_fcv is reported
      // before any ClassCastException for a root of the wrong type.
      return new ActivityMessageCenterBinding((LinearLayoutCompat) rootView, contentFcv);
    }
    // Turns the id into a readable name of the form package:id/content_fcv for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
