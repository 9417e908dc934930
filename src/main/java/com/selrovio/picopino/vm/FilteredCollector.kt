/*
 * Drops null values and forwards every non-null string unchanged to the wrapped downstream
 * collector.
 */
package com.selrovio.picopino.vm

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val downstream: FlowCollector<String>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
