/*
 * A bottom-anchored date picker popup that tracks the calendar's selected day as a yyyy-MM-dd
 * string and passes it to confirmCallback on confirm. onViewCreated seeds currentData from the
 * calendar's initial date and updates it on every date change, while cancel only dismisses.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopDataSelectBinding
import java.text.SimpleDateFormat
import java.util.Locale
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 日期选择
 */
class DataSelectPop (context: Context, private val confirmCallback: (String) -> Unit): BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated, so it can only be read after the content view has been created.
     */
    lateinit var currentData: String

    init {
        setContentView(R.layout.pop_data_select)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bd = PopDataSelectBinding.bind(contentView)
        bd.cancelTv.setQuicklyListener {
            dismiss()
        }
        bd.confirmTv.setQuicklyListener {
            confirmCallback.invoke(currentData)
            dismiss()
        }
        // Seeds the value from calendarView.date, in epoch milliseconds, so confirming without
        // touching the calendar still returns the shown day in the same pattern the change
        // listener writes.
        currentData = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(bd.calendarView.date)
        // Month is 0-based; month and day are zero-padded so the format matches the seeded value.
        bd.calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            currentData = "%04d-%02d-%02d".format(Locale.CHINA, year, month + 1, dayOfMonth)
        }
    }
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
