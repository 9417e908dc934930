package com.selrovio.commonlib

import com.selrovio.commonlib.bean.FollowUserPushBean

/**
 * A followed user posted a new dynamic.
 */
class FollowUserDynamicEvent(val pushBean: FollowUserPushBean) : BaseEvent()
