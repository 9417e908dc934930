/*
 * A popup showing the pop_input_text layout over an overlay mask that adapts to the soft keyboard,
 * and it closes the keyboard before the base class dismisses it.
 */
package com.selrovio.picopino

import android.content.Context

import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils

class TestPop(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.pop_input_text)
        setKeyboardAdaptive(true)
        setOverlayMask(true)
        setKeyboardAdaptionMode(524288)
    }

    override fun onBeforeDismiss(): Boolean {
        KeyboardUtils.close(contentView)
        return super.onBeforeDismiss()
    }
}
