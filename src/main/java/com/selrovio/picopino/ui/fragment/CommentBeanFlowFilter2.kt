/*
 * Exposes a flow of nullable comment beans as a non-null flow: collecting it collects the source
 * through CommentBeanFlowFilter2Collector, which drops nulls.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentBeanFlowFilter2(private val flow: Flow<CommentBean?>) : Flow<CommentBean> {
    override suspend fun collect(collector: FlowCollector<CommentBean>) {
        flow.collect(CommentBeanFlowFilter2Collector(collector))
    }
}
