package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.commonlib.view.CircleProgressBar;
import com.selrovio.picopino.R;

/**
 * Binds activity_home: the fragment container above the tab bar (home, publish, my) and the
 * floating upload progress bubble.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView contentFcv;

  @NonNull
  public final AppCompatImageView progressBgIv;

  @NonNull
  public final CircleProgressBar progressCircularCp;

  @NonNull
  public final FrameLayout progressCircularFl;

  @NonNull
  public final AppCompatImageView publishIv;

  @NonNull
  public final AppCompatImageView tabHomeIv;

  @NonNull
  public final LinearLayoutCompat tabHomeLl;

  @NonNull
  public final AppCompatImageView tabMyIv;

  @NonNull
  public final LinearLayoutCompat tabMyLl;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentFcv,
      @NonNull AppCompatImageView progressBgIv,
      @NonNull CircleProgressBar progressCircularCp,
      @NonNull FrameLayout progressCircularFl,
      @NonNull AppCompatImageView publishIv,
      @NonNull AppCompatImageView tabHomeIv,
      @NonNull LinearLayoutCompat tabHomeLl,
      @NonNull AppCompatImageView tabMyIv,
      @NonNull LinearLayoutCompat tabMyLl) {
    this.rootView = rootView;
    this.contentFcv = contentFcv;
    this.progressBgIv = progressBgIv;
    this.progressCircularCp = progressCircularCp;
    this.progressCircularFl = progressCircularFl;
    this.publishIv = publishIv;
    this.tabHomeIv = tabHomeIv;
    this.tabHomeLl = tabHomeLl;
    this.tabMyIv = tabMyIv;
    this.tabMyLl = tabMyLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.content_fcv;
      FragmentContainerView contentFcv = ViewBindings.findChildViewById(rootView, id);
      if (contentFcv == null) {
        break missingId;
      }

      id = R.id.progress_bg_iv;
      AppCompatImageView progressBgIv = ViewBindings.findChildViewById(rootView, id);
      if (progressBgIv == null) {
        break missingId;
      }

      id = R.id.progress_circular_cp;
      CircleProgressBar progressCircularCp = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularCp == null) {
        break missingId;
      }

      id = R.id.progress_circular_fl;
      FrameLayout progressCircularFl = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularFl == null) {
        break missingId;
      }

      id = R.id.publish_iv;
      AppCompatImageView publishIv = ViewBindings.findChildViewById(rootView, id);
      if (publishIv == null) {
        break missingId;
      }

      id = R.id.tab_home_iv;
      AppCompatImageView tabHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeIv == null) {
        break missingId;
      }

      id = R.id.tab_home_ll;
      LinearLayoutCompat tabHomeLl = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeLl == null) {
        break missingId;
      }

      id = R.id.tab_my_iv;
      AppCompatImageView tabMyIv = ViewBindings.findChildViewById(rootView, id);
      if (tabMyIv == null) {
        break missingId;
      }

      id = R.id.tab_my_ll;
      LinearLayoutCompat tabMyLl = ViewBindings.findChildViewById(rootView, id);
      if (tabMyLl == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, contentFcv, progressBgIv, progressCircularCp, progressCircularFl, publishIv, tabHomeIv, tabHomeLl, tabMyIv, tabMyLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
