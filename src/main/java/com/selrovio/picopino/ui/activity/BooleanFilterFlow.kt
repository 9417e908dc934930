/*
 * Wraps a nullable Boolean flow so collectors receive only non-null values, by routing every
 * emission through NonNullBooleanFilterCollector.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤Flow类
 */
class BooleanFilterFlow(private val source: Flow<Boolean?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(NonNullBooleanFilterCollector(collector))
    }
}
