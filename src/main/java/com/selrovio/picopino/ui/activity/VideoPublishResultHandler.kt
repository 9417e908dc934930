/*
 * Adds a success callback to the video sensitive check that commits the activity's data only when
 * the result is exactly true.
 */
package com.selrovio.picopino.ui.activity

import com.talsavio.network.ResultBuilder

private class VideoPublishResultHandler(private val activity: EditDynamicActivity) :
    (ResultBuilder<Boolean>) -> Unit {
    override fun invoke(result: ResultBuilder<Boolean>) {
        result.setOnSuccess {
            // A false or null result does nothing, and the screen stays open.
            if (it == true) {
                activity.commitData()
            }
        }
    }
}
