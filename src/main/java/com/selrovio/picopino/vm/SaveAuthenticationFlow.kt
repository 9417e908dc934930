/*
 * Runs the save-authentication request through launchFlow, with result handlers bound to the given
 * view model.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.launchFlow

internal suspend fun saveAuthenticationFlow(certifyId: String, model: UserViewModel) {
    launchFlow(
        saveAuthenticationDataRequest(certifyId),
        SaveAuthenticationResultBuilderHandler(model)
    )
}
