package com.selrovio.picopino.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.picopino.R

/**
 * Each tag model is a String; binding comes from TagViewBinder.
 */
internal val UserProfileTagAdapterSetup: BindingAdapter.(it: RecyclerView) -> Unit = {
    addType<String>(R.layout.item_user_page_tag)
    this.onBind(TagViewBinder)
}
