/*
 * Wraps the item_report_reason_list layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * finds the image and text children by id and then constructs the binding. A caller that already
 * holds an inflated root can call bind directly. The root must be a LinearLayoutCompat, and it
 * also fills the contentLl slot.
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

public final class ItemReportReasonListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * This is the root view itself, not a separate child, because bind casts the root into both
     * this field and rootView.
     */
    @NonNull
    public final LinearLayoutCompat contentLl;

    @NonNull
    public final AppCompatImageView imageIv;

    @NonNull
    public final AppCompatTextView textTv;

    private ItemReportReasonListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView imageIv,
            @NonNull AppCompatTextView textTv) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.imageIv = imageIv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportReasonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportReasonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent while
        // the flag alone decides attaching. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_report_reason_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportReasonListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            // A root that is not a LinearLayoutCompat fails here with ClassCastException before
            // any child lookup.
            LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

            // image_iv is checked before text_tv, so when both are missing the error names
            // image_iv.
            id = R.id.image_iv;
            AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.text_tv;
            AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            return new ItemReportReasonListBinding((LinearLayoutCompat) rootView, contentLl,
                    imageIv, textTv);
        }
        // id still holds the lookup that came back null, e.g. reported as
        // "com.selrovio.picopino:id/text_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
