/*
 * Sends the title and description text, read at call time, to the view model's sensitive-content
 * check and returns its response.
 */
package com.selrovio.picopino.ui.activity

import com.talsavio.network.entity.ApiResponse

private suspend fun EditDynamicActivity.checkImagePublishSensitive(): ApiResponse<Boolean> {
    return dynamicViewModel.checkSensitive(
        mBinding.titleEt.text.toString(),
        mBinding.descEt.text.toString()
    )
}
