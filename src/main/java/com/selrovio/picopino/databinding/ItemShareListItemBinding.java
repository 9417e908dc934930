/*
 * Binds the item_share_list_item layout, whose root is a LinearLayoutCompat holding an icon image
 * and a text view. The inflate overloads build the tree and call bind, which looks up the icon and
 * text children by id before constructing the binding. The root must be a LinearLayoutCompat and
 * is stored twice, as rootView and as contentLl.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemShareListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Same object as the root, since bind casts the root into this slot rather than searching for
     * a child.
     */
    @NonNull
    public final LinearLayoutCompat contentLl;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView textTv;

    private ItemShareListItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView iconIv,
            @NonNull AppCompatTextView textTv) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.iconIv = iconIv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only, and attachment happens through addView, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_share_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // A root of another type throws ClassCastException here, before either lookup runs.
            LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

            // icon_iv is checked before text_tv, so when both are absent the error names icon_iv.
            id = R.id.icon_iv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.text_tv;
            AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            return new ItemShareListItemBinding((LinearLayoutCompat) rootView, contentLl, iconIv,
                    textTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
