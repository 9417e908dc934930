/*
 * Gives the topic grid a 4 dp divider, and includeVisible also draws the gap along the grid's
 * outer edges.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object TopicDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(4, true)
        divider.orientation = DividerOrientation.GRID
        divider.includeVisible = true
    }
}
