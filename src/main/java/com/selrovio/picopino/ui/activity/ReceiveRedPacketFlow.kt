/*
 * Exposes an upstream of nullable receive-red-packet beans as a non-null flow; each collect wraps
 * the caller's collector so that nulls are dropped.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.ReceiveRedPacketBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReceiveRedPacketFlow(
    private val upstream: Flow<ReceiveRedPacketBean?>
) : Flow<ReceiveRedPacketBean>, Any() {
    override suspend fun collect(collector: FlowCollector<ReceiveRedPacketBean>) {
        upstream.collect(NonNullReceiveRedPacketCollector(collector))
    }
}
