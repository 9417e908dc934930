/*
 * Sends a block or unblock request for a customer through launchFlow and, on success, passes the
 * customer id through the view model's remove-blacklist state.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 屏蔽或取消屏蔽
 */
suspend fun UserViewModel.cancelBlock(customerId: Int) {
    launchFlow(request = {
        UserRepository.getInstance()
            .blockOrNot(customerId = customerId)
    }) {
        onSuccess = {
            _removeBlackListState.value = customerId
            _removeBlackListState.value = null
        }
    }
}
