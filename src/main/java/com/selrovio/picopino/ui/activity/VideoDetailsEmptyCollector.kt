package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.databinding.ActivityVideoDetailsBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the empty state whenever a value arrives.
 */
class VideoDetailsEmptyCollector(private val activity: VideoDetailsActivity): FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // The Boolean is ignored, so true and false both show the empty view.
        activity.mBinding.stateLayoutSl.showEmpty()
    }
}
