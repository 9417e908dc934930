/*
 * Applies a location picked from search to the activity's location list, so the chosen entry
 * always ends up first, checked, shown as the selected text and scrolled into view.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.commonlib.bean.LocationBean

internal class LocationSearchAction(
    private val activity: PublishDynamicActivity
) : (LocationBean) -> Unit {
    override fun invoke(it: LocationBean) {
        // Uncheck the old choice first, while its index still matches its place in the list.
        if (activity.selectedLocation != null) {
            activity.locationAdapter.setChecked(
                activity.locationList.indexOf(activity.selectedLocation),
                false
            )
        }
        // A row with the same latitude and longitude is reused rather than duplicated. For
        // example, a match at index 3 is moved and reported as notifyItemMoved(3, 0).
        for (index in 0 until activity.locationList.size) {
            val bean = activity.locationList[index]
            if (bean.latitude == it.latitude && bean.longitude == it.longitude) {
                activity.selectedLocation = activity.locationList.removeAt(index)
                activity.locationList.add(0, activity.selectedLocation!!)
                activity.locationAdapter.notifyItemMoved(index, 0)
                activity.locationAdapter.setChecked(0, true)
                activity.setSelectedLocationText(activity.selectedLocation)
                activity.mBinding.locationRv.smoothScrollToPosition(0)
                return
            }
        }
        // No row matched, so the searched location becomes a new first row.
        activity.selectedLocation = it
        activity.locationList.add(0, it)
        activity.locationAdapter.notifyItemInserted(0)
        activity.locationAdapter.setChecked(0, true)
        activity.setSelectedLocationText(activity.selectedLocation)
        activity.mBinding.locationRv.smoothScrollToPosition(0)
    }
}
