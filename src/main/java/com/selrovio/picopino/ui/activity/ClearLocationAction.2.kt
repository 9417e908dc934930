/*
 * Clears the activity's chosen location: unchecks its row in the location list if one is chosen,
 * then nulls the selection and refreshes the location text.
 */
package com.selrovio.picopino.ui.activity

internal class ClearLocationAction(
    private val activity: PublishDynamicActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.selectedLocation != null) {
            activity.locationAdapter.setChecked(
                activity.locationList.indexOf(activity.selectedLocation),
                false
            )
        }
        activity.selectedLocation = null
        activity.setSelectedLocationText(activity.selectedLocation)
    }
}
