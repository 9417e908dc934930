/*
 * Holds one activity task's display text, images, nullable labels, end and completion flags, and
 * jump settings.
 */
package com.selrovio.picopino.bean

data class ActivityTaskItem(
    val taskId: Int,
    val taskName:String,
    val label: MutableList<Label>?,
    val jumpParam: String,
    val rewardShow: String,
    val icon: String,
    val rewardContent: String,
    val isEnd: Int,
    val isComplete: Int,
    val isJump: Int,
    val jumpType: String,
    val jumpTarget: String,
    val image: String
)
