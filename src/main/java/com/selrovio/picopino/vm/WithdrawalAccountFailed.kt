/*
 * Logs a failed withdrawal account response with its code and message, at debug level.
 */
package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils

internal object WithdrawalAccountFailed : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        LogUtils.d("失败获取用户提现账户列表,code:${code},msg:${msg}")
    }
}
