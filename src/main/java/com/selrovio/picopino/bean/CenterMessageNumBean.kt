package com.selrovio.picopino.bean

/**
 * Message counts per category, each defaulting to zero when not supplied.
 */
data class CenterMessageNumBean(
    val systemMessage: Int = 0,
    val likeAndCollect: Int = 0,
    val comment: Int = 0,
    val attention: Int = 0

)
