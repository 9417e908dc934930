/*
 * Holds one page of DynamicItem entries along with its pagination.
 */
package com.selrovio.picopino.bean

data class DynamicListBean(
    val items: List<DynamicItem>,
    val pagination: Pagination
)
