/*
 * Row handler that reads the bound model as a CommentBean and asks the fragment to show its
 * comment menu, passing 2.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter
import com.selrovio.picopino.bean.CommentBean

internal class ReplayLongClickMenu(private val fragment: CommentFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.showCommentMenuPop(holder.getModel<CommentBean>(), 2)
    }
}
