/*
 * Binds the fragment_dynamic_list layout to a RecyclerView and a PageRefreshLayout held in typed
 * fields. inflate creates the tree and passes its root to bind. bind looks up content_rv and then
 * refresh_prl, and constructs the binding only if both exist.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class FragmentDynamicListBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout refreshPrl;

  private FragmentDynamicListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull PageRefreshLayout refreshPrl) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.refreshPrl = refreshPrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view. Optional attachment
    // follows through addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves this block with id still set to the id that failed.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.refresh_prl;
      PageRefreshLayout refreshPrl = ViewBindings.findChildViewById(rootView, id);
      if (refreshPrl == null) {
        break missingId;
      }

      return new FragmentDynamicListBinding((FrameLayout) rootView, contentRv, refreshPrl);
    }
    // Example: with content_rv absent, id equals R.id.content_rv and the message ends in
    // id/content_rv. refresh_prl, an id also used by FragmentBlacklistBinding, is not looked up in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
