/*
 * Holds the ids and type string of a comment-like push.
 */
package com.selrovio.commonlib.bean

class DynamicCommentLikePushBean(val customerVideoId: Int, val commentId: Int, val type: String)
