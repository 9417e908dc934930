/*
 * Pushes a received invitation-record bean into the view model state and then clears it.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.InvitationRecordBean

/**
 * 成功处理器
 */
internal class InvitationRecordSuccessHandler(
    private val viewModel: UserViewModel
) : (InvitationRecordBean?) -> Unit {
    
    override fun invoke(bean: InvitationRecordBean?) {
        viewModel._invitationRecordBeanState.value = bean
        // Clearing to null leaves the state empty, so a later response with an equal bean still
        // counts as a change.
        viewModel._invitationRecordBeanState.value = null
    }
}
