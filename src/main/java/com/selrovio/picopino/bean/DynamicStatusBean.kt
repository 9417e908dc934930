/*
 * Holds one page of StatusBean items along with its pagination.
 */
package com.selrovio.picopino.bean

data class DynamicStatusBean(
    val items: List<StatusBean>,
    val pagination: Pagination
)
