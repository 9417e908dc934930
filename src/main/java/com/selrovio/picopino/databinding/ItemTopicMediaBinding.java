/*
 * Inflates or wraps the item_topic_media layout and holds typed references to its FrameLayout root
 * and three child views, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which does each lookup once and either returns a complete binding or throws, so a
 * returned instance never holds a null view.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemTopicMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind passes the root view for both arguments; changes made
   * through this field change the root itself.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final AppCompatImageView contentIv;

  @NonNull
  public final AppCompatImageView selectIv;

  @NonNull
  public final AppCompatTextView textTv;

  private ItemTopicMediaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull AppCompatImageView contentIv, @NonNull AppCompatImageView selectIv,
      @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentIv = contentIv;
    this.selectIv = selectIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type without adding the view; the view is added below only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break from this block skips the return and reaches the throw with id still holding the
    // lookup that failed; for example, if select_iv is absent, the message names select_iv and
    // text_tv is never searched.
    missingId: {
      // The cast throws ClassCastException for a root that is not a FrameLayout, before any child
      // lookup runs.
      FrameLayout contentFl = (FrameLayout) rootView;

      id = R.id.content_iv;
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new ItemTopicMediaBinding((FrameLayout) rootView, contentFl, contentIv, selectIv,
          textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
