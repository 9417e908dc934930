/*
 * Reuses InputTextPop to edit one pet text field, reporting the entered text with the current
 * editType to completeCallback; empty input is ignored.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.InputFilter
import android.view.View
import com.selrovio.picopino.R

class EditPetProfilePop(context: Context, val completeCallback: ((type: EditUserProfilePop.EditType, content: String) -> Unit)? = null): InputTextPop(context) {

    /**
     * Defaults to NICKNAME; setEditType changes which type the callback reports.
     */
    private var editType = EditUserProfilePop.EditType.NICKNAME

    init {
        setCompleteCallback {
            if (it.isEmpty()) return@setCompleteCallback
            completeCallback?.invoke(editType, it.toString())
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        complete.text = context.getString(R.string.sure)
    }

    fun setEditType(type: EditUserProfilePop.EditType) {
        editType = type
    }

    /**
     * Runs on every show and applies the nickname hint and a 15-character limit whatever editType
     * holds.
     */
    override fun onShowing() {
        super.onShowing()
        editText.hint = context.getString(R.string.please_input_nickname)
        editText.filters = arrayOf(InputFilter.LengthFilter(15))
    }
}
