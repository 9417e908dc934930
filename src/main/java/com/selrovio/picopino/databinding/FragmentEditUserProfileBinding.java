/*
 * Wraps the fragment_edit_user_profile view tree so callers get typed, non-null references to its
 * thirteen child views plus the root. Either inflate overload builds the tree and hands it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one that is absent.
 * Only when every child is found does it run the private constructor, and every field is final and
 * set once there, so a binding never switches to another tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentEditUserProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which declares the narrower LinearLayoutCompat
   * return type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backgroundIv;

  @NonNull
  public final LinearLayoutCompat backgroundLl;

  @NonNull
  public final FrameLayout descLl;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final LinearLayoutCompat locationCityLl;

  @NonNull
  public final AppCompatTextView locationCityTv;

  @NonNull
  public final LinearLayoutCompat nicknameLl;

  @NonNull
  public final AppCompatTextView nicknameTv;

  @NonNull
  public final AppCompatTextView progressTv;

  @NonNull
  public final LinearLayoutCompat sexLl;

  @NonNull
  public final AppCompatTextView sexTv;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it copies
   * references and performs no checks of its own.
   */
  private FragmentEditUserProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backgroundIv, @NonNull LinearLayoutCompat backgroundLl,
      @NonNull FrameLayout descLl, @NonNull AppCompatTextView descTv,
      @NonNull LinearLayoutCompat locationCityLl, @NonNull AppCompatTextView locationCityTv,
      @NonNull LinearLayoutCompat nicknameLl, @NonNull AppCompatTextView nicknameTv,
      @NonNull AppCompatTextView progressTv, @NonNull LinearLayoutCompat sexLl,
      @NonNull AppCompatTextView sexTv, @NonNull RecyclerView tagRv,
      @NonNull AppCompatImageView userAvatarIv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.backgroundLl = backgroundLl;
    this.descLl = descLl;
    this.descTv = descTv;
    this.locationCityLl = locationCityLl;
    this.locationCityTv = locationCityTv;
    this.nicknameLl = nicknameLl;
    this.nicknameTv = nicknameTv;
    this.progressTv = progressTv;
    this.sexLl = sexLl;
    this.sexTv = sexTv;
    this.tagRv = tagRv;
    this.userAvatarIv = userAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * For callers without a parent: it passes null and false, so the root gets no layout params from
   * a parent and stays detached.
   */
  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; passing parent still
    // lets the inflater build layout params for it, and the explicit addView does the attaching,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still holds the id whose
    // lookup failed.
    int id;
    // Each step assigns id before searching and then breaks out on null; if background_iv and
    // background_ll are found but desc_ll is not, id is left as R.id.desc_ll, only that name
    // reaches the error, and the lookups after it are skipped.
    missingId: {
      id = R.id.background_iv;
      AppCompatImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.background_ll;
      LinearLayoutCompat backgroundLl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLl == null) {
        break missingId;
      }

      id = R.id.desc_ll;
      FrameLayout descLl = ViewBindings.findChildViewById(rootView, id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.location_city_ll;
      LinearLayoutCompat locationCityLl = ViewBindings.findChildViewById(rootView, id);
      if (locationCityLl == null) {
        break missingId;
      }

      id = R.id.location_city_tv;
      AppCompatTextView locationCityTv = ViewBindings.findChildViewById(rootView, id);
      if (locationCityTv == null) {
        break missingId;
      }

      id = R.id.nickname_ll;
      LinearLayoutCompat nicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLl == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      AppCompatTextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      AppCompatTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.sex_ll;
      LinearLayoutCompat sexLl = ViewBindings.findChildViewById(rootView, id);
      if (sexLl == null) {
        break missingId;
      }

      id = R.id.sex_tv;
      AppCompatTextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayoutCompat.
      return new FragmentEditUserProfileBinding((LinearLayoutCompat) rootView, backgroundIv,
          backgroundLl, descLl, descTv, locationCityLl, locationCityTv, nicknameLl, nicknameTv,
          progressTv, sexLl, sexTv, tagRv, userAvatarIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
