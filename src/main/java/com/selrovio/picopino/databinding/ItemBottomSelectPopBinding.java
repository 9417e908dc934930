/*
 * Binds a bottom popup text item: a FrameLayout root with one required text view. Both inflate
 * overloads end in bind. bind finds text_tv by ID and constructs the binding, or throws with the
 * missing view's resource name.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemBottomSelectPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance, since construction happens only after a successful lookup.
   */
  @NonNull
  public final AppCompatTextView textTv;

  private ItemBottomSelectPopBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView textTv) {
    this.rootView = rootView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment is the explicit addView below, which needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_bottom_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectPopBinding bind(@NonNull View rootView) {
    int id;
    // text_tv is the single lookup, so any break reports that ID. The FrameLayout cast on return
    // throws ClassCastException for a root of another type.
    missingId: {
      id = R.id.text_tv;
      AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new ItemBottomSelectPopBinding((FrameLayout) rootView, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
