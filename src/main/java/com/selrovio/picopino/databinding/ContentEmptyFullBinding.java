/*
 * Wraps the content_empty_full layout, a RelativeLayout root holding a required image view and
 * text view, in a typed holder. inflate creates the views detached, optionally adds them to a
 * parent, then calls bind. bind validates both children in order and throws when one is absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * Same two children as ContentDynamicEmptyBinding, but with a RelativeLayout root, so the two
 * holders cannot be swapped.
 */
public final class ContentEmptyFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView tipsTv;

  private ContentEmptyFullBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView tipsTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmptyFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEmptyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under this method's
    // control. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_empty_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEmptyFullBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // icon_iv is checked before tips_tv, so when both are absent the error names icon_iv.
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException.
      return new ContentEmptyFullBinding((RelativeLayout) rootView, iconIv, tipsTv);
    }
    // Turns the numeric ID into its resource name, e.g. com.selrovio.picopino:id/tips_tv, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, and the exception is
    // thrown from bind to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
