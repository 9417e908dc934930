/*
 * Suspend request with no parameters that fetches the current user's profile from the network
 * through the user repository singleton.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.UserBean
import com.selrovio.picopino.net.repository.UserRepository

/**
 * 从网络获取用户信息请求
 */
internal class UserForNetRequest : suspend () -> ApiResponse<UserBean> {
    
    override suspend fun invoke(): ApiResponse<UserBean> {
        return UserRepository.getInstance().getProfileForNet()
    }
}
