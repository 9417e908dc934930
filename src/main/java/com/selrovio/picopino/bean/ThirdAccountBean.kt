package com.selrovio.picopino.bean

/**
 * 已绑定的第三方账户，platform 如 "WX"。
 */
data class ThirdAccountBean(
    val thirdNickname: String = "",
    val platform: String = "",
    val openId: String = ""
)
