/*
 * Row click handler that reads the bound model as a String and passes it to the fragment's
 * expandMoreReplay.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.BindingAdapter

internal class ReplayExpandClick(private val fragment: CommentFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        fragment.expandMoreReplay(holder.getModel<String>())
    }
}
