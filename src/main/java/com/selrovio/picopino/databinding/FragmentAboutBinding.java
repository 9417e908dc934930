/*
 * Wraps the fragment_about layout in a typed holder. The root is a LinearLayoutCompat holding a
 * back image, a title text, a version-number text and three FrameLayout and text-view pairs.
 * inflate creates the views and calls bind. bind resolves all nine children in a fixed order and
 * stops at the first one absent, so callers either get a complete holder or an exception naming
 * one ID. A caller can use any public field directly without null checks.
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

import com.selrovio.picopino.R;

/**
 * Each FrameLayout field has a matching text-view field with the same prefix; both members of a
 * pair are required independently.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout tickTockOfficialFl;

  @NonNull
  public final AppCompatTextView tickTockOfficialTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView versionNumberTv;

  @NonNull
  public final FrameLayout videoOfficialFl;

  @NonNull
  public final AppCompatTextView videoOfficialTv;

  @NonNull
  public final FrameLayout wechatOfficialFl;

  @NonNull
  public final AppCompatTextView wechatOfficialTv;

  /**
   * Only reachable from bind, after all nine lookups succeeded.
   */
  private FragmentAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backIv, @NonNull FrameLayout tickTockOfficialFl,
      @NonNull AppCompatTextView tickTockOfficialTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView versionNumberTv, @NonNull FrameLayout videoOfficialFl,
      @NonNull AppCompatTextView videoOfficialTv, @NonNull FrameLayout wechatOfficialFl,
      @NonNull AppCompatTextView wechatOfficialTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tickTockOfficialFl = tickTockOfficialFl;
    this.tickTockOfficialTv = tickTockOfficialTv;
    this.titleTv = titleTv;
    this.versionNumberTv = versionNumberTv;
    this.videoOfficialFl = videoOfficialFl;
    this.videoOfficialTv = videoOfficialTv;
    this.wechatOfficialFl = wechatOfficialFl;
    this.wechatOfficialTv = wechatOfficialTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so nothing is attached and the root has no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored manually below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: only the first missing ID is reported, even if several are absent.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Order of checks is alphabetical by field, from back_iv to wechat_official_tv. For example,
      // if video_official_fl and wechat_official_tv are both missing, the message names
      // video_official_fl because its lookup comes first and breaks out.
      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tick_tock_official_fl;
      FrameLayout tickTockOfficialFl = ViewBindings.findChildViewById(rootView, id);
      if (tickTockOfficialFl == null) {
        break missingId;
      }

      id = R.id.tick_tock_official_tv;
      AppCompatTextView tickTockOfficialTv = ViewBindings.findChildViewById(rootView, id);
      if (tickTockOfficialTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.version_number_tv;
      AppCompatTextView versionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNumberTv == null) {
        break missingId;
      }

      id = R.id.video_official_fl;
      FrameLayout videoOfficialFl = ViewBindings.findChildViewById(rootView, id);
      if (videoOfficialFl == null) {
        break missingId;
      }

      id = R.id.video_official_tv;
      AppCompatTextView videoOfficialTv = ViewBindings.findChildViewById(rootView, id);
      if (videoOfficialTv == null) {
        break missingId;
      }

      id = R.id.wechat_official_fl;
      FrameLayout wechatOfficialFl = ViewBindings.findChildViewById(rootView, id);
      if (wechatOfficialFl == null) {
        break missingId;
      }

      id = R.id.wechat_official_tv;
      AppCompatTextView wechatOfficialTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatOfficialTv == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayoutCompat; another root type fails this cast with
      // ClassCastException.
      return new FragmentAboutBinding((LinearLayoutCompat) rootView, backIv, tickTockOfficialFl,
          tickTockOfficialTv, titleTv, versionNumberTv, videoOfficialFl, videoOfficialTv,
          wechatOfficialFl, wechatOfficialTv);
    }
    // id holds the ID set just before the failed lookup, so the resource name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
