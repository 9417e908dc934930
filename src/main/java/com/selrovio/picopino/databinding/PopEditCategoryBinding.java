/*
 * Gives typed access to the views of the pop_edit_category layout: a RelativeLayout root plus a
 * close image view, confirm and title text views and an edit text. Either inflate overload builds
 * the tree and passes its root to bind. bind looks each child up by id and is the only caller of
 * the private constructor, so an instance is made only when all four views are found.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class PopEditCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatEditText inputEt;

  @NonNull
  public final AppCompatTextView titleTv;

  private PopEditCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView confirmTv,
      @NonNull AppCompatEditText inputEt, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.inputEt = inputEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself rather than the
    // parent, so bind searches the right tree. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.pop_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so control skips the return and reaches the throw below.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      AppCompatEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PopEditCategoryBinding((RelativeLayout) rootView, closeIv, confirmTv, inputEt,
          titleTv);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // layout lacking confirm_tv fails with a message naming confirm_tv instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
