/*
 * Shows a centered popup announcing an update, with its version label, change list and prompt
 * filled from fixed strings once the view is created. A close icon dismisses it, and no data is
 * passed in by callers.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopUpdateBinding
import razerdp.basepopup.BasePopupWindow

class UpdatePop(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBD: PopUpdateBinding

    init {
        setContentView(R.layout.pop_update)
        popupGravity = Gravity.CENTER
        isAlignBackground = true
    }

    override fun onViewCreated(contentView: View) {
        viewBD = PopUpdateBinding.bind(contentView)
        viewBD.apply {
            // Concatenating the Double literal gives "V1.02", which matches the version in the
            // prompt text below.
            editionTv.text = "V" + 1.02
            updateContentTv.text = "1.绝不义气用事\n2.绝对不漏判任何一件坏事\n3.绝对裁判的公正漂亮"
            detectNewEditionTv.text = "发现版本V1.02可以下载啦"
            updateCancelIv.setOnClickListener {
                dismiss()
            }
        }
        super.onViewCreated(contentView)
    }
}
