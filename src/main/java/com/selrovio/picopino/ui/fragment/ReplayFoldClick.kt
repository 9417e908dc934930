/*
 * Row click handler that reads the bound model as an Int and passes it to the fragment's
 * foldMoreReplay.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter

internal class ReplayFoldClick(private val fragment: CommentFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.foldMoreReplay(holder.getModel<Int>())
    }
}
