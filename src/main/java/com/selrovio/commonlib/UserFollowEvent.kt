/*
 * A BaseEvent that tells which user id was followed or unfollowed.
 */
package com.selrovio.commonlib

class UserFollowEvent(
    val followUserId: Int,
    val isFollow: Boolean,
) : BaseEvent()
