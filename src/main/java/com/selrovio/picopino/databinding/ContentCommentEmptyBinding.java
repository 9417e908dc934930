/*
 * Wraps the content_comment_empty layout, whose root is a LinearLayoutCompat with one required
 * text view, in a typed holder. Both inflate overloads end in bind. bind looks the child up by ID
 * and either builds the holder or throws an exception that names the missing ID.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Only holds view references. The private constructor means instances come only from bind,
 * directly or through inflate.
 */
public final class ContentCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ContentCommentEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the root; attaching is done by addView
    // below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCommentEmptyBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ContentCommentEmptyBinding((LinearLayoutCompat) rootView, tipsTv);
    }
    // Reached only by break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
