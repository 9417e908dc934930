/*
 * Gives typed access to the views of the fragment_title_base layout, so callers need no id lookups
 * of their own. Both inflate overloads end in bind, and callers can also pass an already inflated
 * root to bind directly. bind looks up each required child by id in a fixed order and throws on
 * the first one it cannot find, so a binding it returns holds all its views. The root
 * RelativeLayout itself also serves as titleContentRl.
 */
package com.selrovio.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.commonlib.R;

public final class FragmentTitleBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final AppCompatTextView titleTv;

  private FragmentTitleBaseBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backIv,
      @NonNull FrameLayout contentFl, @NonNull RelativeLayout titleContentRl,
      @NonNull RelativeLayout titleRl, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentFl = contentFl;
    this.titleContentRl = titleContentRl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so the caller must attach it
    // and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet; it is added below only on request, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.fragment_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitleBaseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Every lookup shares this single failure path, because id always holds the last id tried and
    // so names the missing view after a break.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // This is the root itself rather than a child, so it needs no lookup or null check, and it
      // relies on the layout's root being a RelativeLayout.
      RelativeLayout titleContentRl = (RelativeLayout) rootView;

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all four child lookups have succeeded.
      return new FragmentTitleBaseBinding((RelativeLayout) rootView, backIv, contentFl,
          titleContentRl, titleRl, titleTv);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
