/*
 * Works the same way as BooleanNonNullFlow, but for DynamicDetailsBean. Each collect call collects
 * upstream again through a new DynamicDetailsNonNullCollector, which drops null beans before they
 * reach the caller.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 对数据流[Flow]中的数据过滤并去除 `null` 值 */
class ImageDetailsActivityDynamicFlow(private val upstream: Flow<DynamicDetailsBean?>) : Flow<DynamicDetailsBean> {

    override suspend fun collect(collector: FlowCollector<DynamicDetailsBean>) = upstream.collect(DynamicDetailsNonNullCollector(collector))
}
