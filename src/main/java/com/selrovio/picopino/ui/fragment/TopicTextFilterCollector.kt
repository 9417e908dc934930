/*
 * Drops any value equal to the fragment's topicText, which is read fresh on each emit. The check
 * uses equals, so null matches null.
 */
package com.selrovio.picopino.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class TopicTextFilterCollector<T>(
        private val collector: FlowCollector<T>,
        private val fragment: RecommendFragment
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val topicText = value as String?
    if (fragment.topicText != topicText) {
      collector.emit(value)
    }
  }
}
