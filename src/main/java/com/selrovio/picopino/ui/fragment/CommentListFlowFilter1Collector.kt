/*
 * Forwards each non-null comment list to the wrapped collector and skips nulls, so downstream code
 * never receives null.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentListBean

import kotlinx.coroutines.flow.FlowCollector

class CommentListFlowFilter1Collector(private val collector: FlowCollector<CommentListBean>) : FlowCollector<CommentListBean?>{

    override suspend fun emit(value: CommentListBean?) {
        if(value!=null){
            collector.emit(value)
        }
    }
}
