/*
 * Event whose only field is one DynamicCommentLikePushBean, set at construction.
 */
package com.selrovio.commonlib

import com.selrovio.commonlib.bean.DynamicCommentLikePushBean

class CommentDynamicDetailsEvent(val pushBean: DynamicCommentLikePushBean) : BaseEvent()
