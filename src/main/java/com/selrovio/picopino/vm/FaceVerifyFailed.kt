/*
 * Logs a failed face-verification response with its code and message, either of which may be null.
 */
package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils

internal object FaceVerifyFailed : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        LogUtils.e("发起实名认证失败：$code:$msg")
    }
}
