/*
 * Click handler for the red packet: it sends logged-out users to login, shows a tip when the
 * packet is not open, and otherwise shows a fresh popup for opening it.
 */
package com.selrovio.picopino.ui.activity

import android.view.View
import com.selrovio.picopino.R
import com.selrovio.picopino.ui.view.OpenRedPacketPop
import com.selrovio.picopino.vm.UserViewModel

internal class RedPacketClickListener(
    private val isOpen: Boolean,
    private val activity: VideoDetailsActivity
) : (View) -> Unit, Any() {
    override fun invoke(view: View) {
        if (!UserViewModel.getInstance().isLogin()) {
            LoginActivity.startLogin()
            return
        }
        if (!isOpen) {
            val tips = activity.getString(R.string.red_packet_tips)
            activity.showToast(tips)
            return
        }
        // Dismisses the previous popup before the reference is replaced, so the old one is not
        // left showing.
        activity.openRedPacketPop?.dismiss()
        activity.openRedPacketPop = OpenRedPacketPop(activity, OpenRedPacketAction(activity))
        activity.openRedPacketPop?.showPopupWindow()
    }
}
