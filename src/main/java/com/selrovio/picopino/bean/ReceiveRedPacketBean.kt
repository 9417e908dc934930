/*
 * Holds the result of receiving a red packet: a message and an Int reward value.
 */
package com.selrovio.picopino.bean

data class ReceiveRedPacketBean(
    val msg: String,
    val rewardContent: Int
)
