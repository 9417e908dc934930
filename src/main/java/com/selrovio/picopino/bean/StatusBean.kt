/*
 * Read-only record pairing an ImageBean cover with integer ids, an adminStatus code and several
 * strings.
 */
package com.selrovio.picopino.bean

import com.selrovio.commonlib.bean.ImageBean

data class StatusBean(
    val avatar: String,
    val coverResp: ImageBean,
    val customerVideoId: Int,
    val examineTime: String,
    val id: Int,
    val operationName: String,
    val receipt: String,
    val adminStatus: Int,
    val type: String
)
