/*
 * Wraps the fragment_search layout in one immutable object with a typed field per view. The layout
 * has a LinearLayoutCompat root holding an image view, an edit text, a text banner, a tab strip, a
 * ViewPager2 and a StateLayout. Callers get it through inflate, which creates the view tree and
 * hands its root to bind, or by calling bind directly on a tree that is already inflated. bind
 * checks the six ids one after another and stops at the first gap with a NullPointerException
 * naming that id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.selrovio.commonlib.view.textbanner.TextBannerView;
import com.selrovio.picopino.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TabLayout tabTl;

  @NonNull
  public final TextBannerView textBannerTbv;

  private FragmentSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIv, @NonNull ViewPager2 contentVp,
      @NonNull AppCompatEditText searchEt, @NonNull StateLayout stateView,
      @NonNull TabLayout tabTl, @NonNull TextBannerView textBannerTbv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentVp = contentVp;
    this.searchEt = searchEt;
    this.stateView = stateView;
    this.tabTl = tabTl;
    this.textBannerTbv = textBannerTbv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so the three-argument overload fails here if
      // attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that just failed, so the code after the block knows
    // which view is absent without a separate flag.
    missingId: {
      id = R.id.close_iv;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match. A duplicated id therefore resolves to the earliest child
      // subtree that contains it.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_vp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tab_tl;
      TabLayout tabTl = ViewBindings.findChildViewById(rootView, id);
      if (tabTl == null) {
        break missingId;
      }

      id = R.id.text_banner_tbv;
      TextBannerView textBannerTbv = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTbv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. Any other root type fails with
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentSearchBinding((LinearLayoutCompat) rootView, closeIv, contentVp, searchEt,
          stateView, tabTl, textBannerTbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
