/*
 * Wraps a collector of non-null details beans and forwards only the non-null values from a
 * nullable flow, dropping nulls silently.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean
import kotlinx.coroutines.flow.FlowCollector

private class NonNullDynamicDetailsCollector(
    private val collector: FlowCollector<DynamicDetailsBean>
) : FlowCollector<DynamicDetailsBean?>, Any() {
    override suspend fun emit(value: DynamicDetailsBean?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
