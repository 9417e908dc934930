/*
 * Gives typed access to the item_pet_type layout: a RelativeLayout root holding an icon image, a
 * second image named selectedIv and a name text. The inflate overloads build the layout and pass
 * its root to bind. bind resolves the three children in order and throws with the resource name of
 * the first missing one. The root is returned both by getRoot and as contentRl.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemPetTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, taken from a cast of the root in bind.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView selectedIv;

  @NonNull
  public final AppCompatTextView typeNameTv;

  private ItemPetTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRl,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatImageView selectedIv,
      @NonNull AppCompatTextView typeNameTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.iconIv = iconIv;
    this.selectedIv = selectedIv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.item_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      RelativeLayout contentRl = (RelativeLayout) rootView;

      // The lookup order is icon_iv, selected_iv, type_name_tv. If only type_name_tv is absent,
      // the first two lookups succeed, id ends as R.id.type_name_tv and the exception names it.
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      AppCompatImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      AppCompatTextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      return new ItemPetTypeBinding((RelativeLayout) rootView, contentRl, iconIv, selectedIv,
          typeNameTv);
    }
    // getResourceName returns the full package:type/entry name, so the message shows more than the
    // bare id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
