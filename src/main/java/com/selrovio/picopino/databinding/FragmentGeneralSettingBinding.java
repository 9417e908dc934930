/*
 * Binds the fragment_general_setting layout, exposing a text view, a FrameLayout and a
 * SwitchCompat under a LinearLayoutCompat root. inflate creates the tree, and bind resolves the
 * three ids in order. bind either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cacheSize;

  @NonNull
  public final FrameLayout cleanCache;

  @NonNull
  public final SwitchCompat netPlayerSw;

  private FragmentGeneralSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cacheSize, @NonNull FrameLayout cleanCache,
      @NonNull SwitchCompat netPlayerSw) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.cleanCache = cleanCache;
    this.netPlayerSw = netPlayerSw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and joined to parent only through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cache_size, clean_cache, net_player_sw; if cache_size is present but
    // clean_cache is missing, id stays at R.id.clean_cache and net_player_sw is never searched.
    missingId: {
      id = R.id.cache_size;
      AppCompatTextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      FrameLayout cleanCache = ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.net_player_sw;
      SwitchCompat netPlayerSw = ViewBindings.findChildViewById(rootView, id);
      if (netPlayerSw == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast requires the root to be a
      // LinearLayoutCompat.
      return new FragmentGeneralSettingBinding((LinearLayoutCompat) rootView, cacheSize, cleanCache,
          netPlayerSw);
    }
    // The failing id is reported by resource name in a NullPointerException, so bind never hands
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
