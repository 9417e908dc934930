package com.selrovio.picopino.bean

/**
 * 评论列表头部的占位模型。
 */
class CommentHeaderBean
