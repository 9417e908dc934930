/*
 * Wraps the fragment_add_pet_profile layout so callers reach its thirteen named child widgets
 * through typed final fields instead of repeated id lookups. Callers normally start with an
 * inflate overload, which builds the view tree and hands its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind finds every child before the constructor runs, so
 * once an instance exists, every public field is non-null and stays fixed for that instance's
 * lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentAddPetProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the supplied view to
   * LinearLayoutCompat, so the layout's top element must have that type or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayoutCompat birthdayLl;

  @NonNull
  public final AppCompatTextView birthdayTv;

  @NonNull
  public final LinearLayoutCompat categoryLl;

  @NonNull
  public final AppCompatTextView categoryTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final LinearLayoutCompat nicknameLl;

  @NonNull
  public final AppCompatTextView nicknameTv;

  @NonNull
  public final AppCompatImageView sexIv;

  @NonNull
  public final LinearLayoutCompat sexLl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument
   * exists. The constructor itself only assigns and checks nothing.
   */
  private FragmentAddPetProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull LinearLayoutCompat birthdayLl,
      @NonNull AppCompatTextView birthdayTv, @NonNull LinearLayoutCompat categoryLl,
      @NonNull AppCompatTextView categoryTv, @NonNull AppCompatTextView confirmTv,
      @NonNull AppCompatImageView deleteIv, @NonNull LinearLayoutCompat nicknameLl,
      @NonNull AppCompatTextView nicknameTv, @NonNull AppCompatImageView sexIv,
      @NonNull LinearLayoutCompat sexLl, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatImageView userAvatarIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.birthdayLl = birthdayLl;
    this.birthdayTv = birthdayTv;
    this.categoryLl = categoryLl;
    this.categoryTv = categoryTv;
    this.confirmTv = confirmTv;
    this.deleteIv = deleteIv;
    this.nicknameLl = nicknameLl;
    this.nicknameTv = nicknameTv;
    this.sexIv = sexIv;
    this.sexLl = sexLl;
    this.titleTv = titleTv;
    this.userAvatarIv = userAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentAddPetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still passed so that the inflater builds layout params for root
    // from it.
    View root = inflater.inflate(R.layout.fragment_add_pet_profile, parent, false);
    // Attachment is done by hand after inflation, which keeps root, not parent, as the view handed
    // to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in field order and builds the binding only when all
   * thirteen are present. It stops at the first absent view.
   */
  @NonNull
  public static FragmentAddPetProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches below rootView, so a child that is absent, or present only
      // under another id, gives null here. Because of the generic return, a view of the wrong
      // class fails with ClassCastException at this assignment, not with the missing-view message.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.birthday_ll;
      LinearLayoutCompat birthdayLl = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLl == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      AppCompatTextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.category_ll;
      LinearLayoutCompat categoryLl = ViewBindings.findChildViewById(rootView, id);
      if (categoryLl == null) {
        break missingId;
      }

      id = R.id.category_tv;
      AppCompatTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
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

      id = R.id.sex_iv;
      AppCompatImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.sex_ll;
      LinearLayoutCompat sexLl = ViewBindings.findChildViewById(rootView, id);
      if (sexLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      return new FragmentAddPetProfileBinding((LinearLayoutCompat) rootView, backIv, birthdayLl,
          birthdayTv, categoryLl, categoryTv, confirmTv, deleteIv, nicknameLl, nicknameTv, sexIv,
          sexLl, titleTv, userAvatarIv);
    }
    // Example: if birthday_tv is the first view not found, the break leaves id equal to
    // R.id.birthday_tv. getResourceName turns that into a name of the form package:id/birthday_tv.
    // Views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, keeps the @NonNull promise of bind for every call that
    // does return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
