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
 * Binds item_topic_search: one topic row of the topic search list.
 */
public final class ItemTopicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView topicTitleTv;

  private ItemTopicSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView topicTitleTv) {
    this.rootView = rootView;
    this.topicTitleTv = topicTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSearchBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.topic_title_tv;
      AppCompatTextView topicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTv == null) {
        break missingId;
      }

      return new ItemTopicSearchBinding((LinearLayoutCompat) rootView, topicTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
