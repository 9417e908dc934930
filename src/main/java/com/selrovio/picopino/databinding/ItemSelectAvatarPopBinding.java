/*
 * Binds the item_select_avatar_pop layout, a FrameLayout root with two image views, imageIv and
 * isSelectedIv. Inflating builds the tree and passes it to bind. bind resolves both ids and either
 * returns the binding or throws naming the first id it could not find.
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

public final class ItemSelectAvatarPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageIv;

    @NonNull
    public final AppCompatImageView isSelectedIv;

    private ItemSelectAvatarPopBinding(@NonNull FrameLayout rootView,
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
    public static ItemSelectAvatarPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent, so it carries no parent-derived layout params and is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectAvatarPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when parent is given, so the flag only controls the
        // manual addView below. That call requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_avatar_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectAvatarPopBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // image_iv is looked up before is_selected_iv, and on a break id keeps whichever
            // failed first.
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

            // The root cast is the last step, so a root that is not a FrameLayout throws
            // ClassCastException only once both children exist.
            return new ItemSelectAvatarPopBinding((FrameLayout) rootView, imageIv, isSelectedIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
