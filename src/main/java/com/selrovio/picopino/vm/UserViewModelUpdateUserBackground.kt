/*
 * Starts a background-image upload through ossViewModel, then emits one Unit to the collector.
 */
package com.selrovio.picopino.vm

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/**
 * 更换个人背景
 *
 * @param uri [Uri]
 */
internal suspend fun UserViewModel.uploadUserBackground(
    collector: FlowCollector<Unit>,
    uri: Uri
) {
    // The success handler receives this view model, and the final argument is an empty lambda.
    ossViewModel.startUploadByOss(
        uri,
        IgnoredBackgroundUploadProgress,
        BackgroundUploadSuccessHandler(this),
        {}
    )
    collector.emit(Unit)
}
