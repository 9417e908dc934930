/*
 * Click handler for location rows that toggles the checked state of the clicked row in the
 * activity's location adapter.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter

internal class LocationItemClick(private val activity: EditDynamicActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder, index: Int) {
        // The model position is used rather than the layout position, so header rows do not shift
        // which model is toggled.
        activity.locationAdapter.checkedSwitch(bindingViewHolder.modelPosition)
    }
}
