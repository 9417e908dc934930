/*
 * Wraps an upstream flow of banner lists and drops empty lists by routing each collection through
 * BannerFilterCollector.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.BannerBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerFilterFlow(
    private val upstream: Flow<List<BannerBean>>
) : Flow<List<BannerBean>> {
    /**
     * 收集 Banner 流，并过滤空结果。
     *
     * @param collector 下游收集器
     * @return 无返回值
     */
    override suspend fun collect(collector: FlowCollector<List<BannerBean>>) {
        // Each collect call collects the upstream again.
        upstream.collect(BannerFilterCollector(collector))
    }

}
