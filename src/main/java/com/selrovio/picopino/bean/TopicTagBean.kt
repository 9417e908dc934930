package com.selrovio.picopino.bean

/**
 * 一页话题及分页信息。
 */
data class TopicTagBean(
    val items: List<TopicItem>?,
    val pagination: Pagination?
) {
    val topicList: List<TopicItem>? get() = items
}
