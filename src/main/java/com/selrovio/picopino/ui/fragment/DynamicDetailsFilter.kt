/*
 * Wraps a DynamicDetailsBean flow so that each collection routes the upstream values through a new
 * DynamicDetailsFilterCollector, which passes only non-null beans downstream.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.DynamicDetailsBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DynamicDetailsFilter(private val upstream: Flow<DynamicDetailsBean>) :
    Flow<DynamicDetailsBean> {
  override suspend fun collect(collector: FlowCollector<DynamicDetailsBean>) {
    upstream.collect(DynamicDetailsFilterCollector(collector))
  }
}
