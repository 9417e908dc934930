/*
 * Receives a details bean from a flow, copies its id into customerVideoId, and replaces the
 * activity's details with that single bean.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.DynamicDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicDetailsCollector(
    private val activity: VideoDetailsActivity
) : FlowCollector<DynamicDetailsBean?>, Any() {
    override suspend fun emit(bean: DynamicDetailsBean?) {
        if (bean != null) {
            bean.customerVideoId = bean.id
        }
        activity.details.clear()
        activity.updateItem(listOf(bean!!))
    }
}
