/*
 * Binds the activity_web2 layout: a FrameLayout root holding an image view and a BridgeWebView
 * from the jsbridge library. bind looks up back_iv and then web_view_wv, building the binding only
 * when both exist and otherwise throwing with the first missing id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrovio.picopino.R;

public final class ActivityWeb2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Typed as BridgeWebView, so the view found at web_view_wv must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BridgeWebView webViewWv;

  private ActivityWeb2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull BridgeWebView webViewWv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.webViewWv = webViewWv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params unless attachToParent asks
    // for addView below.
    View root = inflater.inflate(R.layout.activity_web2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // back_iv is checked first, so if both ids are missing the error names back_iv.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.web_view_wv;
      BridgeWebView webViewWv = ViewBindings.findChildViewById(rootView, id);
      if (webViewWv == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a FrameLayout throws ClassCastException here.
      return new ActivityWeb2Binding((FrameLayout) rootView, backIv, webViewWv);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
