/*
 * Wraps the item_user_feedback_footer layout, a FrameLayout root with one image view and one text
 * view, behind typed fields. Both inflate overloads funnel into bind, which looks up the two
 * children in order and throws on the first one absent, so a returned binding always holds both.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemUserFeedbackFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView feedbackFooterIv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ItemUserFeedbackFooterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView feedbackFooterIv, @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.feedbackFooterIv = feedbackFooterIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFeedbackFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens on the next
    // line when requested.
    View root = inflater.inflate(R.layout.item_user_feedback_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFeedbackFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is cast only when constructing, so a non-FrameLayout root that has both children
      // fails with ClassCastException at that point rather than here.
      id = R.id.feedback_footer_iv;
      AppCompatImageView feedbackFooterIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFooterIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ItemUserFeedbackFooterBinding((FrameLayout) rootView, feedbackFooterIv, tipsTv);
    }
    // Example: if tips_tv is absent, id still holds R.id.tips_tv from its last assignment, so the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
