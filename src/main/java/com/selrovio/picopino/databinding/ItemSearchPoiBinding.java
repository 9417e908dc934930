/*
 * Binds the item_search_poi layout, a FrameLayout root holding an image view and a text view. Both
 * inflate overloads create the tree and defer to bind. bind looks up the two children by id and
 * throws NullPointerException naming whichever is absent first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemSearchPoiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView selectedIv;

    @NonNull
    public final AppCompatTextView textTv;

    private ItemSearchPoiBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView selectedIv, @NonNull AppCompatTextView textTv) {
        this.rootView = rootView;
        this.selectedIv = selectedIv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given container layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params, and attaching is done by addView, so
        // parent cannot be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPoiBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // selected_iv is resolved first, so if both children are missing the exception names
            // selected_iv.
            id = R.id.selected_iv;
            AppCompatImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedIv == null) {
                break missingId;
            }

            id = R.id.text_tv;
            AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            // The FrameLayout cast comes after both lookups, so a wrong root type surfaces as
            // ClassCastException instead.
            return new ItemSearchPoiBinding((FrameLayout) rootView, selectedIv, textTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
