/*
 * Binds a bottom popup item: a FrameLayout root with a single required image view. inflate loads
 * the layout and passes it to bind. bind looks up icon_iv and either wraps the views or throws
 * naming the missing ID.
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

import com.selrovio.picopino.R;

public final class ItemBottomIconSelectPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guaranteed present, because bind throws rather than building an instance without it.
   */
  @NonNull
  public final AppCompatImageView iconIv;

  private ItemBottomIconSelectPopBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomIconSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomIconSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs afterwards, and that call requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_bottom_icon_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomIconSelectPopBinding bind(@NonNull View rootView) {
    int id;
    // Only icon_iv is searched, so a break always reports that ID. A root of another type fails
    // with ClassCastException at the cast.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ItemBottomIconSelectPopBinding((FrameLayout) rootView, iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
