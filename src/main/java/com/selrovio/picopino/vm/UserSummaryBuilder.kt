/*
 * Sets up launchFlow callbacks for the user summary request. Only success is handled, and it
 * stores the bean on the model.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.SummaryBean

internal class UserSummaryBuilder(private val model: UserViewModel) :
    (ResultBuilder<SummaryBean>) -> Unit {
    override fun invoke(launchFlow: ResultBuilder<SummaryBean>) {
        launchFlow.run {
            setOnSuccess(UserSummarySuccess(model))
        }
    }
}
