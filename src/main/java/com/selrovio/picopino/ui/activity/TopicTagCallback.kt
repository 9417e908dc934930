/*
 * Fills the topic adapter with the received tag items; a null bean passes null to setModels.
 */
package com.selrovio.picopino.ui.activity

import com.selrovio.picopino.bean.TopicTagBean

private class TopicTagCallback(private val activity: EditDynamicActivity) :
    (TopicTagBean?) -> Unit {
    override fun invoke(bean: TopicTagBean?) {
        activity.topicAdapter.setModels(bean?.items)
    }
}
