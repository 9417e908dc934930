package com.selrovio.picopino.bean

/**
 * isAttention is a var and part of equals/hashCode, so changing it changes equality.
 */
data class FansBean(
    val attentionCustomerId: Int, // 关注者
    val beAttentionCustomerId: Int, // 被关注者
    val briefIntro: String, // 简介
    val faceUrl: String, // 头像
    val id: Int,
    var isAttention: Int, // 互相关注状态
    val nickName: String // 昵称
)
