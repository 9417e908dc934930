/*
 * Wraps the fragment_activity_history layout, whose root is itself a PageRefreshLayout containing
 * a RecyclerView, in a typed holder. inflate builds the views and passes the root to bind. bind
 * uses the root directly for contentPrl, so the only child it must find is history_rv.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

/**
 * getRoot and contentPrl return the same object, since both are set from the root view.
 */
public final class FragmentActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout contentPrl;

  @NonNull
  public final RecyclerView historyRv;

  private FragmentActivityHistoryBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout contentPrl, @NonNull RecyclerView historyRv) {
    this.rootView = rootView;
    this.contentPrl = contentPrl;
    this.historyRv = historyRv;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityHistoryBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The refresh layout is the root, so it is taken by casting instead of a lookup and can
      // never be reported missing. A root of another type throws ClassCastException here before
      // any lookup.
      PageRefreshLayout contentPrl = (PageRefreshLayout) rootView;

      // history_rv is the only lookup, so it is the only ID this method can ever name in its
      // exception.
      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      // The same root instance fills both the rootView and contentPrl slots.
      return new FragmentActivityHistoryBinding((PageRefreshLayout) rootView, contentPrl, historyRv);
    }
    // Reached only when history_rv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
