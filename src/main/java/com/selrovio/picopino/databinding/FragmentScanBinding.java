/*
 * Binds the scan layout: a LinearLayoutCompat root holding a ViewPager2, a close image, a
 * FragmentContainerView, a TabLayout and a title label. inflate creates the tree and hands the
 * root to bind. bind finds the five views in order and builds the binding only when each exists.
 * No adapter, tab or fragment setup happens here; callers do that on the returned fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrovio.picopino.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 albumVp2;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Only a container view. This class places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView sourceFcv;

  @NonNull
  public final TabLayout tabTl;

  @NonNull
  public final AppCompatTextView titleTv;

  private FragmentScanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 albumVp2, @NonNull AppCompatImageView closeIv,
      @NonNull FragmentContainerView sourceFcv, @NonNull TabLayout tabTl,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.albumVp2 = albumVp2;
    this.closeIv = closeIv;
    this.sourceFcv = sourceFcv;
    this.tabTl = tabTl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. Attaching, if
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run album_vp2, close_iv, source_fcv, tab_tl, title_tv. A break leaves id on the
    // first view that came back null, so only that one is reported.
    missingId: {
      id = R.id.album_vp2;
      ViewPager2 albumVp2 = ViewBindings.findChildViewById(rootView, id);
      if (albumVp2 == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.source_fcv;
      FragmentContainerView sourceFcv = ViewBindings.findChildViewById(rootView, id);
      if (sourceFcv == null) {
        break missingId;
      }

      id = R.id.tab_tl;
      TabLayout tabTl = ViewBindings.findChildViewById(rootView, id);
      if (tabTl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Every field is non-null here. The root cast fails if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentScanBinding((LinearLayoutCompat) rootView, albumVp2, closeIv, sourceFcv,
          tabTl, titleTv);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
