/*
 * A BaseEvent that carries one topic text string and nothing else.
 */
package com.selrovio.commonlib

class TopicEvent(val topicText: String) : BaseEvent()
