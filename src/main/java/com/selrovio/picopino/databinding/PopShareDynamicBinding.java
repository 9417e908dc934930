/*
 * Binds the pop_share_dynamic layout: a LinearLayoutCompat root holding a close image and two
 * RecyclerViews, one for sharing and one for other actions. Both inflate overloads build the tree
 * and call bind. bind locates close_iv, other_rv and share_rv in that order, and stops with an
 * exception at the first one missing. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * 分享
 */
public final class PopShareDynamicBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 关闭按钮
   */
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * 其他功能
   */
  @NonNull
  public final RecyclerView otherRv;

  /**
   * The RecyclerView under id share_rv, separate from otherRv.
   */
  @NonNull
  public final RecyclerView shareRv;

  private PopShareDynamicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIv, @NonNull RecyclerView otherRv,
      @NonNull RecyclerView shareRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.otherRv = otherRv;
    this.shareRv = shareRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when asked, attached afterwards, so attaching here as
    // well would add it twice.
    View root = inflater.inflate(R.layout.pop_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block early, keeping that lookup's id for the message.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.other_rv;
      RecyclerView otherRv = ViewBindings.findChildViewById(rootView, id);
      if (otherRv == null) {
        break missingId;
      }

      id = R.id.share_rv;
      RecyclerView shareRv = ViewBindings.findChildViewById(rootView, id);
      if (shareRv == null) {
        break missingId;
      }

      return new PopShareDynamicBinding((LinearLayoutCompat) rootView, closeIv, otherRv, shareRv);
    }
    // Only reached when a lookup broke out; the resource name makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
