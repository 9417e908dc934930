/*
 * Stores the returned summary, possibly null, in the model's summary state and leaves it there.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.SummaryBean

internal class UserSummarySuccess(private val model: UserViewModel) : (SummaryBean?) -> Unit {
    override fun invoke(bean: SummaryBean?) {
        model._userSummaryState.value = bean
    }
}
