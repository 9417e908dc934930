/*
 * Binds the views of the fragment_user_feedback layout to typed fields so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds four required children by id and passes them, with the root, to the private
 * constructor. A finished binding therefore always holds non-null references; if any child is
 * absent, bind throws rather than returning a partial object.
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

public final class FragmentUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText feedbackContentEt;

  @NonNull
  public final RecyclerView feedbackPictureRv;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final TextInputLayout textInputUserFeedback;

  /**
   * Private, so bind is the only way to build one, and it supplies the arguments only after every
   * lookup has returned non-null.
   */
  private FragmentUserFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText feedbackContentEt, @NonNull RecyclerView feedbackPictureRv,
      @NonNull AppCompatTextView submitTv,
      @NonNull TextInputLayout textInputUserFeedback) {
    this.rootView = rootView;
    this.feedbackContentEt = feedbackContentEt;
    this.feedbackPictureRv = feedbackPictureRv;
    this.submitTv = submitTv;
    this.textInputUserFeedback = textInputUserFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and returns it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.feedback_content_et;
      AppCompatEditText feedbackContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEt == null) {
        break missingId;
      }

      id = R.id.feedback_picture_rv;
      RecyclerView feedbackPictureRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPictureRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.text_input_user_feedback;
      TextInputLayout textInputUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textInputUserFeedback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentUserFeedbackBinding((FrameLayout) rootView, feedbackContentEt,
          feedbackPictureRv, submitTv, textInputUserFeedback);
    }
    // id still holds the failed lookup, so the message names the first missing view in search
    // order. For example, if feedback_picture_rv is absent, submit_tv and text_input_user_feedback
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
