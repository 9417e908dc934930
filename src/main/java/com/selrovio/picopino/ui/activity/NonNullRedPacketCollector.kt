/*
 * Passes non-null red packet values on to the wrapped collector; null values are skipped, so the
 * downstream never receives them.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.RedPacketBean
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullRedPacketCollector(
    private val collector: FlowCollector<RedPacketBean>
) : FlowCollector<RedPacketBean?>, Any() {
    override suspend fun emit(value: RedPacketBean?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
