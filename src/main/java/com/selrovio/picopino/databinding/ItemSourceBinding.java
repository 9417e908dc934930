/*
 * Binds the item_source layout, a FrameLayout root holding two image views, closeIv and contentIv.
 * Inflating builds the tree and passes it to bind. bind resolves each id and throws
 * NullPointerException with the resource name of the first child not found.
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

public final class ItemSourceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatImageView contentIv;

    private ItemSourceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeIv,
            @NonNull AppCompatImageView contentIv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.contentIv = contentIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so only the flag decides attachment through addView, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSourceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // close_iv is looked up before content_iv, so a layout missing both reports close_iv.
            id = R.id.close_iv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content_iv;
            AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups, so a wrong root type shows up as
            // ClassCastException rather than a missing-view error.
            return new ItemSourceBinding((FrameLayout) rootView, closeIv, contentIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
