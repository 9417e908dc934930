package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

internal class RedPacketProgressCollector(
    private val collector: FlowCollector<Int>,
    private val activity: VideoDetailsActivity
) : FlowCollector<Int>, Any() {
    override suspend fun emit(value: Int) {
        // Only pass on progress values that still fit the red packet progress bar
        val maxProgress = activity.mBinding.redPacketPb.max
        // Max is read on each value: with max 100, 100 passes and 101 is dropped.
        if (value <= maxProgress) {
            collector.emit(value)
        }
    }
}
