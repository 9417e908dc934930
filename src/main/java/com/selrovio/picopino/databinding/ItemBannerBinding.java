/*
 * Binds a banner item that consists of a FrameLayout root with one required image view. inflate
 * loads the layout and calls bind. bind either finds banner_iv and returns a binding, or throws
 * naming the missing ID.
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

public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null in any constructed binding, since bind throws before construction when this view is
     * absent.
     */
    @NonNull
    public final AppCompatImageView bannerIv;

    private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bannerIv) {
        this.rootView = rootView;
        this.bannerIv = bannerIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching. It is added afterwards only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only possible failure reported from this block is banner_iv. A
        // root that is not a FrameLayout throws ClassCastException at construction instead.
        missingId: {
            id = R.id.banner_iv;
            AppCompatImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
            if (bannerIv == null) {
                break missingId;
            }

            return new ItemBannerBinding((FrameLayout) rootView, bannerIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
