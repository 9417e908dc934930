/*
 * Binds the fragment_blacklist layout to a RecyclerView and a PageRefreshLayout held in typed
 * fields. inflate builds the tree and passes its root to bind, which looks up blacklist_rv and
 * then refresh_prl. bind constructs the binding only if both exist, so neither field is ever null
 * on a returned instance.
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

public final class FragmentBlacklistBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayoutCompat, because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView blacklistRv;

  @NonNull
  public final PageRefreshLayout refreshPrl;

  private FragmentBlacklistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView blacklistRv, @NonNull PageRefreshLayout refreshPrl) {
    this.rootView = rootView;
    this.blacklistRv = blacklistRv;
    this.refreshPrl = refreshPrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view. The optional attachment is
    // done separately with addView.
    View root = inflater.inflate(R.layout.fragment_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlacklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is exited early on the first null lookup, leaving id set to the id that failed for
    // the error path below.
    missingId: {
      id = R.id.blacklist_rv;
      RecyclerView blacklistRv = ViewBindings.findChildViewById(rootView, id);
      if (blacklistRv == null) {
        break missingId;
      }

      id = R.id.refresh_prl;
      PageRefreshLayout refreshPrl = ViewBindings.findChildViewById(rootView, id);
      if (refreshPrl == null) {
        break missingId;
      }

      return new FragmentBlacklistBinding((LinearLayoutCompat) rootView, blacklistRv, refreshPrl);
    }
    // Example: if blacklist_rv exists but refresh_prl does not, id equals R.id.refresh_prl and the
    // message ends in id/refresh_prl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
