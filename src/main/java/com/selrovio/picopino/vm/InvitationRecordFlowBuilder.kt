/*
 * Wires the invitation-record result builder so that a successful response reaches the view model
 * through a success handler.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.bean.InvitationRecordBean

/**
 * 邀约记录Flow构建器
 */
internal class InvitationRecordFlowBuilder(
    private val viewModel: UserViewModel
) : (ResultBuilder<InvitationRecordBean>) -> Unit {
    
    override fun invoke(builder: ResultBuilder<InvitationRecordBean>) {
        // No error or failure callbacks are set by this builder.
        builder.setOnSuccess(InvitationRecordSuccessHandler(viewModel))
    }
}
