/*
 * Binds the item_select_background_pop layout, a FrameLayout root holding two image views, imageIv
 * and isSelectedIv. Either inflate overload builds the hierarchy and hands the root to bind. bind
 * looks up each child by id and fails with NullPointerException carrying the resource name of the
 * first one missing.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemSelectBackgroundPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageIv;

    @NonNull
    public final AppCompatImageView isSelectedIv;

    private ItemSelectBackgroundPopBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageIv, @NonNull AppCompatImageView isSelectedIv) {
        this.rootView = rootView;
        this.imageIv = imageIv;
        this.isSelectedIv = isSelectedIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectBackgroundPopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectBackgroundPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps parent's layout params but leaves attaching to
        // the explicit addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_select_background_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectBackgroundPopBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // Checks run image_iv then is_selected_iv, so a layout lacking both reports image_iv.
            id = R.id.image_iv;
            AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.is_selected_iv;
            AppCompatImageView isSelectedIv = ViewBindings.findChildViewById(rootView, id);
            if (isSelectedIv == null) {
                break missingId;
            }

            // Only reached once both lookups returned non-null, so the fields are never null.
            return new ItemSelectBackgroundPopBinding((FrameLayout) rootView, imageIv,
                    isSelectedIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
