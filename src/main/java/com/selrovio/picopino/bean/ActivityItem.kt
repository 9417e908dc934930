/*
 * Holds one activity's name, reward total, topic tag, link and tasks.
 */
package com.selrovio.picopino.bean

data class ActivityItem(
    val activityId: Int,
    val activityName: String,
    val totalReward: String,
    val topicTagId: Int,
    val tasks: MutableList<ActivityTaskItem>,
    val url: String
)
