/*
 * Resolves the pop_pet_category layout into typed fields: three RecyclerViews, a close image view,
 * a search text view and a side bar under a LinearLayoutCompat root. The inflate overloads only
 * create the tree. bind performs the lookups in alphabetical id order and passes the results to
 * the private constructor, so field values are fixed for the life of the binding.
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

import com.selrovio.commonlib.view.SideBarView;
import com.selrovio.picopino.R;

/**
 * Holds the views of R.layout.pop_pet_category, including SideBarView from com.selrovio.commonlib.
 * bind throws unless all six are found.
 */
public final class PopPetCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RecyclerView hotTypeRv;

  /**
   * Typed as AppCompatTextView rather than an edit text, so the search_et element must be an
   * AppCompatTextView or a subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView searchEt;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final RecyclerView typeRv;

  private PopPetCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView categoryRv, @NonNull AppCompatImageView closeIv,
      @NonNull RecyclerView hotTypeRv, @NonNull AppCompatTextView searchEt,
      @NonNull SideBarView sideBar, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.closeIv = closeIv;
    this.hotTypeRv = hotTypeRv;
    this.searchEt = searchEt;
    this.sideBar = sideBar;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPetCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      // close_iv is also looked up by other bindings in this package; R.id values are shared
      // across layouts, but the search is limited to this rootView, so only this layout's view is
      // returned.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hot_type_rv;
      RecyclerView hotTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (hotTypeRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatTextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      return new PopPetCategoryBinding((LinearLayoutCompat) rootView, categoryRv, closeIv, hotTypeRv,
          searchEt, sideBar, typeRv);
    }
    // Uses the id of the lookup that broke out of the block above; e.g. if hot_type_rv is missing,
    // category_rv and close_iv were found first and the message names hot_type_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
