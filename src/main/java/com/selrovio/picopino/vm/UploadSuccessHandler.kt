/*
 * A success callback for avatar uploads that passes the response data to updateUserProfile as its
 * first argument.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiSuccessResponse

internal class UploadSuccessHandler(private val model: UserViewModel) :
    (ApiSuccessResponse<String>) -> Unit {
    override fun invoke(response: ApiSuccessResponse<String>) {
        model.updateUserProfile(response.data)
    }
}
