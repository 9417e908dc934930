/*
 * Binds the report content layout: an edit text, a TextInputLayout, a RecyclerView and a text view
 * beneath a FrameLayout root. inflate builds the tree and defers to bind. bind resolves the four
 * views in order and either returns a fully populated binding or throws naming the first absent
 * id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovio.picopino.R;

public final class FragmentReportContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText contentEt;

  /**
   * Looked up by its own id, independently of contentEt. bind checks the two separately, and
   * either can be the one reported missing.
   */
  @NonNull
  public final TextInputLayout descLayoutTil;

  @NonNull
  public final RecyclerView mediaListRv;

  @NonNull
  public final AppCompatTextView submitTv;

  private FragmentReportContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText contentEt, @NonNull TextInputLayout descLayoutTil,
      @NonNull RecyclerView mediaListRv, @NonNull AppCompatTextView submitTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.descLayoutTil = descLayoutTil;
    this.mediaListRv = mediaListRv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, addView on the next step requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportContentBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_et, desc_layout_til, media_list_rv, submit_tv. The first null breaks
    // out with id still holding that view's id.
    missingId: {
      id = R.id.content_et;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.desc_layout_til;
      TextInputLayout descLayoutTil = ViewBindings.findChildViewById(rootView, id);
      if (descLayoutTil == null) {
        break missingId;
      }

      id = R.id.media_list_rv;
      RecyclerView mediaListRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaListRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. A root that is not a FrameLayout throws at
      // this cast.
      return new FragmentReportContentBinding((FrameLayout) rootView, contentEt, descLayoutTil,
          mediaListRv, submitTv);
    }
    // The message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
