/*
 * Single past activity entry: cover image, name, and numeric id.
 */
package com.selrovio.picopino.bean

data class HistoryActivityListItem(
    val coverImage: String, // 封面图
    val activityName: String, // 活动名称
    val id: Int
)
