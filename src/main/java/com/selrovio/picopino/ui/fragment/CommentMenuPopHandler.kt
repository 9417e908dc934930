/*
 * Opens the fragment's comment popup for the captured comment, passing its reviewer id, reviewer
 * name and comment level.
 */
package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentBean
import kotlin.jvm.internal.Lambda

class CommentMenuPopHandler(private val commentBean: CommentBean, private val fragment: CommentFragment, private val commentLevel : Int) : Lambda<Unit>(1), (CommentBean?) -> Unit {

    override fun invoke(bean: CommentBean?) {
        // Throws if the argument is null. An argument parentId of 5 selects the captured comment's
        // parentId, while 0 selects its id.
        val parentId =
            if (bean!!.parentId > 0) commentBean.parentId.toString() else commentBean.id.toString()
        fragment.showCommentPop(
            parentId,
            commentBean.areviewerId.toString(),
            commentBean.areviewerName,
            commentLevel
        )
    }
}
