/*
 * Immutable record of one blocked customer and when they were blocked.
 */
package com.selrovio.picopino.bean

data class BlackListItem(
    val blockAt: String,
    val customerId: Int,
    val faceUrl: String,
    val nickname: String,
    val sex: Int
)
