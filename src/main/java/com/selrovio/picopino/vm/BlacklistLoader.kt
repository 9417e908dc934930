/*
 * Loads one page of the blacklist and publishes a successful result through the view model's
 * blacklist state; no other outcome is handled.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow
import com.selrovio.commonlib.LogUtils
import com.selrovio.picopino.net.repository.UserRepository

suspend fun UserViewModel.loadBlacklist(page: Int, pageSize: Int) {
    launchFlow(
        {
            UserRepository.getInstance()
                .getBlacklist(page, pageSize)
        }
    ) {
        setOnSuccess { data ->
            _userBlacklistState.value = data
            // Reset to null right after publishing.
            _userBlacklistState.value = null
            LogUtils.d("黑名单获取成功")
        }
    }
}
