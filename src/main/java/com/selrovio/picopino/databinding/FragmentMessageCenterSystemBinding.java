/*
 * Turns the message-center system layout into a typed holder. inflate loads the layout, and bind
 * looks up a RecyclerView and a PageRefreshLayout by ID. bind either returns a holder that keeps
 * the root and both views or throws on the first view it cannot find.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class FragmentMessageCenterSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  /**
   * Private, so every instance comes from bind, after both lookups have succeeded.
   */
  private FragmentMessageCenterSystemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView contentRv, @NonNull PageRefreshLayout pagePrl) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.pagePrl = pagePrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the inflated root, not parent. If attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_message_center_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterSystemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. With content_rv present and page_prl absent, the second check breaks with id equal to
    // R.id.page_prl.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.page_prl;
      PageRefreshLayout pagePrl = ViewBindings.findChildViewById(rootView, id);
      if (pagePrl == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new FragmentMessageCenterSystemBinding((LinearLayoutCompat) rootView, contentRv,
          pagePrl);
    }
    // Reached only through a break; getResourceName gives the ID's full "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
