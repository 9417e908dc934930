package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only non-null values on to [collector].
 */
class VideoDetailsStateFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(it: T?) {
        // A null emits nothing at all; no default value is substituted.
        if (it != null) {
            collector.emit(it)
        }
    }
}
