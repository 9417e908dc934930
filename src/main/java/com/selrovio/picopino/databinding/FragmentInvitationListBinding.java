/*
 * Gives typed access to the fragment_invitation_list layout, whose root is a LinearLayoutCompat
 * holding a RecyclerView and a PageRefreshLayout. The inflate methods inflate the layout and then
 * call bind, which finds both children by id. If either child is absent, bind throws and names the
 * missing id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.selrovio.picopino.R;

public final class FragmentInvitationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView invitationListRv;

  @NonNull
  public final PageRefreshLayout invitationPrl;

  private FragmentInvitationListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView invitationListRv, @NonNull PageRefreshLayout invitationPrl) {
    this.rootView = rootView;
    this.invitationListRv = invitationListRv;
    this.invitationPrl = invitationPrl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up invitation_list_rv first and invitation_prl second. The first lookup that returns
   * null decides which id appears in the exception message.
   */
  @NonNull
  public static FragmentInvitationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.invitation_list_rv;
      RecyclerView invitationListRv = ViewBindings.findChildViewById(rootView, id);
      if (invitationListRv == null) {
        break missingId;
      }

      id = R.id.invitation_prl;
      PageRefreshLayout invitationPrl = ViewBindings.findChildViewById(rootView, id);
      if (invitationPrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a root of any other type
      // throws a ClassCastException here, even though both children were found.
      return new FragmentInvitationListBinding((LinearLayoutCompat) rootView, invitationListRv,
          invitationPrl);
    }
    // id still holds the value from the failed lookup, because the labeled block was left right
    // after it was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
