/*
 * Wraps the fragment_activity_center layout in a typed holder. The root is a LinearLayoutCompat
 * containing two image views, a title text, a PageRefreshLayout and a RecyclerView. inflate
 * creates the views and calls bind. bind looks up all five children in a fixed order and returns a
 * complete holder or throws naming the first missing one.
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

/**
 * pagePrl and activityCenterRy are found independently by ID. Nothing here checks whether the list
 * sits inside the refresh layout.
 */
public final class FragmentActivityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView aboutIv;

  @NonNull
  public final RecyclerView activityCenterRy;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private; called by bind only after all five lookups returned non-null views.
   */
  private FragmentActivityCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView aboutIv, @NonNull RecyclerView activityCenterRy,
      @NonNull AppCompatImageView backIv, @NonNull PageRefreshLayout pagePrl,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.aboutIv = aboutIv;
    this.activityCenterRy = activityCenterRy;
    this.backIv = backIv;
    this.pagePrl = pagePrl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCenterBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go about_iv, activity_center_ry, back_iv, page_prl, title_tv and stop at the first
      // null. For example, if back_iv and title_tv are both missing, the message names back_iv.
      id = R.id.about_iv;
      AppCompatImageView aboutIv = ViewBindings.findChildViewById(rootView, id);
      if (aboutIv == null) {
        break missingId;
      }

      id = R.id.activity_center_ry;
      RecyclerView activityCenterRy = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterRy == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.page_prl;
      // The lookup is typed by the assignment, so an ID bound to a non-PageRefreshLayout view here
      // would fail with ClassCastException, not a missing-view error.
      PageRefreshLayout pagePrl = ViewBindings.findChildViewById(rootView, id);
      if (pagePrl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentActivityCenterBinding((LinearLayoutCompat) rootView, aboutIv,
          activityCenterRy, backIv, pagePrl, titleTv);
    }
    // id was set right before the failing lookup, so this resolves the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
