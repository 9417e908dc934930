/*
 * Turns a nullable-Int flow into an Int flow by routing each collection through
 * IntegerFilterCollector.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntegerFilterFlow(private val upstream: Flow<Int?>) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call builds a fresh wrapper around its own collector.
        upstream.collect(IntegerFilterCollector(collector))
    }
}
