/*
 * Binds the pop_comment_menu layout, a LinearLayoutCompat root with four text views, and exposes
 * each as a final field. Both inflate overloads funnel into bind, which checks the ids in the
 * order cancel, copy, delete, replay and stops at the first absent one, so a binding is either
 * complete or not created.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class PopCommentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView copyTv;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatTextView replayTv;

  private PopCommentMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView copyTv,
      @NonNull AppCompatTextView deleteTv, @NonNull AppCompatTextView replayTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.copyTv = copyTv;
    this.deleteTv = deleteTv;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the view stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets its type decide the root's layout params; the
    // view joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.pop_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.copy_tv;
      AppCompatTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      AppCompatTextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // replay_tv is looked up last, so it is reported only when the other three exist.
      id = R.id.replay_tv;
      AppCompatTextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat fails with ClassCastException for any other root type.
      return new PopCommentMenuBinding((LinearLayoutCompat) rootView, cancelTv, copyTv, deleteTv,
          replayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
