/*
 * Binds the activity_source_select layout, a FrameLayout root with three required descendants. The
 * root is exposed twice, through getRoot and as contentLl, and the three children are looked up by
 * id in the order scan_fcv, tips_ll, to_setting_tv. bind constructs the binding only when all
 * three are found; otherwise it reports the first missing id, so a layout lacking both tips_ll and
 * to_setting_tv produces an error naming tips_ll.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ActivitySourceSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLl;

  @NonNull
  public final FragmentContainerView scanFcv;

  @NonNull
  public final LinearLayoutCompat tipsLl;

  @NonNull
  public final AppCompatTextView toSettingTv;

  /**
   * Private; callers get instances only from bind, which has checked every argument.
   */
  private ActivitySourceSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLl,
      @NonNull FragmentContainerView scanFcv, @NonNull LinearLayoutCompat tipsLl,
      @NonNull AppCompatTextView toSettingTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.scanFcv = scanFcv;
    this.tipsLl = tipsLl;
    this.toSettingTv = toSettingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params, and the inflated root is
    // returned detached.
    View root = inflater.inflate(R.layout.activity_source_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // contentLl is the root itself, cast before any lookups, so a root that is not a FrameLayout
      // throws ClassCastException before any child id is checked.
      FrameLayout contentLl = (FrameLayout) rootView;

      id = R.id.scan_fcv;
      FragmentContainerView scanFcv = ViewBindings.findChildViewById(rootView, id);
      if (scanFcv == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayoutCompat tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      id = R.id.to_setting_tv;
      AppCompatTextView toSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (toSettingTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView and contentLl refer to the same
      // view.
      return new ActivitySourceSelectBinding((FrameLayout) rootView, contentLl, scanFcv, tipsLl,
          toSettingTv);
    }
    // Converts the failing id into its resource name for the message; id always holds a looked-up
    // id here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
