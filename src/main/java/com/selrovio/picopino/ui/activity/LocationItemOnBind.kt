/*
 * Binds one location row by showing the bean's poiName in text_tv and copying its isSelected flag
 * to the view's selected state.
 */
package com.selrovio.picopino.ui.activity

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.picopino.R

internal object LocationItemOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(bindingViewHolder: BindingAdapter.BindingViewHolder) {
        val textView: TextView = bindingViewHolder.findView(R.id.text_tv)
        val bean = bindingViewHolder.getModel<LocationBean>()
        textView.text = bean.poiName
        // Setting the selected state from the model on every bind stops a recycled view from
        // keeping another row's selection.
        textView.isSelected = bean.isSelected
    }
}
