/*
 * Forwards each non-null value to the downstream collector and drops nulls;
 * DynamicDetailsFilterFlow wraps each of its collectors in it.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤收集器
 */
class DynamicDetailsFilterCollector<T>(private val downstream: FlowCollector<T?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if ((value as DynamicDetailsBean?) != null) {
            downstream.emit(value)
        }
    }
}
