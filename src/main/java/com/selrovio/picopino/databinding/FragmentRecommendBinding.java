/*
 * Binds the recommend layout, whose CoordinatorLayout root holds an app bar, a count label, a
 * paging refresh layout and two RecyclerViews. bind first takes the root itself as contentCl, then
 * resolves the five remaining views by id. Only those five lookups can raise the missing-view
 * exception.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovio.picopino.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root. bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout contentCl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final AppBarLayout followNewDynamicAb;

  @NonNull
  public final AppCompatTextView pushCountTv;

  @NonNull
  public final PageRefreshLayout refreshPrl;

  @NonNull
  public final RecyclerView userListRv;

  /**
   * rootView and contentCl are passed the same instance by bind.
   */
  private FragmentRecommendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentCl, @NonNull RecyclerView contentRv,
      @NonNull AppBarLayout followNewDynamicAb, @NonNull AppCompatTextView pushCountTv,
      @NonNull PageRefreshLayout refreshPrl, @NonNull RecyclerView userListRv) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.contentRv = contentRv;
    this.followNewDynamicAb = followNewDynamicAb;
    this.pushCountTv = pushCountTv;
    this.refreshPrl = refreshPrl;
    this.userListRv = userListRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attachment is a separate addView step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // The root doubles as contentCl, so this cast runs before any lookup. A root of another type
    // throws ClassCastException here, before the missing-view error could occur.
    CoordinatorLayout contentCl = (CoordinatorLayout) rootView;

    int id;
    // Lookups run content_rv, follow_new_dynamic_ab, push_count_tv, refresh_prl, user_list_rv. A
    // break leaves id set to the first one that returned null.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.follow_new_dynamic_ab;
      AppBarLayout followNewDynamicAb = ViewBindings.findChildViewById(rootView, id);
      if (followNewDynamicAb == null) {
        break missingId;
      }

      id = R.id.push_count_tv;
      AppCompatTextView pushCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pushCountTv == null) {
        break missingId;
      }

      id = R.id.refresh_prl;
      PageRefreshLayout refreshPrl = ViewBindings.findChildViewById(rootView, id);
      if (refreshPrl == null) {
        break missingId;
      }

      id = R.id.user_list_rv;
      RecyclerView userListRv = ViewBindings.findChildViewById(rootView, id);
      if (userListRv == null) {
        break missingId;
      }

      // Passing the root twice means getRoot() and contentCl return the identical
      // CoordinatorLayout.
      return new FragmentRecommendBinding((CoordinatorLayout) rootView, contentCl, contentRv,
          followNewDynamicAb, pushCountTv, refreshPrl, userListRv);
    }
    // Resolves the failing id's resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
