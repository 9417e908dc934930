/*
 * Applies one fixed divider style to a DefaultDecoration: 4-wide grid dividers that are also drawn
 * at the outer edges.
 */
package com.selrovio.picopino.ui.activity

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/**
 * 分割线配置器
 * 
 * 配置 RecyclerView 的分割线样式：宽度、方向和边缘显示
 */
internal object DividerConfigurator :
    (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        // The true flag tells the decoration to read 4 as dp rather than pixels.
        divider.setDivider(4, true)
        divider.setOrientation(DividerOrientation.GRID)
        divider.setIncludeVisible(true)
    }
}
