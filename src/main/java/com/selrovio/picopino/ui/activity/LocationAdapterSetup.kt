/*
 * Configures the location list adapter: LocationBean rows use item_location, taps on text_tv go to
 * LocationItemClick, and check changes go to LocationSelectionChange, which also gets the adapter.
 */
package com.selrovio.picopino.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.picopino.R

/**
 * BindingAdapter 的 setup 初始化：注册类型、绑定、点击与选中行为。
 */
class LocationAdapterSetup(private val activity: EditDynamicActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Interface and concrete classes are registered through different adapter APIs, but both
        // paths map to the same layout.
        if (LocationBean::class.java.isInterface) {
            setup.addInterfaceType(LocationBean::class.java) { R.layout.item_location }
        } else {
            setup.typePool.put(LocationBean::class.java) { R.layout.item_location }
        }
        setup.onBind(LocationItemOnBind)
        setup.onClick(R.id.text_tv, block = LocationItemClick(activity))
        setup.onChecked(LocationSelectionChange(setup, activity))
    }
}
