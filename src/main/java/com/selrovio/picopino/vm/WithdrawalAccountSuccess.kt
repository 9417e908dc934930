package com.selrovio.picopino.vm

import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.bean.UserWithdrawalAccountBean

internal class WithdrawalAccountSuccess(private val model: UserViewModel) :
    (List<UserWithdrawalAccountBean>?) -> Unit {
    override fun invoke(list: List<UserWithdrawalAccountBean>?) {
        LogUtils.d("成功获取用户提现账户列表:  $list")
        // A null list publishes nothing; only the first element reaches the state, and any later
        // accounts are dropped.
        list?.let {
            // Publish the first account, then clear so the value is delivered only once
            model._userWithdrawalAccountBeanState.value = it[0]
            model._userWithdrawalAccountBeanState.value = null
        }

    }
}
