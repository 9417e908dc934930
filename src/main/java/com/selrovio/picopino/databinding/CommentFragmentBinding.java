/*
 * Binds the comment_fragment layout, whose root is a PageRefreshLayout from the BRV library
 * containing a required RecyclerView. bind looks up comment_rv and throws with its name if it is
 * absent; otherwise it casts the root, which is then exposed both through getRoot and as
 * refreshSrl, one and the same view.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class CommentFragmentBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView commentRv;

  /**
   * Not a child: holds the root itself, assigned in bind after the RecyclerView is found.
   */
  @NonNull
  public final PageRefreshLayout refreshSrl;

  private CommentFragmentBinding(@NonNull PageRefreshLayout rootView,
      @NonNull RecyclerView commentRv, @NonNull PageRefreshLayout refreshSrl) {
    this.rootView = rootView;
    this.commentRv = commentRv;
    this.refreshSrl = refreshSrl;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is always the PageRefreshLayout root that bind casts.
    View root = inflater.inflate(R.layout.comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The only child lookup; comment_rv can sit anywhere below the root, not only as a direct
      // child.
      id = R.id.comment_rv;
      RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
      if (commentRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is another type, and only after
      // comment_rv was found.
      PageRefreshLayout refreshSrl = (PageRefreshLayout) rootView;

      return new CommentFragmentBinding((PageRefreshLayout) rootView, commentRv, refreshSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
