/*
 * Gives typed access to the three named children of the fragment_add_withdrawal layout: an
 * editable account field and two text views. inflate creates the tree and passes its root to bind.
 * bind finds each child by id and constructs the binding only if all three exist, so every public
 * field is non-null once an instance is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentAddWithdrawalBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText accountEv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView saveTv;

  private FragmentAddWithdrawalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText accountEv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView saveTv) {
    this.rootView = rootView;
    this.accountEv = accountEv;
    this.nameTv = nameTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root the parent's layout params but still
    // returns the layout root itself. Attachment, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_add_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order account_ev, name_tv, save_tv. The first missing one breaks out with
    // id still set to it, and the code after the block turns that id into its resource name for
    // the exception. For example, if only save_tv is absent, the message ends in id/save_tv.
    missingId: {
      id = R.id.account_ev;
      AppCompatEditText accountEv = ViewBindings.findChildViewById(rootView, id);
      if (accountEv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new FragmentAddWithdrawalBinding((FrameLayout) rootView, accountEv, nameTv, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
