/*
 * Binds the pop_search_category layout: a LinearLayoutCompat root with a close image, a
 * RecyclerView for content and an edit text for input. inflate creates the tree and delegates to
 * bind. bind finds the three children, checking them in the order written, and builds the instance
 * only if every one exists. The fields are final and are set once by the private constructor, so a
 * binding always points at the same views for its whole life.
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

/**
 * 搜索
 */
public final class PopSearchCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayoutCompat, so the root element must
   * be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 取消,关闭
   */
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * 页面内容rv
   */
  @NonNull
  public final RecyclerView contentRv;

  /**
   * 输入框
   */
  @NonNull
  public final AppCompatEditText searchEt;

  private PopSearchCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIv, @NonNull RecyclerView contentRv,
      @NonNull AppCompatEditText searchEt) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentRv = contentRv;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params;
    // use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false only supplies layout params; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.pop_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSearchCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_iv, content_rv, search_et; the first one missing stops the search and is
    // the only one named in the error.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      return new PopSearchCategoryBinding((LinearLayoutCompat) rootView, closeIv, contentRv,
          searchEt);
    }
    // Reached only via break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
