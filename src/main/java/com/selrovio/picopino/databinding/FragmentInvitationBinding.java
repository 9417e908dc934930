/*
 * Gives typed access to the views of the fragment_invitation layout, so callers do not repeat id
 * lookups and casts. Both inflate methods inflate the layout and end in bind, and bind can also
 * take a root that was inflated elsewhere. bind looks up fourteen child views by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. Only
 * when every lookup succeeds does it call the private constructor. The finished object keeps the
 * root FrameLayout and every child as final fields, which stay fixed for its lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentInvitationBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out by getRoot; bind casts whatever root it receives to
   * FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView activityRuleTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final FrameLayout createPosterFl;

  @NonNull
  public final NestedScrollView invitationNsv;

  @NonNull
  public final AppCompatTextView invitationNumberTv;

  @NonNull
  public final AppCompatImageView noTitleBackIv;

  @NonNull
  public final AppCompatTextView rewardDetailsTv;

  @NonNull
  public final RecyclerView rewardRv;

  @NonNull
  public final FrameLayout shareWechatFriendFl;

  @NonNull
  public final FrameLayout shareWechatMomentsFl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView totalInvitationTv;

  @NonNull
  public final AppCompatTextView totalRewardTv;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself does no checking and only stores the references.
   */
  private FragmentInvitationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView activityRuleTv, @NonNull AppCompatImageView backIv,
      @NonNull FrameLayout createPosterFl, @NonNull NestedScrollView invitationNsv,
      @NonNull AppCompatTextView invitationNumberTv, @NonNull AppCompatImageView noTitleBackIv,
      @NonNull AppCompatTextView rewardDetailsTv, @NonNull RecyclerView rewardRv,
      @NonNull FrameLayout shareWechatFriendFl, @NonNull FrameLayout shareWechatMomentsFl,
      @NonNull RelativeLayout titleRl, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView totalInvitationTv, @NonNull AppCompatTextView totalRewardTv) {
    this.rootView = rootView;
    this.activityRuleTv = activityRuleTv;
    this.backIv = backIv;
    this.createPosterFl = createPosterFl;
    this.invitationNsv = invitationNsv;
    this.invitationNumberTv = invitationNumberTv;
    this.noTitleBackIv = noTitleBackIv;
    this.rewardDetailsTv = rewardDetailsTv;
    this.rewardRv = rewardRv;
    this.shareWechatFriendFl = shareWechatFriendFl;
    this.shareWechatMomentsFl = shareWechatMomentsFl;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.totalInvitationTv = totalInvitationTv;
    this.totalRewardTv = totalRewardTv;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to a container or
   * returns as content, and every public field is one of its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the XML root are not turned into layout params; the
   * caller must place getRoot() into a container itself.
   */
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout params are built for it, and always with attach
   * false, so the inflater returns the inflated root rather than the parent. When attachToParent
   * is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block knows which view was absent. The lookup order decides which id is
    // reported: if both back_iv and title_tv are missing, back_iv is the one named.
    missingId: {
      id = R.id.activity_rule_tv;
      AppCompatTextView activityRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (activityRuleTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.create_poster_fl;
      FrameLayout createPosterFl = ViewBindings.findChildViewById(rootView, id);
      if (createPosterFl == null) {
        break missingId;
      }

      id = R.id.invitation_nsv;
      NestedScrollView invitationNsv = ViewBindings.findChildViewById(rootView, id);
      if (invitationNsv == null) {
        break missingId;
      }

      id = R.id.invitation_number_tv;
      AppCompatTextView invitationNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationNumberTv == null) {
        break missingId;
      }

      id = R.id.no_title_back_iv;
      AppCompatImageView noTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (noTitleBackIv == null) {
        break missingId;
      }

      id = R.id.reward_details_tv;
      AppCompatTextView rewardDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailsTv == null) {
        break missingId;
      }

      id = R.id.reward_rv;
      RecyclerView rewardRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRv == null) {
        break missingId;
      }

      id = R.id.share_wechat_friend_fl;
      FrameLayout shareWechatFriendFl = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriendFl == null) {
        break missingId;
      }

      id = R.id.share_wechat_moments_fl;
      FrameLayout shareWechatMomentsFl = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatMomentsFl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_invitation_tv;
      AppCompatTextView totalInvitationTv = ViewBindings.findChildViewById(rootView, id);
      if (totalInvitationTv == null) {
        break missingId;
      }

      id = R.id.total_reward_tv;
      AppCompatTextView totalRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new FragmentInvitationBinding((FrameLayout) rootView, activityRuleTv, backIv,
          createPosterFl, invitationNsv, invitationNumberTv, noTitleBackIv, rewardDetailsTv,
          rewardRv, shareWechatFriendFl, shareWechatMomentsFl, titleRl, titleTv, totalInvitationTv,
          totalRewardTv);
    }
    // Converts the int id into its package:type/entry resource name, so the exception message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
