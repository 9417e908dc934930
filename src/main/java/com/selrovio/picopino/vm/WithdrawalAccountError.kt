/*
 * Logs an exception thrown while loading withdrawal accounts, at debug level.
 */
package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils

internal object WithdrawalAccountError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtils.d("错误获取用户提现账户列表： $it")
    }
}
