/*
 * Binds an album item: a LinearLayoutCompat root with a cover image and two text views for name
 * and count. inflate builds the layout and passes the root to bind. bind searches for the three
 * children by ID and builds the instance only if all are found. contentLl is taken from the root
 * rather than searched.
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

public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView albumCountTv;

    @NonNull
    public final AppCompatTextView albumNameTv;

    /**
     * The same object as rootView; bind casts the root to fill it.
     */
    @NonNull
    public final LinearLayoutCompat contentLl;

    @NonNull
    public final AppCompatImageView coverIv;

    private ItemAlbumBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView albumCountTv, @NonNull AppCompatTextView albumNameTv,
            @NonNull LinearLayoutCompat contentLl, @NonNull AppCompatImageView coverIv) {
        this.rootView = rootView;
        this.albumCountTv = albumCountTv;
        this.albumNameTv = albumNameTv;
        this.contentLl = contentLl;
        this.coverIv = coverIv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag controls only the later addView. The inflater itself never attaches, so layout
        // params come from parent without adding the view twice.
        View root = inflater.inflate(R.layout.item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Search order is album_count_tv, album_name_tv, then cover_iv. The cast for contentLl in
        // between does not touch id, so a missing cover_iv is still reported by its own name.
        missingId: {
            id = R.id.album_count_tv;
            AppCompatTextView albumCountTv = ViewBindings.findChildViewById(rootView, id);
            if (albumCountTv == null) {
                break missingId;
            }

            id = R.id.album_name_tv;
            AppCompatTextView albumNameTv = ViewBindings.findChildViewById(rootView, id);
            if (albumNameTv == null) {
                break missingId;
            }

            // A root of the wrong type throws ClassCastException here, not the missing-view
            // exception. That happens only after both text views were found.
            LinearLayoutCompat contentLl = (LinearLayoutCompat) rootView;

            id = R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            return new ItemAlbumBinding((LinearLayoutCompat) rootView, albumCountTv, albumNameTv,
                    contentLl, coverIv);
        }
        // Runs only on a break from the block. It names the first missing view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
