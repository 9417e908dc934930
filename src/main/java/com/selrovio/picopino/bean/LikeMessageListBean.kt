/*
 * Pairs one page of like messages with its Pagination details.
 */
package com.selrovio.picopino.bean

data class LikeMessageListBean(
    val items: List<LikeMessageBean>,
    val pagination: Pagination
)
