/*
 * Red packet record whose status alone is var, so it can change in place.
 */
package com.selrovio.picopino.bean

data class RedPacketBean(
    val activityType: Int,
    val content: Int,
    val isOver: Boolean,
    val redPacketNum: Int,
    var status: Int,
    val type: Int,
    val videoRedPacketId: Int,
    val watchTotalTime: Int,
    val watchedTime: Double
)
