/*
 * Binds the search_empty_view layout: a LinearLayoutCompat root with a delete-history image, a
 * hot-search list, a search-history row and a search-result list. inflate builds the tree and
 * passes it to bind. bind treats the root itself as contentLl, then finds the other four views in
 * order and throws at the first one missing. getRoot and contentLl both return that root.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * A binding instance exists only when all five views were found, so each public field is non-null
 * for the binding's life.
 */
public final class SearchEmptyViewBinding implements ViewBinding {
  /**
   * Same object as contentLl; bind passes the root for both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 内容
   */
  @NonNull
  public final LinearLayoutCompat contentLl;

  /**
   * 删除记录
   */
  @NonNull
  public final AppCompatImageView deleteHistoryTv;

  /**
   * 热搜
   */
  @NonNull
  public final RecyclerView hotSearchRv;

  /**
   * 搜索历史
   */
  @NonNull
  public final LinearLayoutCompat searchHistoryLl;

  /**
   * 搜索内容展示
   */
  @NonNull
  public final RecyclerView searchRv;

  /**
   * rootView and contentLl always receive the same view.
   */
  private SearchEmptyViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView deleteHistoryTv,
      @NonNull RecyclerView hotSearchRv, @NonNull LinearLayoutCompat searchHistoryLl,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.deleteHistoryTv = deleteHistoryTv;
    this.hotSearchRv = hotSearchRv;
    this.searchHistoryLl = searchHistoryLl;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the caller decides through attachToParent whether it goes
    // into parent.
    View root = inflater.inflate(R.layout.search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Only four lookups can fail; contentLl is taken directly from the root.
    missingId: {
      // No search and no null check: contentLl is the root, and a root of another type fails on
      // this cast.
      LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

      // Bound as an AppCompatImageView although its name ends in Tv, so the layout must use an
      // image view for this id.
      id = R.id.delete_history_tv;
      AppCompatImageView deleteHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistoryTv == null) {
        break missingId;
      }

      id = R.id.hot_search_rv;
      RecyclerView hotSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRv == null) {
        break missingId;
      }

      id = R.id.search_history_ll;
      LinearLayoutCompat searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      // The root appears twice among the arguments, once as rootView and once as contentLl.
      return new SearchEmptyViewBinding((LinearLayoutCompat) rootView, contentLl, deleteHistoryTv,
          hotSearchRv, searchHistoryLl, searchRv);
    }
    // id is the first of delete_history_tv, hot_search_rv, search_history_ll and search_rv that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
