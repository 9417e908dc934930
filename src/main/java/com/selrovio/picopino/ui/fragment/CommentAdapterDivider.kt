/*
 * Applies a divider of width 10 to a BRV decoration, passing true as setDivider's second argument.
 */
package com.selrovio.picopino.ui.fragment

import com.drake.brv.DefaultDecoration

object CommentAdapterDivider: (DefaultDecoration)->Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            setDivider(10,true)
            orientation
        }
    }
}
