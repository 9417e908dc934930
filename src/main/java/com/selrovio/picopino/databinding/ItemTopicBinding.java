/*
 * Binds the item_topic layout, whose root is itself the one AppCompatTextView. bind skips any
 * child lookup and stores the same view as both rootView and textTv.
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

public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Refers to the root view, not to a child inside it.
     */
    @NonNull
    public final AppCompatTextView textTv;

    private ItemTopicBinding(@NonNull AppCompatTextView rootView,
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
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching is done by addView, which throws if parent
        // is null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        // A null root produces a NullPointerException with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        AppCompatTextView textTv = (AppCompatTextView) rootView;

        return new ItemTopicBinding((AppCompatTextView) rootView, textTv);
    }
}
