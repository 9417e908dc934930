/*
 * Suspend request with no parameters that loads the user's preference settings through the user
 * repository singleton and returns its response.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.UserPreference
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 用户偏好设置请求
 */
internal class UserPreferenceRequest : suspend () -> ApiResponse<UserPreference> {
    
    override suspend fun invoke(): ApiResponse<UserPreference> {
        return UserRepository.getInstance().getUserPreference()
    }
}
