/*
 * Sends the current title and description text to the view model's sensitive-content check for a
 * video publish and returns its response.
 */
package com.selrovio.picopino.ui.activity

import com.talsavio.network.entity.ApiResponse

private suspend fun EditDynamicActivity.checkVideoPublishSensitive(): ApiResponse<Boolean> {
    return dynamicViewModel.checkSensitive(
        mBinding.titleEt.text.toString(),
        mBinding.descEt.text.toString()
    )
}
