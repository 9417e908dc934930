/*
 * Builds a deferred request that asks the user repository to send a code to the phone.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.net.repository.UserRepository

internal fun sendCodeRequest(phone: String): suspend () -> ApiResponse<Any> = {
    val userRepository = UserRepository.getInstance()
    userRepository.sendCode(phone)
}
