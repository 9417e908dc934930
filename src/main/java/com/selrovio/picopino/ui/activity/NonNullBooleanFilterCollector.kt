/*
 * Passes each non-null value to the downstream collector and drops nulls; BooleanFilterFlow wraps
 * its collectors in it.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤收集器
 */
class NonNullBooleanFilterCollector<T>(private val downstream: FlowCollector<T?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if ((value as Boolean?) != null) {
            downstream.emit(value)
        }
    }
}
