package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a fresh upstream collection, routed through
 * DynamicDetailsNonNullCollector.
 */
class VideoDetailsDetailsFlow(private val upstream: Flow<DynamicDetailsBean?>) : Flow<DynamicDetailsBean> {
    override suspend fun collect(collector: FlowCollector<DynamicDetailsBean>) {
        upstream.collect(DynamicDetailsNonNullCollector(collector))
    }
}
