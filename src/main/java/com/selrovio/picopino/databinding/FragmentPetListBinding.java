/*
 * Turns the pet-list layout into a typed holder: two image views, a RecyclerView and a title text
 * view under a LinearLayoutCompat root. inflate builds the tree and hands the root to bind. bind
 * looks up the four views in alphabetical ID order, and either builds the holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentPetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView petListRv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentPetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView addIv, @NonNull AppCompatImageView backIv,
      @NonNull RecyclerView petListRv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backIv = backIv;
    this.petListRv = petListRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; passing false keeps the returned view the inflated
    // root that bind expects. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_pet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it names the failing view. With add_iv and
    // back_iv present and pet_list_rv missing, the third check breaks and the message names
    // pet_list_rv, even if title_tv is missing too.
    missingId: {
      id = R.id.add_iv;
      // The lookup's type is taken from this variable, so a non-image view under add_iv throws
      // ClassCastException instead of breaking.
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.pet_list_rv;
      RecyclerView petListRv = ViewBindings.findChildViewById(rootView, id);
      if (petListRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat or this cast throws.
      return new FragmentPetListBinding((LinearLayoutCompat) rootView, addIv, backIv, petListRv,
          titleTv);
    }
    // Only a break reaches here; getResourceName returns the full "package:id/name" form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
