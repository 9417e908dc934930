/*
 * Responds to checked-state changes in the location adapter by updating the model's flag,
 * redrawing that row, and storing the current choice on the activity, whose label is then
 * refreshed.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.bean.LocationBean

internal class LocationSelectionChange(
    private val adapter: BindingAdapter,
    private val activity: EditDynamicActivity
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean, byOperate: Boolean) {
        adapter.getModel<LocationBean>(index).isSelected = checked
        // Rebinding the row lets LocationItemOnBind show the new isSelected value.
        adapter.notifyItemChanged(index)
        // Unchecking sets the selection to null instead of keeping the previous location.
        activity.selectedLocation =
            if (checked) adapter.getModel(index) else null
        activity.setSelectedLocationText(activity.selectedLocation)
    }
}
