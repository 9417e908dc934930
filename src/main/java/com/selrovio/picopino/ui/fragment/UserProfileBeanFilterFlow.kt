/*
 * Turns a nullable UserProfileBean flow into a non-null flow by collecting the upstream through
 * UserProfileBeanFilterCollector, one wrapper per collect call.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.UserProfileBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileBeanFilterFlow(private val upstream: Flow<UserProfileBean?>) :
    Flow<UserProfileBean> {
    override suspend fun collect(collector: FlowCollector<UserProfileBean>) {
        upstream.collect(UserProfileBeanFilterCollector(collector))
    }
}
