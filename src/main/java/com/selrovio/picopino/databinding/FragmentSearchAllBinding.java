/*
 * Inflates the fragment_search_all layout and holds typed references to a plain View and two
 * fragment containers inside a CoordinatorLayout root. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and builds the binding only when all three
 * are found. Otherwise it throws, naming the first absent id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View contentLine;

  @NonNull
  public final FragmentContainerView dynamicListFv;

  @NonNull
  public final FragmentContainerView userContentFv;

  private FragmentSearchAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View contentLine, @NonNull FragmentContainerView dynamicListFv,
      @NonNull FragmentContainerView userContentFv) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.dynamicListFv = dynamicListFv;
    this.userContentFv = userContentFv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and bind must receive the inflated root, not the parent. Attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.dynamic_list_fv;
      FragmentContainerView dynamicListFv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicListFv == null) {
        break missingId;
      }

      id = R.id.user_content_fv;
      FragmentContainerView userContentFv = ViewBindings.findChildViewById(rootView, id);
      if (userContentFv == null) {
        break missingId;
      }

      return new FragmentSearchAllBinding((CoordinatorLayout) rootView, contentLine, dynamicListFv,
          userContentFv);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order, for example com.selrovio.picopino:id/content_line when that first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
