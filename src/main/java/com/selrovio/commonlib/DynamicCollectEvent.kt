package com.selrovio.commonlib

/**
 * A dynamic's new collect state.
 */
class DynamicCollectEvent(val id: String, val isSelected: Boolean) : BaseEvent()
