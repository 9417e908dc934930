/*
 * Gives the media grid a 6 dp divider, where the true flag reads the width as dp rather than
 * pixels.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object MediaDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(6, true)
        divider.orientation = DividerOrientation.GRID
    }
}
