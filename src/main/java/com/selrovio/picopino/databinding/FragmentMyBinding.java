/*
 * Turns the fragment_my layout into a typed holder of twenty-five child views under a FrameLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up each child by ID
 * in alphabetical order of the ID names, stops at the first one that is missing, and throws a
 * NullPointerException naming it. When every lookup succeeds, bind passes all the views in a fixed
 * order to the private constructor, which stores them in public final fields. Callers then use
 * those fields instead of searching the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovio.picopino.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView activityCenterTv;

  @NonNull
  public final AppCompatTextView activityNameTv;

  /**
   * Declared as plain View, so any view class carrying background_view satisfies this lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout bannerFl;

  /**
   * Held as a ViewPager2 inside the bannerFl FrameLayout; both are bound separately, so callers
   * can reach the pager or its container.
   */
  @NonNull
  public final ViewPager2 bannerVp;

  @NonNull
  public final LinearLayoutCompat dynamicCountLl;

  @NonNull
  public final AppCompatTextView dynamicCountTv;

  @NonNull
  public final LinearLayoutCompat fansCountLl;

  @NonNull
  public final AppCompatTextView fansCountTv;

  @NonNull
  public final LinearLayoutCompat followCountLl;

  @NonNull
  public final AppCompatTextView followCountTv;

  /**
   * A DotsIndicator from the viewpagerdotsindicator library. bind only finds and stores it here
   * and does not link it to any pager.
   */
  @NonNull
  public final DotsIndicator indicatorDi;

  @NonNull
  public final LinearLayoutCompat likesCountLl;

  @NonNull
  public final AppCompatTextView likesCountTv;

  @NonNull
  public final FrameLayout otherFl;

  @NonNull
  public final RecyclerView otherRv;

  @NonNull
  public final AppCompatImageView settingIv;

  @NonNull
  public final AppCompatImageView shareIv;

  /**
   * Typed FrameLayout despite its suffix, so the view under top_activity_ll must be a FrameLayout
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout topActivityLl;

  @NonNull
  public final RecyclerView topActivityRv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final LinearLayoutCompat userDataTitleLl;

  @NonNull
  public final AppCompatTextView userIdTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final AppCompatTextView userProfileTv;

  /**
   * Private, so every instance comes from bind. Many parameters share a type, such as the eleven
   * AppCompatTextView ones, so the compiler would not catch two swapped arguments. The call in
   * bind must list the views in exactly this order.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView activityCenterTv, @NonNull AppCompatTextView activityNameTv,
      @NonNull View backgroundView, @NonNull FrameLayout bannerFl, @NonNull ViewPager2 bannerVp,
      @NonNull LinearLayoutCompat dynamicCountLl, @NonNull AppCompatTextView dynamicCountTv,
      @NonNull LinearLayoutCompat fansCountLl, @NonNull AppCompatTextView fansCountTv,
      @NonNull LinearLayoutCompat followCountLl, @NonNull AppCompatTextView followCountTv,
      @NonNull DotsIndicator indicatorDi, @NonNull LinearLayoutCompat likesCountLl,
      @NonNull AppCompatTextView likesCountTv, @NonNull FrameLayout otherFl,
      @NonNull RecyclerView otherRv, @NonNull AppCompatImageView settingIv,
      @NonNull AppCompatImageView shareIv, @NonNull FrameLayout topActivityLl,
      @NonNull RecyclerView topActivityRv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull LinearLayoutCompat userDataTitleLl, @NonNull AppCompatTextView userIdTv,
      @NonNull AppCompatTextView userNameTv, @NonNull AppCompatTextView userProfileTv) {
    this.rootView = rootView;
    this.activityCenterTv = activityCenterTv;
    this.activityNameTv = activityNameTv;
    this.backgroundView = backgroundView;
    this.bannerFl = bannerFl;
    this.bannerVp = bannerVp;
    this.dynamicCountLl = dynamicCountLl;
    this.dynamicCountTv = dynamicCountTv;
    this.fansCountLl = fansCountLl;
    this.fansCountTv = fansCountTv;
    this.followCountLl = followCountLl;
    this.followCountTv = followCountTv;
    this.indicatorDi = indicatorDi;
    this.likesCountLl = likesCountLl;
    this.likesCountTv = likesCountTv;
    this.otherFl = otherFl;
    this.otherRv = otherRv;
    this.settingIv = settingIv;
    this.shareIv = shareIv;
    this.topActivityLl = topActivityLl;
    this.topActivityRv = topActivityRv;
    this.userAvatarIv = userAvatarIv;
    this.userDataTitleLl = userDataTitleLl;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.userProfileTv = userProfileTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers get the root's real class
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the return value the inflated
    // root, which bind needs. With attachToParent true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Each step writes
    // its ID into id before searching, so after a break id names the missing view. If user_id_tv
    // and user_profile_tv are both missing, the break fires at user_id_tv, since that check runs
    // first, and only that name is reported.
    missingId: {
      id = R.id.activity_center_tv;
      // The generic lookup infers its type from this assignment, so a view of a different class
      // under the ID throws ClassCastException here instead of breaking out. If the layout repeats
      // an ID, only the first match the search reaches is bound.
      AppCompatTextView activityCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterTv == null) {
        break missingId;
      }

      id = R.id.activity_name_tv;
      AppCompatTextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityNameTv == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.banner_fl;
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.banner_vp;
      // Relies on the banner_vp view being a ViewPager2. A plain ViewPager with that ID would fail
      // the cast, not the null check.
      ViewPager2 bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.dynamic_count_ll;
      LinearLayoutCompat dynamicCountLl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountLl == null) {
        break missingId;
      }

      id = R.id.dynamic_count_tv;
      AppCompatTextView dynamicCountTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountTv == null) {
        break missingId;
      }

      id = R.id.fans_count_ll;
      LinearLayoutCompat fansCountLl = ViewBindings.findChildViewById(rootView, id);
      if (fansCountLl == null) {
        break missingId;
      }

      id = R.id.fans_count_tv;
      AppCompatTextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = R.id.follow_count_ll;
      LinearLayoutCompat followCountLl = ViewBindings.findChildViewById(rootView, id);
      if (followCountLl == null) {
        break missingId;
      }

      id = R.id.follow_count_tv;
      AppCompatTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.indicator_di;
      // The indicator's class comes from an external library, so the layout must use exactly that
      // class under indicator_di.
      DotsIndicator indicatorDi = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDi == null) {
        break missingId;
      }

      id = R.id.likes_count_ll;
      LinearLayoutCompat likesCountLl = ViewBindings.findChildViewById(rootView, id);
      if (likesCountLl == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      AppCompatTextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.other_fl;
      FrameLayout otherFl = ViewBindings.findChildViewById(rootView, id);
      if (otherFl == null) {
        break missingId;
      }

      id = R.id.other_rv;
      RecyclerView otherRv = ViewBindings.findChildViewById(rootView, id);
      if (otherRv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      AppCompatImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.top_activity_ll;
      FrameLayout topActivityLl = ViewBindings.findChildViewById(rootView, id);
      if (topActivityLl == null) {
        break missingId;
      }

      id = R.id.top_activity_rv;
      RecyclerView topActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (topActivityRv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_data_title_ll;
      LinearLayoutCompat userDataTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (userDataTitleLl == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      AppCompatTextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_profile_tv;
      AppCompatTextView userProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the field and getRoot; another root class throws
      // ClassCastException on this cast.
      return new FragmentMyBinding((FrameLayout) rootView, activityCenterTv, activityNameTv,
          backgroundView, bannerFl, bannerVp, dynamicCountLl, dynamicCountTv, fansCountLl,
          fansCountTv, followCountLl, followCountTv, indicatorDi, likesCountLl, likesCountTv,
          otherFl, otherRv, settingIv, shareIv, topActivityLl, topActivityRv, userAvatarIv,
          userDataTitleLl, userIdTv, userNameTv, userProfileTv);
    }
    // Reached only after a break; getResourceName turns id into the "package:id/name" string used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
