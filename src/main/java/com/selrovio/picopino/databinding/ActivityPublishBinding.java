/*
 * Wraps the view tree of the activity_publish layout, a LinearLayoutCompat root, and exposes
 * twelve of its descendants as final fields so callers reach them without repeated lookups.
 * Control runs from inflate(inflater) into inflate(inflater, parent, attachToParent), which
 * inflates the layout and hands the root to bind; bind can also be called directly on a view
 * inflated elsewhere. bind looks up each child by its id in a fixed order and constructs the
 * binding only when every lookup succeeded, so a built binding never holds a null field. A missing
 * view or a root of the wrong type fails with an exception instead.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovio.picopino.R;
import com.xw.repo.widget.BounceScrollView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addLocationTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final BounceScrollView bounceBsv;

  @NonNull
  public final AppCompatTextView commitTv;

  @NonNull
  public final TextInputEditText descEt;

  @NonNull
  public final TextInputLayout descLayoutTil;

  @NonNull
  public final RecyclerView locationRv;

  @NonNull
  public final RecyclerView mediaListRv;

  @NonNull
  public final AppCompatCheckBox saveCb;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final AppCompatEditText titleEt;

  @NonNull
  public final TextInputLayout titleLayoutTil;

  /**
   * Private, so a binding can be obtained only through inflate or bind, which have found every
   * argument and confirmed it is non-null.
   */
  private ActivityPublishBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addLocationTv, @NonNull AppCompatImageView backIv,
      @NonNull BounceScrollView bounceBsv, @NonNull AppCompatTextView commitTv,
      @NonNull TextInputEditText descEt, @NonNull TextInputLayout descLayoutTil,
      @NonNull RecyclerView locationRv, @NonNull RecyclerView mediaListRv,
      @NonNull AppCompatCheckBox saveCb, @NonNull RecyclerView tagRv,
      @NonNull AppCompatEditText titleEt, @NonNull TextInputLayout titleLayoutTil) {
    this.rootView = rootView;
    this.addLocationTv = addLocationTv;
    this.backIv = backIv;
    this.bounceBsv = bounceBsv;
    this.commitTv = commitTv;
    this.descEt = descEt;
    this.descLayoutTil = descLayoutTil;
    this.locationRv = locationRv;
    this.mediaListRv = mediaListRv;
    this.saveCb = saveCb;
    this.tagRv = tagRv;
    this.titleEt = titleEt;
    this.titleLayoutTil = titleLayoutTil;
  }

  /**
   * Returns the same LinearLayoutCompat passed to bind, which an activity can hand to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so inflate returns the layout's own root rather than parent;
    // with a non-null parent the root still picks up layout params generated from it.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    // Attaching is done by hand after inflation so the returned root is always the layout root
    // that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException if rootView is
   * not a LinearLayoutCompat or a found child is not of the declared widget type.
   */
  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; for example, if add_location_tv is found but back_iv is not, the exception names
      // back_iv and no later id is checked.
      id = R.id.add_location_tv;
      AppCompatTextView addLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (addLocationTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bounce_bsv;
      BounceScrollView bounceBsv = ViewBindings.findChildViewById(rootView, id);
      if (bounceBsv == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      AppCompatTextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.desc_et;
      TextInputEditText descEt = ViewBindings.findChildViewById(rootView, id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.desc_layout_til;
      TextInputLayout descLayoutTil = ViewBindings.findChildViewById(rootView, id);
      if (descLayoutTil == null) {
        break missingId;
      }

      id = R.id.location_rv;
      RecyclerView locationRv = ViewBindings.findChildViewById(rootView, id);
      if (locationRv == null) {
        break missingId;
      }

      id = R.id.media_list_rv;
      RecyclerView mediaListRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaListRv == null) {
        break missingId;
      }

      id = R.id.save_cb;
      AppCompatCheckBox saveCb = ViewBindings.findChildViewById(rootView, id);
      if (saveCb == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.title_et;
      AppCompatEditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_layout_til;
      TextInputLayout titleLayoutTil = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutTil == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root cast here is where
      // a root of another type fails.
      return new ActivityPublishBinding((LinearLayoutCompat) rootView, addLocationTv, backIv,
          bounceBsv, commitTv, descEt, descLayoutTil, locationRv, mediaListRv, saveCb, tagRv,
          titleEt, titleLayoutTil);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
