/*
 * Behaves exactly like PetBeanFilterCollector: it drops null PetBean values and forwards every
 * other value unchanged.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.PetBean
import kotlinx.coroutines.flow.FlowCollector

internal class PetBeanFilterCollectorAlt(private val collector: FlowCollector<PetBean>) :
    FlowCollector<PetBean?> {
    // Forwards only non-null values downstream
    override suspend fun emit(value: PetBean?) {
        // A null never suspends or calls the wrapped collector.
        value?.let {
            collector.emit(it)
        }
    }
}
