/*
 * Turns a nullable PetBean flow into a non-null one, the same as PetBeanFilterFlow, but routes
 * through PetBeanFilterCollectorAlt.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.PetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PetBeanFilterFlowAlt(private val upstream: Flow<PetBean?>) :
    Flow<PetBean> {
    override suspend fun collect(collector: FlowCollector<PetBean>) {
        upstream.collect(PetBeanFilterCollectorAlt(collector))
    }
}
