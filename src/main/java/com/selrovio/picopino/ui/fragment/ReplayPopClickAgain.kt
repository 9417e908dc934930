/*
 * Behaves the same as ReplayPopClick: it opens the level-2 reply popup with the reply's parentId
 * and the replier's id and name.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.CommentBean

class ReplayPopClickAgain(private val fragment: CommentFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<CommentBean>()
        fragment.showCommentPop(model.parentId.toString(),model.areviewerId.toString(),model.areviewerName,2)
    }
}
