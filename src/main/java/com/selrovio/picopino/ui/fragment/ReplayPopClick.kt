/*
 * A reply-row click handler that opens the reply popup at level 2. It passes the reply's parentId
 * rather than its own id, along with the replier's id and name.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.CommentBean

class ReplayPopClick(private val fragment: CommentFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<CommentBean>()
        fragment.showCommentPop(model.parentId.toString(),model.areviewerId.toString(),model.areviewerName,2)
    }
}
