package com.selrovio.commonlib

/**
 * A dynamic's new like state.
 */
class DynamicLikeEvent(val id: String, val isSelected: Boolean) : BaseEvent()
