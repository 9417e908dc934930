/*
 * Handles a failed save of authentication data by showing the error message in a toast and logging
 * both the code and the message.
 */
package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.showToast

internal object SaveAuthenticationFailureHandler : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        showToast("实名认证失败，原因：\n$errorMsg")
        LogUtils.d("查询实名认证信息失败\n errorCode:$errorCode,errorMsg:$errorMsg")
    }
}
