/*
 * Sets a DefaultDecoration to grid orientation with includeVisible on, and sets the divider with
 * setDivider(4, true).
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

val TopicDividerDecoration =
    { ld: DefaultDecoration ->
        ld.orientation = DividerOrientation.GRID
        ld.includeVisible = true
        ld.setDivider(4, true)
    }
