/*
 * Binds the item_system_message layout, a LinearLayoutCompat root with title, content and time
 * text views plus a cover image. The inflate overloads build the tree and hand it to bind. bind
 * resolves the four children by id in a fixed order and constructs the binding only when all are
 * present. The root itself fills the contentLl slot, so the layout's root must be a
 * LinearLayoutCompat.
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

public final class ItemSystemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Not a separate child, because bind casts the root into this field as well as rootView.
     */
    @NonNull
    public final LinearLayoutCompat contentLl;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final AppCompatImageView coverIv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final AppCompatTextView titleTv;

    private ItemSystemMessageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatTextView contentTv,
            @NonNull AppCompatImageView coverIv, @NonNull AppCompatTextView timeTv,
            @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.contentTv = contentTv;
        this.coverIv = coverIv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Attaching is left to addView, so a true
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.item_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // A root that is not a LinearLayoutCompat fails here with ClassCastException before
            // any lookup.
            LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

            // Lookups run content_tv, cover_iv, time_tv, then title_tv, and each assigns id first.
            // If cover_iv and title_tv are both missing, the exception names cover_iv.
            id = R.id.content_tv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Every lookup has returned non-null by this point, so no field of the binding is
            // null.
            return new ItemSystemMessageBinding((LinearLayoutCompat) rootView, contentLl,
                    contentTv, coverIv, timeTv, titleTv);
        }
        // id still refers to the child that was not found, e.g. reported as
        // "com.selrovio.picopino:id/title_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
