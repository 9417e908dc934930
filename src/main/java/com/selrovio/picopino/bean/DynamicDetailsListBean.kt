/*
 * Holds one page of DynamicDetailsBean items along with its pagination.
 */
package com.selrovio.picopino.bean

data class DynamicDetailsListBean(
    val items: List<DynamicDetailsBean>,
    val pagination: Pagination
)
