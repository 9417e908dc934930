/*
 * Binds an activity task row: a RelativeLayout root with eight required children covering text,
 * images, a divider view and an inner RelativeLayout. inflate loads the layout and calls bind.
 * bind resolves the children one by one in a fixed order and throws on the first one it cannot
 * find. Only a tree holding all eight yields an instance, which then keeps every view in final
 * non-null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovio.picopino.R;

public final class ItemActivityTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView goCompleteTv;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatImageView itemIconIv;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    /**
     * A nested RelativeLayout found by ID, distinct from the root, which has the same type.
     */
    @NonNull
    public final RelativeLayout textContentRl;

    @NonNull
    public final AppCompatTextView tipsTv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView valueTv;

    /**
     * Private, so instances come only from bind, which checks every argument first.
     */
    private ItemActivityTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView goCompleteTv, @NonNull AppCompatImageView iconIv,
            @NonNull AppCompatImageView itemIconIv, @NonNull View line,
            @NonNull RelativeLayout textContentRl, @NonNull AppCompatTextView tipsTv,
            @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView valueTv) {
        this.rootView = rootView;
        this.goCompleteTv = goCompleteTv;
        this.iconIv = iconIv;
        this.itemIconIv = itemIconIv;
        this.line = line;
        this.textContentRl = textContentRl;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the row parent-based layout params. The
        // actual attachment below needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_activity_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityTaskBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in this order: go_complete_tv, icon_iv, item_icon_iv, line,
        // text_content_rl, tips_tv, title_tv, value_tv. id is updated before each search, so a
        // break reports only the first absent view. For example, with tips_tv and value_tv both
        // missing, the message names tips_tv.
        missingId: {
            id = R.id.go_complete_tv;
            AppCompatTextView goCompleteTv = ViewBindings.findChildViewById(rootView, id);
            if (goCompleteTv == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.item_icon_iv;
            AppCompatImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
            if (itemIconIv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.text_content_rl;
            RelativeLayout textContentRl = ViewBindings.findChildViewById(rootView, id);
            if (textContentRl == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            AppCompatTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException for a root of any other type.
            // This happens after all child lookups have succeeded.
            return new ItemActivityTaskBinding((RelativeLayout) rootView, goCompleteTv, iconIv,
                    itemIconIv, line, textContentRl, tipsTv, titleTv, valueTv);
        }
        // Converts the failing numeric ID into its resource name so the message shows which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
