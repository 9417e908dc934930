/*
 * Sends a verification code to the phone number through launchFlow.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow

internal suspend fun sendCodeFlow(phone: String, model: UserViewModel) {
    launchFlow(sendCodeRequest(phone), SendCodeResultBuilderHandler(model))
}
