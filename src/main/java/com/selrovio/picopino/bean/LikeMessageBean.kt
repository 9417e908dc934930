/*
 * Immutable record of one like message: its text, cover image, customer, video and comment ids,
 * date, face URL, nickname and type.
 */
package com.selrovio.picopino.bean

import com.selrovio.commonlib.bean.ImageBean

data class LikeMessageBean(
    val content: String,
    val coverUrl: ImageBean,
    val customerId: Int,
    val customerVideoId: Int,
    val date: String,
    val faceUrl: String,
    val id: Int,
    val nickName: String,
    val type: String,
    val commentId: Int,

)
