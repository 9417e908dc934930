/*
 * Forwards each non-null value downstream and drops nulls. A non-null value that is not a Boolean
 * makes the cast throw.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val boolean = value as Boolean?
    if (boolean != null) {
      collector.emit(value)
    }
  }
}
