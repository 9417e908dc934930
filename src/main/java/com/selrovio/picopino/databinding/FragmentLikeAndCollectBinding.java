/*
 * Gives typed access to the fragment_like_and_collect layout, which holds a back image, a title
 * text, a RecyclerView and a PageRefreshLayout under a LinearLayoutCompat root. Both inflate paths
 * inflate the layout and pass its root to bind. bind resolves the four children in a fixed order,
 * or throws naming the first id it cannot find.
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
 * Instances are immutable: the root and the four children are assigned once in the constructor and
 * exposed as final fields.
 */
public final class FragmentLikeAndCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final PageRefreshLayout pagePrl;

  @NonNull
  public final AppCompatTextView titleTv;

  private FragmentLikeAndCollectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull RecyclerView contentRv,
      @NonNull PageRefreshLayout pagePrl, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentRv = contentRv;
    this.pagePrl = pagePrl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeAndCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent through addView after inflation, so
   * parent must not be null in that case.
   */
  @NonNull
  public static FragmentLikeAndCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_like_and_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_iv, content_rv, page_prl and title_tv in that order; if, for example, content_rv
   * and title_tv are both missing, the error names content_rv.
   */
  @NonNull
  public static FragmentLikeAndCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all four views were found; the root must be a LinearLayoutCompat for the
      // cast to succeed.
      return new FragmentLikeAndCollectBinding((LinearLayoutCompat) rootView, backIv, contentRv,
          pagePrl, titleTv);
    }
    // The message is built from the resource name of the last id tried, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
