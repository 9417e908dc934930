/*
 * Binds the fragment_home layout, whose LinearLayoutCompat root holds nine required children: a
 * FragmentContainerView, a ViewPager2, a TabLayout, a RecyclerView, three image views and two text
 * views. inflate creates the tree and passes it to bind. bind resolves each child by id in
 * declaration order and stops at the first one missing, throwing with that id's name. A binding is
 * therefore either complete, with all nine final fields non-null, or never created.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrovio.picopino.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView contentFl;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final AppCompatTextView hotTopicTv;

  @NonNull
  public final AppCompatImageView messageIv;

  @NonNull
  public final AppCompatTextView messageRedPointTv;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final TabLayout tabLayoutTl;

  @NonNull
  public final AppCompatImageView topicOpenIv;

  @NonNull
  public final RecyclerView topicRv;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotations hold for
   * each field.
   */
  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView contentFl, @NonNull ViewPager2 contentVp,
      @NonNull AppCompatTextView hotTopicTv, @NonNull AppCompatImageView messageIv,
      @NonNull AppCompatTextView messageRedPointTv, @NonNull AppCompatImageView searchIv,
      @NonNull TabLayout tabLayoutTl, @NonNull AppCompatImageView topicOpenIv,
      @NonNull RecyclerView topicRv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentVp = contentVp;
    this.hotTopicTv = hotTopicTv;
    this.messageIv = messageIv;
    this.messageRedPointTv = messageRedPointTv;
    this.searchIv = searchIv;
    this.tabLayoutTl = tabLayoutTl;
    this.topicOpenIv = topicOpenIv;
    this.topicRv = topicRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so here the parent only supplies
    // layout params; attaching is the separate addView step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is nullable in the signature but must be non-null when this flag is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being searched; because it is set before each lookup, it names the failed one
    // once control leaves the block.
    int id;
    // For example, if content_fl through message_iv are found but message_red_point_tv is not, the
    // break leaves id at R.id.message_red_point_tv and the remaining four ids are not looked up.
    missingId: {
      id = R.id.content_fl;
      FragmentContainerView contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.content_vp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.hot_topic_tv;
      AppCompatTextView hotTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      AppCompatImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_red_point_tv;
      AppCompatTextView messageRedPointTv = ViewBindings.findChildViewById(rootView, id);
      if (messageRedPointTv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      AppCompatImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tab_layout_tl;
      TabLayout tabLayoutTl = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTl == null) {
        break missingId;
      }

      id = R.id.topic_open_iv;
      AppCompatImageView topicOpenIv = ViewBindings.findChildViewById(rootView, id);
      if (topicOpenIv == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      // All nine children exist at this point; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayoutCompat.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, contentFl, contentVp,
          hotTopicTv, messageIv, messageRedPointTv, searchIv, tabLayoutTl, topicOpenIv, topicRv);
    }
    // getResourceName gives the id's package:type/entry name, which the NullPointerException
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
