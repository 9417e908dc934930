/*
 * Logs in with a phone token through UserRepository and discards whatever the call returns.
 */
package com.selrovio.picopino.vm

import com.selrovio.picopino.net.repository.UserRepository

internal suspend fun loginByPhoneTokenRequest(token: String) {
    UserRepository.getInstance().loginByPhoneToken(token)
}
