/*
 * Forwards a value only if it is a list with at least one element, so null and empty lists never
 * reach downstream.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class FollowUserPushFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    val list = value as List<*>?
    if (list != null && list.isNotEmpty()) {
      collector.emit(value)
    }
  }
}
