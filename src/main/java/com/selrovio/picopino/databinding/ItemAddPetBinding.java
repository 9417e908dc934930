/*
 * Wraps the add-pet card layout, whose root is a CardView with no required children. bind casts
 * the root and returns. The exposed card field and the root are the same view.
 */
package com.selrovio.picopino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrovio.picopino.R;

public final class ItemAddPetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the root itself, cast in bind. It is not a child found by ID.
     */
    @NonNull
    public final CardView addPetCard;

    private ItemAddPetBinding(@NonNull CardView rootView, @NonNull CardView addPetCard) {
        this.rootView = rootView;
        this.addPetCard = addPetCard;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_add_pet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPetBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named after the parameter. A
        // non-CardView root instead fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CardView addPetCard = (CardView) rootView;

        return new ItemAddPetBinding((CardView) rootView, addPetCard);
    }
}
