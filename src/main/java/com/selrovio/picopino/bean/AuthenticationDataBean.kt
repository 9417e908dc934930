package com.selrovio.picopino.bean

/**
 * des:实名认证数据
 **/
data class AuthenticationDataBean(
    val authDate: Any,
    val authIdNo: String,
    val authName: String,
    val authSource: String
)
