/*
 * A centred popup that shows a reward amount and a message, and outside taps don't close it. The
 * complete button closes it. The detail link opens a WebViewActivity at the account home page
 * under ApiService.WEB_BASE_URL and leaves the popup open.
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

class OpenRedPacketDetailPop (context: Context,private val rewardContent:Int,val msg:String)
    :BasePopupWindow(context){

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.pop_red_packet_open_detail)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The Int reward is shown as its plain decimal text, and the safe calls skip any view the
        // layout lacks.
        contentView.findViewById<TextView>(R.id.reward_tv)?.text = rewardContent.toString()
        contentView.findViewById<TextView>(R.id.tips_tv)?.text = msg
        contentView.findViewById<View>(R.id.complete_iv)?.setQuicklyListener {
            dismiss()
        }
        contentView.findViewById<View>(R.id.check_detail_tv)?.setQuicklyListener {
            WebViewActivity.start(context,"${ApiService.WEB_BASE_URL}/account/home")
        }
    }
}
