/*
 * Binds the item_text layout, whose root is itself the single AppCompatTextView, so bind needs no
 * child lookup. The root is cast and stored as both rootView and textTv.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as the root view, not a child inside it.
     */
    @NonNull
    public final AppCompatTextView textTv;

    private ItemTextBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView textTv) {
        this.rootView = rootView;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching goes through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatTextView throws ClassCastException here.
        AppCompatTextView textTv = (AppCompatTextView) rootView;

        return new ItemTextBinding((AppCompatTextView) rootView, textTv);
    }
}
