/*
 * Logs an exception thrown by the face-verification request and publishes no state.
 */
package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils

internal object FaceVerifyError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtils.e("发起实名认证错误:$it")
    }
}
