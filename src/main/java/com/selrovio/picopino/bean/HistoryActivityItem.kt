/*
 * One page of HistoryActivityListItem entries together with Pagination metadata.
 */
package com.selrovio.picopino.bean

data class HistoryActivityItem(
    val items: List<HistoryActivityListItem>,
    val pagination: Pagination
)
