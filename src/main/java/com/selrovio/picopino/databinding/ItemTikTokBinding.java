/*
 * Binds the item_tik_tok layout, a FrameLayout root that holds a TikTokView. Inflating builds the
 * tree and passes the root to bind. bind casts the root into the container slot and finds the
 * player view by id, throwing when it is absent.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;
import com.selrovio.videoplayerlib.videoPlayer.TikTokView;

public final class ItemTikTokBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root itself, cast by bind, rather than a separate child view.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TikTokView tiktokView;

    private ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull TikTokView tiktokView) {
        this.rootView = rootView;
        this.container = container;
        this.tiktokView = tiktokView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout params, and the addView below
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTikTokBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a non-FrameLayout root fails with
        // ClassCastException first.
        FrameLayout container = (FrameLayout) rootView;

        int id = R.id.tiktok_View;
        // With a single required child, bind throws directly on a null result, and the message
        // carries the resource name of tiktok_View.
        TikTokView tiktokView = ViewBindings.findChildViewById(rootView, id);
        if (tiktokView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTikTokBinding((FrameLayout) rootView, container, tiktokView);
    }
}
