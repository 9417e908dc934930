/*
 * Applies a location picked from search to the activity's list: the previous selection is
 * unchecked, then the matching row is moved to the top, or the new location is inserted there,
 * checked and scrolled into view.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.commonlib.bean.LocationBean

/**
 * 搜索结果选定后的处理：选中/移动/插入并滚动到顶部。
 */
class LocationSearchResultAction(private val activity: EditDynamicActivity) : (LocationBean) -> Unit {
    override fun invoke(location: LocationBean) {
        activity.apply {
            // 取消原本的选中
            if (selectedLocation != null) {
                locationAdapter.setChecked(locationList.indexOf(selectedLocation), false)
            }
            var containsLocation = false
            for (i in locationList.indices) {
                val bean = locationList[i]
                // Rows match only on exact latitude and longitude equality; for example, a match
                // at index 3 is removed there, re-added at 0 and reported as moved from 3 to 0.
                if (bean.latitude == location.latitude && bean.longitude == location.longitude) {
                    containsLocation = true
                    selectedLocation = locationList.removeAt(i)
                    locationList.add(0, selectedLocation!!)
                    locationAdapter.notifyItemMoved(i, 0)
                    locationAdapter.setChecked(0, true)
                    mBinding.locationRv.smoothScrollToPosition(0)
                    break
                }
            }
            if (!containsLocation) {
                // 将搜索的位置信息添加至列表最上方
                selectedLocation = location
                locationList.add(0, selectedLocation!!)
                locationAdapter.notifyItemInserted(0)
                locationAdapter.setChecked(0, true)
                // Only the insert branch refreshes the selected-location text; the move branch
                // above leaves the text unchanged.
                setSelectedLocationText(selectedLocation)
                mBinding.locationRv.smoothScrollToPosition(0)
            }
        }
    }
}
