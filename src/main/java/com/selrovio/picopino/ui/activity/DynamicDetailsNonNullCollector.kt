/*
 * Passes each DynamicDetailsBean from upstream to the wrapped collector and skips nulls without
 * error. ImageDetailsActivityDynamicFlow uses it to turn a nullable stream into a non-null one.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean

import kotlinx.coroutines.flow.FlowCollector

class DynamicDetailsNonNullCollector(private val collector: FlowCollector<DynamicDetailsBean>)
    : FlowCollector<DynamicDetailsBean?> {

    override suspend fun emit(value: DynamicDetailsBean?) {
        value?.let { collector.emit(it) }
    }
}
