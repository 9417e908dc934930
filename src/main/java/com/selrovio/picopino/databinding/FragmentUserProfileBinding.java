/*
 * Binds the fragment_user_profile layout, whose root is a FrameLayout, to thirty public fields so
 * the fragment reaches each required view without its own lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind searches for each child id in turn, in the same
 * alphabetical order as the fields, and hands all thirty results with the root to the private
 * constructor. A binding exists only when every lookup succeeded, so each field is non-null for
 * its whole lifetime. The first failed lookup ends the search with an exception naming that id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selrovio.picopino.R;

/**
 * Each field keeps the view found for its id. Fields are final and set once, so inflating the
 * layout again needs a new binding rather than an update to this one.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView blackTv;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id and makes no type
   * check for it.
   */
  @NonNull
  public final View dynamicStatusRedTv;

  @NonNull
  public final AppCompatTextView dynamicStatusTv;

  @NonNull
  public final LinearLayoutCompat dynamicTabLl;

  @NonNull
  public final AppCompatTextView editProfileTv;

  @NonNull
  public final AppCompatTextView emptyMessageTv;

  @NonNull
  public final AppCompatTextView fansCountTv;

  @NonNull
  public final AppCompatTextView followCountTv;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final AppCompatImageView headView;

  @NonNull
  public final AppCompatTextView likesCountCountTv;

  @NonNull
  public final AppCompatTextView petCheckAll;

  @NonNull
  public final FrameLayout petsFl;

  @NonNull
  public final RecyclerView petsRv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatImageView smallAvatarIv;

  /**
   * The type comes from the com.drake.brv package, and bind requires this id to resolve to that
   * class, as with every other typed field.
   */
  @NonNull
  public final PageRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final AppCompatImageView toolBarBackgroundIv;

  @NonNull
  public final AppCompatImageView userAvatarIv;

  @NonNull
  public final LinearLayoutCompat userDataLl;

  @NonNull
  public final AppCompatTextView userDescTv;

  @NonNull
  public final AppCompatTextView userIdTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  @NonNull
  public final RecyclerView userTagRv;

  /**
   * Arguments are positional and many share a type. Swapping two AppCompatTextView or
   * AppCompatImageView arguments here or in bind still compiles but puts the wrong view in a
   * field, so keep the order in step with the field list.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView blackTv, @NonNull ViewPager2 contentVp,
      @NonNull CoordinatorLayout coordinator, @NonNull View dynamicStatusRedTv,
      @NonNull AppCompatTextView dynamicStatusTv, @NonNull LinearLayoutCompat dynamicTabLl,
      @NonNull AppCompatTextView editProfileTv, @NonNull AppCompatTextView emptyMessageTv,
      @NonNull AppCompatTextView fansCountTv, @NonNull AppCompatTextView followCountTv,
      @NonNull AppCompatTextView followTv, @NonNull AppCompatImageView headView,
      @NonNull AppCompatTextView likesCountCountTv, @NonNull AppCompatTextView petCheckAll,
      @NonNull FrameLayout petsFl, @NonNull RecyclerView petsRv, @NonNull AppCompatImageView shareIv,
      @NonNull AppCompatImageView smallAvatarIv, @NonNull PageRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolBar,
      @NonNull AppCompatImageView toolBarBackgroundIv, @NonNull AppCompatImageView userAvatarIv,
      @NonNull LinearLayoutCompat userDataLl, @NonNull AppCompatTextView userDescTv,
      @NonNull AppCompatTextView userIdTv, @NonNull AppCompatTextView userNameTv,
      @NonNull RecyclerView userTagRv) {
    // Assignments only; no view is touched or configured here, so any setup belongs to the code
    // that uses the binding.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backIv = backIv;
    this.blackTv = blackTv;
    this.contentVp = contentVp;
    this.coordinator = coordinator;
    this.dynamicStatusRedTv = dynamicStatusRedTv;
    this.dynamicStatusTv = dynamicStatusTv;
    this.dynamicTabLl = dynamicTabLl;
    this.editProfileTv = editProfileTv;
    this.emptyMessageTv = emptyMessageTv;
    this.fansCountTv = fansCountTv;
    this.followCountTv = followCountTv;
    this.followTv = followTv;
    this.headView = headView;
    this.likesCountCountTv = likesCountCountTv;
    this.petCheckAll = petCheckAll;
    this.petsFl = petsFl;
    this.petsRv = petsRv;
    this.shareIv = shareIv;
    this.smallAvatarIv = smallAvatarIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.toolBarBackgroundIv = toolBarBackgroundIv;
    this.userAvatarIv = userAvatarIv;
    this.userDataLl = userDataLl;
    this.userDescTv = userDescTv;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.userTagRv = userTagRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the layout's own root even when inflate
    // attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null gives the root no container layout params and leaves it detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only to generate layout params here. With attachToRoot false it
    // returns the inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with id left at
    // the failing value. A successful run returns from inside the block and never reaches the
    // lines after it.
    missingId: {
      // Each lookup searches below rootView at any depth, so nested views are found from the root
      // directly. The generic result is cast on assignment, so an id attached to a view of another
      // class throws ClassCastException on that line instead of yielding null.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.black_tv;
      AppCompatTextView blackTv = ViewBindings.findChildViewById(rootView, id);
      if (blackTv == null) {
        break missingId;
      }

      id = R.id.content_vp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dynamic_status_red_tv;
      // Because the local is typed View, only absence, not class, can make this lookup fail.
      View dynamicStatusRedTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicStatusRedTv == null) {
        break missingId;
      }

      id = R.id.dynamic_status_tv;
      AppCompatTextView dynamicStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicStatusTv == null) {
        break missingId;
      }

      id = R.id.dynamic_tab_ll;
      LinearLayoutCompat dynamicTabLl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabLl == null) {
        break missingId;
      }

      id = R.id.edit_profile_tv;
      AppCompatTextView editProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTv == null) {
        break missingId;
      }

      id = R.id.empty_message_tv;
      AppCompatTextView emptyMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.fans_count_tv;
      AppCompatTextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = R.id.follow_count_tv;
      AppCompatTextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.head_view;
      AppCompatImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.likes_count_count_tv;
      AppCompatTextView likesCountCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountCountTv == null) {
        break missingId;
      }

      id = R.id.pet_check_all;
      AppCompatTextView petCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (petCheckAll == null) {
        break missingId;
      }

      id = R.id.pets_fl;
      FrameLayout petsFl = ViewBindings.findChildViewById(rootView, id);
      if (petsFl == null) {
        break missingId;
      }

      id = R.id.pets_rv;
      RecyclerView petsRv = ViewBindings.findChildViewById(rootView, id);
      if (petsRv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.small_avatar_iv;
      AppCompatImageView smallAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarIv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      PageRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The id must belong to a RelativeLayout; any other view class carrying it fails the cast
      // here.
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_background_iv;
      AppCompatImageView toolBarBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBackgroundIv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_data_ll;
      LinearLayoutCompat userDataLl = ViewBindings.findChildViewById(rootView, id);
      if (userDataLl == null) {
        break missingId;
      }

      id = R.id.user_desc_tv;
      AppCompatTextView userDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userDescTv == null) {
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

      id = R.id.user_tag_rv;
      // Last check; reaching the return below means all thirty ids resolved.
      RecyclerView userTagRv = ViewBindings.findChildViewById(rootView, id);
      if (userTagRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      // It runs only after all children were found, so a missing child is reported before a wrong
      // root type.
      return new FragmentUserProfileBinding((FrameLayout) rootView, appbarLayout, backIv, blackTv,
          contentVp, coordinator, dynamicStatusRedTv, dynamicStatusTv, dynamicTabLl, editProfileTv,
          emptyMessageTv, fansCountTv, followCountTv, followTv, headView, likesCountCountTv,
          petCheckAll, petsFl, petsRv, shareIv, smallAvatarIv, smartRefreshLayout, tabLayout,
          toolBar, toolBarBackgroundIv, userAvatarIv, userDataLl, userDescTv, userIdTv, userNameTv,
          userTagRv);
    }
    // getResourceName gives the full package:type/entry form of the failing id. For example, with
    // pets_rv and user_tag_rv both absent, id stops at pets_rv because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local above are both called missingId without clashing, since Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
