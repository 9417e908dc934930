package com.selrovio.picopino.bean

/**
 * createdAt is kept as a String, so callers must parse it if they need a time value.
 */
data class InvitationRecordItem(
    val createdAt: String, // 注册时间
    val invitedPhone: String, // 被推荐用户手机号
    val reward: Int, // 奖励
    val status: Int // 状态
)
