/*
 * Maps the first banner-header layout onto fields for its pager and dots indicator, with the
 * FrameLayout root exposed twice. inflate creates the view tree and delegates to bind. bind
 * resolves children in a fixed order and throws on the first one that cannot be found, so a
 * returned binding always has non-null pager and indicator fields.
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

public final class ItemActivityBannerHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not looked up by ID; bind stores the root cast to FrameLayout here, identical to rootView.
     */
    public final FrameLayout bannerFl;

    @NonNull
    public final ViewPager2 bannerVp;

    @NonNull
    public final DotsIndicator indicatorDi;

    private ItemActivityBannerHeaderBinding(@NonNull FrameLayout rootView,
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
    public static ItemActivityBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityBannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent afterwards only when attachToParent
        // is true. Callers asking for attachment must therefore supply a non-null parent.
        View root = inflater.inflate(R.layout.item_activity_banner_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBannerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects the lookups. Each failed lookup breaks out with id still set
        // to the view that was not found. A successful pass returns from inside the block, so the
        // code after it runs only on failure.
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

            return new ItemActivityBannerHeaderBinding((FrameLayout) rootView, bannerFl, bannerVp,
                    indicatorDi);
        }
        // getResourceName turns the numeric ID into its package, type and entry name for the
        // message. A root that is not a FrameLayout fails earlier, with a ClassCastException at
        // the cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
