/*
 * Wraps a downstream Int collector so that it only receives the non-null values of a nullable-Int
 * stream.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class IntegerFilterCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Int?> {
    // Forwards only non-null values downstream
    override suspend fun emit(value: Int?) {
        // A null returns at once, and nothing reaches downstream.
        value?.let {
            collector.emit(it)
        }
    }
}
