/*
 * Returns the repository's ApiResponse directly, without launchFlow, so the caller handles both
 * success and failure itself.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.AuthenticationDataBean
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 请求认证信息
 */
suspend fun UserViewModel.getAuthenticationData(): ApiResponse<AuthenticationDataBean> {
    return UserRepository.getInstance().getAuthenticationData()
}
