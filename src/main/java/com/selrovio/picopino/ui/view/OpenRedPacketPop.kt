/*
 * Shows a centered red packet popup that stays open when the user taps outside it. The complete
 * button dismisses the popup first and then runs the nowReceive callback. The details text opens
 * the red packet web page and leaves the popup open.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.ui.activity.WebViewActivity
import razerdp.basepopup.BasePopupWindow

class OpenRedPacketPop(context: Context, private val nowReceive: ()->Unit) :
    BasePopupWindow(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.pop_red_packet_open)
        setOutSideDismiss(false)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<View>(R.id.complete_iv)?.setQuicklyListener {
            dismiss()
            nowReceive()
        }
        contentView.findViewById<View>(R.id.details_tv)?.setQuicklyListener {
            WebViewActivity.start(context,ApiService.WEB_BASE_URL_2 + "/act/pico-red-packet.html")
        }
    }
}
