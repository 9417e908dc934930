/*
 * Forwards each non-null receive-red-packet value from a nullable flow to the wrapped collector
 * and drops nulls without emitting anything.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.ReceiveRedPacketBean
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullReceiveRedPacketCollector(
    private val collector: FlowCollector<ReceiveRedPacketBean>
) : FlowCollector<ReceiveRedPacketBean?>, Any() {
    override suspend fun emit(value: ReceiveRedPacketBean?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
