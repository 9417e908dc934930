/*
 * Starts an avatar upload through the OSS view model, ignoring progress and applying success to
 * the profile, then emits Unit to the collector.
 */
package com.selrovio.picopino.vm

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun uploadAvatar(
    viewModel: UserViewModel,
    uri: Uri,
    collector: FlowCollector<Unit>
) {
    viewModel.ossViewModel.startUploadByOss(
        uri,
        IgnoredUploadProgress,
        UploadSuccessHandler(viewModel),
        UploadFailureHandler
    )
    collector.emit(Unit)
}
