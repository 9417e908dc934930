/*
 * Binds the pop_select_avatar layout, made of a LinearLayoutCompat root, a close image, a confirm
 * text and a RecyclerView for choices. Instances come only from bind, which both inflate overloads
 * call after building the tree. bind needs all three children present and otherwise throws with
 * the missing id's name. The root and the three views are final and are shared with callers
 * through public fields and getRoot.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * 选择头像
 */
public final class PopSelectAvatarBinding implements ViewBinding {
  /**
   * Must be a LinearLayoutCompat, because bind casts the given view to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 关闭
   */
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * 确定
   */
  @NonNull
  public final AppCompatTextView confirmTv;

  /**
   * 选择rv
   */
  @NonNull
  public final RecyclerView selectRv;

  private PopSelectAvatarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView confirmTv,
      @NonNull RecyclerView selectRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.selectRv = selectRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and false, leaving the caller to add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the root is added
    // exactly once, by the addView call below.
    View root = inflater.inflate(R.layout.pop_select_avatar, parent, false);
    // A null parent with attachToParent true would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects views one by one; a null from any lookup jumps past the
    // constructor straight to the throw.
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

      // Last lookup; reaching the return means close_iv, confirm_tv and select_rv were all found.
      id = R.id.select_rv;
      RecyclerView selectRv = ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      return new PopSelectAvatarBinding((LinearLayoutCompat) rootView, closeIv, confirmTv,
          selectRv);
    }
    // Resolves the failing id to its resource name so the exception message names the view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
