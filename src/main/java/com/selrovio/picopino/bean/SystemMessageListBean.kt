/*
 * Pairs one page of SystemMessageBean items with its Pagination.
 */
package com.selrovio.picopino.bean

data class SystemMessageListBean(
    val items: List<SystemMessageBean>,
    val pagination: Pagination
)
