/*
 * Binds the activity_video_details layout, whose root is a StateLayout holding a ViewPager2 and
 * three other required descendants. bind looks up content, red_packet_fl, red_packet_iv and
 * red_packet_pb in that order, stops at the first one missing and reports it, and only then casts
 * the root. The root is exposed twice, through getRoot and as stateLayoutSl, so both always return
 * the same object.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.selrovio.picopino.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final LinearLayoutCompat redPacketFl;

  @NonNull
  public final AppCompatImageView redPacketIv;

  @NonNull
  public final ProgressBar redPacketPb;

  /**
   * The same view as rootView, published as a field under its own name.
   */
  @NonNull
  public final StateLayout stateLayoutSl;

  private ActivityVideoDetailsBinding(@NonNull StateLayout rootView, @NonNull ViewPager2 content,
      @NonNull LinearLayoutCompat redPacketFl, @NonNull AppCompatImageView redPacketIv,
      @NonNull ProgressBar redPacketPb, @NonNull StateLayout stateLayoutSl) {
    this.rootView = rootView;
    this.content = content;
    this.redPacketFl = redPacketFl;
    this.redPacketIv = redPacketIv;
    this.redPacketPb = redPacketPb;
    this.stateLayoutSl = stateLayoutSl;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attachment is done manually below.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looks up the view whose id is content in this app's resources, which is a separate id from
      // android.R.id.content.
      id = R.id.content;
      ViewPager2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.red_packet_fl;
      LinearLayoutCompat redPacketFl = ViewBindings.findChildViewById(rootView, id);
      if (redPacketFl == null) {
        break missingId;
      }

      id = R.id.red_packet_iv;
      AppCompatImageView redPacketIv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketIv == null) {
        break missingId;
      }

      id = R.id.red_packet_pb;
      ProgressBar redPacketPb = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPb == null) {
        break missingId;
      }

      // The cast comes after all four lookups succeed, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      StateLayout stateLayoutSl = (StateLayout) rootView;

      return new ActivityVideoDetailsBinding((StateLayout) rootView, content, redPacketFl, redPacketIv,
          redPacketPb, stateLayoutSl);
    }
    // id holds whichever of the four ids failed; for example, if content and red_packet_fl exist
    // but red_packet_iv does not, the message names red_packet_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
