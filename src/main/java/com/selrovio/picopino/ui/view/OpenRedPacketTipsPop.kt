/*
 * Shows a centered popup with a tips line that contains redPacketCount. Tapping that line opens
 * the red packet web page and passes true as the extra argument. The complete and close buttons
 * both just dismiss, and outside taps keep the library default.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.net.ApiService
import com.selrovio.picopino.ui.activity.WebViewActivity
import razerdp.basepopup.BasePopupWindow

class OpenRedPacketTipsPop(context: Context, private val redPacketCount:Int) : BasePopupWindow(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.pop_red_packet_open_tips)
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.tips_tv)?.run {
            setQuicklyListener {
                WebViewActivity.start(this@OpenRedPacketTipsPop.context,ApiService.WEB_BASE_URL_2 + "/act/pico-red-packet.html",true)
            }
            // Inside run, this is the TextView, so the popup's context is named explicitly; a
            // count of 3 fills the format placeholder with "3".
            text = String.format(this@OpenRedPacketTipsPop.context.getString(R.string.open_red_packet_tips4),redPacketCount.toString())
        }
        contentView.findViewById<View>(R.id.complete_iv)?.setQuicklyListener {
            dismiss()
        }
        contentView.findViewById<View>(R.id.close_iv)?.setQuicklyListener {
            dismiss()
        }
    }
}
