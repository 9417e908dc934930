/*
 * Gives typed access to the four text views of the pop_text_tips layout, which has a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind, which also works on a
 * root the caller has already inflated. bind resolves each view by id in a fixed order and fails
 * on the first one that is missing, so a binding it returns is always complete.
 */
package com.selrovio.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.commonlib.R;

public final class PopTextTipsBinding implements ViewBinding {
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

  private PopTextTipsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cancelTv,
      @NonNull AppCompatTextView confirmTv, @NonNull AppCompatTextView tipsTitleTv,
      @NonNull AppCompatTextView tipsTv) {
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
  public static PopTextTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTextTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_text_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTextTipsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in the order cancel, confirm, title and tips text, and each one sets id first so
    // that a break leaves the failing id in place.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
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

      // The root is cast to LinearLayout, so binding a view whose root is another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new PopTextTipsBinding((LinearLayout) rootView, cancelTv, confirmTv, tipsTitleTv,
          tipsTv);
    }
    // This is reached only through a break, and it reports the id's resource name instead of its
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
