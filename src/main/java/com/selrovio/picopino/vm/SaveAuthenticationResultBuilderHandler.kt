/*
 * Sets up the result builder for the save-authentication request: success goes to the view model,
 * and failure goes to a toast and a log entry.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder

internal class SaveAuthenticationResultBuilderHandler(
    private val model: UserViewModel
) :
    (ResultBuilder<Boolean>) -> Unit {
    override fun invoke(builder: ResultBuilder<Boolean>) {
        builder.setOnSuccess(SaveAuthenticationSuccessHandler(model))
        builder.setOnFailed(SaveAuthenticationFailureHandler)
    }
}
