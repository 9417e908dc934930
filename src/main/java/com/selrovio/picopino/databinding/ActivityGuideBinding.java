package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovio.picopino.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds activity_guide: the guide image pager, its dots and the start button.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 guideContentVp;

  @NonNull
  public final DotsIndicator indicatorDi;

  @NonNull
  public final AppCompatTextView nowStartTv;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 guideContentVp,
      @NonNull DotsIndicator indicatorDi,
      @NonNull AppCompatTextView nowStartTv) {
    this.rootView = rootView;
    this.guideContentVp = guideContentVp;
    this.indicatorDi = indicatorDi;
    this.nowStartTv = nowStartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.guide_content_vp;
      ViewPager2 guideContentVp = ViewBindings.findChildViewById(rootView, id);
      if (guideContentVp == null) {
        break missingId;
      }

      id = R.id.indicator_di;
      DotsIndicator indicatorDi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDi == null) {
        break missingId;
      }

      id = R.id.now_start_tv;
      AppCompatTextView nowStartTv = ViewBindings.findChildViewById(rootView, id);
      if (nowStartTv == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, guideContentVp, indicatorDi, nowStartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
