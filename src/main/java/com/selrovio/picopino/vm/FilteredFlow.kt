/*
 * Wraps a nullable-string flow so its collectors receive only the non-null values, with
 * FilteredCollector doing the filtering on each collection.
 */
package com.selrovio.picopino.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(FilteredCollector(collector))
    }
}
