/*
 * Wraps a UserProfileBean collector so that null profile values from upstream are dropped and all
 * other values are forwarded as they are.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserProfileBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileBeanFilterCollector(private val collector: FlowCollector<UserProfileBean>) :
    FlowCollector<UserProfileBean?> {
    // Forwards only non-null values downstream
    override suspend fun emit(value: UserProfileBean?) {
        // A null emits nothing, so downstream waits for the next value.
        value?.let {
            collector.emit(it)
        }
    }
}
