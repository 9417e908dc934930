/*
 * Wraps a String flow so that each collection sends the values through a new
 * TopicTextFilterCollector bound to the given RecommendFragment.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopicTextFilter(private val upstream: Flow<String>, private val fragment: RecommendFragment) :
    Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(TopicTextFilterCollector(collector, fragment))
  }
}
