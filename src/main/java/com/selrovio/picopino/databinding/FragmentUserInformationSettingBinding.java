/*
 * Binds the fragment_user_information_setting layout, whose root is a LinearLayoutCompat, to a
 * binding that holds one required switch. The inflate overloads build the tree and call bind,
 * which returns an instance only when that switch is found.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentUserInformationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat pushSettingSw;

  private FragmentUserInformationSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat pushSettingSw) {
    this.rootView = rootView;
    this.pushSettingSw = pushSettingSw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInformationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInformationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_information_setting, parent, false);
    // parent must be non-null here. The manual addView keeps root, not parent, as the view that
    // bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInformationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, a miss always reports push_setting_sw.
      id = R.id.push_setting_sw;
      SwitchCompat pushSettingSw = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingSw == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentUserInformationSettingBinding((LinearLayoutCompat) rootView, pushSettingSw
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
