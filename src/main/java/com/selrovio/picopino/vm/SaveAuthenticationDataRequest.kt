/*
 * Builds a deferred request that, when launched, saves the given certification id through the user
 * repository.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiResponse
import com.selrovio.picopino.net.repository.UserRepository

internal fun saveAuthenticationDataRequest(certifyId: String): suspend () -> ApiResponse<Boolean> = {
    val userRepository = UserRepository.getInstance()
    userRepository.saveAuthenticationData(certifyId)
}
