/*
 * Suspend request that fetches the profile for the user id given at construction from the user
 * repository singleton and returns its ApiResponse.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 用户信息请求
 */
internal class UserProfileRequest(
    private val userId: String
) : suspend () -> ApiResponse<UserProfileBean> {
    
    override suspend fun invoke(): ApiResponse<UserProfileBean> {
        return UserRepository.getInstance().getUserProfile(userId)
    }
}
