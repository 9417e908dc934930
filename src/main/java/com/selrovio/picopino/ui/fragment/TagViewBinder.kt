/*
 * Binds one tag cell, where the markers "sexMale" and "sexFemale" show only a sex icon and any
 * other string shows as plain text.
 */
package com.selrovio.picopino.ui.fragment

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R

internal object TagViewBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val tv = holder.findView<TextView>(R.id.tag_tv)
        // Holders are recycled, so text and icon are cleared first, or an earlier tag's text or
        // icon would remain.
        tv.text = null
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        when (val tag = holder.getModel<String>()) {
            "sexMale" -> tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.selrovio.reslib.R.mipmap.ic_sex_male,
                0,
                0,
                0
            )

            "sexFemale" -> tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.selrovio.reslib.R.mipmap.ic_sex_female,
                0,
                0,
                0
            )

            else -> tv.text = tag
        }
    }

}
