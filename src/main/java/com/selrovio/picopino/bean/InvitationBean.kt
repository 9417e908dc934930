/*
 * Invitation summary: total reward amount, reward list, referred count, rule text.
 */
package com.selrovio.picopino.bean

data class InvitationBean(
    val accumulatedCookies: Double, // 累计奖励
    val accumulatedRewards: List<AccumulatedReward>,
    val recommendUserNum: Int, // 已推荐用户
    val rule: String // 邀请规则
)
