/*
 * Each collect call collects upstream again through a new BooleanNonNullCollector around the
 * caller's collector, so nulls never reach the caller.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 对数据流[Flow]中的数据过滤并去除 `null` 值 */
class BooleanNonNullFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(BooleanNonNullCollector(collector))
}
