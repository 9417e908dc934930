/*
 * Filters an Int progress flow, passing on only values at or below the progress bar's max, which
 * is read again at each emission.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RedPacketProgressFlow(
    private val upstream: Flow<Int>,
    private val activity: VideoDetailsActivity
) : Flow<Int>, Any() {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(RedPacketProgressCollector(collector, activity))
    }
}
