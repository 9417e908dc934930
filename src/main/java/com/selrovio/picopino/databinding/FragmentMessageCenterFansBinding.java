/*
 * Gives typed access to the fragment_message_center_fans layout: a back image, a title text, a
 * RecyclerView and a PageRefreshLayout under a LinearLayoutCompat root. Inflation through either
 * inflate method leads to bind, which resolves the four children by id and throws on the first one
 * that is absent. When all are present, the private constructor stores them as final fields next
 * to the root that getRoot returns.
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

public final class FragmentMessageCenterFansBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after checking that every view is present, so no argument reaching it is
   * null.
   */
  private FragmentMessageCenterFansBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentMessageCenterFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; the optional addView afterward means the returned
   * binding wraps the inflated root, and parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMessageCenterFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_center_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_iv, content_rv, page_prl and title_tv in that order; if page_prl and title_tv are
   * both absent, the error names page_prl.
   */
  @NonNull
  public static FragmentMessageCenterFansBinding bind(@NonNull View rootView) {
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

      // Reached only with all four views found; a root that is not a LinearLayoutCompat fails this
      // cast.
      return new FragmentMessageCenterFansBinding((LinearLayoutCompat) rootView, backIv, contentRv,
          pagePrl, titleTv);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
