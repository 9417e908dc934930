/*
 * Finishes the activity on any emission, ignoring the value, so null and false close it too.
 */
package com.selrovio.picopino.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * 关闭Activity的收集器
 */
class FinishActivityCollector(private val activity: EditDynamicActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        activity.finish()
    }
}
