/*
 * Clears the activity's chosen location: unchecks its row in the location adapter if one is
 * selected, then nulls the selection and refreshes the shown text.
 */
package com.selrovio.picopino.ui.activity

/**
 * 清除位置：取消列表中已选位置的选中标记并清空已选与文本。
 */
class ClearLocationAction(private val activity: EditDynamicActivity) : () -> Unit {
    override fun invoke() {
        activity.apply {
            if (selectedLocation != null) {
                locationAdapter.setChecked(locationList.indexOf(selectedLocation), false)
            }
            selectedLocation = null
            setSelectedLocationText(selectedLocation)
        }
    }
}
