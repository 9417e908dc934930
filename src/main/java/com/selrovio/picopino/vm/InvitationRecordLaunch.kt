/*
 * Suspend lambda that starts the invitation-record flow for one page.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow
import kotlinx.coroutines.CoroutineScope

/**
 * 邀约记录启动lambda
 */
internal class InvitationRecordLaunch(
    private val page: Int,
    private val pageSize: Int,
    private val viewModel: UserViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Pairs a request holding page and pageSize with the builder that routes success into the
        // view model.
        launchFlow(
            InvitationRecordRequest(page, pageSize),
            InvitationRecordFlowBuilder(viewModel)
        )
    }
}
