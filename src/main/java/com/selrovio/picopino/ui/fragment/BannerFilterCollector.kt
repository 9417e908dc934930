package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.BannerBean

import kotlinx.coroutines.flow.FlowCollector

class BannerFilterCollector(
    private val collector: FlowCollector<List<BannerBean>>
) : FlowCollector<List<BannerBean>> {
    /**
     * 发出过滤后的 Banner 列表。
     *
     * @param value Banner 列表
     * @return 无返回值
     */
    override suspend fun emit(value: List<BannerBean>) {
        // 非空列表才向下游发射。
        if (!value.isNullOrEmpty()) {
            // Empty lists are dropped silently; downstream only sees lists holding at least one
            // banner.
            collector.emit(value)
        }
    }

}
