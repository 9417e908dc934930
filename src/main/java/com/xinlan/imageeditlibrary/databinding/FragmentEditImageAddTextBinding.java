/*
 * Inflates or binds the fragment_edit_image_add_text layout under a LinearLayout root. It gives
 * typed access to a back button, an auto-newline checkbox, a text-colour image and the text input.
 * bind looks up the four children in order and either builds the binding or throws, naming the
 * first missing id.
 */
package com.xinlan.imageeditlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xinlan.imageeditlibrary.R;

public final class FragmentEditImageAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToMain;

  @NonNull
  public final CheckBox checkAutoNewline;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final EditText textInput;

  private FragmentEditImageAddTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToMain, @NonNull CheckBox checkAutoNewline,
      @NonNull ImageView textColor, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.backToMain = backToMain;
    this.checkAutoNewline = checkAutoNewline;
    this.textColor = textColor;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps parent's layout params but returns the inflated root
    // itself. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_image_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageAddTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order matters only for the error. If back_to_main and text_input are both absent, the
    // message names back_to_main.
    missingId: {
      id = R.id.back_to_main;
      ImageView backToMain = ViewBindings.findChildViewById(rootView, id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.check_auto_newline;
      CheckBox checkAutoNewline = ViewBindings.findChildViewById(rootView, id);
      if (checkAutoNewline == null) {
        break missingId;
      }

      id = R.id.text_color;
      ImageView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_input;
      // A view under text_input that is not an EditText throws ClassCastException on assignment
      // instead of being reported as missing.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root cast fails if the
      // layout root is not a LinearLayout.
      return new FragmentEditImageAddTextBinding((LinearLayout) rootView, backToMain,
          checkAutoNewline, textColor, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
