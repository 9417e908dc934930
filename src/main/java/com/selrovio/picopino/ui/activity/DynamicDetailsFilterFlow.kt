/*
 * Wraps a nullable DynamicDetailsBean flow so collecting it yields only non-null beans; each
 * collect call wraps the caller's collector in a fresh DynamicDetailsFilterCollector.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤Flow类
 */
class DynamicDetailsFilterFlow(private val source: Flow<DynamicDetailsBean?>) : Flow<DynamicDetailsBean?> {
    override suspend fun collect(collector: FlowCollector<DynamicDetailsBean?>) {
        source.collect(DynamicDetailsFilterCollector(collector))
    }
}
