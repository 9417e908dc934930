/*
 * Turns a nullable PetBean flow into a non-null PetBean flow by collecting it through
 * PetBeanFilterCollector.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.PetBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PetBeanFilterFlow(private val upstream: Flow<PetBean?>) :
    Flow<PetBean> {
    override suspend fun collect(collector: FlowCollector<PetBean>) {
        // Each collect call wraps that caller's collector anew.
        upstream.collect(PetBeanFilterCollector(collector))
    }
}
