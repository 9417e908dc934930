/*
 * Emits the value downstream only when it is non-null. A non-null value that is not a
 * DynamicDetailsBean fails the cast and throws.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.DynamicDetailsBean

import kotlinx.coroutines.flow.FlowCollector

class DynamicDetailsFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val dynamicDetailsBean = value as DynamicDetailsBean?
    if (dynamicDetailsBean != null) {
      collector.emit(value)
    }
  }
}
