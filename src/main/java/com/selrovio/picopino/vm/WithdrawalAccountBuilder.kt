/*
 * Sets up launchFlow callbacks for the withdrawal account list. Success and empty results publish
 * to the model, while errors and failures are only logged.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.UserWithdrawalAccountBean

internal class WithdrawalAccountBuilder(private val model: UserViewModel) :
    (ResultBuilder<List<UserWithdrawalAccountBean>>) -> Unit {
    override fun invoke(launchFlow: ResultBuilder<List<UserWithdrawalAccountBean>>) {
        launchFlow.run {
            setOnSuccess(WithdrawalAccountSuccess(model))
            setOnError(WithdrawalAccountError)
            setOnFailed(WithdrawalAccountFailed)
            // Empty data publishes a blank account rather than leaving the state unchanged.
            setOnDataEmpty(WithdrawalAccountEmpty(model))
        }
    }
}
