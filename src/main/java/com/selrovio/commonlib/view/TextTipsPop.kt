/*
 * Shows a centred tips popup with a message, an optional title and an optional cancel button. The
 * confirm click hands the popup itself to confirmCallback, while cancel only dismisses it.
 */
package com.selrovio.commonlib.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.selrovio.commonlib.R
import com.selrovio.commonlib.setQuicklyListener
import razerdp.basepopup.BasePopupWindow

/**
 * description：提示弹窗
 */
class TextTipsPop(
    context: Context,
    private val tipsText: CharSequence,
    private val isShowCancel: Boolean = true,
    private val tipsTitle: CharSequence = "",
    private val confirmCallback: (TextTipsPop) -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_text_tips)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        findViewById<TextView>(R.id.tips_tv).text = tipsText
        // Confirm does not dismiss on its own; the callback receives this popup and decides
        // whether to close it.
        findViewById<View>(R.id.confirm_tv).setQuicklyListener {
            confirmCallback(this@TextTipsPop)
        }

        findViewById<View>(R.id.cancel_tv)?.apply {
            // isShowCancel only hides the button, and the ?. call skips this block when the layout
            // has no cancel_tv.
            visibility = if (isShowCancel) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tips_title_tv)?.apply {
            // An empty title, such as the default "", hides the title view.
            visibility = if (tipsTitle.isEmpty()) View.GONE else View.VISIBLE
            text = tipsTitle
        }
    }

    /**
     * 修改确定按钮的文字
     * */
    fun setConfirmBtnText(text: String) {
        findViewById<TextView>(R.id.confirm_tv).text = text
    }
}
