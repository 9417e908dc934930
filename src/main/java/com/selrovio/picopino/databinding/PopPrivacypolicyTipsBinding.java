/*
 * Binds the pop_privacypolicy_tips layout, a LinearLayout holding four text views: cancel,
 * confirm, a tips title and a tips body. Callers get a binding through inflate or bind. bind
 * resolves the four ids in turn and throws on the first one it cannot find, so no field is ever
 * null.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class PopPrivacypolicyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatTextView tipsTitleTv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private PopPrivacypolicyTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView confirmTv,
      @NonNull AppCompatTextView tipsTitleTv, @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.tipsTitleTv = tipsTitleTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacypolicyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML layout_* attributes
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacypolicyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_privacypolicy_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacypolicyTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both cancel_tv and
      // tips_tv are missing, the exception names cancel_tv only.
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      // confirm_tv is the same id used by the edit-category binding; sharing the constant is
      // harmless because the search is scoped to this rootView.
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      AppCompatTextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it, or this cast throws
      // ClassCastException.
      return new PopPrivacypolicyTipsBinding((LinearLayout) rootView, cancelTv, confirmTv,
          tipsTitleTv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
