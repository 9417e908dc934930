/*
 * Opens the red packet after cancelling any pending red packet runnable posted on its view.
 */
package com.selrovio.picopino.ui.activity

internal class OpenRedPacketAction(
    private val activity: VideoDetailsActivity
) : () -> Unit, Any() {
    override fun invoke() {
        activity.mBinding.redPacketFl.removeCallbacks(activity.redPacketRunnable)
        activity.openRedPacket(true)
    }
}
