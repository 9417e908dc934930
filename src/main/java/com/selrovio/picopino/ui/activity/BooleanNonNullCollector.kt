/*
 * Forwards each Boolean to the wrapped collector and drops null values, so downstream sees only
 * non-null Booleans.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class BooleanNonNullCollector(private val collector: FlowCollector<Boolean>)
    : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        value?.let { collector.emit(it) }
    }
}
