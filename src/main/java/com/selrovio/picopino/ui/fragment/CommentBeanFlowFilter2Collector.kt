/*
 * Forwards each non-null comment bean to the wrapped collector and skips nulls, so downstream
 * never receives null.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentBean

import kotlinx.coroutines.flow.FlowCollector

class CommentBeanFlowFilter2Collector(private val collector: FlowCollector<CommentBean>) : FlowCollector<CommentBean?>{

    override suspend fun emit(value: CommentBean?) {
        if(value!=null){
            collector.emit(value)
        }
    }
}
