/*
 * Wraps a PetBean collector so that only non-null PetBean values pass through, while nulls are
 * silently dropped.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.PetBean
import kotlinx.coroutines.flow.FlowCollector

internal class PetBeanFilterCollector(private val collector: FlowCollector<PetBean>) :
    FlowCollector<PetBean?> {
    // Forwards only non-null values downstream
    override suspend fun emit(value: PetBean?) {
        // A null skips the emit, so downstream sees no event for it.
        value?.let {
            collector.emit(it)
        }
    }
}
