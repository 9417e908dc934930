/*
 * Suspend lambda that starts the profile flow for one user id, pairing a request for that id with
 * the success-only builder.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow
import kotlinx.coroutines.CoroutineScope

/**
 * 用户信息启动lambda
 */
internal class UserProfileLaunch(
    private val userId: String,
    private val viewModel: UserViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        launchFlow(
            UserProfileRequest(userId),
            UserProfileFlowBuilder(viewModel)
        )
    }
}
