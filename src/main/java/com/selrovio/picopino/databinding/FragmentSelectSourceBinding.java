/*
 * Binds the fragment_select_source layout, whose LinearLayoutCompat root holds two text views and
 * a RecyclerView. bind resolves the three child ids in order and exposes the root twice: getRoot()
 * and selectView both point at the same object. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class FragmentSelectSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatTextView nextStepTv;

  @NonNull
  public final LinearLayoutCompat selectView;

  @NonNull
  public final RecyclerView sourceListRv;

  private FragmentSelectSourceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatTextView nextStepTv,
      @NonNull LinearLayoutCompat selectView, @NonNull RecyclerView sourceListRv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nextStepTv = nextStepTv;
    this.selectView = selectView;
    this.sourceListRv = sourceListRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_source, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_tv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.next_step_tv;
      AppCompatTextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      // The root layout itself serves as the select view.
      LinearLayoutCompat selectView = (LinearLayoutCompat) rootView;

      // The root is taken by cast rather than looked up because findChildViewById only searches
      // descendants. If the root is not a LinearLayoutCompat, the cast above throws
      // ClassCastException before this lookup runs, instead of reporting a missing id.
      id = R.id.source_list_rv;
      RecyclerView sourceListRv = ViewBindings.findChildViewById(rootView, id);
      if (sourceListRv == null) {
        break missingId;
      }

      return new FragmentSelectSourceBinding((LinearLayoutCompat) rootView, countTv, nextStepTv,
          selectView, sourceListRv);
    }
    // id is reassigned only before each lookup, so the cast step leaves it at next_step_tv's
    // value. That value is never reported, because the block only breaks right after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
