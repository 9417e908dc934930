/*
 * Binds the fragment_album_image_preview layout, exposing its back image, a ViewPager2 pager and
 * three selection widgets as typed fields. Both inflate overloads end in bind, which looks up all
 * five children by id in field order. It returns a binding only when every one is found, and
 * otherwise throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovio.picopino.R;

public final class FragmentAlbumImagePreviewBinding implements ViewBinding {
  /**
   * bind casts the supplied root to FrameLayout, so this holds only when the layout's top element
   * is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ViewPager2 previewVp2;

  @NonNull
  public final LinearLayoutCompat selectLl;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatTextView selectedIndexTv;

  private FragmentAlbumImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ViewPager2 previewVp2,
      @NonNull LinearLayoutCompat selectLl, @NonNull AppCompatTextView selectTv,
      @NonNull AppCompatTextView selectedIndexTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.previewVp2 = previewVp2;
    this.selectLl = selectLl;
    this.selectTv = selectTv;
    this.selectedIndexTv = selectedIndexTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment. The caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is left to addView below so that
    // root stays the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_album_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: back_iv, preview_vp2, select_ll, select_tv, selected_index_tv. Only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.preview_vp2;
      // A child with id preview_vp2 that is not a ViewPager2 fails with ClassCastException at this
      // assignment rather than through the missing-view path.
      ViewPager2 previewVp2 = ViewBindings.findChildViewById(rootView, id);
      if (previewVp2 == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayoutCompat selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.select_tv;
      AppCompatTextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.selected_index_tv;
      AppCompatTextView selectedIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndexTv == null) {
        break missingId;
      }

      return new FragmentAlbumImagePreviewBinding((FrameLayout) rootView, backIv, previewVp2,
          selectLl, selectTv, selectedIndexTv);
    }
    // Example: if select_tv is absent, id still holds R.id.select_tv when the block is left, so
    // the message names id/select_tv. selected_index_tv is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
