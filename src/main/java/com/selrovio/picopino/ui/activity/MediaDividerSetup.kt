/*
 * Sets the media list's decoration to grid orientation, with dividers of size 6 and the second
 * setDivider argument set to true.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * RecyclerView 网格间距与方向设置。
 */
object MediaDividerSetup : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDivider(6, true)
        decoration.orientation = DividerOrientation.GRID
    }
}
