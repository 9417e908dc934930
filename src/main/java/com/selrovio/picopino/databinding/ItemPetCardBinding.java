/*
 * Holds typed references to the views of the item_pet_card layout, so a caller can fill one pet
 * card without repeating id lookups. Either inflate overload builds the view tree from that layout
 * and hands the root to bind. bind looks up the four children by id and throws with the resource
 * name of the first one that is absent. The root CardView is also exposed as contentCv, so both
 * refer to one object.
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

public final class ItemPetCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind passes the same cast root for both this field and rootView.
   */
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

  private ItemPetCardBinding(@NonNull CardView rootView, @NonNull CardView contentCv,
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
  public static ItemPetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_pet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      CardView contentCv = (CardView) rootView;

      // Each step sets id before its lookup, so a break always carries the id just tried. For
      // example, if pet_cover_iv is absent, id is R.id.pet_cover_iv when control reaches the
      // throw.
      id = R.id.pet_age_tv;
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

      return new ItemPetCardBinding((CardView) rootView, contentCv, petAgeTv, petCategoryTv,
          petCoverIv, petNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
