/*
 * Removes a media row when its delete icon is tapped. It drops the row from the activity's list
 * and the adapter, then lets the activity update the footer.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter

internal class MediaDeleteAction(
    private val activity: PublishDynamicActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        activity.mediaList.removeAt(holder.modelPosition)
        adapter.notifyItemRemoved(holder.modelPosition)
        activity.updateFooterView()
    }
}
