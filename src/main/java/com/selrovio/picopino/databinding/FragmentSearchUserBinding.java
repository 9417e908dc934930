/*
 * Binds the fragment_search_user layout: a LinearLayoutCompat root containing another
 * LinearLayoutCompat, a text view, a RecyclerView and a PageRefreshLayout. inflate builds the tree
 * and forwards the root to bind. bind resolves the four ids in declaration order and either
 * returns a fully populated binding or throws for the first id it cannot find.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat checkAllLl;

  @NonNull
  public final AppCompatTextView checkAllTv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  private FragmentSearchUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat checkAllLl, @NonNull AppCompatTextView checkAllTv,
      @NonNull RecyclerView contentRv, @NonNull PageRefreshLayout pagePrl) {
    this.rootView = rootView;
    this.checkAllLl = checkAllLl;
    this.checkAllTv = checkAllTv;
    this.contentRv = contentRv;
    this.pagePrl = pagePrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value is still readable after a break.
    int id;
    missingId: {
      id = R.id.check_all_ll;
      LinearLayoutCompat checkAllLl = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLl == null) {
        break missingId;
      }

      id = R.id.check_all_tv;
      AppCompatTextView checkAllTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAllTv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.page_prl;
      PageRefreshLayout pagePrl = ViewBindings.findChildViewById(rootView, id);
      if (pagePrl == null) {
        break missingId;
      }

      return new FragmentSearchUserBinding((LinearLayoutCompat) rootView, checkAllLl, checkAllTv,
          contentRv, pagePrl);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.selrovio.picopino:id/page_prl when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
