package com.selrovio.picopino.net

/**
 * 接口信封中的业务错误码。
 */
enum class HttpError(val code: Int) {
    TOKEN_INVALID(401),
    DYNAMIC_INVALID(10004)
}
