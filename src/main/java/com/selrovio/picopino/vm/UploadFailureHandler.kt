/*
 * A failure callback for avatar uploads that takes no action on the response.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiFailedResponse

internal object UploadFailureHandler : (ApiFailedResponse<String>) -> Unit {
    override fun invoke(p1: ApiFailedResponse<String>) {
    }
}
