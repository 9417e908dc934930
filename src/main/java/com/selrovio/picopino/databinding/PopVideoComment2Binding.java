/*
 * Binds the pop_video_comment2 layout: a FrameLayout root holding a close image, a
 * FragmentContainerView for the comment list, an input text and a total-count text. inflate builds
 * the tree and calls bind. bind finds the four children in a fixed order and throws on the first
 * absent one. The container only gives a fragment a place in the layout; filling it is left to
 * callers holding this binding.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

/**
 * 评论
 */
public final class PopVideoComment2Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind's cast requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 关闭
   */
  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * 评论内容
   */
  @NonNull
  public final FragmentContainerView commentContentFcv;

  /**
   * 输入框
   */
  @NonNull
  public final AppCompatTextView inputTv;

  /**
   * 总评论数
   */
  @NonNull
  public final AppCompatTextView totalTv;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private PopVideoComment2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull FragmentContainerView commentContentFcv,
      @NonNull AppCompatTextView inputTv, @NonNull AppCompatTextView totalTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commentContentFcv = commentContentFcv;
    this.inputTv = inputTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoComment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached at most once by the addView below.
    View root = inflater.inflate(R.layout.pop_video_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoComment2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The FragmentContainerView must be present in the tree like the plain views; without it
      // bind throws before any binding exists.
      id = R.id.comment_content_fcv;
      FragmentContainerView commentContentFcv = ViewBindings.findChildViewById(rootView, id);
      if (commentContentFcv == null) {
        break missingId;
      }

      id = R.id.input_tv;
      AppCompatTextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      AppCompatTextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Reaching here means all four ids resolved to views; no field can be null.
      return new PopVideoComment2Binding((FrameLayout) rootView, closeIv, commentContentFcv,
          inputTv, totalTv);
    }
    // id holds whichever of close_iv, comment_content_fcv, input_tv or total_tv was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
