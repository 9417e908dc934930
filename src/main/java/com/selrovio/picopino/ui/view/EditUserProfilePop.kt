/*
 * Reuses InputTextPop to edit the user's nickname or description, as chosen by setEditType.
 * onShowing sets the hint and length limit for that type on each show. On completion, any
 * non-empty text goes to UserViewModel.instance.updateUserProfile under the matching named
 * argument.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.InputFilter
import android.view.View
import com.selrovio.picopino.R
import com.selrovio.picopino.vm.UserViewModel

/**
 * 编辑用户简介
 */
class EditUserProfilePop(context: Context): InputTextPop(context) {

    private var editType = EditType.NICKNAME

    init {
        setCompleteCallback {
            if (it.isEmpty()) return@setCompleteCallback
            updateUserProfile()
        }
    }

    /**
     * Reads editText directly rather than the callback's value, passing only the field that
     * matches editType.
     */
    private fun updateUserProfile() {
        when(editType) {
            EditType.NICKNAME -> UserViewModel.instance.updateUserProfile(nickname = editText.text)
            EditType.DESC -> UserViewModel.instance.updateUserProfile(description = editText.text)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        complete.text = "确认"
    }

    fun setEditType(type: EditType) {
        editType = type
    }

    /**
     * Filters are replaced rather than added, so a type change between shows swaps the
     * 15-character limit for the 100-character one or back.
     */
    override fun onShowing() {
        super.onShowing()
        when(editType) {
            EditType.NICKNAME -> {
                editText.hint = context.getString(R.string.please_input_nickname)
                editText.filters = arrayOf(InputFilter.LengthFilter(15))
            }
            EditType.DESC -> {
                editText.hint = context.getString(R.string.brief_you_and_your_master)
                editText.filters = arrayOf(InputFilter.LengthFilter(100))
            }
        }
    }

    enum class EditType {
        NICKNAME, DESC
    }
}
