/*
 * A centered, masked dialog with one text field whose text is handed to confirmCallback when
 * confirm is tapped. init sets up keyboard adaptation and a 200 ms delayed keyboard. onViewCreated
 * binds the layout and makes the field the auto-show target. onBeforeDismiss closes the keyboard
 * before any dismissal goes ahead, and both confirm and close dismiss with animation.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopEditCategoryBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * 编辑宠物种类
 */
class EditPetCategoryPop(context: Context, private val confirmCallback: (String) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Kept as a field because onBeforeDismiss needs the input view after onViewCreated has run.
     */
    private lateinit var itemBD: PopEditCategoryBinding

    init {
        setContentView(R.layout.pop_edit_category)
        setPopupGravity(Gravity.CENTER)
        setKeyboardAdaptive(true)
        setOverlayMask(true)
        setKeyboardAdaptionMode(524288)
        setShowKeyboardDelay(200L)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        itemBD = PopEditCategoryBinding.bind(contentView)

        itemBD.confirmTv.setQuicklyListener {
            // An empty field still invokes the callback with an empty string; only a null text
            // skips it.
            itemBD.inputEt.text?.let { confirmCallback.invoke(it.toString()) }
            dismiss(true)
        }
        itemBD.closeIv.setQuicklyListener {
            dismiss(true)
        }
        setAutoShowKeyboard(itemBD.inputEt, true)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun onBeforeDismiss(): Boolean {
        KeyboardUtils.close(itemBD.inputEt)
        return super.onBeforeDismiss()
    }

}
