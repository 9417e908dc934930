/*
 * Binds the common controller layout to typed fields: a RelativeLayout root holding a play button,
 * a seek bar, and current and total duration text views. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child by ID. Code that inflated the view elsewhere
 * can also call bind directly. All fields are final, so a binding keeps the views that were found
 * when it was built.
 */
package com.selrovio.videoplayerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.videoplayerlib.R;

public final class LayoutCommonControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView currentDurationTv;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final AppCompatSeekBar seekbarSb;

  @NonNull
  public final AppCompatTextView totalDurationTv;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * was found.
   */
  private LayoutCommonControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView currentDurationTv, @NonNull AppCompatImageView playBtn,
      @NonNull AppCompatSeekBar seekbarSb, @NonNull AppCompatTextView totalDurationTv) {
    this.rootView = rootView;
    this.currentDurationTv = currentDurationTv;
    this.playBtn = playBtn;
    this.seekbarSb = seekbarSb;
    this.totalDurationTv = totalDurationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater builds layout params suited
    // to that parent and adding the view is left to the next step. If attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_common_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonControllerBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the ID that failed, which
    // skips the constructor.
    missingId: {
      id = R.id.current_duration_tv;
      AppCompatTextView currentDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDurationTv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekbar_sb;
      AppCompatSeekBar seekbarSb = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSb == null) {
        break missingId;
      }

      id = R.id.total_duration_tv;
      AppCompatTextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutCommonControllerBinding((RelativeLayout) rootView, currentDurationTv,
          playBtn, seekbarSb, totalDurationTv);
    }
    // Converts the numeric ID to its full resource name, such as package:id/play_btn, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
