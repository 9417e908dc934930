/*
 * Event that pairs an id string with a selected flag, both read-only.
 */
package com.selrovio.commonlib

class CommentLikeEvent(val id: String, val isSelected: Boolean) : BaseEvent()
