/*
 * Passes the caller's request map unchanged to UserRepository to start face verification.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.net.repository.UserRepository

internal suspend fun initiateFaceVerifyRequest(requestMap: Map<String, Any>) =
    UserRepository.getInstance().initiateFaceVerify(requestMap)
