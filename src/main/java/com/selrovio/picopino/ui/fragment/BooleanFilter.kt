/*
 * Wraps a Boolean flow so that each collection sends the upstream values through a new
 * BooleanFilterCollector, which drops nulls.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilter(private val upstream: Flow<Boolean>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(BooleanFilterCollector(collector))
  }
}
