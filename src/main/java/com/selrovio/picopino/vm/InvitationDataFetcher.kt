/*
 * Requests the invite-friends page data from the user repository and returns the response
 * unprocessed, so the caller decides how to handle it.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.bean.InvitationBean
import com.selrovio.picopino.net.repository.UserRepository

suspend fun UserViewModel.fetchInvitationData(): ApiResponse<InvitationBean> {
    val userRepository = UserRepository.getInstance()
    return userRepository.getInvitationData()
}
