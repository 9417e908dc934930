/*
 * Holds typed references into the pop_city_select layout: a LinearLayout root with three text
 * views and two WheelView widgets from the wheelview library. inflate builds the tree and
 * delegates to bind, which looks up the five children in a fixed order and throws on the first one
 * absent, so a returned binding never carries a null field.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.selrovio.picopino.R;

public final class PopCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  /**
   * Typed as WheelView and found through R.id.city_rv.
   */
  @NonNull
  public final WheelView cityRv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final WheelView provinceWv;

  @NonNull
  public final AppCompatTextView titleTv;

  private PopCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull WheelView cityRv,
      @NonNull AppCompatTextView confirmTv, @NonNull WheelView provinceWv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cityRv = cityRv;
    this.confirmTv = confirmTv;
    this.provinceWv = provinceWv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCitySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // city_rv is checked before province_wv, so if both wheels are missing the message names
      // city_rv.
      id = R.id.city_rv;
      WheelView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.province_wv;
      WheelView provinceWv = ViewBindings.findChildViewById(rootView, id);
      if (provinceWv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all five lookups succeed; a root of
      // another type throws ClassCastException here.
      return new PopCitySelectBinding((LinearLayout) rootView, cancelTv, cityRv, confirmTv,
          provinceWv, titleTv);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
