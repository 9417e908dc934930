/*
 * Turns a flow of nullable red packet beans into a non-null flow by collecting the upstream
 * through a collector that drops nulls.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.RedPacketBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NonNullRedPacketFlow(
    private val upstream: Flow<RedPacketBean?>
) : Flow<RedPacketBean>, Any() {
    override suspend fun collect(collector: FlowCollector<RedPacketBean>) {
        upstream.collect(NonNullRedPacketCollector(collector))
    }
}
