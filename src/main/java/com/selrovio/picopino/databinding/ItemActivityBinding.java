/*
 * Gives typed access to an activity list item: two text views and a RecyclerView under a
 * FrameLayout root. inflate builds the layout and defers to bind, which resolves the three
 * children in the order center text, name text, list. bind stops at the first one that cannot be
 * found and throws. On success the private constructor stores all four views in final fields.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every child field is guaranteed non-null, because bind refuses to construct an instance
     * unless each lookup succeeds.
     */
    @NonNull
    public final AppCompatTextView activityCenterTv;

    @NonNull
    public final AppCompatTextView activityNameTv;

    @NonNull
    public final RecyclerView topActivityRv;

    private ItemActivityBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView activityCenterTv,
            @NonNull AppCompatTextView activityNameTv, @NonNull RecyclerView topActivityRv) {
        this.rootView = rootView;
        this.activityCenterTv = activityCenterTv;
        this.activityNameTv = activityNameTv;
        this.topActivityRv = topActivityRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The return type is narrowed from View to FrameLayout, so callers can use FrameLayout
        // methods without casting.
        return rootView;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. The attachToParent flag decides
        // whether addView runs afterwards, and a null parent in that case throws.
        View root = inflater.inflate(R.layout.item_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom, and id is overwritten before each one. A break therefore
        // leaves id pointing at the exact missing view: if activity_center_tv is present but
        // activity_name_tv is absent, the error names activity_name_tv and top_activity_rv is
        // never searched.
        missingId: {
            id = R.id.activity_center_tv;
            AppCompatTextView activityCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (activityCenterTv == null) {
                break missingId;
            }

            id = R.id.activity_name_tv;
            AppCompatTextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
            if (activityNameTv == null) {
                break missingId;
            }

            id = R.id.top_activity_rv;
            RecyclerView topActivityRv = ViewBindings.findChildViewById(rootView, id);
            if (topActivityRv == null) {
                break missingId;
            }

            return new ItemActivityBinding((FrameLayout) rootView, activityCenterTv, activityNameTv,
                    topActivityRv);
        }
        // Reached only after a break. The resource name of the failing ID is appended to a fixed
        // message and thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
