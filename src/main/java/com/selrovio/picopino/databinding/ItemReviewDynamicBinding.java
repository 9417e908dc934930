/*
 * Wraps the item_review_dynamic layout, whose RelativeLayout root holds a content container, a
 * cover image, text, time, avatar and name views. Inflating builds the tree and hands its root to
 * bind, which looks up all six children by id in a fixed order. The binding is constructed only
 * after every lookup succeeds. Each field is set once in the private constructor, so a binding
 * always points into one fully resolved tree.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemReviewDynamicBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat contentLl;

    @NonNull
    public final AppCompatImageView coverIv;

    @NonNull
    public final AppCompatTextView textTv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final AppCompatImageView userAvatarIv;

    @NonNull
    public final AppCompatTextView userNameTv;

    private ItemReviewDynamicBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView coverIv,
            @NonNull AppCompatTextView textTv, @NonNull AppCompatTextView timeTv,
            @NonNull AppCompatImageView userAvatarIv, @NonNull AppCompatTextView userNameTv) {
        this.rootView = rootView;
        this.contentLl = contentLl;
        this.coverIv = coverIv;
        this.textTv = textTv;
        this.timeTv = timeTv;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the view gets no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater uses parent only for layout params. Attaching,
        // if requested, goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_review_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewDynamicBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Lookups run content_ll, cover_iv, text_tv, time_tv, user_avatar_iv, then user_name_tv,
        // and id is overwritten before each one. On a break, id therefore names the first missing
        // view. For example, if both user_avatar_iv and user_name_tv are absent, only
        // user_avatar_iv is reported.
        missingId: {
            id = R.id.content_ll;
            LinearLayoutCompat contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.text_tv;
            AppCompatTextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.user_avatar_iv;
            AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarIv == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // The cast is reached only after every child was found, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view error.
            return new ItemReviewDynamicBinding((RelativeLayout) rootView, contentLl, coverIv,
                    textTv, timeTv, userAvatarIv, userNameTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
