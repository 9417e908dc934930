/*
 * One system message made of six String fields plus an integer type.
 */
package com.selrovio.picopino.bean

data class SystemMessageBean(
    val createdAt: String,
    val image: String,
    val jump: String,
    val link: String,
    val text: String,
    val title: String,
    val type: Int
)
