/*
 * Arranges the tag grid with 4 dp dividers in both grid directions, also drawn along the outer
 * edges.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

private object TagsDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.orientation = DividerOrientation.GRID
        divider.includeVisible = true
        divider.setDivider(4, true)
    }

}
