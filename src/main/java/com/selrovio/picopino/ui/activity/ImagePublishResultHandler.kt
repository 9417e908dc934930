/*
 * Adds a success callback to the image sensitive check that commits the activity's data when the
 * check reports true.
 */
package com.selrovio.picopino.ui.activity

import com.talsavio.network.ResultBuilder

private class ImagePublishResultHandler(private val activity: EditDynamicActivity) :
    (ResultBuilder<Boolean>) -> Unit {
    override fun invoke(result: ResultBuilder<Boolean>) {
        result.setOnSuccess(onSuccess = {
            if (it == true) {
                activity.commitData()
            }
        })
    }
}
