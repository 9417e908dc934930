/*
 * Binds the activity_web layout, a LinearLayoutCompat root with three required descendants: an
 * image view, a text view and a platform WebView. bind resolves back_iv, title_tv and web_view_wv
 * in that order and constructs the binding only if each is present, so no field of a built binding
 * is null. Any absent id ends the lookups early and is reported by name.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Typed as android.webkit.WebView, so any WebView subclass found at web_view_wv also satisfies
   * the cast in bind.
   */
  @NonNull
  public final WebView webViewWv;

  private ActivityWebBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull AppCompatTextView titleTv,
      @NonNull WebView webViewWv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.webViewWv = webViewWv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns the inflated root; attaching, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Reached only once back_iv was found; if title_tv is missing, id keeps its value and
      // web_view_wv is never looked up.
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view_wv;
      WebView webViewWv = ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityWebBinding((LinearLayoutCompat) rootView, backIv, titleTv, webViewWv);
    }
    // id holds the first id whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
