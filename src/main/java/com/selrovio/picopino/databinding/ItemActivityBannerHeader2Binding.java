/*
 * Ties the banner-header layout, a FrameLayout holding a ViewPager2 and a dots indicator, to typed
 * fields. Either inflate overload loads the layout and passes the root to bind. bind looks up each
 * required child by ID and builds the instance through the private constructor. bind can also be
 * called on a root inflated elsewhere, as long as it holds both children.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrovio.picopino.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ItemActivityBannerHeader2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of
     * searching for a child.
     */
    public final FrameLayout bannerFl;

    @NonNull
    public final ViewPager2 bannerVp;

    @NonNull
    public final DotsIndicator indicatorDi;

    private ItemActivityBannerHeader2Binding(@NonNull FrameLayout rootView,
            FrameLayout bannerFl, @NonNull ViewPager2 bannerVp,
            @NonNull DotsIndicator indicatorDi) {
        this.rootView = rootView;
        this.bannerFl = bannerFl;
        this.bannerVp = bannerVp;
        this.indicatorDi = indicatorDi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityBannerHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityBannerHeader2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take parent's layout params
        // without attaching. The attach happens below only on request, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_activity_banner_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBannerHeader2Binding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup being tried, so leaving this block reports the first child
        // that is absent. For example, if banner_vp is found but indicator_di is not, the
        // exception names indicator_di.
        missingId: {
            FrameLayout bannerFl = (FrameLayout) rootView;

            id = R.id.banner_vp;
            ViewPager2 bannerVp = ViewBindings.findChildViewById(rootView, id);
            if (bannerVp == null) {
                break missingId;
            }

            id = R.id.indicator_di;
            DotsIndicator indicatorDi = ViewBindings.findChildViewById(rootView, id);
            if (indicatorDi == null) {
                break missingId;
            }

            return new ItemActivityBannerHeader2Binding((FrameLayout) rootView, bannerFl, bannerVp,
                    indicatorDi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
