/*
 * A Boolean flow over a nullable upstream; each collect re-collects upstream and drops null values
 * before forwarding them.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDetailsStateFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VideoDetailsStateFilterCollector(collector))
    }
}
