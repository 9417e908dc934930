/*
 * Binds the fragment_serach_dynamic layout: a LinearLayoutCompat root with a RecyclerView and a
 * PageRefreshLayout. Both inflate overloads end in bind, which requires both children to be
 * present. It checks contentRv before pagePrl and throws naming the first one that is absent.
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

public final class FragmentSerachDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  private FragmentSerachDynamicBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentSerachDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerachDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the return value is the layout root. When attachToParent
    // is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_serach_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerachDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rv;
      // If the root is not a ViewGroup, findChildViewById returns null here and content_rv is
      // reported missing.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.page_prl;
      PageRefreshLayout pagePrl = ViewBindings.findChildViewById(rootView, id);
      if (pagePrl == null) {
        break missingId;
      }

      // If both ids are present but the root is some other type, this cast throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSerachDynamicBinding((LinearLayoutCompat) rootView, contentRv, pagePrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
