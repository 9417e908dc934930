/*
 * Emits the numbers 60 down to 0, pausing one second after each, 61 values in all.
 */
package com.selrovio.picopino.vm

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.countDown() {
    for (i in 60 downTo 0) {
        emit(i)
        delay(1000)
    }
}
