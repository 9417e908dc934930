/*
 * Binds the fragment_test layout: a FrameLayout root with a FragmentContainerView and six
 * AppCompatButton views. inflate produces the tree and passes its root to bind, which looks up all
 * seven ids in order. The immutable binding is built only if none is missing; a missing id ends
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  @NonNull
  public final AppCompatButton gotoLoginTv;

  @NonNull
  public final AppCompatButton gotoRecordTv;

  @NonNull
  public final AppCompatButton logoutTv;

  @NonNull
  public final AppCompatButton profileComplete;

  @NonNull
  public final AppCompatButton videoPublish;

  @NonNull
  public final AppCompatButton viewLoading;

  private FragmentTestBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView contentFcv, @NonNull AppCompatButton gotoLoginTv,
      @NonNull AppCompatButton gotoRecordTv, @NonNull AppCompatButton logoutTv,
      @NonNull AppCompatButton profileComplete, @NonNull AppCompatButton videoPublish,
      @NonNull AppCompatButton viewLoading) {
    this.rootView = rootView;
    this.contentFcv = contentFcv;
    this.gotoLoginTv = gotoLoginTv;
    this.gotoRecordTv = gotoRecordTv;
    this.logoutTv = logoutTv;
    this.profileComplete = profileComplete;
    this.videoPublish = videoPublish;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor to the error path, so only a complete set of views ever
    // reaches the return.
    missingId: {
      id = R.id.content_fcv;
      FragmentContainerView contentFcv = ViewBindings.findChildViewById(rootView, id);
      if (contentFcv == null) {
        break missingId;
      }

      id = R.id.goto_login_tv;
      // The generic lookup is cast to the declared type at assignment. A view with this id that is
      // not an AppCompatButton therefore throws ClassCastException here rather than the
      // missing-view error.
      AppCompatButton gotoLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoLoginTv == null) {
        break missingId;
      }

      id = R.id.goto_record_tv;
      AppCompatButton gotoRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoRecordTv == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      AppCompatButton logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.profile_complete;
      AppCompatButton profileComplete = ViewBindings.findChildViewById(rootView, id);
      if (profileComplete == null) {
        break missingId;
      }

      id = R.id.video_publish;
      AppCompatButton videoPublish = ViewBindings.findChildViewById(rootView, id);
      if (videoPublish == null) {
        break missingId;
      }

      id = R.id.view_loading;
      AppCompatButton viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even after all seven lookups succeed.
      return new FragmentTestBinding((FrameLayout) rootView, contentFcv, gotoLoginTv, gotoRecordTv,
          logoutTv, profileComplete, videoPublish, viewLoading);
    }
    // For example, if content_fcv is missing, id is still R.id.content_fcv and the message names
    // com.selrovio.picopino:id/content_fcv. None of the six buttons is looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
