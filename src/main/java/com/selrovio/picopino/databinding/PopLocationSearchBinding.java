/*
 * Binds the pop_location_search layout: under a LinearLayoutCompat root it resolves a clear image
 * view, a search edit text and a RecyclerView by id. Instances come only from bind, reached
 * directly or through inflate. bind either returns all three views or throws naming the first one
 * not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class PopLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AppCompatEditText searchEt;

  /**
   * Holds the list view exactly as found; no adapter or layout manager is set in this class, so
   * callers configure them after binding.
   */
  @NonNull
  public final RecyclerView searchRv;

  private PopLocationSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView clearIv, @NonNull AppCompatEditText searchEt,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is tied to pop_location_search; any change to that resource must keep the ids
    // and view types that bind looks up below.
    View root = inflater.inflate(R.layout.pop_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.clear_iv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      // The three children are fetched in the order clear_iv, search_et, search_rv, so when
      // several are absent only the earliest is named; e.g. with search_et and search_rv both
      // gone, the message names search_et.
      return new PopLocationSearchBinding((LinearLayoutCompat) rootView, clearIv, searchEt,
          searchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
