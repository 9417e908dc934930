/*
 * Returns the raw API response for push contents about followed users' dynamics, leaving result
 * handling to the caller.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.net.repository.UserRepository

suspend fun UserViewModel.fetchFollowUserDynamicPush(): ApiResponse<List<String?>> {
    val inetpino: UserRepository = UserRepository.getInstance()
    return inetpino.getFollowUserDynamicPush()
}
