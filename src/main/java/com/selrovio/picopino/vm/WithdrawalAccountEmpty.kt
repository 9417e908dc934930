package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.bean.UserWithdrawalAccountBean

/**
 * An empty response publishes a placeholder rather than null, because null is the cleared state
 * set right after.
 */
internal class WithdrawalAccountEmpty(private val model: UserViewModel) : () -> Unit {
    override fun invoke() {
        LogUtils.d("用户提现账户列表为空")
        // An all-blank account signals "no account"; cleared right after so it is delivered only once
        model._userWithdrawalAccountBeanState.value =
            UserWithdrawalAccountBean("", "", 0, "", 0, 0, "", 0, 0, "", 0)
        model._userWithdrawalAccountBeanState.value = null
    }
}
