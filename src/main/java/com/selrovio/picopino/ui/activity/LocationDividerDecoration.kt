/*
 * Styles the location list's dividers as horizontal, with a size of 9 and the second setDivider
 * flag (dp) set to true.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

private object LocationDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(9, true)
        divider.orientation = DividerOrientation.HORIZONTAL
    }
}
