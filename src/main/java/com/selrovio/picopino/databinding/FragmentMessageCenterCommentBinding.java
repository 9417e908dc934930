/*
 * Gives typed access to the fragment_message_center_comment layout: a back image, a title text, a
 * RecyclerView and a PageRefreshLayout under a LinearLayoutCompat root. The inflate methods
 * inflate the layout and then call bind, which finds the four children by id in a fixed order. A
 * missing child makes bind throw with that id's resource name; otherwise the private constructor
 * stores every view in a final field.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class FragmentMessageCenterCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so construction goes through bind, where each view has already been checked for null.
   */
  private FragmentMessageCenterCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull RecyclerView contentRv,
      @NonNull PageRefreshLayout pagePrl, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentRv = contentRv;
    this.pagePrl = pagePrl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and is attached to only when attachToParent
   * is true, in which case it must be non-null.
   */
  @NonNull
  public static FragmentMessageCenterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_center_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go back_iv, content_rv, page_prl, title_tv; the first that returns null stops the
   * search, so later views are never checked.
   */
  @NonNull
  public static FragmentMessageCenterCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four children were found; the cast assumes the root is a LinearLayoutCompat and throws
      // a ClassCastException otherwise.
      return new FragmentMessageCenterCommentBinding((LinearLayoutCompat) rootView, backIv,
          contentRv, pagePrl, titleTv);
    }
    // id is the value assigned just before the failed lookup, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
