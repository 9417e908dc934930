/*
 * Binds the fragment_fans_list layout, a LinearLayoutCompat root holding a RecyclerView and a
 * PageRefreshLayout. inflate creates the tree and delegates to bind, which finds both children by
 * id and builds the binding only if neither is missing.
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

public final class FragmentFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  private FragmentFansListBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching; addView then attaches only on request.
    View root = inflater.inflate(R.layout.fragment_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansListBinding bind(@NonNull View rootView) {
    int id;
    // content_rv is checked before page_prl, so if both are absent the error names content_rv.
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

      return new FragmentFansListBinding((LinearLayoutCompat) rootView, contentRv, pagePrl);
    }
    // Converts the id left by the failed lookup into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
