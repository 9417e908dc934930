/*
 * Holds one location's coordinates and address parts, plus a selection flag.
 */
package com.selrovio.commonlib.bean

/**
 * Only latitude and longitude lack defaults; isSelected alone is mutable.
 */
data class LocationBean(
    val cityCode: String = "",
    val latitude: Double,
    val longitude: Double,
    val province: String = "",
    val country: String = "",
    val city: String = "",
    val district: String = "",
    val street: String = "",
    val poiName: String = "",
    val address: String = "",
    val aoiName: String = "",
    var isSelected: Boolean = false
) {
}
