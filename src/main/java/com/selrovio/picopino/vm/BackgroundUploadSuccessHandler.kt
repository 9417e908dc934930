/*
 * Applies a successful upload response to the user profile as its new background image.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.entity.ApiSuccessResponse
import com.selrovio.picopino.bean.BackImage

internal class BackgroundUploadSuccessHandler(private val model: UserViewModel) :
    (ApiSuccessResponse<String>) -> Unit {
    override fun invoke(it: ApiSuccessResponse<String>) {
        // The data field must be non-null, since the non-null assertion throws otherwise.
        model.updateUserProfile(backgroundUrl = BackImage(it.data!!, ""))
    }
}
