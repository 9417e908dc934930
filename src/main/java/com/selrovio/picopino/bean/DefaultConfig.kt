/*
 * Holds avatar choices, a default avatar and a nickname as plain data.
 */
package com.selrovio.picopino.bean

data class DefaultConfig(
    val avatarList: List<String>,
    val defaultAvatar: String,
    val nickname: String
)
