/*
 * Wraps one page of blocked customers together with its pagination data.
 */
package com.selrovio.picopino.bean

data class BlacklistBean(
    val items: List<BlackListItem>,
    val pagination: Pagination
)
