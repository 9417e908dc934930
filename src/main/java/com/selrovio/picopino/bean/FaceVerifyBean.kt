/*
 * Immutable value pair returned by face verification: certification id plus URL.
 */
package com.selrovio.picopino.bean

data class FaceVerifyBean(
    val certifyId: String, // 认证id
    val certifyUrl: String // 认证url
)
