/*
 * Handles taps on the media grid footer: a video source opens cover selection for the tapped view,
 * and any other source opens source selection.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.BindingAdapter

internal class MediaFooterClickAction(
    private val activity: PublishDynamicActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        if (activity.isVideoSource) {
            activity.startSelectCoverActivity(holder.findView(index))
        } else {
            activity.startSelectSourceActivity()
        }
    }
}
