/*
 * Exposes a flow of nullable comment lists as a non-null flow: each collection runs the source
 * through CommentListFlowFilter1Collector, which drops nulls.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentListBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentListFlowFilter1(private val flow: Flow<CommentListBean?>) : Flow<CommentListBean> {
    override suspend fun collect(collector: FlowCollector<CommentListBean>) {
        flow.collect(CommentListFlowFilter1Collector(collector))
    }
}
