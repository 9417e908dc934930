package com.selrovio.picopino.vm

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/**
 * 更换个人背景
 *
 * @param uri [Uri]
 */
private suspend fun UserViewModel.uploadUserBackground(
    collector: FlowCollector<Unit>,
    uri: Uri
) {
    ossViewModel.startUploadByOss(
        uri,
        UpdateUserBackgroundProgress(),
        UpdateUserBackgroundSuccess(this),
        {}
    )
    // Emitted once startUploadByOss returns, not from the success callback.
    collector.emit(Unit)
}
