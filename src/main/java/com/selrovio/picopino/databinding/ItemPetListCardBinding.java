/*
 * Binds the item_pet_list_card layout to an object with typed fields for its root card and its
 * age, category, cover and name views. Callers get an instance from an inflate overload, which
 * inflates the layout and then calls bind, or they call bind on a tree they already hold. bind
 * checks each required child and throws naming the first missing id. The field set matches the pet
 * card binding, but the layout resource differs.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemPetListCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCv;

  @NonNull
  public final AppCompatTextView petAgeTv;

  @NonNull
  public final AppCompatTextView petCategoryTv;

  @NonNull
  public final AppCompatImageView petCoverIv;

  @NonNull
  public final AppCompatTextView petNameTv;

  private ItemPetListCardBinding(@NonNull CardView rootView, @NonNull CardView contentCv,
      @NonNull AppCompatTextView petAgeTv, @NonNull AppCompatTextView petCategoryTv,
      @NonNull AppCompatImageView petCoverIv, @NonNull AppCompatTextView petNameTv) {
    this.rootView = rootView;
    this.contentCv = contentCv;
    this.petAgeTv = petAgeTv;
    this.petCategoryTv = petCategoryTv;
    this.petCoverIv = petCoverIv;
    this.petNameTv = petNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetListCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException before any id is checked.
      CardView contentCv = (CardView) rootView;

      id = R.id.pet_age_tv;
      // findChildViewById searches only below the root, and its generic result is cast on
      // assignment. A view with the right id but another type therefore throws ClassCastException
      // instead of breaking out.
      AppCompatTextView petAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (petAgeTv == null) {
        break missingId;
      }

      id = R.id.pet_category_tv;
      AppCompatTextView petCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (petCategoryTv == null) {
        break missingId;
      }

      id = R.id.pet_cover_iv;
      AppCompatImageView petCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (petCoverIv == null) {
        break missingId;
      }

      id = R.id.pet_name_tv;
      AppCompatTextView petNameTv = ViewBindings.findChildViewById(rootView, id);
      if (petNameTv == null) {
        break missingId;
      }

      return new ItemPetListCardBinding((CardView) rootView, contentCv, petAgeTv, petCategoryTv,
          petCoverIv, petNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
