/*
 * Binds the pop_topic layout, a FrameLayout root with a single RecyclerView for topics. inflate
 * builds the tree and passes it to bind. bind requires topic_rv and throws if it is absent;
 * otherwise the private constructor stores both views.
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

import com.selrovio.picopino.R;

/**
 * 话题
 */
public final class PopTopicBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the root element must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 话题
   */
  @NonNull
  public final RecyclerView topicRv;

  /**
   * Private, so instances exist only after bind has confirmed that topic_rv is present.
   */
  private PopTopicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView topicRv) {
    this.rootView = rootView;
    this.topicRv = topicRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; a layout without topic_rv makes bind throw.
      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      return new PopTopicBinding((FrameLayout) rootView, topicRv);
    }
    // With one lookup, id here is always topic_rv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
